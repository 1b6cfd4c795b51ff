package no.zentevik.android.model;

/**
 * Categories are identified by the enum value; name and zentevikName are two separate labels, and
 * color is kept as a plain int.
 */
public class DeviationCategory {
    public enum Category {
        REGISTRATION, PROCESSING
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
