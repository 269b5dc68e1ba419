/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers under the short names they use.
 * i: a y axis (the left or the right one of a line chart).
 */
package com.github.mikephil.charting.components;

public class i extends a_2 {
}
