/*
 * List row model that adds one public text field to the inherited listener.
 */
package no.zentevik.android.model.ui;

public class SimpleRowModel extends RecyclerViewModel {

    public String text;

    public SimpleRowModel () {

    }
}
