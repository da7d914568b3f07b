package com.welbedex.shinephone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given size in pixels after each item of a list laid out in the given
 * orientation, and fills it with the given colour. The gap after the last item is only left when
 * includeLast is true.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final boolean mIncludeLast;
    private final int mSize;
    private final Paint mPaint = new Paint();
    private final Rect mRect = new Rect();

    public DividerItemDecoration(Context context, int orientation, boolean includeLast, int colorRes, int size) {
        mOrientation = orientation;
        mIncludeLast = includeLast;
        mSize = size;
        // Context.getColor needs API 23.
        mPaint.setColor(context.getColor(colorRes));
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean hasGap(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // Items being removed report NO_POSITION and get no gap.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter, every item counts as the last one.
        boolean last = adapter == null || position == adapter.getItemCount() - 1;
        return !last || mIncludeLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The Rect is reset first so no offsets from an earlier item carry over.
        outRect.set(0, 0, 0, 0);
        if (!hasGap(view, parent)) {
            return;
        }
        // Any orientation other than HORIZONTAL is treated as vertical.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.right = mSize;
        } else {
            outRect.bottom = mSize;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasGap(child, parent)) {
                continue;
            }
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                mRect.set(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom());
            } else {
                // The gap is drawn under the items, right after the child's bounds: with size 2
                // and a child bottom of 100, the rect spans y 100 to 102.
                mRect.set(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize);
            }
            c.drawRect(mRect, mPaint);
        }
    }
}
