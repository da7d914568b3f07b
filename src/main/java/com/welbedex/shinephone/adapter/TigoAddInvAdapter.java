/*
 * Lists each inverter's serial number and label, and exposes a delete icon per row.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.tigo.TigoAddAuthBean;

import java.util.List;

public class TigoAddInvAdapter extends BaseQuickAdapter<TigoAddAuthBean.ObjBean, BaseViewHolder> {
    public TigoAddInvAdapter(int layoutResId, @Nullable List<TigoAddAuthBean.ObjBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TigoAddAuthBean.ObjBean item) {
        helper.setText(R.id.tvInverter,item.getInverter_serial());
        helper.setText(R.id.tvLable,item.getLabel());
        // Tapping the delete icon reaches the host through the adapter's child-click listener.
        // This adapter does not remove the item itself.
        helper.addOnClickListener(R.id.ivDelete);
    }
}
