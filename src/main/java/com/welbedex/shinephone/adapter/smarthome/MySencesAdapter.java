/*
 * Binds scene items into cells in two ways: an item whose type is TYPE_ADD shows its name and
 * normal-map icon on a plain circle with the more button hidden, and every other item picks its
 * circle and icon by status. Icon names map to drawable ids through SmartHomeConstant's lookup
 * tables: status 0 uses the open-icon table on a blue circle, and any other status uses the
 * normal-icon table. The icon container is registered for child clicks for both kinds of item.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;

import java.util.List;

public class MySencesAdapter extends BaseQuickAdapter<ScenesBean.DataBean, BaseViewHolder> {
    /**
     * Item-type value that marks the add entry, compared against getItemType in convert.
     */
    public static final int TYPE_ADD = -1;
    public static final int TYPE_DEFAULT = 0;

    public MySencesAdapter(int layoutResId, @Nullable List<ScenesBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenesBean.DataBean item) {

        /**
         * 前面带了加号的列表应该没有其他控件
         */

        if (item.getItemType() == TYPE_ADD) {
            // 情景图标
            String icon = item.getIcon();
            String name = item.getName();
            helper.setText(R.id.tvName, name);
            helper.setBackgroundRes(R.id.rlIcon, R.drawable.circle_iphone_bg);
            // Unlike the other branch, no default image is set first; the resource mapped from the
            // icon name is applied directly.
            Integer iconRes = SmartHomeConstant.getmScenesNormalIcons().get(icon);
            helper.setImageResource(R.id.ivIcon, iconRes);
            // The add entry hides the more button, so it must be shown again for regular items
            // bound into the same recycled view.
            helper.setVisible(R.id.ivMore,false);
        } else {

            // 情景图标
            String icon = item.getIcon();
            String name = item.getName();
            int status = item.getStatus();

            helper.setText(R.id.tvName, name);
            helper.setVisible(R.id.ivMore,true);
            // A default image is set first and replaced only when the icon name is non-empty and
            // present in the map, so unknown names keep the scenes_changjing00_open or
            // scenes_changjing00_normal image.
            if (status == 0) {
                helper.setBackgroundRes(R.id.rlIcon, R.drawable.circle_blue_bg);
                helper.setImageResource(R.id.ivIcon, R.drawable.scenes_changjing00_open);
                if (!TextUtils.isEmpty(icon)) {
                    Integer iconRes = SmartHomeConstant.getmScenesOpenIcons().get(icon);
                    if (iconRes != null) {
                        helper.setImageResource(R.id.ivIcon, iconRes);
                    }
                }
            } else {
                helper.setBackgroundRes(R.id.rlIcon, R.drawable.circle_iphone_bg);
                helper.setImageResource(R.id.ivIcon, R.drawable.scenes_changjing00_normal);
                if (!TextUtils.isEmpty(icon)) {
                    Integer iconRes = SmartHomeConstant.getmScenesNormalIcons().get(icon);
                    if (iconRes != null) {
                        helper.setImageResource(R.id.ivIcon, iconRes);
                    }
                }
            }
        }


        // Both item kinds share this click target; the screen can tell them apart by the item type
        // at the reported position.
        helper.addOnClickListener(R.id.rlIcon);
    }
}
