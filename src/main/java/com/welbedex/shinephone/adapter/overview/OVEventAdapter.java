/*
 * Fills one event row per EventMessBeanListBean in the caller-chosen layout with its time, device
 * alias, serial number and plant name, plus a combined error line.
 */
package com.welbedex.shinephone.adapter.overview;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;

import java.util.List;

/**
 * <p>描述：事件</p>
 */
public class OVEventAdapter extends BaseQuickAdapter<OVUserCenterDataBean.EventMessBeanListBean, BaseViewHolder> {


    public OVEventAdapter(int layoutResId, @Nullable List<OVUserCenterDataBean.EventMessBeanListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OVUserCenterDataBean.EventMessBeanListBean item) {
        helper.setText(R.id.tvTime, item.getOccurTime());
        helper.setText(R.id.tvDeviceAlias, item.getDeviceAlias());
        helper.setText(R.id.tvDeviceSN, item.getDeviceSerialNum());
        helper.setText(R.id.tvPlantName, item.getPlantName());
        // Code and description are joined with the code in parentheses, so code E1 with
        // description Fault reads "(E1) Fault".
        helper.setText(R.id.tvError, String.format("(%s) %s", item.getEventCode(), item.getDescription()));
    }
}
