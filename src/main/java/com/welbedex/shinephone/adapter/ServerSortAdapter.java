/*
 * Draws the header cells of a sortable table. Each cell has a title and an optional icon that
 * shows its sort state. order 0 means no icon, and 1, 2 and 3 select the neutral, ascending or
 * descending drawable. Type 2 cells never show the icon.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerPlantSortBean;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

public class ServerSortAdapter extends BaseQuickAdapter<ServerPlantSortBean, BaseViewHolder> {
    /**
     * The caller supplies the layout, which must contain tvTitle and ivIcon.
     */
    public ServerSortAdapter(int layoutResId, @Nullable List<ServerPlantSortBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerPlantSortBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        String text = item.getText();
        int order = item.getOrder();
        int type = item.getType();
        tvTitle.setText(text);

        // Hiding depends on order or type, but the switch below still loads a drawable for a
        // type-2 cell into its hidden icon.
        if (order == 0 || type == 2) {
            MyUtils.hideAllView(View.GONE, ivIcon);
        } else {
            MyUtils.showAllView(ivIcon);
        }
        // The same drawable goes into all three image slots, so loading, error and final image all
        // look the same.
        switch (order) {
            case 1:
                //正常
                GlideUtils.getInstance().showImageContext(mContext
                        , R.drawable.oss_sort_normal, R.drawable.oss_sort_normal, R.drawable.oss_sort_normal, ivIcon);
                break;
            case 2:
                //升序
                GlideUtils.getInstance().showImageContext(mContext
                        , R.drawable.oss_sort_asc, R.drawable.oss_sort_asc, R.drawable.oss_sort_asc, ivIcon);
                break;
            case 3:
                //降序
                GlideUtils.getInstance().showImageContext(mContext
                        , R.drawable.oss_sort_des, R.drawable.oss_sort_des, R.drawable.oss_sort_des, ivIcon);
                break;
            default:
                break;
        }
    }
}
