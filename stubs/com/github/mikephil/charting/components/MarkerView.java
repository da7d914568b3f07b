// Stand-in for MPAndroidChart's MarkerView (com.github.mikephil.charting.components): a layout drawn by the chart next to the highlighted value.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout implements IMarker {
    private MPPointF mOffset = new MPPointF();
    private final MPPointF mDrawOffset = new MPPointF();
    private Chart mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private void measureAndLayout() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setOffset(MPPointF offset) {
        mOffset = offset != null ? offset : new MPPointF();
    }

    public void setOffset(float offsetX, float offsetY) {
        mOffset = new MPPointF(offsetX, offsetY);
    }

    @Override
    public MPPointF getOffset() {
        return mOffset;
    }

    public void setChartView(Chart chart) {
        mChart = chart;
    }

    public Chart getChartView() {
        return mChart;
    }

    /** The offset, shifted so that the marker stays inside the chart. */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        mDrawOffset.x = offset.x;
        mDrawOffset.y = offset.y;
        // Without a chart nothing is clamped; MPAndroidChart still keeps the marker off the left
        // and top edges.
        if (mChart != null) {
            float w = getWidth();
            float h = getHeight();
            if (posX + mDrawOffset.x < 0) {
                mDrawOffset.x = -posX;
            } else if (posX + w + mDrawOffset.x > mChart.getWidth()) {
                mDrawOffset.x = mChart.getWidth() - posX - w;
            }
            if (posY + mDrawOffset.y < 0) {
                mDrawOffset.y = -posY;
            } else if (posY + h + mDrawOffset.y > mChart.getHeight()) {
                mDrawOffset.y = mChart.getHeight() - posY - h;
            }
        }
        return mDrawOffset;
    }

    /** Subclasses fill their views from the entry, then call this to measure again. */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
