package no.zentevik.android.model.api.requestsModels;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import no.zentevik.android.utils.ApiUtils;

/**
 * Sends a task to verification with its completion comment, under "complete_comment". actionId
 * has no SerializedName; the route takes it as a path value.
 */
public class TaskCompleteRequest {
    private Long actionId;
    @SerializedName(value = "complete_comment")
    private String comment;

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Map<String, String> getRequestFormUrlEncodedMap() {
        return ApiUtils.getRequestFormUrlEncodedMap(this, SerializedName.class);
    }
}
