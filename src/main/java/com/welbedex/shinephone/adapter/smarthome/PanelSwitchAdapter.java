/*
 * Binds panel switch channels into rows showing the custom name and an on/off status text, with
 * matching icon and text colors. onOff 1 gives the opened text, open icon and headerView colors;
 * any other value gives the closed text, closed icon and title_3 colors. The settings area is
 * registered for child clicks so the screen handles renaming or editing.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.PanelSwitchBean;

import java.util.List;

public class PanelSwitchAdapter extends BaseQuickAdapter<PanelSwitchBean.SwichBean, BaseViewHolder> {
    /**
     * Used only for the opened status string; colors are read through the base adapter's mContext.
     */
    private Context context;

    public PanelSwitchAdapter(Context context, int layoutResId, @Nullable List<PanelSwitchBean.SwichBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PanelSwitchBean.SwichBean item) {
        String name = item.getCustomName();
        int onOff = item.getOnOff();
        helper.setText(R.id.tvName, name);

        // Both branches set the same settings drawable, so only the text, switch icon and colors
        // differ between states.
        if (onOff == 1) {
            helper.setText(R.id.tvStatus, context.getString(R.string.m435已开启));
            helper.setImageResource(R.id.ivSwitchIcon,R.drawable.tuya_panel_open);
            helper.setImageResource(R.id.ivSetting, R.drawable.tuya_panel_edit_name_close);
            helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.headerView));
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.headerView));
        } else {
            helper.setText(R.id.tvStatus, R.string.m206已关闭);
            helper.setImageResource(R.id.ivSwitchIcon,R.drawable.tuya_panel_close);
            helper.setImageResource(R.id.ivSetting, R.drawable.tuya_panel_edit_name_close);
            helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.title_3));
            helper.setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.title_3));
        }
        // The whole clSetting container is the click target rather than the ivSetting image inside
        // it.
        helper.addOnClickListener(R.id.clSetting);
    }
}
