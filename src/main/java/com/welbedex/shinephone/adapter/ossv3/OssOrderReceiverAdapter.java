/*
 * Lists the chosen receivers of a work order. Each row shows a name and a cancel control whose
 * taps reach the hosting screen as child clicks, and the item's type decides whether the cancel
 * control and the highlight color are used.
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

/**
 * 确认工单接收者适配器
 */
public class OssOrderReceiverAdapter extends BaseQuickAdapter<OssEngineerBean, BaseViewHolder> {

    public OssOrderReceiverAdapter(@Nullable List<OssEngineerBean> data) {
        super(R.layout.item_oss_order_receiver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssEngineerBean item) {
        int type = item.getType();
        TextView tvName = helper.getView(R.id.tvName);
        View flCancel = helper.getView(R.id.flCancel);
        // Rows with engineer type 2 show the company name instead of getName.
        if (item.getEngineerType() == 2) {
            tvName.setText(item.getCompanyName());
        } else {
            tvName.setText(item.getName());
        }
        // Both branches set color and visibility because rows are recycled, and INVISIBLE keeps
        // the cancel area's layout space even while it is hidden.
        if (type == 0) {
            MyUtils.showAllView(flCancel);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.title_bg_white));
        } else {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.headerView));
            MyUtils.hideAllView(View.INVISIBLE, flCancel);
        }
        helper.addOnClickListener(R.id.flCancel);
    }
}
