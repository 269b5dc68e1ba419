/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers under the short names they use.
 * k: the data of a line chart: its line data sets.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class k {

    private final List<l> dataSets;

    public k(l... dataSets) {
        this.dataSets = new ArrayList<l>(Arrays.asList(dataSets));
    }

    public List<l> getDataSets() {
        return dataSets;
    }
}
