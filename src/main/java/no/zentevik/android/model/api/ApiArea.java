/*
 * Gson shape of an area from the API; transform copies its id, label and short_name into a new
 * database Area.
 */
package no.zentevik.android.model.api;

import com.google.gson.annotations.SerializedName;

import no.zentevik.android.model.database.Area;

public class ApiArea {

    private Long id;
    private String label;
    @SerializedName("short_name")
    private String shortName;

    public Area transform() {
        Area area = new Area();

        area.setId(id);
        area.setLabel(label);
        area.setShortName(shortName);

        return area;
    }
}
