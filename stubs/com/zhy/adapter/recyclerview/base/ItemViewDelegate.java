// Stand-in for zhy base-rvadapter's ItemViewDelegate (com.zhy.adapter.recyclerview.base): one row kind of a MultiItemTypeAdapter, with its layout and binding.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
