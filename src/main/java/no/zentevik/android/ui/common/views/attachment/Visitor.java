package no.zentevik.android.ui.common.views.attachment;

import android.view.View;

/**
 * isAccepting lets a caller test any VisitorObject before passing it to copy, which takes only T.
 * A null from copy means no view could be made.
 */
public interface Visitor<T extends VisitorObject> {
    /**
     * Tells whether this visitor accepts the given visitor object.
     *
     * @param visitorObject an object that we want to pass to the visitor.. the visitor will then perform an action based on what is being passed to it
     * @param <V> the type of visitor object
     * @return true if  implementer wishes to visit this VisitorObject
     */
    <V extends VisitorObject> boolean isAccepting(final V visitorObject);


    /**
     *
     * @param visitorObject the visitor object
     * @return A view which represents that visitableObject. For example a visitor which accept objects of type ImageAttachment, will return a view displaying the image
     * and an image name. Returning null will indicate that of some reason, the object cannot be copied
     * @see  Visitor#isAccepting(VisitorObject)
     */
    View copy(T visitorObject);

}
