/*
 * Stand-in for com.daimajia.swipe.implments.SwipeItemMangerImpl (AndroidSwipeLayout 1.2.0, served
 * only from JCenter, not here). Keeps which adapter positions are open, and the SwipeLayouts of
 * the rows bound through bindView, so recycled rows show the state of the position they now hold.
 */
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the set of open positions and the bound SwipeLayouts; the open and close calls move the
 * shown layouts directly, while a PositionListener on each layout keeps the set in step with the
 * user's drags.
 */
public class SwipeItemMangerImpl implements SwipeItemMangerInterface {

    private Attributes.Mode mode = Attributes.Mode.Single;

    protected final Set<Integer> mOpenPositions = new LinkedHashSet<>();
    protected final Set<SwipeLayout> mShownLayouts = new LinkedHashSet<>();

    protected final SwipeAdapterInterface swipeAdapterInterface;

    public SwipeItemMangerImpl(SwipeAdapterInterface swipeAdapterInterface) {
        if (swipeAdapterInterface == null) {
            throw new IllegalArgumentException("SwipeAdapterInterface can not be null");
        }
        this.swipeAdapterInterface = swipeAdapterInterface;
    }

    /**
     * Registers the row's SwipeLayout (found by the adapter's getSwipeLayoutResourceId) for this
     * position and shows it open or closed as the position is.
     */
    public void bindView(View view, int position) {
        int resId = swipeAdapterInterface.getSwipeLayoutResourceId(position);
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(resId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }

        PositionListener listener = (PositionListener) swipeLayout.getTag(resId);
        if (listener == null) {
            listener = new PositionListener(position);
            swipeLayout.addSwipeListener(listener);
            swipeLayout.setTag(resId, listener);
        } else {
            listener.position = position;
        }
        mShownLayouts.add(swipeLayout);

        if (isOpen(position)) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
    }

    @Override
    public void openItem(int position) {
        // Unlike the library, which records the position and calls the adapter's
        // notifyDatasetChanged so rows rebind, this stub opens and closes the bound layouts itself
        // and never asks the adapter to rebind.
        if (mode == Attributes.Mode.Single) {
            mOpenPositions.clear();
        }
        mOpenPositions.add(position);
        for (SwipeLayout layout : new ArrayList<>(mShownLayouts)) {
            int shownPosition = positionOf(layout);
            if (shownPosition == position) {
                layout.open();
            } else if (mode == Attributes.Mode.Single) {
                layout.close();
            }
        }
    }

    @Override
    public void closeItem(int position) {
        mOpenPositions.remove(position);
        for (SwipeLayout layout : new ArrayList<>(mShownLayouts)) {
            if (positionOf(layout) == position) {
                layout.close();
            }
        }
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        int keep = layout == null ? -1 : positionOf(layout);
        mOpenPositions.retainAll(Collections.singleton(keep));
        for (SwipeLayout shown : new ArrayList<>(mShownLayouts)) {
            if (shown != layout) {
                shown.close();
            }
        }
    }

    @Override
    public void closeAllItems() {
        mOpenPositions.clear();
        for (SwipeLayout layout : new ArrayList<>(mShownLayouts)) {
            layout.close();
        }
    }

    @Override
    public List<Integer> getOpenItems() {
        return new ArrayList<>(mOpenPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        List<SwipeLayout> openLayouts = new ArrayList<>();
        for (SwipeLayout layout : mShownLayouts) {
            if (layout.getOpenStatus() == SwipeLayout.Status.Open) {
                openLayouts.add(layout);
            }
        }
        return openLayouts;
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mOpenPositions.contains(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    /**
     * Changing the mode forgets every open position; the rows close as they are bound again.
     */
    @Override
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        // The library also forgets the shown layouts here; this stub keeps them registered.
        mOpenPositions.clear();
    }

    /**
     * The listener bindView stored on the layout, under the layout's own id, holds its position.
     */
    private int positionOf(SwipeLayout layout) {
        Object tag = layout.getTag(layout.getId());
        return tag instanceof PositionListener ? ((PositionListener) tag).position : -1;
    }

    /**
     * One per SwipeLayout; its position follows the row the layout is bound to.
     */
    private class PositionListener implements SwipeLayout.SwipeListener {

        int position;

        PositionListener(int position) {
            this.position = position;
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                closeAllExcept(layout);
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                mOpenPositions.clear();
            }
            mOpenPositions.add(position);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            mOpenPositions.remove(position);
        }
    }
}
