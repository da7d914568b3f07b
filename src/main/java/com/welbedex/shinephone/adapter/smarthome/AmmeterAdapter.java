/*
 * Lists smart meters with their name, a fixed status icon and an id line built from getDataLogSn
 * and getAddress.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;

import java.util.List;

/**
 * <p>描述：智能电表列表</p>
 */
public class AmmeterAdapter extends BaseQuickAdapter<AmmeterBean, BaseViewHolder> {


    public AmmeterAdapter(int layoutResId, @Nullable List<AmmeterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AmmeterBean item) {
        helper.setText(R.id.tvName, item.getDeviceName());
        // The serial and address are joined by a dash inside parentheses, so "AB12" and 3 give
        // "(AB12-3)".
        String id = "("+item.getDataLogSn()+"-"+item.getAddress()+")";
        helper.setImageResource(R.id.ivIcon, R.drawable.ameter_status_on);
        helper.setText(R.id.tvId, id);
    }
}
