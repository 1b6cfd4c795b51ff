package no.zentevik.android.model;

/**
 * Same shape as DeviationCategory but with six task states; name and zentevikName are separate labels
 * and color is a plain int.
 */
public class TaskCategory {
    public enum Category {
        REGISTRATION, TO_ACCEPT, TO_COMPLETE, TO_VERIFY, CLOSED, OUTDATED
    }

    private Category id;
    private String name;
    private String zentevikName;
    private int color;

    public Category getId() {
        return id;
    }

    public void setId(Category id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZentevikName() {
        return zentevikName;
    }

    public void setZentevikName(String zentevikName) {
        this.zentevikName = zentevikName;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
