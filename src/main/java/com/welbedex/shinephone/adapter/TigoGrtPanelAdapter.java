/*
 * Lists panel groups with a title and a count. Three ids are registered for child clicks, so the
 * host decides what the minus, plus and count views do. Any change to the count shows only after
 * the host updates the bean and refreshes the row.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.tigo.TigoGrtPanelBean;

import java.util.List;

public class TigoGrtPanelAdapter extends BaseQuickAdapter<TigoGrtPanelBean, BaseViewHolder> {
    public TigoGrtPanelAdapter(int layoutResId, @Nullable List<TigoGrtPanelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TigoGrtPanelBean item) {
        helper
                .setText(R.id.tvStringTitle, item.getPanelTitle())
                .setText(R.id.tvPanelNum, String.valueOf(item.getPanelNum()))
                .addOnClickListener(R.id.tvMin)
                .addOnClickListener(R.id.tvPlus)
                .addOnClickListener(R.id.tvPanelNum);
    }
}
