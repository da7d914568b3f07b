/*
 * Binds HomeDevListBean items into a caller-supplied layout, putting the icon resource in iv_icon
 * and the device name in tv_type, so that layout must contain both ids.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.HomeDevListBean;

import java.util.List;

public class AddDeviceAdapter extends BaseQuickAdapter<HomeDevListBean, BaseViewHolder> {
    public AddDeviceAdapter(int layoutResId, @Nullable List<HomeDevListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDevListBean item) {
        final ImageView ivDeviceIcon = helper.getView(R.id.iv_icon);
        final TextView tvName = helper.getView(R.id.tv_type);
        // As in the type list, getIconId must return a real drawable id because it is applied
        // without a check.
        ivDeviceIcon.setImageResource(item.getIconId());
        tvName.setText(item.getDevName());
    }
}
