/*
 * Binds a device list in which the last adapter position is always drawn as an "add" tile,
 * whatever item sits there. Every other position is drawn as a device tile. It shows a checked or
 * unchecked background, the custom name if set, otherwise the device name, otherwise a fallback
 * per type, and an icon chosen by device type. Both tiles share one layout, and each bind shows
 * one container and hides the other.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.TuyaDeviceHeadBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.view.AutofitTextViewThree;

import java.util.List;

public class HeadDevListAdapter extends BaseQuickAdapter<TuyaDeviceHeadBean.HeadDevice, BaseViewHolder> {
    public HeadDevListAdapter(@Nullable List<TuyaDeviceHeadBean.HeadDevice> data) {
        super(R.layout.item_paddle_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuyaDeviceHeadBean.HeadDevice item) {
        LinearLayout llitemContainer = helper.getView(R.id.rl_item_container);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        AutofitTextViewThree tvName = helper.getView(R.id.tv_name);
        LinearLayout llAdd = helper.getView(R.id.ll_add);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        TextView tvAdd = helper.getView(R.id.tv_add);
        String type = item.getDevType();
        String customName = item.getCustomName();
        String devName = item.getName();
        // The position is compared with getItemCount below, so the caller's final list element
        // acts only as a placeholder for the add tile.
        int adapterPosition = helper.getAdapterPosition();


        // For example, with 4 items, positions 0 to 2 are device tiles and position 3 is the add
        // tile.
        if (adapterPosition == getItemCount() - 1) {
            // 8 is View.GONE, so the device container takes no space on the add tile.
            MyUtils.hideAllView(8, llitemContainer);
            MyUtils.showAllView(new View[]{llAdd});
            ivAdd.setImageResource(R.drawable.add);
            tvAdd.setText(mContext.getText(R.string.m添加));
        } else {
            MyUtils.hideAllView(8, llAdd);
            MyUtils.showAllView(new View[]{llitemContainer});
            // The checked flag chooses between the two background drawables.
            if (item.isChecked()) {
                llitemContainer.setBackgroundResource(R.drawable.shape_white_translate40_corner_bg);
            } else {
                llitemContainer.setBackgroundResource(R.drawable.shape_white_translate10_corner_bg);
            }
            // A non-empty custom name takes priority over the device name.
            if (TextUtils.isEmpty(customName)) {
                tvName.setText(devName);
            } else {
                tvName.setText(customName);
            }
            // type must be non-null, because a null String in a switch throws.
            switch (type) {
                case "socket":
                    if (TextUtils.isEmpty(devName) && TextUtils.isEmpty(customName)) {
                        tvName.setText("socket");
                    }
                    ivIcon.setImageResource(R.drawable.tuya_paddle_head_icon);
                    break;
                case "shineBoost":
                    if (TextUtils.isEmpty(devName) && TextUtils.isEmpty(customName)) {
                        tvName.setText("shineBoost");
                    }
                    ivIcon.setImageResource(R.drawable.tuya_shineboost_head_icon);
                    break;
                case "thermostat":
                    if (TextUtils.isEmpty(devName) && TextUtils.isEmpty(customName)) {
                        tvName.setText("thermostat");
                    }
                    ivIcon.setImageResource(R.drawable.tuya_thermostat_head_icon);
                    break;
                case "charger":
                    if (TextUtils.isEmpty(devName) && TextUtils.isEmpty(customName)) {
                        tvName.setText("charger");
                    }
                    ivIcon.setImageResource(R.drawable.tuya_charging_pile_icon);
                    break;
                // "wukong" keeps the name already set, and its icon stays as an earlier bind left
                // it.
                case "wukong":
                    break;
                // Unknown types use the socket icon and the fallback name "device".
                default:
                    if (TextUtils.isEmpty(devName) && TextUtils.isEmpty(customName)) {
                        tvName.setText("device");
                    }
                    ivIcon.setImageResource(R.drawable.tuya_paddle_head_icon);
                    break;

            }
        }
        // Applies to both the add tile and the device tile.
        tvName.setSingleLine();
    }


}
