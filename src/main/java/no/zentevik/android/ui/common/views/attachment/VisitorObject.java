package no.zentevik.android.ui.common.views.attachment;

/**
 * An object that we want to pass to the visitor.. the visitor will then perform an action based on what is being passed to it
 */
public interface VisitorObject {}
