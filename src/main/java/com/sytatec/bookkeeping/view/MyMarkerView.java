/*
 * Inflates marker_view in the constructor and, each time the chart refreshes the marker, writes
 * the entry's y value into tv_marker before calling the superclass.
 */
package com.sytatec.bookkeeping.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.sytatec.bookkeeping.R;

/**
 * 折线图标记
 * Shows the value of the touched line-chart entry.
 */
public class MyMarkerView extends MarkerView {

    private TextView tvMarker;

    public MyMarkerView(Context context) {
        super(context, R.layout.marker_view);
        tvMarker = findViewById(R.id.tv_marker);
    }

    @Override
    public void refreshContent(Entry e) {
        // String.valueOf on a float gives e.g. "3.0" for 3, with no rounding to cents.
        tvMarker.setText(String.valueOf(e.getY()));
        super.refreshContent(e);
    }
}
