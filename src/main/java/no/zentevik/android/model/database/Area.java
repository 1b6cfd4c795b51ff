/*
 * Plain entity for one area row: a nullable Long id plus a label and a short name. AreaDao fills
 * it through the three-argument constructor or the setters and reads it through the getters.
 */
package no.zentevik.android.model.database;

/** 
 * Entity mapped to table "AREA".
 */
public class Area {

    private Long id;
    private String label;
    private String shortName;

    public Area() {
    }

    /**
     * Only the id is set here; label and shortName stay null.
     */
    public Area(Long id) {
        this.id = id;
    }

    public Area(Long id, String label, String shortName) {
        this.id = id;
        this.label = label;
        this.shortName = shortName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

}
