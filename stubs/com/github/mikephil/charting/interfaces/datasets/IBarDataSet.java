// Stand-in for MPAndroidChart's IBarDataSet (com.github.mikephil.charting.interfaces.datasets): a bar chart's data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
