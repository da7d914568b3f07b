/*
 * Draws one dashed line from the view's top-left corner along its longer side: horizontal when the
 * view is wider than tall, vertical otherwise. The default is a gray 1dp stroke, which
 * setLineAttribute can replace. onSizeChanged caches the size that onDraw uses to build the path.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

public class ImaginaryLineView extends View {
    private Paint mPaint;
    private int defaultColor = 0xff999999;
    private Path mPath;
    private int mLineWidth = 1;
    private Context ct;
    private int width;
    private int height;
    private PathEffect effects;
    public ImaginaryLineView( Context ct,  AttributeSet attrs, int defStyleAttr) {
        super(ct, attrs, defStyleAttr);
        this.ct = ct;
        init();
    }

    public ImaginaryLineView( Context ct) {
        this(ct, null);
    }

    public ImaginaryLineView(Context ct,  AttributeSet attrs) {
        this(ct, attrs, -1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(defaultColor);
        mPaint.setStrokeWidth(dip2px(ct, mLineWidth));
        mPath = new Path();
        //初始化虚线效果
        effects = new DashPathEffect(new float[]{4,3}, 0);
    }

    /**
     *
     * @param lineColor 画笔的颜色
     * @param lineWidth 画笔的宽度
     * @param linePattern 虚线点、中间宽度
     */
    public void setLineAttribute(int lineColor, float lineWidth, float[] linePattern ){
        // Zero in any argument means use the default, so color 0 (fully transparent) cannot be
        // chosen. The fallback dash pattern here is {4,2}, which differs from the {4,3} set in
        // init.
        if( 0 == lineColor){
            lineColor = defaultColor;
        }
        if( 0.0f == lineWidth){
            lineWidth = 1.0f;
        }
        if( null == linePattern){
            linePattern = new float[]{4,2};
        }
        // The dash and gap lengths go to DashPathEffect unscaled, in pixels, while the stroke
        // width below is converted from dp.
        effects = new DashPathEffect( linePattern, 0);
        mPaint.setStrokeWidth(dip2px(ct, lineWidth));
        mPaint.setColor(lineColor);
        invalidate(); //重新绘制
    }

    @Override
    protected void onDraw( Canvas canvas) {
        super.onDraw(canvas);
        //从左上角沿较长的一边绘制直线
        mPath.reset();
        mPath.moveTo(0, 0);
        // A square view takes the else branch and gets a vertical line.
        if(width > height){
            mPath.lineTo( width, 0);
        }else{
            mPath.lineTo(0, height);
        }
        mPaint.setPathEffect(effects);
        canvas.drawPath(mPath, mPaint);
    }

    private static int dip2px( Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 1dp at density
        // 2.75 gives 3.25, which becomes 3.
        return (int) (dpValue * scale + 0.5f);
    }
}
