package com.welbedex.shinephone.adapter;

import android.app.Activity;

import com.welbedex.shinephone.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 * Name/value cells of a storage device's data grid (keys "name" and "value").
 */
public class StorageSp5kDeticalAdapter extends CommonAdapter<Map<String, String>> {

    /**
     * Each map must carry "name" and "value". A missing key leaves that cell without text.
     */
    public StorageSp5kDeticalAdapter(Activity context, int layoutId, List<Map<String, String>> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Map<String, String> map, int position) {
        holder.setText(R.id.tvName, map.get("name"));
        holder.setText(R.id.tvValue, map.get("value"));
    }

    /**
     * Replaces the cells when isClear is true, else appends; the list given to the constructor is
     * changed in place.
     */
    public void addAll(List<Map<String, String>> list, boolean isClear) {
        if (isClear) {
            mDatas.clear();
        }
        // A null list with isClear true just empties the cells.
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }
}
