/*
 * Holds the user a deviation is handed to for processing and a notification flag, for sending as a
 * form map through ApiUtils.
 */
package no.zentevik.android.model.api.requestsModels;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import no.zentevik.android.utils.ApiUtils;

public class DeviationSendToProcessingRequest {
    private Long deviationId;
    /**
     * Sent under the processed_by key, the same one AddDeviationRequest uses for its responsible
     * user.
     */
    @SerializedName(value = "processed_by")
    private Long userProcessedById;
    /**
     * The field is named notifyProcessor but is sent under notify_closed_reporting, the same key
     * AddDeviationRequest uses.
     */
    @SerializedName(value = "notify_closed_reporting")
    private Boolean notifyProcessor;

    /**
     * Leaves deviationId null until setDeviationId() is called; the three-argument form sets it at
     * once.
     */
    public DeviationSendToProcessingRequest(Boolean notifyProcessor, Long userProcessedById) {
        this.notifyProcessor = notifyProcessor;
        this.userProcessedById = userProcessedById;
    }

    public DeviationSendToProcessingRequest(Long deviationId, Boolean notifyProcessor, Long userProcessedById) {
        this.deviationId = deviationId;
        this.notifyProcessor = notifyProcessor;
        this.userProcessedById = userProcessedById;
    }


    public Long getDeviationId() {
        return deviationId;
    }

    public void setDeviationId(Long deviationId) {
        this.deviationId = deviationId;
    }

    public Boolean getNotifyProcessor() {
        return notifyProcessor;
    }

    public void setNotifyProcessor(Boolean notifyProcessor) {
        this.notifyProcessor = notifyProcessor;
    }

    public Map<String, String> getRequestFormUrlEncodedMap() {
        return ApiUtils.getRequestFormUrlEncodedMap(this, SerializedName.class);
    }

    public Long getUserProcessedById() {
        return userProcessedById;
    }

    public void setUserProcessedById(Long userProcessedById) {
        this.userProcessedById = userProcessedById;
    }
}
