package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;

import java.util.List;

/**
 * One text row per item: the tools menus and the local tool's value lists.
 */
public class ToolsV1Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ToolsV1Adapter(@Nullable List<String> data) {
        // The layout is fixed to item_tools_v1, which must hold tvToolName; each string is one
        // row.
        super(R.layout.item_tools_v1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvToolName, item);
    }
}
