// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts): draws each BarDataSet as bars (stacked or grouped) from zero.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Widens the x axis by half a bar on each side so that the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /** See BarData.groupBars; the axes are recomputed afterwards. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Without data this stub just returns, unlike the library, which throws.
        if (mData == null) {
            return;
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        if (mFitBars) {
            float half = mData.getBarWidth() / 2f;
            mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        }
    }

    @Override
    protected void calcYAxis(YAxis axis, float dataMin, float dataMax) {
        super.calcYAxis(axis, Math.min(0f, dataMin), Math.max(0f, dataMax));
    }

    /** The bar of an entry, or of one value of a stacked entry (index -1: the whole bar). */
    private RectF barRect(IDataSet<? extends Entry> set, Entry e, int stackIndex) {
        float half = mData.getBarWidth() / 2f;
        YAxis.AxisDependency dep = set.getAxisDependency();
        float from = baseY(dep);
        float to = e.getY();
        float[] vals = e instanceof BarEntry ? ((BarEntry) e).getYVals() : null;
        if (vals != null && stackIndex >= 0) {
            float pos = 0f;
            float neg = 0f;
            for (int k = 0; k <= stackIndex; k++) {
                if (vals[k] >= 0f) {
                    from = pos;
                    pos += vals[k];
                    to = pos;
                } else {
                    from = neg;
                    neg += vals[k];
                    to = neg;
                }
            }
        }
        float top = yPx(to, dep);
        float bottom = yPx(from, dep);
        return new RectF(xPx(e.getX() - half), Math.min(top, bottom), xPx(e.getX() + half), Math.max(top, bottom));
    }

    private boolean isBarVisible(float x) {
        float half = mData.getBarWidth() / 2f;
        return x + half >= mLowX && x - half <= mLowX + mVisibleRange;
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<IBarDataSet> sets = mData.getDataSets();
        RectF c = mViewPortHandler.getContentRect();
        boolean drawValues = shouldDrawValues();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < sets.size(); i++) {
            IBarDataSet set = sets.get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (!isBarVisible(e.getX())) {
                    continue;
                }
                RectF bar = barRect(set, e, -1);
                if (mDrawBarShadow) {
                    mRenderPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(bar.left, c.top, bar.right, c.bottom, mRenderPaint);
                }
                if (e.isStacked()) {
                    for (int k = 0; k < e.getYVals().length; k++) {
                        mRenderPaint.setColor(set.getColor(k));
                        canvas.drawRect(barRect(set, e, k), mRenderPaint);
                    }
                } else {
                    mRenderPaint.setColor(set.getColor(j));
                    canvas.drawRect(bar, mRenderPaint);
                }
                if (drawValues && set.isDrawValuesEnabled()) {
                    boolean up = e.getY() >= 0f;
                    float gap = dp(4f);
                    float textSize = dp(set.getValueTextSize());
                    float y;
                    if (mDrawValueAboveBar) {
                        y = up ? bar.top - gap : bar.bottom + gap + textSize;
                    } else {
                        y = up ? bar.top + gap + textSize : bar.bottom - gap;
                    }
                    drawValue(canvas, set, i, e, bar.centerX(), y);
                    mRenderPaint.setStyle(Paint.Style.FILL);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(set.getHighLightColor());
        // Fixed alpha 120 here; the library uses the set's highlight alpha, which is 120 by
        // default.
        mRenderPaint.setAlpha(120);
        canvas.drawRect(barRect(set, e, -1), mRenderPaint);
        mRenderPaint.setAlpha(255);
    }

    @Override
    protected float[] markerPosition(IDataSet<? extends Entry> set, Entry e) {
        RectF bar = barRect(set, e, -1);
        return new float[]{bar.centerX(), e.getY() >= 0f ? bar.top : bar.bottom};
    }
}
