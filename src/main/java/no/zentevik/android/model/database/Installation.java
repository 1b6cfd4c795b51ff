/*
 * Holds one INSTALLATION row, which has only a nullable id column, with a getter and setter.
 */
package no.zentevik.android.model.database;

/** 
 * Entity mapped to table "INSTALLATION".
 */
public class Installation {

    private Long id;

    public Installation() {
    }

    public Installation(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
