/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers under the short names they use.
 * a_2: the base of the axes: grid lines, axis line, labels, granularity, label count and the value
 * formatter that turns a position into its label.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.c.d_2;

public abstract class a_2 extends ComponentBase {

    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private float granularity;
    private int labelCount = 6;
    private boolean forceLabels;
    private d_2 valueFormatter;

    /** Whether grid lines are drawn. */
    public void a(boolean enabled) {
        this.drawGridLines = enabled;
    }

    /** Whether the axis line is drawn. */
    public void b(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    /** Whether the labels are drawn. */
    public void d(boolean enabled) {
        this.drawLabels = enabled;
    }

    /** The smallest step between two labels. */
    public void a(float granularity) {
        this.granularity = granularity;
    }

    /** How many labels the axis shows; force: exactly that many. */
    public void a(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    /** The formatter of the labels. */
    public void a(d_2 formatter) {
        this.valueFormatter = formatter;
    }

    public d_2 getValueFormatter() {
        return valueFormatter;
    }

    /** The label of a position: the formatter's text, or the value itself without a formatter. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.a(value, this);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }
}
