/*
 * Subclasses GridLayoutManager through the two-argument constructor, which keeps the default
 * vertical orientation, and overrides only isAutoMeasureEnabled to return true.
 */
package com.sytatec.bookkeeping.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid of the tag pages. RecyclerView's auto-measure already sizes a wrap_content grid to all
 * its rows when it sits in a scrolling parent, so this keeps GridLayoutManager's measuring; the
 * grid still scrolls itself when it is given a fixed height.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
