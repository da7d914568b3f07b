/*
 * Shows charging pile tiles in item_paddle_list. The last position always becomes an add tile,
 * whatever bean sits there, so that bean is never displayed as a device. Every other position
 * shows the pile's name, a fixed pile icon and a background chosen by isChecked.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.ChargingHeadBean;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

public class ChargingHeadListAdapter extends BaseQuickAdapter<ChargingHeadBean.DataBean, BaseViewHolder> {
    public ChargingHeadListAdapter(@Nullable List<ChargingHeadBean.DataBean> data) {
        super(R.layout.item_paddle_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargingHeadBean.DataBean item) {
        LinearLayout llitemContainer = helper.getView(R.id.rl_item_container);
        final ImageView ivDeviceIcon = helper.getView(R.id.iv_icon);
        final TextView tvName = helper.getView(R.id.tv_name);
        LinearLayout llAdd = helper.getView(R.id.ll_add);
        final ImageView ivDeviceAdd = helper.getView(R.id.iv_add);
        final TextView tvAdd = helper.getView(R.id.tv_add);

        item.getDevType();
        String devName = item.getName();

        // Compares the holder's adapter position with the item count: with 4 items, position 3 is
        // the add tile and positions 0 to 2 are piles.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            MyUtils.hideAllView(View.GONE, llitemContainer);
            MyUtils.showAllView(llAdd);
            ivDeviceAdd.setImageResource(R.drawable.add);
            tvAdd.setText(mContext.getText(R.string.DataloggersAct_add));
        } else {
            // Both branches set the visibility of both containers because rows are recycled
            // between the add tile and pile tiles.
            MyUtils.hideAllView(View.GONE, llAdd);
            MyUtils.showAllView(llitemContainer);
            //判断是否是选中
            boolean flag = item.isChecked();
            // Checked piles get the translate40 background and the others get translate10, and
            // both are set on every bind so recycled rows never keep an old state.
            if (flag) {
                llitemContainer.setBackgroundResource(R.drawable.shape_white_translate40_corner_bg);
            } else {
                llitemContainer.setBackgroundResource(R.drawable.shape_white_translate10_corner_bg);
            }
            tvName.setText(devName);
            ivDeviceIcon.setImageResource(R.drawable.tuya_charging_pile_icon);
        }
    }
}
