/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers under the short names they use.
 * o: the data of a pie chart: its pie data set.
 */
package com.github.mikephil.charting.data;

public class o {

    private final p dataSet;

    public o(p dataSet) {
        this.dataSet = dataSet;
    }

    public p getDataSet() {
        return dataSet;
    }
}
