/*
 * Holds the notification flags and overdue durations of a task for sending as a form map. The
 * Builder sets the flags and durations, and build() copies them into a new request. The action id
 * has no Builder setter, so it is given through setActionId() on the built request. The two
 * duration setters on the request let those values be changed after building as well.
 */
package no.zentevik.android.model.api.requestsModels;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import no.zentevik.android.utils.ApiUtils;

public class AddTaskNotificationsRequest {
    /**
     * Unlike the other fields, this has no SerializedName annotation and no Builder setter, so it
     * stays null until setActionId() is called.
     */
    private Long actionId;
    @SerializedName(value = "notify_accepted")
    private Boolean notifyAccepted;
    @SerializedName(value = "notify_closed")
    private Boolean notifyClosed;
    @SerializedName(value = "notify_rejected")
    private Boolean notifyRejected;
    @SerializedName(value = "notify_due_at_changed")
    private Boolean notifyDueAtChanged;
    @SerializedName(value = "notify_overdue_createdby")
    private Boolean notifyOverdueCreatedBy;
    @SerializedName(value = "duration_overdue_createdby")
    private Long durationOverdueCreatedBy;
    @SerializedName(value = "duration_overdue_acceptedby")
    private Long durationOverdueAcceptedBy;
    /**
     * The Builder fills this through setNotifyOverdueAcceptedBy, whose parameter and field keep
     * the name notifyOverdueAccepteddBy.
     */
    @SerializedName(value = "notify_overdue_acceptedby")
    private Boolean notifyOverdueAccepteddBy;

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    /**
     * Delegates to ApiUtils with this object and the SerializedName annotation type, and unlike
     * AddDeviationRequest applies no URL-encoding to the values.
     */
    public Map<String,String> getRequestFormUrlEncodedMap() {
        return ApiUtils.getRequestFormUrlEncodedMap(this,SerializedName.class);
    }

    /**
     * Lets a duration be replaced after build(); the flags have no setter on the request.
     */
    public void setDurationOverdueCreatedBy(Long durationOverdueCreatedBy) {
        this.durationOverdueCreatedBy = durationOverdueCreatedBy;
    }

    public void setDurationOverdueAcceptedBy(Long durationOverdueAcceptedBy) {
        this.durationOverdueAcceptedBy = durationOverdueAcceptedBy;
    }

    /**
     * Unlike the AddDeviationRequest Builder, it declares no constructor, so Java's default
     * no-argument one is used. Each setter returns the Builder for chaining, and unset values stay
     * null.
     */
    public static class Builder {

        private Boolean notifyAccepted;
        private Boolean notifyClosed;
        private Boolean notifyRejected;
        private Boolean notifyDueAtChanged;
        private Boolean notifyOverdueCreatedBy;
        private Boolean notifyOverdueAccepteddBy;
        private Long durationOverdueCreatedBy;
        private Long durationOverdueAcceptedBy;

        public Builder setNotifyAccepted(Boolean notifyAccepted) {
            this.notifyAccepted = notifyAccepted;
            return this;
        }

        public Builder setNotifyClosed(Boolean notifyClosed) {
            this.notifyClosed = notifyClosed;
            return this;
        }

        public Builder setNotifyRejected(Boolean notifyRejected) {
            this.notifyRejected = notifyRejected;
            return this;
        }

        public Builder setNotifyDueAtChanged(Boolean notifyDueAtChanged) {
            this.notifyDueAtChanged = notifyDueAtChanged;
            return this;
        }

        public Builder setNotifyOverdueCreatedBy(Boolean notifyOverdueCreatedBy) {
            this.notifyOverdueCreatedBy = notifyOverdueCreatedBy;
            return this;
        }

        public Builder setNotifyOverdueAcceptedBy(Boolean notifyOverdueAccepteddBy) {
            this.notifyOverdueAccepteddBy = notifyOverdueAccepteddBy;
            return this;
        }

        public Builder setDurationOverdueCreatedBy(Long durationOverdueCreatedBy) {
            this.durationOverdueCreatedBy = durationOverdueCreatedBy;
            return this;
        }

        public Builder setDurationOverdueAcceptedBy(Long durationOverdueAcceptedBy) {
            this.durationOverdueAcceptedBy = durationOverdueAcceptedBy;
            return this;
        }

        public AddTaskNotificationsRequest build() {
            return new AddTaskNotificationsRequest(this);
        }
    }

    /**
     * Copies all eight Builder values; actionId is not among them and keeps its default of null.
     */
    private AddTaskNotificationsRequest(Builder builder) {
        this.notifyAccepted = builder.notifyAccepted;
        this.notifyClosed = builder.notifyClosed;
        this.notifyRejected = builder.notifyRejected;
        this.notifyDueAtChanged = builder.notifyDueAtChanged;
        this.notifyOverdueCreatedBy = builder.notifyOverdueCreatedBy;
        this.durationOverdueCreatedBy = builder.durationOverdueCreatedBy;
        this.durationOverdueAcceptedBy = builder.durationOverdueAcceptedBy;
        this.notifyOverdueAccepteddBy = builder.notifyOverdueAccepteddBy;
    }
}
