/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers, with only the members they call.
 * PieDataSet: a pie data set: its slices (PieEntry), label, slice colours, value formatter and the
 * options of the value texts and of the lines leading to them.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    /** Where a slice's text is drawn. */
    public enum ValuePosition {
        OUTSIDE_SLICE
    }

    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<Integer>();
    private IValueFormatter valueFormatter;
    private float valueTextSize = 10f;
    private Integer valueTextColor;
    private float sliceSpace;
    private Integer valueLineColor;
    /**
     * Both positions are null until set, while the library starts them at INSIDE_SLICE, a constant
     * missing here.
     */
    private ValuePosition xValuePosition;
    private ValuePosition yValuePosition;
    /**
     * Starts false, while the library starts it true.
     */
    private boolean valueLineVariableLength;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<PieEntry>();
        this.label = label;
    }

    /** The colours of the slices, used in turn. */
    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    /** Text size of the values. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    /** Colour of the value texts. */
    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    /** Gap between slices. */
    public void setSliceSpace(float space) {
        // Kept as given, while the library clamps it to 0 to 20 dp and converts it to pixels.
        this.sliceSpace = space;
    }

    /** Colour of the lines leading to the value texts. */
    public void setValueLineColor(int color) {
        this.valueLineColor = color;
    }

    /** Where the label (x value) is drawn. */
    public void setXValuePosition(ValuePosition position) {
        this.xValuePosition = position;
    }

    /** Where the value (y value) is drawn. */
    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }

    /** Whether the outer part of a value line may vary in length. */
    public void setValueLineVariableLength(boolean variable) {
        this.valueLineVariableLength = variable;
    }

    /** Where the value line starts, in percent of the radius. */
    public void setValueLinePart1OffsetPercentage(float percent) {
        this.valueLinePart1OffsetPercentage = percent;
    }

    /** Length of the first part of a value line, as a share of the radius. */
    public void setValueLinePart1Length(float length) {
        this.valueLinePart1Length = length;
    }

    /** Length of the second part of a value line, as a share of the radius. */
    public void setValueLinePart2Length(float length) {
        this.valueLinePart2Length = length;
    }

    /** The formatter of the value texts. */
    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public IValueFormatter getValueFormatter() {
        // Null until set, while the library returns its default formatter when none was set.
        return valueFormatter;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** The value text colour, or null when none was set. */
    public Integer getValueTextColor() {
        return valueTextColor;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** The value line colour, or null when none was set. */
    public Integer getValueLineColor() {
        return valueLineColor;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }
}
