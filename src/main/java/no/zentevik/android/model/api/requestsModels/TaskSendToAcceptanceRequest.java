/*
 * Holds a task's action id, the user it is handed to and whether that user is notified, for
 * sending as a form map through ApiUtils.
 */
package no.zentevik.android.model.api.requestsModels;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import no.zentevik.android.utils.ApiUtils;

public class TaskSendToAcceptanceRequest {
    private Long actionId;
    @SerializedName(value = "notify_responsible")
    private Boolean notifyResponsible;
    /**
     * Sent under accepted_by, the key AddTaskRequest also uses for the assigned user. The only
     * constructor is the default one, so every value starts null.
     */
    @SerializedName(value = "accepted_by")
    private Long responsibleUserId;

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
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

    public Long getResponsibleUserId() {
        return responsibleUserId;
    }

    public void setResponsibleUserId(Long responsibleUserId) {
        this.responsibleUserId = responsibleUserId;
    }
}
