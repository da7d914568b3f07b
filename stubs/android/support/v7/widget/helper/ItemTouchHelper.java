// Stand-in for the Android support library's ItemTouchHelper (android.support.v7.widget.helper): long-press an item of a RecyclerView and drag it over others to reorder them through a Callback.
package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper extends RecyclerView.ItemDecoration {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    private final Callback mCallback;
    private RecyclerView mRecyclerView;
    private GestureDetector mGestureDetector;
    private RecyclerView.ViewHolder mSelected;
    private float mDownX;
    private float mDownY;
    private int mStartLeft;
    private int mStartTop;

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == mRecyclerView) {
            return;
        }
        mRecyclerView = recyclerView;
        if (recyclerView == null) {
            return;
        }
        // Long-press always starts a drag here; the library first asks isLongPressDragEnabled.
        mGestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView != mRecyclerView ? null : recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && mSelected == null) {
                    mDownX = e.getX();
                    mDownY = e.getY();
                    startDrag(recyclerView.getChildViewHolder(child));
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (rv != mRecyclerView) {
                    return false;
                }
                mGestureDetector.onTouchEvent(e);
                return mSelected != null;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                mGestureDetector.onTouchEvent(e);
                if (mSelected == null) {
                    return;
                }
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        dragTo(e.getX(), e.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        select(null);
                        break;
                }
            }

            // Empty in this stub; the library's helper ends the current drag when a child
            // disallows interception.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    /** Picks the holder up for dragging when the callback allows it to move at all; the touch in progress then drags it. */
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (mRecyclerView != null && viewHolder != null && dragFlags(viewHolder) != 0) {
            select(viewHolder);
        }
    }

    private int dragFlags(RecyclerView.ViewHolder holder) {
        return (mCallback.getMovementFlags(mRecyclerView, holder) >> (ACTION_STATE_DRAG * 8)) & 0xff;
    }

    private void select(RecyclerView.ViewHolder holder) {
        RecyclerView.ViewHolder previous = mSelected;
        mSelected = holder;
        if (holder != null) {
            mStartLeft = holder.itemView.getLeft();
            mStartTop = holder.itemView.getTop();
            if (mRecyclerView.getParent() != null) {
                mRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            }
            mCallback.onSelectedChanged(holder, ACTION_STATE_DRAG);
        } else {
            mCallback.onSelectedChanged(null, ACTION_STATE_IDLE);
            if (previous != null) {
                mCallback.clearView(mRecyclerView, previous);
            }
        }
    }

    /** Keeps the dragged item under the finger and moves it over the item there when the drag flags allow that direction. */
    private void dragTo(float x, float y) {
        RecyclerView rv = mRecyclerView;
        if (rv.isLayoutRequested() && rv.getWidth() > 0) {
            // lay the list out now, so that a move just made shows in the item bounds
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        }
        View selected = mSelected.itemView;
        selected.setTranslationX(x - mDownX + mStartLeft - selected.getLeft());
        selected.setTranslationY(y - mDownY + mStartTop - selected.getTop());
        float cx = x + rv.getScrollX();
        float cy = y + rv.getScrollY();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child == selected || cx < child.getLeft() || cx >= child.getRight()
                    || cy < child.getTop() || cy >= child.getBottom()) {
                continue;
            }
            int direction = (child.getTop() < selected.getTop() ? UP : 0)
                    | (child.getTop() > selected.getTop() ? DOWN : 0)
                    | (child.getLeft() < selected.getLeft() ? LEFT : 0)
                    | (child.getLeft() > selected.getLeft() ? RIGHT : 0);
            if (direction != 0 && (direction & ~dragFlags(mSelected)) == 0) {
                // The result is ignored and no canDropOver check comes first, unlike the library.
                mCallback.onMove(rv, mSelected, rv.getChildViewHolder(child));
            }
            return;
        }
    }

    public abstract static class Callback {
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return ((swipeFlags | dragFlags) << (ACTION_STATE_IDLE * 8))
                    | (swipeFlags << (ACTION_STATE_SWIPE * 8))
                    | (dragFlags << (ACTION_STATE_DRAG * 8));
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target);

        /**
         * Never called: this stub has no swipe handling, unlike the library's helper.
         */
        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        /**
         * Resets translation only; the library's default also restores elevation.
         */
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0);
            viewHolder.itemView.setTranslationY(0);
        }
    }
}
