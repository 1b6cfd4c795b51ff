/*
 * Stand-in for com.daimajia.swipe.util.Attributes (AndroidSwipeLayout 1.2.0, served only from
 * JCenter, not here).
 */
package com.daimajia.swipe.util;

public class Attributes {

    /**
     * Single: opening one row closes the open one. Multiple: any number of rows stay open.
     */
    public enum Mode {
        Single,
        Multiple
    }
}
