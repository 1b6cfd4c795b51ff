package no.zentevik.android.model.api.requestsModels;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import no.zentevik.android.utils.ApiUtils;

/**
 * Completes a verified task. The scored questions travel as one JSON string under
 * "verifications", the key the API uses for them in a task. actionId has no SerializedName.
 */
public class TaskVerifyRequest {
    private Long actionId;
    @SerializedName(value = "verifications")
    private String taskQuestionListJson;

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public String getTaskQuestionListJson() {
        return taskQuestionListJson;
    }

    public void setTaskQuestionListJson(String taskQuestionListJson) {
        this.taskQuestionListJson = taskQuestionListJson;
    }

    public Map<String, String> getRequestFormUrlEncodedMap() {
        return ApiUtils.getRequestFormUrlEncodedMap(this, SerializedName.class);
    }
}
