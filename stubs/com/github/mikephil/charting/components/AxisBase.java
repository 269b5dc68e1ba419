/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers, with only the members they call.
 * AxisBase: the base of the axes: grid lines, axis line, labels, granularity, label count and the
 * value formatter that turns a position into its label.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private float granularity;
    private int labelCount = 6;
    private boolean forceLabels;
    private IAxisValueFormatter valueFormatter;

    /** Whether grid lines are drawn. */
    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    /** Whether the axis line is drawn. */
    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    /** Whether the labels are drawn. */
    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** How many labels the axis shows; force: exactly that many. */
    public void setLabelCount(int count, boolean force) {
        // The count is kept as given, while the library clamps it to between 2 and 25.
        this.labelCount = count;
        this.forceLabels = force;
    }

    /** The formatter of the labels. */
    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /**
     * Gives null until a formatter is set, while the library then returns its default formatter.
     */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** The label of a position: the formatter's text, or the value itself without a formatter. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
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
