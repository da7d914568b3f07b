/*
 * Binds each OVEnviromentBean to one row of the layout given to the constructor, filling an icon
 * and the content, unit and note texts.
 */
package com.welbedex.shinephone.adapter.overview;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.overview.OVEnviromentBean;

import java.util.List;

/**
 * <p>描述：环境</p>
 */
public class OVEnviromentAdapter extends BaseQuickAdapter<OVEnviromentBean, BaseViewHolder> {
    public OVEnviromentAdapter(int layoutResId, @Nullable List<OVEnviromentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OVEnviromentBean item) {
        int iconId = item.getResIconId();
        // A zero resource id means the bean has no icon, so the image view is left as it was
        // instead of being given an invalid resource.
        if(iconId != 0){
            helper.setImageResource(R.id.ivIcon, iconId);
        }
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvUnit, item.getUnit());
        helper.setText(R.id.tvNote, item.getNote());
    }
}
