/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers, with only the members they call.
 * LineDataSet: a line data set: its entries, label, line colours, circle colour, drawing mode
 * (LineDataSet.Mode) and
 * value text options.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    /** How the line runs between points. */
    public enum Mode {
        HORIZONTAL_BEZIER
    }

    private final List<Entry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<Integer>();
    private Integer circleColor;
    /**
     * Null until set, while the library starts at LINEAR and never returns null.
     */
    private Mode mode;
    private float valueTextSize = 10f;
    private boolean drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<Entry>();
        this.label = label;
    }

    /** Text size of the values drawn at the points. */
    public void setValueTextSize(float size) {
        // Kept as given, while the library converts this size from dp to pixels and starts at 17.
        this.valueTextSize = size;
    }

    /** Whether the values are drawn at the points. */
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    /** The colours of the line (the first one draws it). */
    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    /** The colour of the circles at the points. */
    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setMode(Mode mode) {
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
    public Mode getMode() {
        return mode;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
