// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts): a chart view that keeps its data, x axis, legend, description, marker and highlights.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected XAxis mXAxis = new XAxis();
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected Highlight[] mIndicesToHighlight;
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected OnChartValueSelectedListener mSelectionListener;
    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            notifyDataSetChanged();
        } else {
            invalidate();
        }
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Recomputes the data's and the axes' ranges from the entries, then redraws. */
    public abstract void notifyDataSetChanged();

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** No animation here: the chart is drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /**
     * Like animateX, this draws at once; the library animates the y values over the duration.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null || mData == null ? null : mData.getEntryForHighlight(high);
        mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Extra room around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Empty here, so child views are never laid out; the library lays each child over the whole
     * chart.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
                mTextPaint.setTextAlign(Paint.Align.LEFT);
            }
            return;
        }
        drawChart(canvas);
        drawDescription(canvas);
    }

    protected abstract void drawChart(Canvas canvas);

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || TextUtils.isEmpty(mDescription.getText())) {
            return;
        }
        applyText(mDescription.getTextSize(), mDescription.getTextColor(), mDescription.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - dp(mDescription.getXOffset()),
                getHeight() - dp(mDescription.getYOffset()), mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    protected void applyText(float sizeDp, int color, android.graphics.Typeface typeface) {
        mTextPaint.setTextSize(dp(sizeDp));
        mTextPaint.setColor(color);
        mTextPaint.setTypeface(typeface);
    }

    protected float textHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * Lays the legend out in rows (one data set per item: colour form and label) and draws it when
     * canvas is not null. Returns the height it takes, 0 when it is off.
     */
    protected float layoutLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mData == null) {
            return 0f;
        }
        applyText(mLegend.getTextSize(), mLegend.getTextColor(), mLegend.getTypeface());
        boolean hasForm = mLegend.getForm() != Legend.LegendForm.NONE;
        float form = dp(mLegend.getFormSize());
        float gap = dp(4f);
        float itemSpace = dp(8f);
        float lineHeight = Math.max(form, textHeight()) + dp(2f);
        float available = getWidth() - 2 * dp(mLegend.getXOffset());
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;

        List<List<Integer>> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            // One item per data set, drawn in its first colour; the library gives a set with
            // several colours one form per colour.
            String label = sets.get(i).getLabel();
            if (label == null) {
                continue;
            }
            float w = (hasForm ? form + gap : 0f) + mTextPaint.measureText(label);
            int last = rows.size() - 1;
            boolean newRow = last < 0 || vertical
                    || (mLegend.isWordWrapEnabled() && rowWidths.get(last) + itemSpace + w > available);
            if (newRow) {
                rows.add(new ArrayList<Integer>());
                rowWidths.add(w);
            } else {
                rowWidths.set(last, rowWidths.get(last) + itemSpace + w);
            }
            rows.get(rows.size() - 1).add(i);
        }
        if (rows.isEmpty()) {
            return 0f;
        }
        float height = rows.size() * lineHeight + dp(mLegend.getYOffset());
        if (canvas == null) {
            return height;
        }
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? dp(mLegend.getYOffset()) : getHeight() - height;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int r = 0; r < rows.size(); r++) {
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = (getWidth() - rowWidths.get(r)) / 2f;
                    break;
                case RIGHT:
                    x = getWidth() - dp(mLegend.getXOffset()) - rowWidths.get(r);
                    break;
                default:
                    x = dp(mLegend.getXOffset());
            }
            float centreY = y + lineHeight / 2f;
            for (int i : rows.get(r)) {
                IDataSet<? extends Entry> set = sets.get(i);
                if (hasForm) {
                    formPaint.setColor(set.getColor());
                    drawForm(canvas, formPaint, x, centreY, form);
                    x += form + gap;
                }
                canvas.drawText(set.getLabel(), x, centreY - (fm.ascent + fm.descent) / 2f, mTextPaint);
                x += mTextPaint.measureText(set.getLabel()) + itemSpace;
            }
            y += lineHeight;
        }
        return height;
    }

    private void drawForm(Canvas canvas, Paint paint, float x, float centreY, float size) {
        switch (mLegend.getForm()) {
            case EMPTY:
                break;
            case CIRCLE:
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x + size / 2f, centreY, size / 2f, paint);
                break;
            case LINE:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(3f));
                canvas.drawLine(x, centreY, x + size, centreY, paint);
                break;
            default:
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, centreY - size / 2f, x + size, centreY + size / 2f, paint);
        }
    }
}
