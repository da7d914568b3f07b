/*
 * Drives a scene-icon picker that keeps one highlighted choice. Selection lives both in
 * mSelectedPos and in each bean's selected flag: convert reads the flag to choose the pick-icon
 * table on a light-blue background or the normal-icon table otherwise. setmSelectedPos clears the
 * previous bean's flag, flags the new one and refreshes the list.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.SceneIconBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;

import java.util.List;

public class SceneIconAdapter extends BaseQuickAdapter<SceneIconBean, BaseViewHolder> {
    /**
     * -1 means nothing chosen yet, which makes setmSelectedPos skip clearing a previous item.
     */
    private int mSelectedPos = -1;

    public SceneIconAdapter(int layoutResId, @Nullable List<SceneIconBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneIconBean item) {

        String iconName = item.getIconName();
        boolean selected = item.isSelected();

        // The flag on the bean, not mSelectedPos, decides how a cell is drawn.
        if (selected) {
            helper.setBackgroundRes(R.id.rlIcon, R.drawable.shape_light_blue_bg);
            Integer iconRes = SmartHomeConstant.getmScenesPickIcons().get(iconName);
            helper.setImageResource(R.id.ivIcon, iconRes);
        } else {
            helper.setBackgroundRes(R.id.rlIcon, R.drawable.shape_light_ray_bg);
            Integer iconRes = SmartHomeConstant.getmScenesNormalIcons().get(iconName);
            helper.setImageResource(R.id.ivIcon, iconRes);
        }
    }

    public int getmSelectedPos() {
        return mSelectedPos;
    }

    /**
     * The previous flag is cleared first, so choosing the same position again re-flags that bean
     * and still refreshes; the position is recorded even when getItem returns null for it.
     */
    public void setmSelectedPos(int position) {
        if (mSelectedPos >= 0) {
            SceneIconBean item = getItem(mSelectedPos);
            if (item != null) {
                item.setSelected(false);
            }
        }

        mSelectedPos = position;
        SceneIconBean iconBean = getItem(position);
        if (iconBean != null && !iconBean.isSelected()) {
            iconBean.setSelected(true);
            // A full refresh redraws both the newly selected cell and the one that was just
            // cleared.
            notifyDataSetChanged();
        }
    }
}
