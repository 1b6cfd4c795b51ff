/*
 * Date as the API sends it, with a zone name and a timezone_type number; transform turns it into
 * epoch milliseconds.
 */
package no.zentevik.android.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ApiDate {
    private Date date;
    @SerializedName("timezone_type")
    private Long timezoneType;
    private String timezone;

    /**
     * Needs date to be non-null. The result is date.getTime() set into the calendar and read back
     * out.
     */
    public Long transform() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(timezone));
        if (timezoneType != null) {
            c.set(Calendar.ZONE_OFFSET, timezoneType.intValue());
        }
        c.setTimeInMillis(date.getTime());
        return c.getTimeInMillis();
    }
}
