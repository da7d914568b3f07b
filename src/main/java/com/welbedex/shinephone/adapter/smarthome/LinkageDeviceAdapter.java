/*
 * Lists the devices attached to a scene linkage in order, each with its 1-based position, name and
 * type icon, plus edit, delete, up and down controls. Taps on those controls are reported through
 * the adapter's child click listener. itemUp and itemDown reorder the backing list in place by
 * swapping neighbors. Because the numbers come from adapter positions, each move redraws the whole
 * list so every number updates.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;

import java.util.List;

/**
 * 添加设置 附属设备
 */
public class LinkageDeviceAdapter extends BaseQuickAdapter<SceneLinkageDevSettingBean, BaseViewHolder> {

    public LinkageDeviceAdapter(int layoutResId, @Nullable List<SceneLinkageDevSettingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneLinkageDevSettingBean item) {
        String devType = item.getDevType();

        String devName = item.getDevName();
        // Adapter position plus one, so the first row shows 1.
        helper.setText(R.id.pos, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tvDeviceName, devName);
        // Only thermostat and wukong show the edit icon; other types hide it, and unknown types
        // reuse the socket icon. A null devType throws in the switch.
        switch (devType) {
            case "thermostat":
                helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_off);
                helper.setVisible(R.id.ivEdit, true);
                break;
            case "socket":
                helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_off);
                helper.setVisible(R.id.ivEdit, false);
                break;
            case "switch":
                helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_off);
                helper.setVisible(R.id.ivEdit, false);
                break;
            case "wukong":
                helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_off);
                helper.setVisible(R.id.ivEdit, true);
                break;
            case "charger":
                helper.setImageResource(R.id.ivIcon, R.drawable.charger_status_off);
                helper.setVisible(R.id.ivEdit, false);

                break;
            default:
                helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_off);
                helper.setVisible(R.id.ivEdit, false);
                break;
        }
        helper.addOnClickListener(R.id.rlEdit);
        helper.addOnClickListener(R.id.rlDelete);
        helper.addOnClickListener(R.id.ivUp);
        helper.addOnClickListener(R.id.ivDown);
    }

    /**
     * Swaps the bean at position with the one above; e.g. [A, B, C] with position 2 becomes [A, C,
     * B]. Position 0 is a no-op, and the index must be within the list.
     */
    public void itemUp(int position) {
            List<SceneLinkageDevSettingBean> data = getData();
            if (position == 0) {
                return;
            }
            SceneLinkageDevSettingBean nowBean = data.get(position);
            SceneLinkageDevSettingBean newBean = data.get(position - 1);
            data.set(position, newBean);
            data.set(position - 1, nowBean);
            notifyDataSetChanged();
    }
    /**
     * Swaps with the row below; e.g. [A, B, C] with position 0 becomes [B, A, C]. The last
     * position is a no-op.
     */
    public void itemDown(int position) {
            List<SceneLinkageDevSettingBean> data = getData();
            if (position == data.size()-1) {
                return;
            }
            SceneLinkageDevSettingBean nowBean = data.get(position);
            SceneLinkageDevSettingBean newBean = data.get(position + 1);
            data.set(position, newBean);
            data.set(position + 1, nowBean);
            notifyDataSetChanged();
    }

}
