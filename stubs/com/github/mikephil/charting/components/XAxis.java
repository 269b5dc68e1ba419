/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers, with only the members they call.
 * XAxis: the x axis, with its position (XAxis.XAxisPosition).
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Where the x axis is drawn. */
    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * Starts at BOTTOM here; the library's x axis starts at TOP.
     */
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
