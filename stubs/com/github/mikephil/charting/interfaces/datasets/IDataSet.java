// Stand-in for MPAndroidChart's IDataSet (com.github.mikephil.charting.interfaces.datasets): what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    void setLabel(String label);

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    void calcMinMax();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    int getValueTextColor();

    void setValueTextColor(int color);

    float getValueTextSize();

    void setValueTextSize(float size);

    IValueFormatter getValueFormatter();

    void setValueFormatter(IValueFormatter formatter);

    boolean isHighlightEnabled();

    int getHighLightColor();

    YAxis.AxisDependency getAxisDependency();
}
