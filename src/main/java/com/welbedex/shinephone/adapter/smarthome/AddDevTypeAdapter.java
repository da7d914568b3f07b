/*
 * Lists selectable device types in the fixed item_dev_type_smart_home layout, each row showing the
 * bean's icon resource and device name.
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

/**
 * <p>描述：添加设备类型列表</p>
 */
public class AddDevTypeAdapter extends BaseQuickAdapter<HomeDevListBean, BaseViewHolder> {
    public AddDevTypeAdapter(@Nullable List<HomeDevListBean> data) {
        super(R.layout.item_dev_type_smart_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDevListBean item) {
        ImageView ivItemIcon = helper.getView(R.id.iv_device_icon);
        TextView tvName = helper.getView(R.id.tv_name);
        // The icon id goes straight to setImageResource, so each HomeDevListBean must carry a
        // valid drawable id.
        ivItemIcon.setImageResource(item.getIconId());
        tvName.setText(item.getDevName());
    }
}
