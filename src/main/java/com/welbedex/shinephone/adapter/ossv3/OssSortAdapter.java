/*
 * Binds sort options, each with a title and a sort type that decides the icon. Type 0 hides the
 * icon, and any other type shows it. Types 2, 3 and 4 load the normal, ascending and descending
 * sort drawables through GlideUtils.
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssSortBean;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

public class OssSortAdapter extends BaseQuickAdapter<OssSortBean, BaseViewHolder> {

    public OssSortAdapter(@Nullable List<OssSortBean> data) {
        super(R.layout.item_oss_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssSortBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        int sortType = item.getSortType();
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // Types other than 0, 2, 3 and 4 make the icon visible without setting a new image in this
        // bind.
        if (sortType == 0) {
            MyUtils.hideAllView(View.GONE, ivIcon);
        } else {
            MyUtils.showAllView(ivIcon);
        }
        switch (sortType) {
            case 2:
                // The same drawable fills all three resource arguments of showImageContext, as it
                // does in the two cases below.
                GlideUtils.getInstance().showImageContext(mContext, R.drawable.oss_sort_normal, R.drawable.oss_sort_normal, R.drawable.oss_sort_normal, ivIcon);
                break;
            case 3:
                GlideUtils.getInstance().showImageContext(mContext, R.drawable.oss_sort_asc, R.drawable.oss_sort_asc, R.drawable.oss_sort_asc, ivIcon);
                break;
            case 4:
                GlideUtils.getInstance().showImageContext(mContext, R.drawable.oss_sort_des, R.drawable.oss_sort_des, R.drawable.oss_sort_des, ivIcon);
                break;
        }

    }
}
