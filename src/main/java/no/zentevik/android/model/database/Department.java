/*
 * Holds one DEPARTMENT row as a nullable id and label with plain getters and setters; the
 * two-argument constructor takes them in column order.
 */
package no.zentevik.android.model.database;

/** 
 * Entity mapped to table "DEPARTMENT".
 */
public class Department {

    private Long id;
    private String label;

    public Department() {
    }

    public Department(Long id) {
        this.id = id;
    }

    public Department(Long id, String label) {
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
