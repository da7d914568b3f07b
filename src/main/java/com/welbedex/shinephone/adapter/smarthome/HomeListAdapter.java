/*
 * Binds a grid of device tiles. A record whose type is "add" shows only the add tile with its
 * icon, and every other record shows its icon, name, an existence checkbox and today's energy in
 * kWh. The two layouts are swapped on each bind because recycled rows can change between the two
 * kinds.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.HomeDevListBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<HomeDevListBean, BaseViewHolder> {
    public HomeListAdapter( @Nullable List<HomeDevListBean> data) {
        // The layout is fixed here, so callers pass only the data list.
        super(R.layout.item_home_smart_home, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDevListBean item) {
        RelativeLayout container = helper.getView(R.id.rl_item_container);
        RelativeLayout rlAdd = helper.getView(R.id.rl_toAdd);
        ImageView icon = helper.getView(R.id.iv_device_icon);
        TextView name = helper.getView(R.id.tv_name);
        CheckBox stutas = helper.getView(R.id.iv_device_stutas);
        TextView powertoday = helper.getView(R.id.tv_power_today);
        ImageView ivAdd = helper.getView(R.id.iv_to_add);


        // The type is compared with equals on the record's value, so that value must be non-null.
        if (item.getDevType().equals("add")) {
            MyUtils.hideAllView(View.GONE, container);
            MyUtils.showAllView(rlAdd);
            ivAdd.setImageResource(item.getIconId());
        } else {
            MyUtils.hideAllView(View.GONE, rlAdd);
            MyUtils.showAllView(container);

            icon.setImageResource(item.getIconId());
            name.setText(item.getDevName());
            stutas.setChecked(item.isExist());
            // For example, an eleDay value passes through showDouble and has "kWh" appended, so
            // "3.5" would be shown as "3.5kWh".
            powertoday.setText(SmartHomeUtil.showDouble(item.getEleDay()) + "kWh");
        }


    }
}
