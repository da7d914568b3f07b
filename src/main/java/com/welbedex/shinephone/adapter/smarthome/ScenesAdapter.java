/*
 * Binds scene items into rows with a name, an icon looked up by name in the pick-icon table, and
 * an on/off switch image driven by status. The on/off container is registered for child clicks so
 * the screen toggles the scene.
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

public class ScenesAdapter extends BaseQuickAdapter<ScenesBean.DataBean, BaseViewHolder> {

    public ScenesAdapter(int layoutResId, @Nullable List<ScenesBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenesBean.DataBean item) {

        // 情景图标
        String icon = item.getIcon() ;
        String name = item.getName() ;
        int status = item.getStatus() ;

        helper.setText(R.id.tvName, name);

        // The default image is set first so a recycled row cannot keep the previous item's icon
        // when this item's name is empty or missing from the map.
        helper.setImageResource(R.id.ivIcon, R.drawable.scenes_changjing00_normal);
        if (!TextUtils.isEmpty(icon)) {
            Integer iconRes = SmartHomeConstant.getmScenesPickIcons().get(icon);
            if (iconRes != null) {
                helper.setImageResource(R.id.ivIcon, iconRes);
            }
        }

        // Status 0 shows the on image and any other status shows the off image.
        if(status == 0){
           helper.setImageResource(R.id.ivSwitch,R.drawable.smarthome_on);
        }else {
            helper.setImageResource(R.id.ivSwitch,R.drawable.smarthome_off);
        }
        helper.addOnClickListener(R.id.rlOnoff);
    }
}
