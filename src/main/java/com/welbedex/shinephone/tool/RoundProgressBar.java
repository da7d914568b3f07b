package com.welbedex.shinephone.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A round progress ring. Progress runs from 0 to max (100), clockwise from the top. Its middle is
 * left free: the dashboards' layouts put the current and rated power there.
 */
public class RoundProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * ARGB colours: a light grey track under a green progress arc.
     */
    private int mRoundColor = 0xffdddddd;
    private int mProgressColor = 0xff4fc84f;
    private float mRoundWidth;
    private int mMax = 100;
    private int mProgress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 5 dp stroke in pixels for this screen, for example 15 px at density 3.
        mRoundWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    }

    public synchronized int getMax() {
        return mMax;
    }

    /**
     * A zero or negative max is ignored, so onDraw never divides by zero.
     */
    public synchronized void setMax(int max) {
        if (max > 0) {
            mMax = max;
            postInvalidate();
        }
    }

    public synchronized int getProgress() {
        return mProgress;
    }

    /** Clamped to 0..max; may be called from any thread. */
    public synchronized void setProgress(int progress) {
        // Kept in range so the arc never runs backwards or past a full turn. For example, 130 with
        // max 100 is stored as 100.
        mProgress = Math.max(0, Math.min(mMax, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke is taken off so the stroke's outer edge meets the shorter side. A 100×80
        // px view with a 15 px stroke gives min(50, 40) − 7.5 = 32.5.
        float radius = Math.min(cx, cy) - mRoundWidth / 2;
        if (radius <= 0) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRoundWidth);
        mPaint.setColor(mRoundColor);
        canvas.drawCircle(cx, cy, radius, mPaint);

        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setColor(mProgressColor);
        // −90° starts at twelve o'clock. The sweep is 360·progress/max, so 25 of 100 draws 90°, a
        // quarter turn clockwise.
        canvas.drawArc(mOval, -90, 360f * getProgress() / getMax(), false, mPaint);
    }
}
