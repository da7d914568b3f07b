package com.welbedex.shinephone.view.v2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal battery icon: an outlined shell with a cap on the right, filled from the left to
 * the charge level (0 to 100).
 */
public class BatteryView extends View {
    /**
     * Drawn as a stroke for the shell and switched to fill for the cap while onDraw runs.
     */
    private final Paint mShellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLevelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mPower;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShellPaint.setStyle(Paint.Style.STROKE);
        mShellPaint.setColor(0xff999999);
        mLevelPaint.setStyle(Paint.Style.FILL);
        mLevelPaint.setColor(0xff4fc84f);
    }

    public int getPower() {
        return mPower;
    }

    public void setPower(int power) {
        // Clamped so the fill never leaves the shell: 150 becomes 100 and -5 becomes 0.
        mPower = Math.max(0, Math.min(100, power));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        // At least 1 px so small views still get an outline. With h = 24, stroke is 2 and inset is
        // 3.
        float stroke = Math.max(1f, h / 12);
        float capWidth = w / 12;
        float inset = stroke * 1.5f;
        mShellPaint.setStrokeWidth(stroke);
        // A stroke is centred on its path, so the rect is pulled in by half a stroke to keep the
        // outline inside the view.
        mRect.set(stroke / 2, stroke / 2, w - capWidth - stroke / 2, h - stroke / 2);
        canvas.drawRoundRect(mRect, stroke, stroke, mShellPaint);
        float shellRight = mRect.right;
        // The cap reuses the shell paint as a fill. It must go back to STROKE, because the next
        // onDraw draws the shell with this paint.
        mShellPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(shellRight, h / 3, w, h * 2 / 3, mShellPaint);
        mShellPaint.setStyle(Paint.Style.STROKE);
        // With w = 120, h = 24 and power 50: cap 10, shellRight 109, level width (109 - 1 - 6) *
        // 50 / 100 = 51.
        float levelWidth = (shellRight - stroke / 2 - inset * 2) * mPower / 100f;
        // At power 0 no fill is drawn.
        if (levelWidth > 0) {
            mRect.set(inset, inset, inset + levelWidth, h - inset);
            canvas.drawRect(mRect, mLevelPaint);
        }
    }
}
