// Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary): a row layout whose content slides sideways to show a menu.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

/**
 * Children, in order: the content, which fills the layout; the right menu, shown by dragging the
 * content to the left; an optional left menu, shown by dragging it to the right. One layout is
 * open at a time: opening one closes the last one opened.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private static State sStateCache;
    private static WeakReference<EasySwipeMenuLayout> sOpenLayout;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownScroll;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The state of the layout last opened or closed, or null before any was. */
    public static State getStateCache() {
        return sStateCache;
    }

    /** Closes the menu. */
    public void resetStatus() {
        scrollTo(0, 0);
        sStateCache = State.CLOSE;
    }

    private View child(int index) {
        return getChildCount() > index ? getChildAt(index) : null;
    }

    private int menuWidth(int index) {
        View menu = child(index);
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        View content = child(0);
        if (content == null) {
            setMeasuredDimension(resolveSize(0, widthSpec), resolveSize(0, heightSpec));
            return;
        }
        measureChildWithMargins(content, widthSpec, 0, heightSpec, 0);
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int width = resolveSize(content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin, widthSpec);
        int height = resolveSize(content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin, heightSpec);
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount() && i < 3; i++) {
            View menu = getChildAt(i);
            menu.measure(getChildMeasureSpec(widthSpec, 0, menu.getLayoutParams().width), menuHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = child(0);
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.layout(lp.leftMargin, lp.topMargin, width - lp.rightMargin, height - lp.bottomMargin);
        }
        if (child(1) != null) {
            child(1).layout(width, 0, width + menuWidth(1), height);
        }
        if (child(2) != null) {
            child(2).layout(-menuWidth(2), 0, 0, height);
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
                if (getScrollX() != 0 && x >= 0 && x < getWidth()) {
                    // a touch on the content of an open layout closes the menu
                    resetStatus();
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
        return Math.max(-menuWidth(2), Math.min(menuWidth(1), x));
    }

    /** Opens the menu that shows more than half, else closes. */
    private void settle() {
        int x = getScrollX();
        if (x > 0 && x > menuWidth(1) / 2) {
            open(menuWidth(1), State.RIGHTOPEN);
        } else if (x < 0 && -x > menuWidth(2) / 2) {
            open(-menuWidth(2), State.LEFTOPEN);
        } else {
            resetStatus();
        }
    }

    private void open(int scrollX, State state) {
        EasySwipeMenuLayout last = sOpenLayout == null ? null : sOpenLayout.get();
        if (last != null && last != this) {
            last.scrollTo(0, 0);
        }
        scrollTo(scrollX, 0);
        sOpenLayout = new WeakReference<>(this);
        sStateCache = state;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
