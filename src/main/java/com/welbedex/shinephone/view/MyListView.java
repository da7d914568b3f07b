package com.welbedex.shinephone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that asks its ILoadListener for more data once the user has scrolled to the last row.
 * No further request is made until the caller reports the load done with loadFinish().
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {
    private ILoadListener mLoadListener;
    private boolean isLoading;
    private int mLastVisibleItem;
    private int mTotalItemCount;

    public interface ILoadListener {
        void loadData();
    }

    public MyListView(Context context) {
        this(context, null);
    }

    public MyListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view listens to its own scrolling. Another setOnScrollListener replaces this one and
        // stops the loading.
        setOnScrollListener(this);
    }

    public void setOnILoadListener(ILoadListener listener) {
        mLoadListener = listener;
    }

    /** Ends the current load so that reaching the end again asks for more. */
    public void loadFinish() {
        isLoading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A load starts only once the list comes to rest with its last row showing, e.g. 20 rows
        // with index 19 visible. An empty list never asks.
        if (scrollState == SCROLL_STATE_IDLE && mTotalItemCount > 0
                && mLastVisibleItem >= mTotalItemCount - 1 && !isLoading && mLoadListener != null) {
            // The flag is set before the call so a second stop mid-load asks nothing. If
            // loadFinish is never called, no further load starts.
            isLoading = true;
            mLoadListener.loadData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mLastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        mTotalItemCount = totalItemCount;
    }
}
