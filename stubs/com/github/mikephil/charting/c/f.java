/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers under the short names they use.
 * f: the value formatter of a data set, which turns an entry's value into the text drawn for it.
 */
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.h.j;

public interface f {

    /**
     * @param value           the value to show
     * @param entry           its entry
     * @param dataSetIndex    index of the entry's data set in the chart data
     * @param viewPortHandler the chart's drawing area
     */
    String a(float value, Entry entry, int dataSetIndex, j viewPortHandler);
}
