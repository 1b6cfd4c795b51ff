/*
 * Lets an object be handed to a Visitor of its matching type.
 */
package no.zentevik.android.ui.common.views.attachment;

public interface Visitable<T extends VisitorObject> {
    void accept(Visitor<T> visitor);
}
