/*
 * Binds each DeviceDataBean to a row: an icon, an item name, a value, and a unit, with the bean's
 * colour applied to both the value and the unit.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.DeviceDataBean;

import java.util.List;

public class DeviceDataAdapter extends BaseQuickAdapter<DeviceDataBean, BaseViewHolder> {

    public DeviceDataAdapter(@Nullable List<DeviceDataBean> data) {
        super(R.layout.item_smart_home_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceDataBean item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        TextView tv_data = helper.getView(R.id.tv_data);
        TextView tv_itemName = helper.getView(R.id.tv_itemName);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        // The same colour is used for the value and the unit so they read as one reading.
        tv_unit.setTextColor(item.getTextColor());
        tv_data.setTextColor(item.getTextColor());
        icon.setImageResource(item.getIconId());
        tv_unit.setText(item.getUnit());
        tv_itemName.setText(item.getItemName());
        // String.valueOf turns whatever getData returns into text before it is displayed.
        tv_data.setText(String.valueOf(item.getData()));

    }
}
