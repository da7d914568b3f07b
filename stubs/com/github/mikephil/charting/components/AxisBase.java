// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components): an axis's range, label values, formatter, grid and line settings.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter mValueFormatter;
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mCustomAxisMin;
    private boolean mCustomAxisMax;
    private int mDecimals;

    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;
    /** The values that get a label, in axis order. */
    public float[] mEntries = new float[0];

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            return (value, axis) -> {
                // No grouping separators, unlike MPAndroidChart's default formatter, which shows
                // 12345 as 12,345.
                StringBuilder pattern = new StringBuilder("0");
                for (int i = 0; i < mDecimals; i++) {
                    pattern.append(i == 0 ? ".0" : "0");
                }
                return new DecimalFormat(pattern.toString()).format(value);
            };
        }
        return mValueFormatter;
    }

    public String getFormattedLabel(int index) {
        return index < 0 || index >= mEntries.length ? "" : getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** Width in dp. */
    public void setAxisLineWidth(float width) {
        // Kept in dp; MPAndroidChart converts to pixels here.
        mAxisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /** Smallest step between two labels; turns granularity on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    /** With force, exactly count labels are spread evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Sets the range from the data's range (custom ends win) and works out the label values. */
    public void calculate(float dataMin, float dataMax) {
        // MPAndroidChart's calculate sets only the range; its axis renderer works out the label
        // values.
        applyRange(dataMin, dataMax);
    }

    protected void applyRange(float min, float max) {
        if (mCustomAxisMin) {
            min = mAxisMinimum;
        }
        if (mCustomAxisMax) {
            max = mAxisMaximum;
        }
        // MPAndroidChart widens both ends by 1 here, even custom ones; this stub moves only the
        // ends not set by hand.
        if (max == min) {
            if (!mCustomAxisMax) {
                max += 1f;
            }
            if (!mCustomAxisMin) {
                min -= 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
        computeEntries(min, max);
    }

    /** Works out the label values for the part of the axis from min to max (e.g. the visible part). */
    public void computeEntries(float from, float to) {
        double min = from;
        double max = to;
        double range = max - min;
        if (range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mEntries = new float[0];
            mDecimals = 0;
            return;
        }
        double interval;
        if (mForceLabels) {
            interval = range / (mLabelCount - 1);
            mEntries = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) {
                mEntries[i] = (float) (min + i * interval);
            }
        } else {
            double raw = range / mLabelCount;
            if (mGranularityEnabled && raw < mGranularity) {
                raw = mGranularity;
            }
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double r = raw / magnitude;
            interval = (r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10) * magnitude;
            double first = Math.ceil(min / interval - 1e-9) * interval;
            double last = Math.floor(max / interval + 1e-9) * interval;
            int n = last < first ? 0 : (int) Math.round((last - first) / interval) + 1;
            mEntries = new float[n];
            for (int i = 0; i < n; i++) {
                double v = first + i * interval;
                mEntries[i] = Math.abs(v) < interval * 1e-6 ? 0f : (float) v;
            }
        }
        mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval) - 1e-9) : 0;
    }
}
