/*
 * A delegate for a multi-type list view that takes items of type 2 and renders them as a
 * service-order row. The row shows the title, the application time, a descriptive line, and a
 * status icon with a label. The descriptive line depends on the hosting context. The label for
 * status 1 also depends on the provider name and on the role in Cons.ossUserBean.
 */
package com.welbedex.shinephone.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.order.ServerOrderMainActivity;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.util.Cons;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

public class OssGDListAdapter implements ItemViewDelegate<OssGDQuestionListBean> {
    /**
     * Used only to check whether the host is ServerOrderMainActivity.
     */
    private Context mContent;

    public OssGDListAdapter(Context mContent) {
        this.mContent = mContent;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_oss_kfgd_list;
    }

    @Override
    public boolean isForViewType(OssGDQuestionListBean item, int position) {
        // Only items whose type is 2 are drawn with item_oss_kfgd_list.
        return (item.getType() == 2);
    }

    @Override
    public void convert(ViewHolder holder, OssGDQuestionListBean ossGDQuestionListBean, int position) {
        holder.setText(R.id.textView2, ossGDQuestionListBean.getTitle());
        holder.setText(R.id.textView5, ossGDQuestionListBean.getApplicationTime());

        // The fallback order is the customer name by default, or the remarks when hosted in
        // ServerOrderMainActivity. If the chosen text is null or empty, the address is used
        // instead.
        String strAddress = ossGDQuestionListBean.getCustomerName();
        if (mContent instanceof ServerOrderMainActivity) {
            strAddress = ossGDQuestionListBean.getRemarks();
        }
        if (TextUtils.isEmpty(strAddress)) {
            strAddress = ossGDQuestionListBean.getAddress();
        }
        holder.setText(R.id.textView4, strAddress);
        int status = ossGDQuestionListBean.getStatus();
        // A status outside 1 to 5 sets neither icon nor text, so the recycled row keeps whatever
        // it showed before.
        switch (status) {
            case 1:
                String itemType = "待分配";
                int resIdStatus = R.drawable.circle_ossgd_fenpei;
                // Status 1 switches to the alternate label and the fenpei_finish icon only when a
                // provider name is present and the role is 1, 2 or 3.
                if (!TextUtils.isEmpty(ossGDQuestionListBean.getAuthorizedServiceProviderName())) {
                    // Any exception while reading the role is caught and printed, for example when
                    // Cons.ossUserBean is null, and the default label and icon stay.
                    try {
                        int role = Cons.ossUserBean.getRole();
                        if (role == 1 || role == 2 || role == 3) {
                            itemType = "已分配";
                            resIdStatus = R.drawable.circle_ossgd_fenpei_finish;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                holder.setImageResource(R.id.ivIcon, resIdStatus);
                holder.setText(R.id.tvStatus, itemType);
                break;
            case 2:
                holder.setImageResource(R.id.ivIcon, R.drawable.circle_ossgd_wait);
                holder.setText(R.id.tvStatus, "待接收");
                break;
            case 3:
                holder.setImageResource(R.id.ivIcon, R.drawable.circle_ossgd_processing);
                holder.setText(R.id.tvStatus, "服务中");
                break;
            case 4:
                holder.setImageResource(R.id.ivIcon, R.drawable.circle_ossgd_visit);
                holder.setText(R.id.tvStatus, "待回访");
                break;
            case 5:
                holder.setImageResource(R.id.ivIcon, R.drawable.circle_ossgd_yes);
                holder.setText(R.id.tvStatus, "已完成");
                break;
        }
    }
}
