package com.welbedex.shinephone.view;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text size, down to a minimum, until the text fits its width on one
 * line (or on maxLines lines when a finite maxLines is set). setTextSize sets the largest size.
 */
public class AutoFitTextView extends TextView {
    /**
     * The size shrinks one pixel per step, so a 40px maximum that fits at 28px costs 12 extra
     * measurements.
     */
    private static final float STEP_PX = 1f;

    private float mMaxTextSize;
    private float mMinTextSize;
    /**
     * This is true while the size is being changed here, so setTextSize does not take the fitted
     * size as the new maximum.
     */
    private boolean mFitting;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The size from XML or the style becomes the largest size. The smallest defaults to 8sp.
        mMaxTextSize = getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8,
                context.getResources().getDisplayMetrics());
    }

    /** The smallest size the text may shrink to. */
    public void setMinTextSize(int unit, float size) {
        mMinTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        refitText();
    }

    public float getMinTextSize() {
        return mMinTextSize;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!mFitting) {
            mMaxTextSize = getTextSize();
            refitText();
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        refitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width matters for fitting, so height changes do not refit.
        if (w != oldw) {
            refitText();
        }
    }

    private void refitText() {
        // Also reached from TextView's constructor, before this class's fields are set.
        if (mMaxTextSize <= 0) {
            return;
        }
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before layout the width is 0, so fitting waits for onSizeChanged.
        if (available <= 0) {
            return;
        }
        CharSequence text = getText();
        int lines = getMaxLines();
        // Zero, a negative value or no limit at all (MAX_VALUE) means the text must fit on one
        // line.
        if (lines <= 0 || lines == Integer.MAX_VALUE) {
            lines = 1;
        }
        // The measuring happens on a copy, so the view's own paint keeps its size.
        TextPaint paint = new TextPaint(getPaint());
        float size = mMaxTextSize;
        while (size > mMinTextSize && !fits(text, paint, size, available, lines)) {
            size -= STEP_PX;
        }
        // The loop can step below the minimum: with max 20.5 and min 8 it stops at 7.5, and this
        // lifts it back to 8. With max 6 and min 8 the size stays 6.
        size = Math.max(size, Math.min(mMinTextSize, mMaxTextSize));
        if (size != getTextSize()) {
            mFitting = true;
            // Pixels, because size was worked out in pixels.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            mFitting = false;
        }
    }

    private static boolean fits(CharSequence text, TextPaint paint, float size, int width, int lines) {
        paint.setTextSize(size);
        if (lines == 1) {
            return paint.measureText(text, 0, text.length()) <= width;
        }
        // Wraps the text at the width and counts the lines. StaticLayout.Builder needs API 23.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).build();
        return layout.getLineCount() <= lines;
    }
}
