/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers under the short names they use.
 * h: the x axis, with its position (h.a_2).
 */
package com.github.mikephil.charting.components;

public class h extends com.github.mikephil.charting.components.a_2 {

    /** Where the x axis is drawn. */
    public enum a_2 {
        BOTTOM
    }

    private a_2 position = a_2.BOTTOM;

    public void a(a_2 position) {
        this.position = position;
    }

    public a_2 getPosition() {
        return position;
    }
}
