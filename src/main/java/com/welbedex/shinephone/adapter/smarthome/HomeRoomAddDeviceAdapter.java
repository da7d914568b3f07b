/*
 * Binds room choices for assigning a device: each row loads the room image from the record's cdn
 * path through Glide and shows the room name. The current-room marker is hidden on every row
 * because none of them is treated as selected.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

public class HomeRoomAddDeviceAdapter extends BaseQuickAdapter<HomeRoomBean, BaseViewHolder> {

    public HomeRoomAddDeviceAdapter(int layoutResId, @Nullable List<HomeRoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomBean item) {
        ImageView ivRoom = helper.getView(R.id.ivRoomImg);
        String imgPath = item.getCdn();
        // mContext is the context that the base adapter holds.
        GlideUtils.getInstance().showImageContext(mContext,imgPath,ivRoom);
        helper.setText(R.id.tvNowText,item.getName());
        View vNow = helper.getView(R.id.ivNowIcon);
        // Hidden on each bind so a recycled row never shows the marker.
        MyUtils.hideAllView(View.GONE,vNow);
    }
}
