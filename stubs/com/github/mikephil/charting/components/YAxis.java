/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers, with only the members they call.
 * YAxis: a y axis (the left or the right one of a line chart).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
