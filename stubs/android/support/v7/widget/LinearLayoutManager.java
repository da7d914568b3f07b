// Stand-in for the Android support library's LinearLayoutManager (android.support.v7.widget): lays RecyclerView items out in one row or column.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation;
    private boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        mReverseLayout = reverseLayout;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public int findFirstVisibleItemPosition() {
        return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.findVisiblePosition(true);
    }

    public int findLastVisibleItemPosition() {
        return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.findVisiblePosition(false);
    }

    @Override
    public void scrollToPosition(int position) {
        if (mRecyclerView != null) {
            mRecyclerView.requestScrollTo(position, RecyclerView.INVALID_OFFSET, 0);
        }
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (mRecyclerView != null) {
            mRecyclerView.requestScrollTo(position, offset, 0);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        // The scroll jumps at once here, or at the next layout if one is pending; the library
        // animates it.
        startSmoothScroll(scroller);
    }

    /** Cells across the scroll direction; a grid has more than one. */
    int spans() {
        return 1;
    }

    int spanSizeAt(int position) {
        return 1;
    }

    @Override
    void measureItems(int widthSpec, int heightSpec) {
        RecyclerView rv = mRecyclerView;
        boolean vertical = mOrientation == VERTICAL;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPad = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
        int mainPad = vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
        int crossMode = View.MeasureSpec.getMode(crossSpec);
        int crossAvail = crossMode == View.MeasureSpec.UNSPECIFIED ? 0
                : Math.max(0, View.MeasureSpec.getSize(crossSpec) - crossPad);
        int mainMode = View.MeasureSpec.getMode(mainSpec);
        int mainAvail = Math.max(0, View.MeasureSpec.getSize(mainSpec) - mainPad);
        int spans = spans();
        int n = rv.getChildCount();
        int lineStart = 0;
        int lineSize = 0;
        int used = 0;
        int maxCross = 0;
        for (int k = 0; k < n; k++) {
            // Reverse order stacks the last item at the content start here, so a short list sits
            // at the top; the library fills from the end edge instead.
            int i = mReverseLayout ? n - 1 - k : k;
            View child = rv.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int span = spans == 1 ? 1 : spanSizeAt(i);
            if (span > spans) {
                throw new IllegalArgumentException("Item at position " + i + " requires " + span
                        + " spans but GridLayoutManager has only " + spans + " spans.");
            }
            if (used + span > spans) {
                lineStart += lineSize;
                lineSize = 0;
                used = 0;
            }
            Rect insets = rv.getItemDecorInsets(child);
            int insetW = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int insetH = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            int crossStart = crossAvail * used / spans;
            int cellSpec;
            if (spans == 1) {
                cellSpec = View.MeasureSpec.makeMeasureSpec(crossAvail, crossMode);
            } else {
                int cellEnd = crossAvail * (used + span) / spans;
                cellSpec = View.MeasureSpec.makeMeasureSpec(cellEnd - crossStart,
                        crossMode == View.MeasureSpec.UNSPECIFIED ? crossMode : View.MeasureSpec.EXACTLY);
            }
            int childCross = ViewGroup.getChildMeasureSpec(cellSpec, vertical ? insetW : insetH,
                    vertical ? lp.width : lp.height);
            int childMain = mainChildSpec(vertical ? lp.height : lp.width, mainMode,
                    mainAvail - (vertical ? insetH : insetW));
            if (vertical) {
                child.measure(childCross, childMain);
            } else {
                child.measure(childMain, childCross);
            }
            lp.mMainStart = lineStart;
            lp.mCrossStart = crossStart;
            lineSize = Math.max(lineSize, vertical ? child.getMeasuredHeight() + insetH : child.getMeasuredWidth() + insetW);
            maxCross = Math.max(maxCross, crossStart
                    + (vertical ? child.getMeasuredWidth() + insetW : child.getMeasuredHeight() + insetH));
            used += span;
        }
        int contentMain = lineStart + lineSize + mainPad;
        int contentCross = (spans > 1 && crossMode != View.MeasureSpec.UNSPECIFIED ? crossAvail : maxCross) + crossPad;
        rv.mContentWidth = vertical ? contentCross : contentMain;
        rv.mContentHeight = vertical ? contentMain : contentCross;
    }

    private static int mainChildSpec(int dimension, int mode, int avail) {
        if (dimension >= 0) {
            return View.MeasureSpec.makeMeasureSpec(dimension, View.MeasureSpec.EXACTLY);
        }
        if (dimension == ViewGroup.LayoutParams.MATCH_PARENT && mode != View.MeasureSpec.UNSPECIFIED) {
            return View.MeasureSpec.makeMeasureSpec(Math.max(0, avail), mode);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    void layoutItems() {
        RecyclerView rv = mRecyclerView;
        boolean vertical = mOrientation == VERTICAL;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = rv.getPaddingLeft() + (vertical ? lp.mCrossStart : lp.mMainStart) + lp.mDecorInsets.left + lp.leftMargin;
            int top = rv.getPaddingTop() + (vertical ? lp.mMainStart : lp.mCrossStart) + lp.mDecorInsets.top + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
