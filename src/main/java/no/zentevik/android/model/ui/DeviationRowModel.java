/*
 * Row data for one deviation in a list: it adds an id, an openable flag, a category and a name to
 * the inherited row text and click listener.
 */
package no.zentevik.android.model.ui;

import no.zentevik.android.model.DeviationCategory;

public class DeviationRowModel extends SimpleRowModel {

    /**
     * Boxed, so it stays null until setDeviationId is called.
     */
    private Long deviationId;
    private boolean openable;
    /**
     * Holds the whole DeviationCategory object, not just its Category enum value.
     */
    private DeviationCategory category;
    private String deviationName;

    public Long getDeviationId() {
        return deviationId;
    }

    public void setDeviationId(Long id) {
        this.deviationId = id;
    }

    public boolean isOpenable() {
        return openable;
    }

    public void setOpenable(boolean openable) {
        this.openable = openable;
    }

    public DeviationCategory getCategory() {
        return category;
    }

    public void setCategory(DeviationCategory category) {
        this.category = category;
    }

    public String getDeviationName() {
        return deviationName;
    }

    public void setDeviationName(String deviationName) {
        this.deviationName = deviationName;
    }


}
