/*
 * Describes a deviation to save. It is built once through the nested Builder and then turned into
 * a form map for the API. Builder setters may be called in any order, and any left out stay null.
 * build() copies all fourteen values into a new request, whose fields have no setters afterwards.
 * getRequestFormUrlEncodedMap() takes the map from ApiUtils and percent-encodes every value in
 * place.
 */
package no.zentevik.android.model.api.requestsModels;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Map;

import no.zentevik.android.utils.ApiUtils;

public class AddDeviationRequest {

    /* The id of the deviation */
    private Long deviationId;
    /* The id of the folder to create the deviation in */
    @SerializedName(value = "folder_id")
    private Long folderId;
    /* The type of the deviation */
    private String type;
    /* The label of the deviation */
    private String label;
    /* The description of the deviation */
    private String description;
    /* The application area where the deviation occured */
    @SerializedName(value = "area_id")
    private Long areaId;
    /* The place where the deviation occured */
    @SerializedName(value = "place_id")
    private Long placeId;
    /* The company department where the deviation occured */
    @SerializedName(value = "department_id")
    private Long departmentId;
    /* The user who reported the deviation */
    @SerializedName(value = "reported_by")
    private Long reportedById;
    /* The user who holds the responsibility for the deviation */
    @SerializedName(value = "processed_by")
    private Long processedById;
    /* The date when the deviation occured */
    @SerializedName(value = "occured_at")
    private Date occurredAt;
    /* The consequence taken regarding the deviation */
    private String consequences;
    /* The tasks attached to the deviation */
    private String tasks;

    /**
     * Uses the same notify_closed_reporting key as AddDeviationNotificationsRequest and
     * DeviationSendToProcessingRequest.
     */
    @SerializedName(value = "notify_closed_reporting")
    private Boolean notifyClosedReporting;

    /**
     * Mirrors every field of the outer class. Each setter returns the same Builder so calls can be
     * chained, and calling one twice keeps the last value.
     */
    public static class Builder {
        private Long deviationId;
        private Long folderId;
        private String type;
        private String label;
        private String description;
        private Long areaId;
        private Long placeId;
        private Long departmentId;
        private Long reportedById;
        private Long processedById;
        private Date occurredAt;
        private String consequences;
        private String tasks;

        private Boolean notifyClosedReporting;

        /**
         * Starts with every value null, so a request can be built with only the fields a caller
         * sets.
         */
        public Builder() {}

        public Builder setDeviationId(Long deviationId) {
            this.deviationId = deviationId;
            return this;
        }

        public Builder setFolderId(Long folderId) {
            this.folderId = folderId;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setAreaId(Long areaId) {
            this.areaId = areaId;
            return this;
        }

        public Builder setPlaceId(Long placeId) {
            this.placeId = placeId;
            return this;
        }

        public Builder setDepartmentId(Long departmentId) {
            this.departmentId = departmentId;
            return this;
        }

        public Builder setReportedById(Long reportedById) {
            this.reportedById = reportedById;
            return this;
        }

        public Builder setProcessedById(Long processedById) {
            this.processedById = processedById;
            return this;
        }

        public Builder setOccurredAt(Date occurredAt) {
            this.occurredAt = occurredAt;
            return this;
        }

        public Builder setConsequences(String consequences) {
            this.consequences = consequences;
            return this;
        }

        public Builder setTasks(String tasks) {
            this.tasks = tasks;
            return this;
        }

        public Builder setNotifyClosedReporting(Boolean notifyClosedReporting) {
            this.notifyClosedReporting = notifyClosedReporting;
            return this;
        }

        /**
         * Each call makes a new request from the Builder's current values, so one Builder can
         * build several requests, and later setter calls don't change requests built earlier.
         */
        public AddDeviationRequest build() {
            return new AddDeviationRequest(this);
        }
    }

    /**
     * Private, so a request can only come from Builder.build().
     */
    private AddDeviationRequest(Builder builder) {
        this.deviationId = builder.deviationId;
        this.folderId = builder.folderId;
        this.type = builder.type;
        this.label = builder.label;
        this.description = builder.description;
        this.areaId = builder.areaId;
        this.placeId = builder.placeId;
        this.departmentId = builder.departmentId;
        this.reportedById = builder.reportedById;
        this.processedById = builder.processedById;
        this.occurredAt = builder.occurredAt;
        this.consequences = builder.consequences;
        this.tasks = builder.tasks;
        this.notifyClosedReporting = builder.notifyClosedReporting;
    }

    /**
     * Only deviationId, notifyClosedReporting and processedById can be read back from a built
     * request.
     */
    public Long getDeviationId() {
        return deviationId;
    }

    public Boolean getNotifyClosedReporting() {
        return notifyClosedReporting;
    }

    public Long getProcessedById() {
        return processedById;
    }

    public Map<String, String> getRequestFormUrlEncodedMap() {
        // The save-deviation routes send this map as already encoded, so the values are
        // URL-encoded here.
        Map<String, String> map = ApiUtils.getRequestFormUrlEncodedMap(this, SerializedName.class);
        // setValue replaces values without adding or removing keys, so the loop can change the map
        // while walking it. Uri.encode percent-encodes characters outside the unreserved set, so a
        // label of Leak in hall becomes Leak%20in%20hall.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            entry.setValue(Uri.encode(entry.getValue()));
        }
        // Returns the same map ApiUtils produced, now holding the encoded values.
        return map;
    }
}
