package no.zentevik.android.model.api.requestsModels;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import no.zentevik.android.utils.ApiUtils;

/**
 * Hands a task on to another person. As in TaskSendToAcceptanceRequest, the person is sent as
 * "accepted_by" and the flag as "notify_responsible". Without a person id the task is sent back
 * instead. actionId has no SerializedName.
 */
public class TaskSendToPersonRequest {
    private Long actionId;
    @SerializedName(value = "accepted_by")
    private Long personId;
    @SerializedName(value = "notify_responsible")
    private Boolean notifyResponsible;

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Boolean getNotifyResponsible() {
        return notifyResponsible;
    }

    public void setNotifyResponsible(Boolean notifyResponsible) {
        this.notifyResponsible = notifyResponsible;
    }

    public Map<String, String> getRequestFormUrlEncodedMap() {
        return ApiUtils.getRequestFormUrlEncodedMap(this, SerializedName.class);
    }
}
