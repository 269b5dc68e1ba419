/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers, with only the members they call.
 * IValueFormatter: the value formatter of a data set, which turns an entry's value into the text
 * drawn for it.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {

    /**
     * @param value           the value to show
     * @param entry           its entry
     * @param dataSetIndex    index of the entry's data set in the chart data
     * @param viewPortHandler the chart's drawing area
     */
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
