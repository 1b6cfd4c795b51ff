/*
 * Holds one PLACE row as a nullable id and label; PlaceDao builds it through the two-argument
 * constructor, in column order, and reads it back through the getters.
 */
package no.zentevik.android.model.database;

/** 
 * Entity mapped to table "PLACE".
 */
public class Place {

    private Long id;
    private String label;

    public Place() {
    }

    public Place(Long id) {
        this.id = id;
    }

    public Place(Long id, String label) {
        this.id = id;
        this.label = label;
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

}
