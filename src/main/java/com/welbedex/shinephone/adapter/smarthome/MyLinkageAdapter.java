/*
 * Binds linkage rules in a multi-type list. Beans whose getItemType is TYPE_ADD use the add
 * layout, and TYPE_DEFAULT beans use the list layout. Add items bind nothing. Normal items show
 * the name, the count of conf entries and a toggle icon driven by status.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.LinkageBean;

import java.util.List;

/**
 * 联动
 *
 */
public class MyLinkageAdapter extends BaseMultiItemQuickAdapter<LinkageBean.DataBean, BaseViewHolder> {
    /**
     * These values must match what DataBean.getItemType returns for each layout to be picked.
     */
    public static final int TYPE_ADD = -1;
    public static final int TYPE_DEFAULT = 0;
    private Context context;

    public MyLinkageAdapter(Context context, @Nullable List<LinkageBean.DataBean> data) {
        super(data);
        addItemType(TYPE_ADD, R.layout.item_linkage_add);
        addItemType(TYPE_DEFAULT, R.layout.item_linkage_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkageBean.DataBean item) {
        if (item.getItemType() == TYPE_ADD) {
        } else {
            String name = item.getName();
            int status = item.getStatus();
            helper.setText(R.id.tvLinkName, name);
            // Example: three conf entries give the main_device text, two spaces and "3". A null
            // conf list throws here.
            String num = context.getResources().getString(R.string.main_device) + "  " + item.getConf().size();
            helper.setText(R.id.tvDevNum, num);
            // Status 0 shows the on icon and the headerView color; any other value shows off with
            // title_3.
            if (status == 0) {
                helper.setImageResource(R.id.ivOnoff, R.drawable.smarthome_on);
                helper.setTextColor(R.id.tvDevNum, ContextCompat.getColor(context, R.color.headerView));
            } else {
                helper.setImageResource(R.id.ivOnoff, R.drawable.smarthome_off);
                helper.setTextColor(R.id.tvDevNum, ContextCompat.getColor(context, R.color.title_3));
            }

            // Toggle taps go to the child click listener; the adapter itself never changes status.
            helper.addOnClickListener(R.id.ivOnoff);
        }
    }
}
