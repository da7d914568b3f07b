/*
 * Shows room names, drawing the selected room in the headerView color and the others in
 * note_bg_white. The selection lives in two places, the bean's select flag and nowSelectPosition,
 * and setNowSelectPosition keeps them in step. replaceData reapplies the selection to the new
 * data, falling back to the first room when the old position no longer fits.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;

import java.util.Collection;
import java.util.List;

public class HoomRoomAdapter extends BaseQuickAdapter<HomeRoomBean, BaseViewHolder> {

    public HoomRoomAdapter(int layoutResId, @Nullable List<HomeRoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomBean item) {
        TextView tvRoom = helper.getView(R.id.tvRoom);
        int color;
        if (item.isSelect()) {
            color = R.color.headerView;
        } else {
            color = R.color.note_bg_white;
        }
        // The color is resolved on each bind because a reused holder may still carry the other
        // color.
        tvRoom.setTextColor(ContextCompat.getColor(mContext, color));
        tvRoom.setText(item.getName());
    }

    private int nowSelectPosition = -1;

    public int getNowSelectPosition() {
        return nowSelectPosition;
    }

    /**
     * Positions at or beyond getItemCount are ignored. The old bean is unflagged only if its index
     * is still in range, and a redraw happens only when the new bean was not yet flagged. Any
     * exception is caught and logged.
     */
    public void setNowSelectPosition(int position) {
        if (position < getItemCount()) {
            try {
                if (nowSelectPosition != position) {
                    if (nowSelectPosition >= 0 && nowSelectPosition < getItemCount()) {
                        HomeRoomBean itemOld = getItem(nowSelectPosition);
                        itemOld.setSelect(false);
                    }
                     nowSelectPosition = position;
                }
                HomeRoomBean itemNow = getItem(nowSelectPosition);
                if (!itemNow.isSelect()) {
                    itemNow.setSelect(true);
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Example: with position 3 selected and two new rooms, 3 is out of range, so nowPos is 0 and
     * room 0 becomes selected; with position 1 selected, the selection stays at 1.
     */
    @Override
    public void replaceData(@NonNull Collection<? extends HomeRoomBean> data) {
        super.replaceData(data);
        int nowPos = 0;
        if(nowSelectPosition>=0&&nowSelectPosition<data.size()) {
             nowPos =nowSelectPosition;
        }
        setNowSelectPosition(nowPos);
    }
}
