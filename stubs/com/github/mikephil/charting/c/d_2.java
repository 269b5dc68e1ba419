/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers under the short names they use.
 * d_2: the value formatter of an axis, which turns a position on the axis into its label.
 */
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.a_2;

public interface d_2 {

    String a(float value, a_2 axis);
}
