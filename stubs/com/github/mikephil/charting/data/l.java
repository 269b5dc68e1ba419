/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers under the short names they use.
 * l: a line data set: its entries, label, line colours, circle colour, drawing mode (l.a_2) and
 * value text options.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class l {

    /** How the line runs between points. */
    public enum a_2 {
        HORIZONTAL_BEZIER
    }

    private final List<Entry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<Integer>();
    private Integer circleColor;
    private a_2 mode;
    private float valueTextSize = 10f;
    private boolean drawValues = true;

    public l(List<Entry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<Entry>();
        this.label = label;
    }

    /** Text size of the values drawn at the points. */
    public void a(float size) {
        this.valueTextSize = size;
    }

    /** Whether the values are drawn at the points. */
    public void a(boolean enabled) {
        this.drawValues = enabled;
    }

    /** The colours of the line (the first one draws it). */
    public void b(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    /** The colour of the circles at the points. */
    public void b(int color) {
        this.circleColor = color;
    }

    public void a(a_2 mode) {
        this.mode = mode;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** The circle colour, or null when none was set. */
    public Integer getCircleColor() {
        return circleColor;
    }

    /** The drawing mode, or null (straight lines) when none was set. */
    public a_2 getMode() {
        return mode;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
