/*
 * Shows a plain list of PanelBean items, writing each panel id into the fixed item_panel_select
 * row layout.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.qfdqc.views.seattable.PanelBean;

import java.util.List;

public class TigoPanelListAdapter extends BaseQuickAdapter<PanelBean, BaseViewHolder> {
    public TigoPanelListAdapter(@Nullable List<PanelBean> data) {
        // The layout is fixed here, so callers pass only the data list.
        super(R.layout.item_panel_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PanelBean item) {
        helper.setText(R.id.tvContent, item.getPanelId());
    }
}
