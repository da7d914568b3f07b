/*
 * Binds panel switch channels inside a scene into rows with the custom name, an opened or closed
 * text and a matching switch image. No click targets are registered here.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.PanelSwitchBean;

import java.util.List;

public class ScenesPanelAdapter extends BaseQuickAdapter<PanelSwitchBean.SwichBean, BaseViewHolder> {

    public ScenesPanelAdapter(int layoutResId, @Nullable List<PanelSwitchBean.SwichBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PanelSwitchBean.SwichBean item) {
        String customName = item.getCustomName();
        int onOff = item.getOnOff();

        helper.setText(R.id.tvSwitchName, customName);

        // Only onOff 1 counts as on; every other value shows the closed text and the off image.
        if (onOff == 1) {
            helper.setText(R.id.tvOnOffValue, R.string.m183开启);
            helper.setImageResource(R.id.ivSocketSwitch, R.drawable.smarthome_on);
        } else {
            helper.setText(R.id.tvOnOffValue, R.string.m184关闭);
            helper.setImageResource(R.id.ivSocketSwitch, R.drawable.smarthome_off);
        }
    }
}
