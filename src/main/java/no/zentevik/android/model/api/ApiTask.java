/*
 * Holds one task as it arrives from the server API, filled by Gson from the JSON keys named in the
 * SerializedName annotations or, where there is no annotation, from the field name itself.
 * transform() turns it into the database Task. Plain values are copied as they are, and each
 * nested API object (folder, area, place, category, department, users and dates) is converted
 * through its own transform(). The attachment, deviation and question lists are not copied by
 * transform(); callers read them through the getters. No state is shared, and the methods may be
 * called in any order after parsing.
 */
package no.zentevik.android.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import no.zentevik.android.model.database.Task;

public class ApiTask {

    /**
     * Boxed types keep an absent JSON value as null rather than 0, and transform() passes that
     * null on to Task unchanged.
     */
    public Long id;
    public String label;
    public Long status;
    private String description;
    @SerializedName(value = "open_comment")
    private String openComment;
    @SerializedName(value = "complete_comment")
    private String completeComment;
    /**
     * No annotation, so Gson reads this from a JSON key spelled exactly taskDate; transform() does
     * not copy it.
     */
    public Date taskDate;
    @SerializedName(value = "verify_index")
    private Float verifyIndex;
    @SerializedName(value = "complete_label")
    private String completeLabel;
    @SerializedName(value = "gids")
    private String gIds;
    @SerializedName(value = "is_remindable")
    private Boolean isRemindable;
    /**
     * Dates and users arrive as nested API objects and are converted only inside transform(), each
     * after its own null check.
     */
    @SerializedName(value = "due_at")
    private ApiDate dueAt;
    @SerializedName(value = "closed_at")
    private ApiDate closedAt;
    @SerializedName(value = "closed_by")
    private ApiUser closedBy;
    @SerializedName(value = "accepted_at")
    private ApiDate acceptedAt;
    @SerializedName(value = "accepted_by")
    private ApiUser acceptedBy;
    @SerializedName(value = "checkedout_at")
    private ApiDate checkedOutAt;
    @SerializedName(value = "checkedout_by")
    private ApiUser checkedOutBy;
    @SerializedName(value = "created_at")
    public ApiDate createdAt;
    @SerializedName(value = "created_by")
    private ApiUser createdBy;
    @SerializedName(value = "archived_at")
    private ApiDate archivedAt;
    @SerializedName(value = "archived_by")
    private ApiUser archivedBy;
    @SerializedName(value = "deleted_at")
    private ApiDate deletedAt;
    @SerializedName(value = "deleted_by")
    private ApiUser deletedBy;
    @SerializedName(value = "rejected_by")
    private ApiUser rejectedBy;
    @SerializedName(value = "rejected_at")
    private ApiDate rejectedAt;
    @SerializedName(value = "rejected_reason")
    private String rejectedReason;
    @SerializedName(value = "notify_overdue_createdby")
    private Boolean notifyOverdueCreatedBy;
    @SerializedName(value = "notify_overdue_acceptedby")
    private Boolean notifyOverdueAcceptedBy;
    @SerializedName(value = "duration_overdue_acceptedby")
    private Long durationOverdueAcceptedBy;
    @SerializedName(value = "duration_overdue_createdby")
    private Long durationOverdueCreatedBy;
    @SerializedName(value = "notify_accepted")
    private Boolean notifyAccepted;
    @SerializedName(value = "notify_closed")
    private Boolean notifyClosed;
    @SerializedName(value = "notify_rejected")
    private Boolean notifyRejected;
    @SerializedName(value = "notify_due_at_changed")
    private Boolean notifyDueAtChanged;
    @SerializedName(value = "installation_id")
    private Long installationId;

    private Object Settings;
    private ApiFolder folder;
    private ApiArea area;
    private ApiDepartment department;
    private ApiPlace place;
    private ApiCategory category;
    private List<ApiAttachment> attachments;
    private List<ApiDeviation> deviations;
    /**
     * Read from the JSON key verifications; getTaskQuestions() is the only way this list leaves
     * the class.
     */
    private List<ApiTaskQuestion> verifications;
    private Object process;

    public Long getId() {
        return id;
    }

    public List<ApiDeviation> getDeviations() {
        return deviations;
    }

