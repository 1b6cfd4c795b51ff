/*
 * Empty base for the category filter classes; it declares no state.
 */
package no.zentevik.android.model.ui;

public class Filters {

    public Filters() {

    }
}
