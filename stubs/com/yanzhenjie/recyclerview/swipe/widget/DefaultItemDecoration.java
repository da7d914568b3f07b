// Stand-in for SwipeRecyclerView's DefaultItemDecoration (com.yanzhenjie.recyclerview.swipe.widget): coloured dividers of the given width and height between the items of a list or grid.
package com.yanzhenjie.recyclerview.swipe.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** An item gets a divider after it in each direction in which another item follows; rows of the excluded view types get none. */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final int mDividerWidth;
    private final int mDividerHeight;
    private final int[] mExcludeViewTypes;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mRect = new Rect();

    public DefaultItemDecoration(int color, int dividerWidth, int dividerHeight, int... excludeViewType) {
        mDividerWidth = dividerWidth;
        mDividerHeight = dividerHeight;
        mExcludeViewTypes = excludeViewType == null ? new int[0] : excludeViewType;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        dividers(outRect, view, parent, state.getItemCount());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            dividers(mRect, child, parent, count);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            if (mRect.right > 0) {
                c.drawRect(right, top, right + mRect.right, bottom + mRect.bottom, mPaint);
            }
            if (mRect.bottom > 0) {
                c.drawRect(left, bottom, right, bottom + mRect.bottom, mPaint);
            }
        }
    }

    private void dividers(Rect out, View view, RecyclerView parent, int count) {
        out.set(0, 0, 0, 0);
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int position = parent.getChildAdapterPosition(view);
        if (holder == null || position < 0 || isExcluded(holder.getItemViewType())) {
            return;
        }
        RecyclerView.LayoutManager layout = parent.getLayoutManager();
        boolean vertical = !(layout instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layout).getOrientation() == LinearLayoutManager.VERTICAL;
        boolean hasNextInLine = false;
        boolean hasNextLine = position < count - 1;
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            int spans = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int used = 0;
            int line = 0;
            int myLine = 0;
            for (int i = 0; i < count; i++) {
                int span = Math.min(spans, lookup.getSpanSize(i));
                if (used + span > spans) {
                    line++;
                    used = 0;
                }
                used += span;
                if (i == position) {
                    myLine = line;
                    hasNextInLine = used < spans && i < count - 1;
                }
            }
            hasNextLine = myLine < line;
        }
        // along the lines: vertical lists stack rows, horizontal ones stack columns
        if (vertical) {
            out.right = hasNextInLine ? mDividerWidth : 0;
            out.bottom = hasNextLine ? mDividerHeight : 0;
        } else {
            out.bottom = hasNextInLine ? mDividerHeight : 0;
            out.right = hasNextLine ? mDividerWidth : 0;
        }
    }

    private boolean isExcluded(int viewType) {
        for (int type : mExcludeViewTypes) {
            if (type == viewType) {
                return true;
            }
        }
        return false;
    }
}
