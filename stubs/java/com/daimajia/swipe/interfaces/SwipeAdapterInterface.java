/*
 * Stand-in for com.daimajia.swipe.interfaces.SwipeAdapterInterface (AndroidSwipeLayout 1.2.0,
 * served only from JCenter, not here). Only the member the app and the item manager use.
 */
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {

    /**
     * Id of the SwipeLayout inside the row view at this position.
     */
    int getSwipeLayoutResourceId(int position);
}
