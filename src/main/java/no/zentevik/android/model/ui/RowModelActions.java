package no.zentevik.android.model.ui;

import no.zentevik.android.ui.common.choosehelpers.ListMultiChooseAdapter;

/**
 * Row of the choice lists. It carries the chosen object (null for the "not specified" row) and,
 * in the multi-choice list, whether the row is checked or shown closed.
 */
public class RowModelActions extends SimpleRowModel {

    /**
     * ListNormalAdapter.TYPE_ONE or TYPE_MULTI.
     */
    public int type;

    /**
     * The holder this row was last bound to in the multi-choice list, or null before that.
     */
    public ListMultiChooseAdapter.ListViewHolder multiHolder;

    /**
     * Id of the row's folder in the folder lists. Boxed, so it stays null until set.
     */
    private Long id;
    private Object object;
    private boolean checked;
    private boolean closed;

    public RowModelActions() {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * Toggles the row and shows the new state on the switch of its bound holder.
     */
    public void onMultiClick() {
        checked = !checked;
        if (multiHolder != null) {
            multiHolder.switchCompat.setChecked(checked);
        }
    }
}
