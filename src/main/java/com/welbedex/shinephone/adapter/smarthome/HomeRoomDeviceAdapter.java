/*
 * Binds the devices of a room as rows with a name, a type icon and transfer and delete actions.
 * The icon follows the device type and its on/off value, and a missing name falls back to the type
 * string, or to "device" for unlisted types.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBean;

import java.util.List;

public class HomeRoomDeviceAdapter extends BaseQuickAdapter<HomeRoomDeviceBean, BaseViewHolder> {
    public HomeRoomDeviceAdapter(int layoutResId, @Nullable List<HomeRoomDeviceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomDeviceBean item) {
        String name = item.getName();
        int onoff = item.getOnoff();
        TextView tvName = helper.getView(R.id.tvDeviceName);
        // Taps on the two actions are reported through the adapter's item-child click listener
        // with the row position.
        helper.addOnClickListener(R.id.tvTransfer);
        helper.addOnClickListener(R.id.tvDelete);
        String devType = item.getDevType();
        ImageView ivDevIcon = helper.getView(R.id.ivIcon);
        // Matching is exact and case-sensitive, and any type other than thermostat or socket, such
        // as switch or wukong, uses the default branch.
        switch (devType) {
            case "thermostat": {
                if (TextUtils.isEmpty(name)) {
                    name = "thermostat";
                }
                // Only an onoff value of 1 selects the on icon.
                if (onoff == 1) {
                    ivDevIcon.setImageResource(R.drawable.thermostat_status_on);
                } else {
                    ivDevIcon.setImageResource(R.drawable.thermostat_status_off);
                }
                break;
            }
            case "socket": {
                if (TextUtils.isEmpty(name)) {
                    name = "socket";
                }
                if (onoff == 1) {
                    ivDevIcon.setImageResource(R.drawable.socket_status_on);
                } else {
                    ivDevIcon.setImageResource(R.drawable.socket_status_off);
                }
                break;
            }
            // Unlisted types reuse the socket icons, so they look like sockets in this list.
            default: {
                if (TextUtils.isEmpty(name)) {
                    name = "device";
                }
                if (onoff == 1) {
                    ivDevIcon.setImageResource(R.drawable.socket_status_on);
                } else {
                    ivDevIcon.setImageResource(R.drawable.socket_status_off);
                }
                break;
            }
        }
        // Set after the switch so that the fallback names are used.
        tvName.setText(name);
    }
}
