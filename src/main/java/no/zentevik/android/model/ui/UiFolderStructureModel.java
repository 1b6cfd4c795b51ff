package no.zentevik.android.model.ui;

/**
 * One folder as the folder chooser shows it. A folder that is not clickable cannot be chosen,
 * and one with children is opened rather than chosen.
 */
public class UiFolderStructureModel extends RecyclerViewModel<UiFolderStructureModel> {

    private Long id;
    private Long parentId;
    private String label;
    private boolean clickable;
    private boolean hasChilds;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean hasChilds() {
        return hasChilds;
    }

    public void setHasChilds(boolean hasChilds) {
        this.hasChilds = hasChilds;
    }
}
