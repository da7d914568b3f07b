/*
 * A RecyclerView whose children are drawn scaled by a pinch gesture. Each touch event is fed to a
 * scale detector and a gesture detector, then passed to normal RecyclerView handling, so scrolling
 * keeps working. The scale listener multiplies the shared mScaleFactor, clamps it and requests a
 * redraw. dispatchDraw applies the factor to the canvas around the children.
 */
package com.welbedex.shinephone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@SuppressLint("ClickableViewAccessibility")
public class MyZoomRecyclerView extends RecyclerView {
    /**
     * The current zoom level. It starts at 1, and the scale listener keeps it between 0.3 and 3.0.
     */
    private float mScaleFactor = 1f;
    // 用于处理多点触摸，同时管理多个点的触摸情况
    private ScaleGestureDetector mScaleDetector;
    // 用于处理大部分触摸事件
    private GestureDetector mGestureDetector;
    private float widthScale;
    private float heightScale;

    public MyZoomRecyclerView( Context context) {
        super(context);
        init( context, null);
    }

    public MyZoomRecyclerView( Context context,  AttributeSet attrs) {
        super( context, attrs);
        init( context, attrs);
    }

    public MyZoomRecyclerView( Context context,  AttributeSet attrs, int defStyle) {
        super( context, attrs, defStyle);
        init( context, attrs);
    }

    private void init( Context context, AttributeSet attr){
        mScaleDetector = new ScaleGestureDetector( context, new SimpleScaleListenerImpl());
        mGestureDetector = new GestureDetector( context, new SimpleGestureListenerImpl());
    }
    @Override
    public boolean onInterceptTouchEvent( MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent e) {
        // Both detectors see the event before super, and their return values are ignored, so they
        // never keep it from normal dispatch.
        mScaleDetector.onTouchEvent(e);
        mGestureDetector.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void dispatchDraw( Canvas canvas) {
        canvas.save();
        // Scaling pivots on the top-left origin and affects drawing only. save and restore keep
        // the transform from reaching later drawing on the same canvas.
        canvas.scale( mScaleFactor, mScaleFactor);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    long currentMS;
    float DownX = 0f;
    float DownY = 0f;
    float moveX = 0f;
    float moveY = 0f;
    private boolean isNoClickTouch(MotionEvent event){
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                DownX = event.getX();
                DownY = event.getY();
                moveX = 0f;
                moveY = 0f;
                currentMS = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX += Math.abs( event.getX() - DownX );
                moveY += Math.abs( event.getY() - DownY );
                DownX = event.getX();
                DownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if(System.currentTimeMillis()-currentMS > 200 && ( 20f < moveX || 20f < moveY)){
                    return true;
                }
                break;
        }

        return false;
    }

    /**
     * 处理大部分的触摸事件：如滑动事件等
     */
    private class SimpleGestureListenerImpl extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Only requests a redraw. The scroll itself is left to RecyclerView, and
            // dispatchTouchEvent ignores this return value.
            invalidate();
            return true;
        }
    }
    /**
     * 多点触摸，缩放
     */
    private class SimpleScaleListenerImpl extends ScaleGestureDetector.SimpleOnScaleGestureListener{
        @Override
        public boolean onScale( ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();
            // Each onScale call multiplies by the change since the previous call, then clamps the
            // result. For example, 2.5 × 1.5 = 3.75 becomes 3.0.
            mScaleFactor = Math.max( 0.3f, Math.min( mScaleFactor, 3.0f));
            invalidate();
            return true;
        }
    }
}
