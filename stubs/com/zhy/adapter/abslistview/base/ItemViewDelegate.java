// Stand-in for zhy base-adapter's ItemViewDelegate (com.zhy.adapter.abslistview.base): one row kind of a list-view MultiItemTypeAdapter, with its layout and binding.
package com.zhy.adapter.abslistview.base;

import com.zhy.adapter.abslistview.ViewHolder;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
