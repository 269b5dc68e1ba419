/*
 * Subclasses LinearLayoutManager, passing orientation and reverseLayout straight through, and
 * overrides only isAutoMeasureEnabled so that RecyclerView's auto-measure stays on.
 */
package com.sytatec.bookkeeping.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A list that measures all its items when it is wrap_content inside a scrolling parent
 * (RecyclerView's auto-measure); given a fixed size it scrolls itself, e.g. the horizontal row of
 * period labels on the statistics page.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
