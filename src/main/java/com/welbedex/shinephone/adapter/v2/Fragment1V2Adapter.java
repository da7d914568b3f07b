package com.welbedex.shinephone.adapter.v2;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;

import java.util.List;

/**
 * One row per device of a plant: alias, serial number, type and model, and its status.
 */
public class Fragment1V2Adapter extends BaseQuickAdapter<Fragment1ListBean, BaseViewHolder> {

    public Fragment1V2Adapter(List<Fragment1ListBean> data) {
        super(R.layout.item_fragment1_v2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Fragment1ListBean item) {
        String alias = item.getDeviceAilas();
        // An empty or null alias falls back to the serial number.
        helper.setText(R.id.tvDeviceAilas, TextUtils.isEmpty(alias) ? item.getDeviceSn() : alias);
        helper.setText(R.id.tvDeviceSn, item.getDeviceSn());
        String type = getTypeText(item.getDeviceType());
        if (!TextUtils.isEmpty(item.getModel())) {
            // The model follows the type after two spaces, so a type text "X" and model "Y" show
            // as "X  Y".
            type = type + "  " + item.getModel();
        }
        helper.setText(R.id.tvDeviceType, type);
        int statusText;
        int statusColor;
        // Lost is checked before the status, so a lost device shows as lost whatever its status.
        // Any status other than 3 or 0 shows as normal.
        if (item.isLost()) {
            statusText = R.string.all_Lost;
            statusColor = R.color.note_bg_white;
        } else if (item.getDeviceStatus() == 3) {
            statusText = R.string.all_Fault;
            statusColor = R.color.red;
        } else if (item.getDeviceStatus() == 0) {
            statusText = R.string.m201等待模式;
            statusColor = R.color.inverter_wait;
        } else {
            statusText = R.string.all_Normal;
            statusColor = R.color.chart_green_normal_line;
        }
        helper.setText(R.id.tvDeviceStatus, statusText);
        helper.setTextColor(R.id.tvDeviceStatus, ContextCompat.getColor(mContext, statusColor));
    }

    private String getTypeText(String deviceType) {
        if ("inverter".equals(deviceType)) {
            return mContext.getString(R.string.all_interver);
        } else if ("storage".equals(deviceType)) {
            return mContext.getString(R.string.all_storage);
        } else if (deviceType == null) {
            return "";
        }
        return deviceType.toUpperCase();
    }
}
