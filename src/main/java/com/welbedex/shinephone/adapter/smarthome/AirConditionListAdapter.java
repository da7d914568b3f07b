/*
 * Shows air conditioners as selectable tiles, and items flagged isAddItem are drawn instead as an
 * add tile labelled with the item's name. Selection is tracked in two places: nowSelectPosition
 * holds the index, and each Dev's isSelected flag drives the tile background in convert.
 * setNowSelectPosition moves the flag from the old index to the new one, and replaceData reapplies
 * a selection after the list is swapped.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.DevsDetailInfoBean;

import java.util.Collection;
import java.util.List;

public class AirConditionListAdapter extends BaseQuickAdapter<DevsDetailInfoBean.Dev, BaseViewHolder> {

    /**
     * -1 means nothing is selected yet; the first replaceData with non-empty data moves it to 0.
     */
    private int nowSelectPosition = -1;

    public AirConditionListAdapter(int layoutResId, @Nullable List<DevsDetailInfoBean.Dev> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevsDetailInfoBean.Dev item) {
        if (!item.isAddItem) {
            helper.setVisible(R.id.rl_item_container, true);
            helper.setVisible(R.id.ll_add, false);
            String devName = item.name;
            LinearLayout llItemContainer = helper.getView(R.id.rl_item_container);
            final ImageView ivDeviceIcon = helper.getView(R.id.iv_icon);
            final TextView tvName = helper.getView(R.id.tv_name);
            boolean flag = item.isSelected;
            if (flag) {
                llItemContainer.setBackgroundResource(R.drawable.shape_white_translate40_corner_bg);
            } else {
                llItemContainer.setBackgroundResource(R.drawable.shape_white_translate10_corner_bg);
            }
            ivDeviceIcon.setImageResource(R.drawable.air_conditioning_white);
            tvName.setText(devName);
        } else {
            helper.setVisible(R.id.rl_item_container, false);
            helper.setVisible(R.id.ll_add, true);
            final ImageView ivDeviceIcon = helper.getView(R.id.iv_add);
            ivDeviceIcon.setImageResource(R.drawable.add);
            helper.setText(R.id.tv_add, item.name);
        }
    }

    public int getNowSelectPosition() {
        return nowSelectPosition;
    }

    public void setNowSelectPosition(int position) {
        // Positions at or past the item count are ignored. For example, with the selection at 2, a
        // call with 0 clears item 2's flag, stores 0, flags item 0 and refreshes the whole list.
        if (position < getItemCount()) {
            try {
                if (nowSelectPosition != position) {
                    if (nowSelectPosition >= 0 && nowSelectPosition < getItemCount()) {
                        DevsDetailInfoBean.Dev lastDev = getItem(nowSelectPosition);
                        if (null != lastDev) {
                            lastDev.isSelected = false;
                        } else {
                            // If the previously selected item cannot be fetched, the call stops
                            // before changing the stored index.
                            return;
                        }
                    }
                    this.nowSelectPosition = position;
                }
                DevsDetailInfoBean.Dev nowdDev = getItem(nowSelectPosition);
                // The list is refreshed only when the flag actually changes, so passing the
                // current, already flagged position causes no redraw.
                if (null != nowdDev && !nowdDev.isSelected) {
                    nowdDev.isSelected = true;
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void replaceData(@NonNull Collection<? extends DevsDetailInfoBean.Dev> data) {
        super.replaceData(data);
        int nowPos = 0;
        // Keeps the old index when it still fits the new data and otherwise falls back to the
        // first item: index 3 with 2 new items becomes 0.
        if (nowSelectPosition >= 0 && nowSelectPosition < data.size()) {
            nowPos = nowSelectPosition;
        }
        setNowSelectPosition(nowPos);
    }
}
