// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting.charts): a chart with x and y axes, grid, visible x range and tap to highlight.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The scale, pinch-zoom and double-tap flags are only stored, because this stub cannot zoom.
     * In the library these flags control zooming by touch.
     */
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDrawBorders;
    protected boolean mDrawGridBackground;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    protected float mMinOffset = 15f;
    protected boolean mAutoScaleMinMaxEnabled;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    protected int mMaxVisibleCount = 100;

    /** Left end of the visible x range as asked for (NaN: the axis minimum). */
    private float mViewLeftX = Float.NaN;
    /** Visible x range as last drawn. */
    protected float mLowX;
    protected float mVisibleRange = 1f;

    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTouchStartX;
    private float mLastTouchX;
    private boolean mDragging;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.calcMinMax();
            calcMinMax();
        }
        invalidate();
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        calcYAxis(mAxisLeft, mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        calcYAxis(mAxisRight, mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    protected void calcYAxis(YAxis axis, float dataMin, float dataMax) {
        axis.calculate(dataMin, dataMax);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    /** Smallest room around the content, in dp. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    /** Fits the y axes to the values in the visible x range on every draw. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public void moveViewToX(float xValue) {
        mViewLeftX = xValue;
        invalidate();
    }

    /** Undoes any dragging: the visible range starts at the axis minimum again. */
    public void fitScreen() {
        mViewLeftX = Float.NaN;
        invalidate();
    }

    public float getLowestVisibleX() {
        return mLowX;
    }

    public float getHighestVisibleX() {
        return mLowX + mVisibleRange;
    }

    // ---- transforms ----

    protected float xPx(float x) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + (x - mLowX) / mVisibleRange * c.width();
    }

    protected float yPx(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        RectF c = mViewPortHandler.getContentRect();
        float f = axis.mAxisRange == 0f ? 0f : (y - axis.mAxisMinimum) / axis.mAxisRange;
        if (axis.isInverted()) {
            f = 1f - f;
        }
        return c.bottom - f * c.height();
    }

    /** The y axis value that bars and fills grow from: 0, kept inside the axis range. */
    protected float baseY(YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        return Math.max(axis.mAxisMinimum, Math.min(axis.mAxisMaximum, 0f));
    }

    protected boolean isVisibleX(float x) {
        return x >= mLowX - mVisibleRange * 1e-4f && x <= mLowX + mVisibleRange * 1.0001f;
    }

    private void updateVisibleRange() {
        float range = mXAxis.mAxisRange > 0f ? mXAxis.mAxisRange : 1f;
        mVisibleRange = Math.min(range, mVisibleXRangeMaximum > 0f ? mVisibleXRangeMaximum : range);
        float left = Float.isNaN(mViewLeftX) ? mXAxis.mAxisMinimum : mViewLeftX;
        mLowX = Math.max(mXAxis.mAxisMinimum, Math.min(left, mXAxis.mAxisMinimum + range - mVisibleRange));
    }

    private void autoScale() {
        float[] left = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] right = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            float[] side = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? right : left;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (isVisibleX(e.getX())) {
                    side[0] = Math.min(side[0], e.getY());
                    side[1] = Math.max(side[1], e.getY());
                }
            }
        }
        if (left[0] <= left[1]) {
            calcYAxis(mAxisLeft, left[0], left[1]);
        }
        if (right[0] <= right[1]) {
            calcYAxis(mAxisRight, right[0], right[1]);
        }
    }

    private void calculateOffsets() {
        float left = dp(mExtraLeftOffset);
        float top = dp(mExtraTopOffset);
        float right = dp(mExtraRightOffset);
        float bottom = dp(mExtraBottomOffset);
        if (!mLegend.isDrawInsideEnabled()) {
            float legend = layoutLegend(null);
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += legend;
            } else {
                bottom += legend;
            }
        }
        left += yAxisWidth(mAxisLeft);
        right += yAxisWidth(mAxisRight);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float h = xLabelHeight() + dp(mXAxis.getYOffset());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += h;
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                top += h;
            }
        }
        float min = dp(mMinOffset);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(Math.max(min, left), Math.max(min, top),
                Math.max(min, right), Math.max(min, bottom));
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        applyText(axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        float max = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            max = Math.max(max, mTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max + dp(axis.getXOffset()) * 2f;
    }

    private float xLabelHeight() {
        applyText(mXAxis.getTextSize(), mXAxis.getTextColor(), mXAxis.getTypeface());
        float h = textHeight();
        float angle = mXAxis.getLabelRotationAngle();
        if (angle == 0f) {
            return h;
        }
        float w = 0f;
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            w = Math.max(w, mTextPaint.measureText(mXAxis.getFormattedLabel(i)));
        }
        double rad = Math.toRadians(angle);
        return (float) (Math.abs(w * Math.sin(rad)) + Math.abs(h * Math.cos(rad)));
    }

    // ---- drawing ----

    @Override
    protected void drawChart(Canvas canvas) {
        updateVisibleRange();
        if (mAutoScaleMinMaxEnabled) {
            autoScale();
        }
        // Labels are worked out for the visible part of the x axis.
        mXAxis.computeEntries(mLowX, mLowX + mVisibleRange);
        calculateOffsets();
        RectF c = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(c, mRenderPaint);
        }
        drawGridLines(canvas, c);

        int save = canvas.save();
        canvas.clipRect(c);
        drawData(canvas);
        if (valuesToHighlight()) {
            for (Highlight h : mIndicesToHighlight) {
                IDataSet<? extends Entry> set = h == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
                Entry e = set == null ? null : mData.getEntryForHighlight(h);
                if (e != null && set.isHighlightEnabled() && isVisibleX(e.getX())) {
                    drawHighlight(canvas, set, e);
                }
            }
        }
        canvas.restoreToCount(save);

        drawAxisLines(canvas, c);
        drawXLabels(canvas, c);
        drawYLabels(canvas, mAxisLeft, c);
        drawYLabels(canvas, mAxisRight, c);
        if (mDrawBorders) {
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(Color.BLACK);
            mLinePaint.setStrokeWidth(dp(1f));
            canvas.drawRect(c, mLinePaint);
        }
        layoutLegend(canvas);
        drawMarkers(canvas);
    }

    /** Draws the data sets into the content area (already clipped). */
    protected abstract void drawData(Canvas canvas);

    /** Where the marker of a highlighted entry points at. */
    protected float[] markerPosition(IDataSet<? extends Entry> set, Entry e) {
        return new float[]{xPx(e.getX()), yPx(e.getY(), set.getAxisDependency())};
    }

    protected void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e) {
        float x = xPx(e.getX());
        RectF c = mViewPortHandler.getContentRect();
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(set.getHighLightColor());
        mLinePaint.setStrokeWidth(dp(0.5f));
        // Only a vertical line is drawn here; the library's line-type sets also draw a horizontal
        // one by default.
        canvas.drawLine(x, c.top, x, c.bottom, mLinePaint);
    }

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = h == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = set == null ? null : mData.getEntryForHighlight(h);
            if (e == null || !isVisibleX(e.getX())) {
                continue;
            }
            float[] pos = markerPosition(set, e);
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex, Entry e, float x, float y) {
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        // This ignores the set's value typeface, unlike the library, which draws values with it.
        mTextPaint.setTypeface(null);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        String text = set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler);
        canvas.drawText(text, x, y, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Values are written at the entries only while few enough entries are visible. */
    protected boolean shouldDrawValues() {
        int visible = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (isVisibleX(set.getEntryForIndex(i).getX())) {
                    visible++;
                }
            }
        }
        // Only entries in the visible x range are counted. The library instead compares the total
        // entry count with the limit times the x scale.
        return visible < mMaxVisibleCount;
    }

    private void drawGridLines(Canvas canvas, RectF c) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(mXAxis.getGridColor());
            mLinePaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
            for (float v : mXAxis.mEntries) {
                if (isVisibleX(v)) {
                    float x = xPx(v);
                    canvas.drawLine(x, c.top, x, c.bottom, mLinePaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                mLinePaint.setColor(axis.getGridColor());
                mLinePaint.setStrokeWidth(dp(axis.getGridLineWidth()));
                for (float v : axis.mEntries) {
                    float y = yPx(v, axis.getAxisDependency());
                    canvas.drawLine(c.left, y, c.right, y, mLinePaint);
                }
            }
            if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum <= 0f && axis.mAxisMaximum >= 0f) {
                mLinePaint.setColor(Color.GRAY);
                mLinePaint.setStrokeWidth(dp(1f));
                float y = yPx(0f, axis.getAxisDependency());
                canvas.drawLine(c.left, y, c.right, y, mLinePaint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas, RectF c) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            axisLinePaint(mXAxis);
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(c.left, c.bottom, c.right, c.bottom, mLinePaint);
            }
            if (pos != XAxis.XAxisPosition.BOTTOM && pos != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawLine(c.left, c.top, c.right, c.top, mLinePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            axisLinePaint(mAxisLeft);
            canvas.drawLine(c.left, c.top, c.left, c.bottom, mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            axisLinePaint(mAxisRight);
            canvas.drawLine(c.right, c.top, c.right, c.bottom, mLinePaint);
        }
    }

    private void axisLinePaint(AxisBase axis) {
        mLinePaint.setColor(axis.getAxisLineColor());
        mLinePaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
    }

    private void drawXLabels(Canvas canvas, RectF c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyText(mXAxis.getTextSize(), mXAxis.getTextColor(), mXAxis.getTypeface());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float offset = dp(mXAxis.getYOffset());
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        float angle = mXAxis.getLabelRotationAngle();
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            float v = mXAxis.mEntries[i];
            if (!isVisibleX(v)) {
                continue;
            }
            String label = mXAxis.getFormattedLabel(i);
            float w = mTextPaint.measureText(label);
            float x = xPx(v);
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                x = Math.max(w / 2f, Math.min(getWidth() - w / 2f, x));
            }
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                drawXLabel(canvas, label, x, c.bottom + offset - fm.ascent, angle);
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                drawXLabel(canvas, label, x, c.top - offset - fm.descent, angle);
            }
            if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                drawXLabel(canvas, label, x, c.top + offset - fm.ascent, angle);
            }
            if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                drawXLabel(canvas, label, x, c.bottom - offset - fm.descent, angle);
            }
        }
    }

    private void drawXLabel(Canvas canvas, String label, float x, float baseline, float angle) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (angle != 0f) {
            int save = canvas.save();
            canvas.rotate(angle, x, baseline);
            canvas.drawText(label, x, baseline, mTextPaint);
            canvas.restoreToCount(save);
        } else {
            canvas.drawText(label, x, baseline, mTextPaint);
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, RectF c) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        applyText(axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? c.left - dp(axis.getXOffset()) : c.right + dp(axis.getXOffset());
        for (int i = 0; i < axis.mEntries.length; i++) {
            float y = yPx(axis.mEntries[i], axis.getAxisDependency()) - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(axis.getFormattedLabel(i), x, y, mTextPaint);
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    // ---- touch: drag along x, tap to highlight ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mLastTouchX = event.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean canPan = mDragEnabled && mVisibleRange < mXAxis.mAxisRange;
                if (canPan && !mDragging
                        && Math.abs(event.getX() - mTouchStartX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                }
                if (mDragging) {
                    float width = mViewPortHandler.contentWidth();
                    if (width > 0f) {
                        mViewLeftX = mLowX - (event.getX() - mLastTouchX) / width * mVisibleRange;
                    }
                    mLastTouchX = event.getX();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null && valuesToHighlight() && h.equalTo(mIndicesToHighlight[0])) {
                        h = null;
                    }
                    highlightValue(h, true);
                    performClick();
                }
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The entry nearest to a touch point: nearest in x first, then in y. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (!isVisibleX(e.getX())) {
                    continue;
                }
                float dx = Math.abs(xPx(e.getX()) - x);
                float dy = Math.abs(yPx(e.getY(), set.getAxisDependency()) - y);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
