// Stand-in for the Android support library's CoordinatorLayout (android.support.design.widget): a FrameLayout that places its other children below the visible part of an AppBarLayout child.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private AppBarLayout findAppBar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout && getChildAt(i).getVisibility() != GONE) {
                return (AppBarLayout) getChildAt(i);
            }
        }
        return null;
    }

    private int visibleBarHeight(AppBarLayout bar) {
        return Math.max(0, bar.getMeasuredHeight() + (int) bar.getTranslationY());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppBarLayout bar = findAppBar();
        if (bar == null) {
            return;
        }
        // Every other child is pushed below the bar whatever its layout_behavior; the library does
        // this only through a child's behavior.
        int used = visibleBarHeight(bar);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != bar && child.getVisibility() != GONE) {
                measureChildWithMargins(child, width, 0, height, used);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        AppBarLayout bar = findAppBar();
        if (bar == null) {
            return;
        }
        int shift = visibleBarHeight(bar);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != bar && child.getVisibility() != GONE) {
                child.offsetTopAndBottom(shift);
            }
        }
    }
}
