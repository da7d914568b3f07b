/*
 * Binds each charge-priority time-period bean to one row, filling in the period number, the period
 * text and the two enable labels. It also registers the period area and both enable labels as
 * child click targets, so the hosting screen gets their taps through the base adapter's item-child
 * click listener.
 */
package com.welbedex.shinephone.adapter.newset;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.v2.TLXHChargePriorityBean;

import java.util.List;

public class TLXHChargePriorityAdapter extends BaseQuickAdapter<TLXHChargePriorityBean, BaseViewHolder> {

    public TLXHChargePriorityAdapter(int layoutResId, @Nullable List<TLXHChargePriorityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TLXHChargePriorityBean item) {
        // String.valueOf sends the number to the text overload of setText rather than to an int
        // overload that reads its argument as a string resource id.
        helper.setText(R.id.tvNumTimePeriod1, String.valueOf(item.getTimeNum()));
        helper.setText(R.id.tvValueTimePeriod1, item.getTimePeriod());

        helper.setText(R.id.tvTimeEnable1a, item.getIsEnableA());
        helper.setText(R.id.tvTimeEnable1b, item.getIsEnableB());

        helper.addOnClickListener(R.id.vTimePeriod1);
        helper.addOnClickListener(R.id.tvTimeEnable1a);
        helper.addOnClickListener(R.id.tvTimeEnable1b);
    }
}
