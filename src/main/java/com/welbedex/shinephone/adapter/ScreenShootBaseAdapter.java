package com.welbedex.shinephone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Quick adapter base of the lists that are drawn whole into screenshots.
 */
public abstract class ScreenShootBaseAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public ScreenShootBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * No layout id is given here, so the subclass has to supply the item views.
     */
    public ScreenShootBaseAdapter(List<T> data) {
        super(data);
    }

    public ScreenShootBaseAdapter(int layoutResId) {
        super(layoutResId);
    }
}
