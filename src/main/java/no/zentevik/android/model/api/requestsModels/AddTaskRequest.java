package no.zentevik.android.model.api.requestsModels;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Map;

import no.zentevik.android.utils.ApiUtils;

/**
 * Form request for creating a task. The keys of the comment and description fields are swapped
 * relative to their names: see the builder setters.
 */
public class AddTaskRequest {

    /* The id of the action the task belongs to */
    @SerializedName(value = "actionId")
    private Long actionId;
    /* The id of the folder to create the task in */
    @SerializedName(value = "folder_id")
    private Long folderId;
    /* The status of the task */
    private Long status;
    /* The comment of this task */
    @SerializedName(value = "description")
    private String comment;
    /* The label of this task */
    @SerializedName(value = "label")
    private String description;
    /* The id of the user whom the task is assigned to */
    @SerializedName(value = "accepted_by")
    private Long acceptedById;
    /* The id of the area the task is in */
    @SerializedName(value = "area_id")
    private Long areaId;
    /* The id of the place the task is in */
    @SerializedName(value = "place_id")
    private Long placeId;
    /* The id of the company department the task is in */
    @SerializedName(value = "department_id")
    private Long departmentId;
    /* The id of the category of this task */
    @SerializedName(value = "category_id")
    private Long categoryId;
    /* The date the task must be completed by */
    @SerializedName(value = "due_at")
    private Date dueAt;
    /* The comment given when creating the task */
    @SerializedName(value = "open_comment")
    private String openComment;
    /* The deviations attached to the task */
    private String deviations;

    /**
     * Nothing is required and nothing is checked. An unset value reaches the request as null.
     */
    public static class Builder {
        private Long actionId;
        private Long folderId;
        private Long status;
        private String comment;
        private String description;
        private Long acceptedById;
        private Long areaId;
        private Long placeId;
        private Long departmentId;
        private Long categoryId;
        private Date dueAt;
        private String openComment;
        private String deviations;

        public Builder() {}

        public Builder setActionId(Long actionId) {
            this.actionId = actionId;
            return this;
        }

        public Builder setFolderId(Long folderId) {
            this.folderId = folderId;
            return this;
        }

        public Builder setStatus(Long status) {
            this.status = status;
            return this;
        }

        /**
         * Despite its name, this value is sent under the key "description".
         */
        public Builder setComment(String comment) {
            this.comment = comment;
            return this;
        }

        /**
         * This value is sent under the key "label", not "description".
         */
        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * The user id is sent as "accepted_by", the same key TaskSendToAcceptanceRequest uses for
         * the responsible user.
         */
        public Builder setAcceptedById(Long acceptedById) {
            this.acceptedById = acceptedById;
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

        public Builder setCategoryId(Long categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setDueAt(Date dueAt) {
            this.dueAt = dueAt;
            return this;
        }

        public Builder setOpenComment(String openComment) {
            this.openComment = openComment;
            return this;
        }

        public Builder setDeviations(String deviations) {
            this.deviations = deviations;
            return this;
        }

        public AddTaskRequest build() {
            return new AddTaskRequest(this);
        }
    }

    /**
     * Copies the builder's values. The dueAt Date object is shared with the builder, not cloned.
     */
    private AddTaskRequest(Builder builder) {
        this.actionId = builder.actionId;
        this.folderId = builder.folderId;
        this.status = builder.status;
        this.comment = builder.comment;
        this.description = builder.description;
        this.acceptedById = builder.acceptedById;
        this.areaId = builder.areaId;
        this.placeId = builder.placeId;
        this.departmentId = builder.departmentId;
        this.categoryId = builder.categoryId;
        this.dueAt = builder.dueAt;
        this.openComment = builder.openComment;
        this.deviations = builder.deviations;
    }

    public Long getActionId() {
        return actionId;
    }

    public Long getStatus() {
        return status;
    }

    /**
     * status and deviations have no SerializedName, unlike the other fields.
     */
    public Map<String, String> getRequestFormUrlEncodedMap() {
        return ApiUtils.getRequestFormUrlEncodedMap(this, SerializedName.class);
    }
}
