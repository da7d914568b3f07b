/*
 * A base for screenshot adapters whose rows use several layouts. Each item's getItemType picks a
 * view type, and addItemType maps view types to layout ids in a SparseIntArray. Subclasses
 * register every type, plus an optional default layout, before any view is created. View holders
 * are inflated from the layout looked up for the type that is asked for.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class ScreenShootBaseMultiItemBaseAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends ScreenShootBaseAdapter<T, K> {
    /**
     * The view type given to items that are not MultiItemEntity; its layout comes from
     * setDefaultViewTypeLayout.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    public static final int TYPE_NOT_FOUND = -404;

    private SparseIntArray layouts;

    public ScreenShootBaseMultiItemBaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public ScreenShootBaseMultiItemBaseAdapter(@Nullable List<T> data) {
        super(data);
    }

    public ScreenShootBaseMultiItemBaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        Object item = mData.get(position);
        if (item instanceof MultiItemEntity) {
            return ((MultiItemEntity) item).getItemType();
        }
        return DEFAULT_VIEW_TYPE;
    }

    protected void setDefaultViewTypeLayout(@LayoutRes int layoutResId) {
        addItemType(DEFAULT_VIEW_TYPE, layoutResId);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A type that was never registered yields TYPE_NOT_FOUND as the layout id, which is passed
        // as it is to createBaseViewHolder.
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    private int getLayoutId(int viewType) {
        // layouts is only created inside addItemType, so a lookup before any type is registered
        // throws NullPointerException.
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    public int getItemType(int position) {
        // Unlike getDefItemViewType, this indexes getData() directly and has no fallback to
        // DEFAULT_VIEW_TYPE.
        return getData().get(position).getItemType();
    }
}
