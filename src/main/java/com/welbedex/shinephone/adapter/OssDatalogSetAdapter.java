package com.welbedex.shinephone.adapter;

import android.content.Context;

import com.welbedex.shinephone.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of a settings menu: each row shows its title.
 */
public class OssDatalogSetAdapter extends CommonAdapter<String> {

    /**
     * The layout must hold tvDatalogSet. Titles are shown in list order, one per row.
     */
    public OssDatalogSetAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String title, int position) {
        holder.setText(R.id.tvDatalogSet, title);
    }
}
