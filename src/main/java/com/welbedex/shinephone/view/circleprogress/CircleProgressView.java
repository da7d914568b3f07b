package com.welbedex.shinephone.view.circleprogress;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * A ring showing a value out of 100: a faint rim, a bar over the part reached, a short spin-bar
 * segment at the bar's head, and the value with a "%" unit in the middle. With several bar
 * colours the bar runs from the first to the last colour as the value grows.
 */
public class CircleProgressView extends View {
    /**
     * Values are held clamped to 0..100.
     */
    private static final float MAX_VALUE = 100f;
    /**
     * The spin segment is 6 degrees wide, centred on the bar's head.
     */
    private static final float SPIN_SWEEP = 6f;
    private static final long DEFAULT_DURATION = 900;

    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSpinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircle = new RectF();

    /**
     * The spin bar starts in this colour. setBarColor does not change it later.
     */
    private int[] mBarColors = {0xff33b5e5};
    private TimeInterpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator mAnimator;
    private float mValue;
    private float mBarWidth;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // Rim, bar and spin bar share one stroke width. The text paints stay filled.
        for (Paint p : new Paint[]{mRimPaint, mBarPaint, mSpinPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(mBarWidth);
        }
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mSpinPaint.setStrokeCap(Paint.Cap.ROUND);
        mRimPaint.setColor(0x33000000);
        mSpinPaint.setColor(mBarColors[0]);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mUnitPaint.setColor(Color.BLACK);
        mUnitPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * This takes effect on the next setValueAnimated. A running animation keeps its interpolator.
     */
    public void setValueInterpolator(TimeInterpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void setBarColor(int... colors) {
        if (colors != null && colors.length > 0) {
            // The array is cloned, so later changes by the caller do not reach the view. Null or
            // empty input is ignored.
            mBarColors = colors.clone();
            invalidate();
        }
    }

    public void setSpinBarColor(int color) {
        mSpinPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setUnitColor(int color) {
        mUnitPaint.setColor(color);
        invalidate();
    }

    public void setRimColor(int color) {
        mRimPaint.setColor(color);
        invalidate();
    }

    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        if (mAnimator != null) {
            // The animation is cancelled so it does not overwrite the new value on its next frame.
            mAnimator.cancel();
        }
        mValue = clamp(value);
        invalidate();
    }

    public void setValueAnimated(float value) {
        setValueAnimated(value, DEFAULT_DURATION);
    }

    /** Moves the shown value from where it is now to value over the given milliseconds. */
    public void setValueAnimated(float value, long duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The animation starts from the value shown now, even mid-animation, so the ring does not
        // jump.
        mAnimator = ValueAnimator.ofFloat(mValue, clamp(value));
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(mInterpolator);
        mAnimator.addUpdateListener(animation -> {
            mValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(MAX_VALUE, value));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // Cancelling stops frame updates for a view no longer on screen.
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Too small for a ring two bar widths wide, so nothing is drawn. An 8dp bar needs more
        // than 16dp.
        if (size <= mBarWidth * 2) {
            return;
        }
        // This centres the square inside the padded area.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        float half = mBarWidth / 2;
        // The stroke is centred on the path, so inset by half its width or the outer half is cut
        // off.
        mCircle.set(left + half, top + half, left + size - half, top + size - half);

        float fraction = mValue / MAX_VALUE;
        float sweep = 360f * fraction;
        canvas.drawArc(mCircle, 0, 360, false, mRimPaint);
        // Only the first and last colours are used. Colours in between are ignored.
        mBarPaint.setColor(mBarColors.length == 1 ? mBarColors[0]
                : ColorUtils.getRGBGradient(mBarColors[mBarColors.length - 1], mBarColors[0], fraction));
        if (sweep > 0) {
            // -90 degrees is 12 o'clock and the arc runs clockwise: a value of 25 sweeps 90
            // degrees, to 3 o'clock.
            canvas.drawArc(mCircle, -90, sweep, false, mBarPaint);
        }
        // The segment is drawn even at 0. At 25 it spans -3 to +3 degrees around 3 o'clock.
        canvas.drawArc(mCircle, -90 + sweep - SPIN_SWEEP / 2, SPIN_SWEEP, false, mSpinPaint);

        // The value is rounded: 99.6 shows as 100.
        String text = String.valueOf(Math.round(mValue));
        float textSize = size / 4;
        mTextPaint.setTextSize(textSize);
        mUnitPaint.setTextSize(textSize / 2);
        float cx = mCircle.centerX();
        // Ascent is negative, so moving down by half of ascent plus descent centres the glyphs
        // vertically.
        float baseline = mCircle.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(text, cx, baseline, mTextPaint);
        // The "%" starts at the right edge of the centred number, at half the size, on the same
        // baseline.
        canvas.drawText("%", cx + mTextPaint.measureText(text) / 2, baseline, mUnitPaint);
    }
}
