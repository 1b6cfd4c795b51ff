/*
 * List row with a public flag marking whether the row is chosen.
 */
package no.zentevik.android.model.ui;

public class ServerRowModel extends SimpleRowModel {

    public boolean isChosen;

    public ServerRowModel () {

    }
}
