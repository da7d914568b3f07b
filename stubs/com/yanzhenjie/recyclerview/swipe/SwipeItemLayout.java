// Stand-in part of SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe): the row of a SwipeMenuRecyclerView, holding the adapter's item view and the menus that a sideways drag reveals.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

/** The content fills the row; the left menu lies left of it and the right menu right of it, shown by scrolling the row. */
final class SwipeItemLayout extends ViewGroup {
    private final View mContent;
    private final View mLeftMenu;
    private final View mRightMenu;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownScroll;
    private boolean mDragging;

    SwipeItemLayout(Context context, View content, View leftMenu, View rightMenu) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mContent = content;
        mLeftMenu = leftMenu;
        mRightMenu = rightMenu;
        addView(content);
        if (leftMenu != null) {
            addView(leftMenu);
        }
        if (rightMenu != null) {
            addView(rightMenu);
        }
    }

    boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    void close() {
        scrollTo(0, 0);
    }

    private int leftWidth() {
        return mLeftMenu == null ? 0 : mLeftMenu.getMeasuredWidth();
    }

    private int rightWidth() {
        return mRightMenu == null ? 0 : mRightMenu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // the specs were made from the item view's own layout params, which this row took over
        mContent.measure(widthSpec, heightSpec);
        int height = mContent.getMeasuredHeight();
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int menuWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mLeftMenu != null) {
            mLeftMenu.measure(menuWidth, menuHeight);
        }
        if (mRightMenu != null) {
            mRightMenu.measure(menuWidth, menuHeight);
        }
        setMeasuredDimension(mContent.getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        mContent.layout(0, 0, width, height);
        if (mLeftMenu != null) {
            mLeftMenu.layout(-leftWidth(), 0, 0, height);
        }
        if (mRightMenu != null) {
            mRightMenu.layout(width, 0, width + rightWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScroll = getScrollX();
                mDragging = false;
                float x = ev.getX() + getScrollX();
                if (isMenuOpen() && x >= 0 && x < getWidth()) {
                    // a touch on the content of an open row closes the menu
                    close();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev);
                return mDragging;
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev);
                if (mDragging) {
                    scrollTo(clampScroll(mDownScroll - (int) (ev.getX() - mDownX)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDragIfMoved(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        if (mDragging || Math.abs(dx) <= mTouchSlop || Math.abs(dx) <= Math.abs(ev.getY() - mDownY)) {
            return;
        }
        if (clampScroll(mDownScroll - (int) dx) != mDownScroll) {
            mDragging = true;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private int clampScroll(int x) {
        return Math.max(-leftWidth(), Math.min(rightWidth(), x));
    }

    /** Opens the menu that shows more than half, else closes. */
    private void settle() {
        int x = getScrollX();
        if (x > 0 && x > rightWidth() / 2) {
            scrollTo(rightWidth(), 0);
        } else if (x < 0 && -x > leftWidth() / 2) {
            scrollTo(-leftWidth(), 0);
        } else {
            close();
        }
    }
}
