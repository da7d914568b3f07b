// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): draws each LineDataSet as a line (linear, stepped or curved) with fill and circles.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<ILineDataSet> sets = mData.getDataSets();
        boolean drawValues = shouldDrawValues();
        for (int i = 0; i < sets.size(); i++) {
            ILineDataSet set = sets.get(i);
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            Path line = linePath(set);
            if (set.isDrawFilledEnabled()) {
                drawFill(canvas, set, line);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            mRenderPaint.setColor(set.getColor());
            canvas.drawPath(line, mRenderPaint);

            float radius = dp(set.getCircleRadius());
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                if (!isVisibleX(e.getX())) {
                    continue;
                }
                float x = xPx(e.getX());
                float y = yPx(e.getY(), set.getAxisDependency());
                if (set.isDrawCirclesEnabled()) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getCircleColor(j));
                    canvas.drawCircle(x, y, radius, mRenderPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // A fixed white half-size hole; MPAndroidChart takes the set's hole colour
                        // and hole radius.
                        mRenderPaint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, radius / 2f, mRenderPaint);
                    }
                }
                if (drawValues && set.isDrawValuesEnabled()) {
                    // MPAndroidChart lifts values by 1.75 circle radii, halved without circles.
                    float lift = (set.isDrawCirclesEnabled() ? radius : 0f) + dp(4f);
                    drawValue(canvas, set, i, e, x, y - lift);
                }
            }
        }
    }

    private Path linePath(ILineDataSet set) {
        Path path = new Path();
        float prevX = 0f;
        float prevY = 0f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getEntryForIndex(j);
            float x = xPx(e.getX());
            float y = yPx(e.getY(), set.getAxisDependency());
            if (j == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, prevY);
                path.lineTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                path.lineTo(x, y);
            } else {
                // Every curved mode takes this midpoint curve; MPAndroidChart's CUBIC_BEZIER bends
                // by the set's cubic intensity instead.
                float midX = (prevX + x) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            }
            prevX = x;
            prevY = y;
        }
        return path;
    }

    private void drawFill(Canvas canvas, ILineDataSet set, Path line) {
        float base = yPx(baseY(set.getAxisDependency()), set.getAxisDependency());
        Path fill = new Path(line);
        fill.lineTo(xPx(set.getEntryForIndex(set.getEntryCount() - 1).getX()), base);
        fill.lineTo(xPx(set.getEntryForIndex(0).getX()), base);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            RectF c = mViewPortHandler.getContentRect();
            int save = canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds(new Rect((int) c.left, (int) c.top, (int) c.right, (int) c.bottom));
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            mRenderPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e) {
        super.drawHighlight(canvas, set, e);
        if (set instanceof ILineDataSet && ((ILineDataSet) set).isHorizontalHighlightIndicatorEnabled()) {
            RectF c = mViewPortHandler.getContentRect();
            float y = yPx(e.getY(), set.getAxisDependency());
            canvas.drawLine(c.left, y, c.right, y, mLinePaint);
        }
    }
}
