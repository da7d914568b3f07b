/*
 * Draws an upright battery icon: a narrow cap centered at the top, a rounded body below it, and a
 * fill that rises from the bottom in proportion to currentElectricity over maxElectricity.
 * initTypeArray reads the colors, limits, starting level and cap-to-body gap from XML attributes.
 * setElectricity updates the level, swaps the body color at full charge and schedules a redraw.
 * onMeasure caches the size, and onDraw rebuilds every rectangle from that size on each pass.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.welbedex.shinephone.R;

public class CustomBattaryView extends View {
    private int width;//宽度
    private int height;//高度

    /**
     * 电池背景色
     */
    private int backgroundColor;

    /**
     * 电池前景色
     */
    private int electricityColor;

    /**
     * 最大电量
     */
    private int maxElectricity = 100;

    /**
     * 当前电量
     */
    private int currentElectricity = 0;

    /**
     * 电池壳子bounds
     */
    private RectF shellRectF;

    /**
     * 电池壳子头部Bounds
     */
    private RectF shellHeadRect;

    /**
     * 电池壳子圆角
     */
    private int shellCornerRadius;

    /**
     * 电池头部圆角
     */
    private int shellHeadCornerRadius;

    /**
     * 电池电量区域bounds
     */
    private RectF levelRect;

    /**
     * 画笔
     */
    private Paint shellPaint;
    private Paint levelPaint;

    /**
     * 内部电量区域跟最外面壳子的间隔
     */
    private int gap;
    /**
     * Set on the canvas in onDraw to turn on anti-aliasing and bitmap filtering for every shape.
     * This includes shapes drawn with levelPaint, which sets no anti-alias flag itself.
     */
    private DrawFilter drawFilter;

    public CustomBattaryView(Context context) {
        super(context);
    }

    public CustomBattaryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        initTypeArray(context, attrs);
        shellPaint = new Paint();
        shellPaint.setAntiAlias(true);
        shellPaint.setColor(backgroundColor);
        shellPaint.setAntiAlias(true);
        shellPaint.setStyle(Style.FILL);
        levelPaint = new Paint();
        levelPaint.setColor(electricityColor);
        levelPaint.setStyle(Style.FILL);

        shellRectF = new RectF();
        shellHeadRect = new RectF();
        levelRect = new RectF();
    }

    /**
     * 设置最大电量
     * @param maxElectricity
     */
    public void setMaxElectricity(int maxElectricity) {
        // Does not request a redraw. The new limit shows on the next draw, for example after
        // setElectricity.
        this.maxElectricity = maxElectricity;
    }

    /**
     * 设置当前电量
     * @param currentElectricity
     */
    public void setElectricity(int currentElectricity) {
        this.currentElectricity = currentElectricity;
        // On an exactly full charge, the shell takes the foreground color so the whole body reads
        // as full. Lower levels restore the background color.
        if (currentElectricity == maxElectricity) {
            // Uses the color resource rather than the colorLevel attribute, so a custom level
            // color is not carried over to the body.
            shellPaint.setColor(getResources().getColor(R.color.color_battary_foreground));
        } else {
            shellPaint.setColor(backgroundColor);
        }
        // postInvalidate, unlike invalidate, may be called from a non-UI thread. The redraw then
        // runs on the UI thread.
        this.postInvalidate();
    }

    /**
     * 解析配置属性
     * @param context
     * @param attrs
     */
    private void initTypeArray(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomBattaryView);
        backgroundColor = ta.getColor(R.styleable.CustomBattaryView_colorBackground, getResources().getColor(R.color.color_battary_background));
        electricityColor = ta.getColor(R.styleable.CustomBattaryView_colorLevel, getResources().getColor(R.color.color_battary_foreground));
        shellCornerRadius = ta.getDimensionPixelOffset(R.styleable.CustomBattaryView_shellCornerRadius, 0);
        shellHeadCornerRadius = ta.getDimensionPixelOffset(R.styleable.CustomBattaryView_shellHeadCornerRadius, 0);
        maxElectricity = ta.getInteger(R.styleable.CustomBattaryView_batteryMax, 100);
        currentElectricity = ta.getInteger(R.styleable.CustomBattaryView_batteryLevel, 0);
        // Read as a plain integer, so the gap is a raw pixel count rather than a density-scaled
        // dimension.
        gap = ta.getInteger(R.styleable.CustomBattaryView_batteryPadding, 5);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        //电池头部宽度
        float headWidth = width * 0.28f;
        //电池头部高度
        float headHeight = headWidth * 0.2f;
        // Both radii are derived from the current width on every draw, replacing the values read
        // from the attributes.
        shellHeadCornerRadius = (int) (headWidth / 4);
        shellCornerRadius = width / 7;

        shellHeadRect.left = width / 2 - headWidth / 2;
        shellHeadRect.top = 0;
        shellHeadRect.right = width / 2 + headWidth / 2;
        shellHeadRect.bottom = headHeight;

        shellRectF.left = 0;
        shellRectF.top = gap + headHeight;
        shellRectF.right = width;
        shellRectF.bottom = height;

        levelRect.left = 0;
        float percent = (float) (maxElectricity - currentElectricity) / maxElectricity;
        // percent is the empty share of the body, so the fill top sits that share of the body
        // height below the body top. Example: width 50, height 100, gap 5 gives a cap 14 wide and
        // 2.8 high and a body from 7.8 to 100. At level 25 of 100, percent is 0.75, so the fill
        // starts at 7.8 + 92.2 × 0.75 = 76.95.
        levelRect.top = gap + headHeight + (height - headHeight - gap) * percent;
        levelRect.right = width;
        levelRect.bottom = height;

        shellPaint.setStyle(Style.FILL);
        canvas.drawRoundRect(shellHeadRect, shellHeadCornerRadius, shellHeadCornerRadius, shellPaint);
        // The call above also rounds the cap's lower corners. This rectangle covers them so the
        // cap meets the body along a flat edge.
        canvas.drawRect(shellHeadRect.left, shellHeadRect.bottom - shellHeadCornerRadius, shellHeadRect.right, shellHeadRect.bottom, shellPaint);
        canvas.drawRoundRect(shellRectF, shellCornerRadius, shellCornerRadius, shellPaint);
        // Drawn last so the fill lies over the body. It uses the body's corner radius, so its
        // bottom corners line up with the body's.
        canvas.drawRoundRect(levelRect, shellCornerRadius, shellCornerRadius, levelPaint);
    }
}
