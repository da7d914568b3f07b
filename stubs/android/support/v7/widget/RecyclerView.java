// Stand-in for the Android support library's RecyclerView (android.support.v7.widget): a scrolling list that shows one adapter-made view per item, placed by its layout manager.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every item has a real child view, created and bound on the next pass of the main loop after the
 * adapter, layout manager or whole data is set, and at once on an item notify call; the children
 * are laid out by the layout manager and the view scrolls over them like a ScrollView.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    static final int INVALID_OFFSET = Integer.MIN_VALUE;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final State mState = new State(this);
    private final DataObserver mObserver = new DataObserver();
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final List<OnItemTouchListener> mItemTouchListeners = new ArrayList<>();
    private OnItemTouchListener mActiveItemTouch;
    private final Rect mTempRect = new Rect();
    private boolean mHasFixedSize;
    private boolean mUpdating;
    private boolean mResyncNeeded;
    /** Changes while not in a window are bound when it is attached, as the real view binds in layout. */
    private boolean mPendingSync;
    /** A full rebind waits for the next pass of the main loop, as the real view's next layout. */
    private boolean mPassPosted;
    private final Runnable mPass = new Runnable() {
        @Override
        public void run() {
            mPassPosted = false;
            apply(Op.ALL, 0, 0, null);
        }
    };

    int mContentWidth;
    int mContentHeight;
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mPendingPosition = NO_POSITION;
    private int mPendingOffset;
    private int mPendingSnap;
    private int mLastFirstVisible = NO_POSITION;
    private int mLastLastVisible = NO_POSITION;
    private final int mTouchSlop;
    private int mDownX, mDownY, mLastX, mLastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPendingSync) {
            mPendingSync = false;
            apply(Op.ALL, 0, 0, null);
        }
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        while (!mHolders.isEmpty()) {
            removeHolder(mHolders.size() - 1);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        update(Op.ALL, 0, 0, null);
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        if (layout != null && layout.mRecyclerView != null) {
            throw new IllegalArgumentException("LayoutManager " + layout
                    + " is already attached to a RecyclerView: " + layout.mRecyclerView);
        }
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        update(Op.ALL, 0, 0, null);
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Only stored here, and no layout step reads it; the library uses it to skip a relayout on
        // item changes.
        mHasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return mHasFixedSize;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mItemTouchListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.scrollToPosition(position);
        }
    }

    public void smoothScrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.smoothScrollToPosition(this, mState, position);
        }
    }

    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // A view under another parent gives null here; the library throws
        // IllegalArgumentException.
        return lp instanceof LayoutParams && child.getParent() == this ? ((LayoutParams) lp).mViewHolder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.getAdapterPosition();
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.getLayoutPosition();
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every position in range has a holder here, even off screen; the library gives null for
        // items it has not laid out.
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    /** x and y are in this view's coordinates; the child's translation counts, as it is drawn there. */
    public View findChildViewUnder(float x, float y) {
        float cx = x + getScrollX();
        float cy = y + getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (cx >= child.getLeft() + tx && cx < child.getRight() + tx
                    && cy >= child.getTop() + ty && cy < child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    // ---- items ----

    private enum Op { ALL, CHANGE, INSERT, REMOVE, MOVE }

    /** A full change is applied on the next pass (after the caller has filled its data), an item change at once. */
    private void update(Op op, int start, int count, Object payload) {
        if (op == Op.ALL && isAttachedToWindow()) {
            if (!mPassPosted) {
                mPassPosted = true;
                post(mPass);
            }
            return;
        }
        apply(op, start, count, payload);
    }

    /** Applies an adapter change to the item views (when in a window); a count that still disagrees with the adapter's falls back to a full rebind. */
    private void apply(Op op, int start, int count, Object payload) {
        if (!isAttachedToWindow()) {
            mPendingSync = true;
            return;
        }
        if (mUpdating) {
            // a notify call made while binding: rebind everything once this update is done
            mResyncNeeded = true;
            return;
        }
        mUpdating = true;
        try {
            if (mAdapter == null || mLayout == null) {
                while (!mHolders.isEmpty()) {
                    removeHolder(mHolders.size() - 1);
                }
            } else {
                switch (op) {
                    case CHANGE:
                        for (int i = start; i < start + count && i < mHolders.size(); i++) {
                            rebind(i, payload);
                        }
                        break;
                    case INSERT:
                        if (start <= mHolders.size() && mHolders.size() + count == mAdapter.getItemCount()) {
                            for (int i = start; i < start + count; i++) {
                                addHolder(i);
                            }
                        }
                        break;
                    case REMOVE:
                        for (int i = Math.min(start + count, mHolders.size()) - 1; i >= start; i--) {
                            removeHolder(i);
                        }
                        break;
                    case MOVE:
                        moveHolder(start, count);
                        break;
                    default:
                        syncAll();
                        break;
                }
                // A notify call that leaves the count wrong is repaired by a full rebind here; the
                // library can throw an inconsistency error instead.
                if (mHolders.size() != mAdapter.getItemCount()) {
                    syncAll();
                }
                if (mResyncNeeded) {
                    mResyncNeeded = false;
                    syncAll();
                }
            }
        } finally {
            mUpdating = false;
            mResyncNeeded = false;
        }
        requestLayout();
        invalidate();
    }

    private void syncAll() {
        int count = mAdapter.getItemCount();
        while (mHolders.size() > count) {
            removeHolder(mHolders.size() - 1);
        }
        for (int i = 0; i < count; i++) {
            if (i < mHolders.size()) {
                rebind(i, null);
            } else {
                addHolder(i);
            }
        }
    }

    private void rebind(int position, Object payload) {
        ViewHolder holder = mHolders.get(position);
        if (holder.mItemViewType != mAdapter.getItemViewType(position)) {
            removeHolder(position);
            addHolder(position);
        } else {
            bind(holder, position, payload);
        }
    }

    @SuppressWarnings("unchecked")
    private void addHolder(int position) {
        int type = mAdapter.getItemViewType(position);
        ViewHolder holder = mAdapter.createViewHolder(this, type);
        View view = holder.itemView;
        if (view.getParent() != null) {
            throw new IllegalStateException("ViewHolder views must not be attached when created.");
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = generateDefaultLayoutParams();
        } else if (!checkLayoutParams(lp)) {
            lp = generateLayoutParams(lp);
        }
        ((LayoutParams) lp).mViewHolder = holder;
        mHolders.add(position, holder);
        renumber(position);
        holder.mOwner = this;
        addView(view, position, lp);
        bind(holder, position, null);
    }

    private void removeHolder(int position) {
        ViewHolder holder = mHolders.remove(position);
        removeView(holder.itemView);
        holder.mOwner = null;
        holder.mPosition = NO_POSITION;
        renumber(position);
    }

    private void moveHolder(int from, int to) {
        if (from < 0 || to < 0 || from >= mHolders.size() || to >= mHolders.size() || from == to) {
            return;
        }
        ViewHolder holder = mHolders.remove(from);
        mHolders.add(to, holder);
        renumber(Math.min(from, to));
        View view = holder.itemView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        detachViewFromParent(view);
        attachViewToParent(view, to, lp);
    }

    private void renumber(int from) {
        for (int i = from; i < mHolders.size(); i++) {
            mHolders.get(i).mPosition = i;
        }
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position, Object payload) {
        holder.mPosition = position;
        List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
        mAdapter.onBindViewHolder(holder, position, payloads);
    }

    Rect getItemDecorInsets(View child) {
        Rect insets = ((LayoutParams) child.getLayoutParams()).mDecorInsets;
        insets.set(0, 0, 0, 0);
        for (ItemDecoration decor : mDecorations) {
            mTempRect.set(0, 0, 0, 0);
            decor.getItemOffsets(mTempRect, child, this, mState);
            insets.left += mTempRect.left;
            insets.top += mTempRect.top;
            insets.right += mTempRect.right;
            insets.bottom += mTempRect.bottom;
        }
        return insets;
    }

    // ---- measure, layout, draw ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(defaultSize(widthSpec, getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                    defaultSize(heightSpec, getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()));
            return;
        }
        mLayout.measureItems(widthSpec, heightSpec);
        setMeasuredDimension(resolveSize(Math.max(mContentWidth, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(mContentHeight, getSuggestedMinimumHeight()), heightSpec));
    }

    private static int defaultSize(int spec, int padding, int min) {
        // AT_MOST takes the whole given size here; the library takes the padding or minimum,
        // capped at that size.
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? Math.max(padding, min) : MeasureSpec.getSize(spec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout != null) {
            mLayout.layoutItems();
        }
        int x = Math.max(0, Math.min(getScrollX(), maxScroll(false)));
        int y = Math.max(0, Math.min(getScrollY(), maxScroll(true)));
        if (x != getScrollX() || y != getScrollY()) {
            super.scrollTo(x, y);
        }
        applyPendingScroll();
        int first = findVisiblePosition(true);
        int last = findVisiblePosition(false);
        if (first != mLastFirstVisible || last != mLastLastVisible) {
            mLastFirstVisible = first;
            mLastLastVisible = last;
            dispatchOnScrolled(0, 0);
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : mDecorations) {
            decor.onDrawOver(c, this, mState);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Without a layout manager this gives wrap-content params; the library throws
        // IllegalStateException.
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    // ---- scrolling ----

    private boolean scrollsVertically() {
        return mLayout != null && mLayout.canScrollVertically();
    }

    private int maxScroll(boolean vertical) {
        return vertical ? Math.max(0, mContentHeight - getHeight()) : Math.max(0, mContentWidth - getWidth());
    }

    /** Scrolls within the items, clamped to their extent, and tells the scroll listeners. */
    @Override
    public void scrollBy(int x, int y) {
        if (mLayout == null) {
            return;
        }
        int dx = mLayout.canScrollHorizontally()
                ? Math.max(0, Math.min(getScrollX() + x, maxScroll(false))) - getScrollX() : 0;
        int dy = mLayout.canScrollVertically()
                ? Math.max(0, Math.min(getScrollY() + y, maxScroll(true))) - getScrollY() : 0;
        if (dx != 0 || dy != 0) {
            // The content scrolls by the view's own scroll offset here, so getScrollX and
            // getScrollY change and scrollTo works; the library keeps them at 0, moves the
            // children and ignores scrollTo.
            super.scrollTo(getScrollX() + dx, getScrollY() + dy);
            mLastFirstVisible = findVisiblePosition(true);
            mLastLastVisible = findVisiblePosition(false);
            dispatchOnScrolled(dx, dy);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return scrollsVertically() ? Math.max(mContentHeight, getHeight()) : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mLayout != null && mLayout.canScrollHorizontally()
                ? Math.max(mContentWidth, getWidth()) : super.computeHorizontalScrollRange();
    }

    /** Scrolls item position into view: to offset from the start edge, or by snap (-1 start, 1 end, 0 nearest edge). */
    void requestScrollTo(int position, int offset, int snap) {
        mPendingPosition = position;
        mPendingOffset = offset;
        mPendingSnap = snap;
        if (isLaidOut() && !isLayoutRequested()) {
            applyPendingScroll();
        } else {
            requestLayout();
        }
    }

    void smoothScrollTo(int position, int snap) {
        // Settling lasts only until the jump is applied, so listeners see SETTLING then IDLE with
        // no frames between; the library settles over an animation.
        setScrollState(SCROLL_STATE_SETTLING);
        requestScrollTo(position, INVALID_OFFSET, snap);
    }

    private void applyPendingScroll() {
        int position = mPendingPosition;
        mPendingPosition = NO_POSITION;
        if (position != NO_POSITION && mLayout != null && position >= 0 && position < mHolders.size()) {
            boolean vertical = scrollsVertically();
            View v = mHolders.get(position).itemView;
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            int start = vertical ? v.getTop() - lp.topMargin - lp.mDecorInsets.top
                    : v.getLeft() - lp.leftMargin - lp.mDecorInsets.left;
            int end = vertical ? v.getBottom() + lp.bottomMargin + lp.mDecorInsets.bottom
                    : v.getRight() + lp.rightMargin + lp.mDecorInsets.right;
            int padStart = vertical ? getPaddingTop() : getPaddingLeft();
            int viewport = vertical ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
            int current = vertical ? getScrollY() : getScrollX();
            int target;
            if (mPendingOffset != INVALID_OFFSET) {
                target = start - padStart - mPendingOffset;
            } else if (mPendingSnap < 0) {
                target = start - padStart;
            } else if (mPendingSnap > 0) {
                target = end - viewport;
            } else if (start < current + padStart) {
                target = start - padStart;
            } else if (end > current + viewport) {
                target = Math.min(end - viewport, start - padStart);
            } else {
                target = current;
            }
            scrollBy(vertical ? 0 : target - current, vertical ? target - current : 0);
        }
        if (mScrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    /** Adapter position of the first or last item that shows at least partly between the paddings, or NO_POSITION. */
    int findVisiblePosition(boolean first) {
        if (mLayout == null) {
            return NO_POSITION;
        }
        boolean vertical = scrollsVertically();
        int start = vertical ? getScrollY() + getPaddingTop() : getScrollX() + getPaddingLeft();
        int end = vertical ? getScrollY() + getHeight() - getPaddingBottom() : getScrollX() + getWidth() - getPaddingRight();
        int found = NO_POSITION;
        for (int i = 0; i < mHolders.size(); i++) {
            View v = mHolders.get(i).itemView;
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            int s = vertical ? v.getTop() - lp.topMargin - lp.mDecorInsets.top
                    : v.getLeft() - lp.leftMargin - lp.mDecorInsets.left;
            int e = vertical ? v.getBottom() + lp.bottomMargin + lp.mDecorInsets.bottom
                    : v.getRight() + lp.rightMargin + lp.mDecorInsets.right;
            if (s < end && e > start) {
                if (first) {
                    return i;
                }
                found = i;
            }
        }
        return found;
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    private void dispatchOnScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    // ---- touch: item touch listeners first, then dragging the list ----

    private boolean dispatchItemTouch(MotionEvent e, boolean intercepting) {
        int action = e.getActionMasked();
        if (mActiveItemTouch != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                mActiveItemTouch = null;
            } else {
                OnItemTouchListener listener = mActiveItemTouch;
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    mActiveItemTouch = null;
                }
                listener.onTouchEvent(this, e);
                return true;
            }
        }
        if (intercepting || action != MotionEvent.ACTION_DOWN) {
            for (OnItemTouchListener listener : new ArrayList<>(mItemTouchListeners)) {
                if (listener.onInterceptTouchEvent(this, e)) {
                    mActiveItemTouch = listener;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener listener : mItemTouchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallow);
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (dispatchItemTouch(e, true)) {
            return true;
        }
        if (mLayout == null) {
            return false;
        }
        int x = (int) (e.getX() + 0.5f);
        int y = (int) (e.getY() + 0.5f);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dispatchItemTouch(e, false)) {
            return true;
        }
        if (mLayout == null) {
            return false;
        }
        int x = (int) (e.getX() + 0.5f);
        int y = (int) (e.getY() + 0.5f);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING) {
                    startDragIfMoved(x, y);
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    scrollBy(mLastX - x, mLastY - y);
                    mLastX = x;
                    mLastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No fling here: lifting the finger stops the list at once, where the library
                // keeps settling with the release velocity.
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return true;
    }

    /** Starts dragging the list once the finger has moved past the touch slop in a direction the list can still scroll. */
    private void startDragIfMoved(int x, int y) {
        boolean vertical = scrollsVertically();
        int moved = vertical ? y - mDownY : x - mDownX;
        int direction = moved > 0 ? -1 : 1;
        boolean canScroll = vertical ? canScrollVertically(direction) : canScrollHorizontally(direction);
        // A drag starts only if the list can still move that way; the library starts one at an end
        // too.
        if (Math.abs(moved) > mTouchSlop && canScroll) {
            mLastX = x;
            mLastY = y;
            setScrollState(SCROLL_STATE_DRAGGING);
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    // ---- observer ----

    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            update(Op.ALL, 0, 0, null);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            update(Op.CHANGE, positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update(Op.INSERT, positionStart, itemCount, null);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update(Op.REMOVE, positionStart, itemCount, null);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // itemCount is dropped and one item moves here; the library throws for more than one.
            update(Op.MOVE, fromPosition, toPosition, null);
        }
    }

    // ---- nested types ----

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (mObservers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            // An observer that is not registered is ignored here; the library throws
            // IllegalStateException.
            mObservers.remove(observer);
        }

        private List<AdapterDataObserver> observers() {
            List<AdapterDataObserver> copy = new ArrayList<>(mObservers);
            Collections.reverse(copy);
            return copy;
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers()) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mOwner == null ? NO_POSITION : mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }

        public void scrollToPosition(int position) {
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
        }

        public void startSmoothScroll(SmoothScroller smoothScroller) {
            if (mRecyclerView != null) {
                mRecyclerView.smoothScrollTo(smoothScroller.getTargetPosition(),
                        smoothScroller.getSnapPreference(canScrollVertically()));
            }
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        /** Measures the item views for these specs of the RecyclerView and sets its content size. */
        void measureItems(int widthSpec, int heightSpec) {
            mRecyclerView.mContentWidth = mRecyclerView.getPaddingLeft() + mRecyclerView.getPaddingRight();
            mRecyclerView.mContentHeight = mRecyclerView.getPaddingTop() + mRecyclerView.getPaddingBottom();
        }

        /** Places the measured item views. */
        void layoutItems() {
        }
    }

    public abstract static class SmoothScroller {
        private int mTargetPosition = NO_POSITION;

        public void setTargetPosition(int targetPosition) {
            mTargetPosition = targetPosition;
        }

        public int getTargetPosition() {
            return mTargetPosition;
        }

        /** Where the target ends up: -1 at the start edge, 1 at the end edge, 0 the nearer edge. */
        int getSnapPreference(boolean vertical) {
            return 0;
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public static class State {
        private final RecyclerView mOwner;

        State(RecyclerView owner) {
            mOwner = owner;
        }

        public int getItemCount() {
            return mOwner.mAdapter == null ? 0 : mOwner.mAdapter.getItemCount();
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();
        // the item's cell, from the content start along and across the scroll direction
        int mMainStart;
        int mCrossStart;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((MarginLayoutParams) source);
        }

        public int getViewAdapterPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getAdapterPosition();
        }

        public int getViewLayoutPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getLayoutPosition();
        }
    }
}