    public List<ApiTaskQuestion> getTaskQuestions() {
        return verifications;
    }

    public List<ApiAttachment> getAttachments() {
        return attachments;
    }

    public ApiUser getAcceptedBy() {
        return acceptedBy;
    }

    /**
     * Builds a new Task on each call. Scalars and flags are set even when null, while each nested
     * object is transformed only when present, so a missing folder or user leaves the matching
     * Task reference at whatever a new Task holds by default.
     */
    public Task transform() {
        Task returnTask = new Task();

        returnTask.setId(this.id);
        // Guards the nested transform(); calling it on a JSON object that was absent would throw a
        // NullPointerException.
        if (this.folder != null)
            returnTask.setFolderRef(this.folder.transform());
        returnTask.setLabel(this.label);
        returnTask.setStatus(this.status);
        returnTask.setDescription(this.description);
        returnTask.setCompleteLabel(this.completeLabel);
        if (this.dueAt != null)
           returnTask.setDueAt(this.dueAt.transform());
        // Boolean and Float wrappers go through as is, so a missing is_remindable stays null
        // rather than becoming false.
        returnTask.setIsRemindable(this.isRemindable);
        returnTask.setVerifyIndex(this.verifyIndex);
        if (this.area != null)
            returnTask.setAreaRef(this.area.transform());
        if (this.place != null)
            returnTask.setPlaceRef(this.place.transform());
        if (this.category != null)
            returnTask.setCategoryRef(this.category.transform());
        if (this.department != null)
            returnTask.setDepartmentRef(this.department.transform());
        returnTask.setOpenComment(this.openComment);
        returnTask.setCompleteComment(this.completeComment);
        // Each audit step below comes as a by/at pair, and the two halves are checked separately,
        // so a task with closed_at but no closed_by gets only the date.
        if (this.closedBy != null)
            returnTask.setClosedByRef(this.closedBy.transform());
        if (this.closedAt != null)
            returnTask.setClosedAt(this.closedAt.transform());
        if (this.acceptedBy != null)
            returnTask.setAcceptedByRef(this.acceptedBy.transform());
        if (this.acceptedAt != null)
            returnTask.setAcceptedAt(this.acceptedAt.transform());
        if (this.checkedOutBy != null)
            returnTask.setCheckedOutByRef(this.checkedOutBy.transform());
        if (this.checkedOutAt != null)
            returnTask.setCheckedOutAt(this.checkedOutAt.transform());
        if (this.createdBy != null)
            returnTask.setCreatedByRef(this.createdBy.transform());
        if (this.createdAt != null)
            returnTask.setCreatedAt(this.createdAt.transform());
        if (this.archivedBy != null)
            returnTask.setArchivedByRef(this.archivedBy.transform());
        if (this.archivedAt != null)
            returnTask.setArchivedAt(this.archivedAt.transform());
        if (this.deletedBy != null)
            returnTask.setDeletedByRef(this.deletedBy.transform());
        if (this.deletedAt != null)
            returnTask.setDeletedAt(this.deletedAt.transform());
        if (this.rejectedBy != null)
            returnTask.setRejectedByRef(this.rejectedBy.transform());
        if (this.rejectedAt != null)
            returnTask.setRejectedAt(this.rejectedAt.transform());
        // The rejection reason and the notification settings are copied without checks, nulls
        // included.
        returnTask.setRejectedReason(this.rejectedReason);
        returnTask.setNotifyAccepted(this.notifyAccepted);
        returnTask.setNotifyClosed(this.notifyClosed);
        returnTask.setNotifyRejected(this.notifyRejected);
        returnTask.setNotifyDueAtChanged(this.notifyDueAtChanged);
        returnTask.setNotifyOverdueCreatedBy(this.notifyOverdueCreatedBy);
        returnTask.setNotifyOverdueAcceptedBy(this.notifyOverdueAcceptedBy);
        // Durations stay Long, so an absent duration reaches Task as null, not 0.
        returnTask.setDurationOverdueCreatedBy(this.durationOverdueCreatedBy);
        returnTask.setDurationOverdueAcceptedBy(this.durationOverdueAcceptedBy);
        returnTask.setInstallationId(this.installationId);

        return returnTask;
    }
}
