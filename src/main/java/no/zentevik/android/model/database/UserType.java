/*
 * Holds one USER_TYPE row: a key, a userId number and a type string, all nullable.
 */
package no.zentevik.android.model.database;

/** 
 * Entity mapped to table "USER_TYPE".
 */
public class UserType {

    private Long id;
    /**
     * A plain number; nothing here or in UserTypeDao checks that a USER row with this id exists.
     */
    private Long userId;
    private String type;

    public UserType() {
    }

    public UserType(Long id) {
        this.id = id;
    }

    public UserType(Long id, Long userId, String type) {
        this.id = id;
        this.userId = userId;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
