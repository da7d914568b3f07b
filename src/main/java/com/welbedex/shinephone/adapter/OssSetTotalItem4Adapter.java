/*
 * A delegate for items of type 3 in the device-detail list. It binds name1 and value1 into the
 * text_type4 layout and shows "---" for a null or empty value.
 */
package com.welbedex.shinephone.adapter;

import android.text.TextUtils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.OssDeviceDeticalBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class OssSetTotalItem4Adapter implements ItemViewDelegate<OssDeviceDeticalBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_oss_devecedetical_text_type4;
    }

    @Override
    public boolean isForViewType(OssDeviceDeticalBean item, int position) {
        // Type 3 pairs with the _type4 layout, keeping the same one-off pairing used by
        // OssSetTotalItem3Adapter.
        return (item.getType() == 3);
    }

    @Override
    public void convert(ViewHolder holder, OssDeviceDeticalBean ossDeviceDeticalBean, int position) {
        holder.setText(R.id.tvName, ossDeviceDeticalBean.getName1());
        String value = ossDeviceDeticalBean.getValue1();
        if (TextUtils.isEmpty(value)) {
            value = "---";
        }
        holder.setText(R.id.tvValue, value);
    }
}
