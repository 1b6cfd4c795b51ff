/*
 * Holds one CATEGORY row as a nullable id and label; CategoryDao fills it through the two-argument
 * constructor and reads it back through the getters.
 */
package no.zentevik.android.model.database;

/** 
 * Entity mapped to table "CATEGORY".
 */
public class Category {

    private Long id;
    private String label;

    public Category() {
    }

    public Category(Long id) {
        this.id = id;
    }

    public Category(Long id, String label) {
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
