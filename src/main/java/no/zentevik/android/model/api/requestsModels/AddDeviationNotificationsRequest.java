/*
 * Holds the notification flag for an existing deviation, together with that deviation's id.
 */
package no.zentevik.android.model.api.requestsModels;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import no.zentevik.android.utils.ApiUtils;

public class AddDeviationNotificationsRequest {
    private Long deviationId;
    @SerializedName(value = "notify_closed_reporting")
    private Boolean notifyClosedReporting;

    public Long getDeviationId() {
        return deviationId;
    }

    public void setDeviationId(Long deviationId) {
        this.deviationId = deviationId;
    }

    public Boolean getNotifyClosedReporting() {
        return notifyClosedReporting;
    }

    public void setNotifyClosedReporting(Boolean notifyClosedReporting) {
        this.notifyClosedReporting = notifyClosedReporting;
    }

    /**
     * Delegates to ApiUtils with this object and the SerializedName annotation type. Unlike
     * AddDeviationRequest, whose map runs each value through Uri.encode, these values are not
     * URL-encoded.
     */
    public Map<String, String> getRequestFormUrlEncodedMap() {
        return ApiUtils.getRequestFormUrlEncodedMap(this, SerializedName.class);
    }
}
