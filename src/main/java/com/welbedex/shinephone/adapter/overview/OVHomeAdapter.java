/*
 * Shows home device cards in a multi-type list. Items of type -1 use the add-card layout and have
 * nothing to fill, while types 0, 1 and 2 share the standard card layout. For standard cards,
 * convert fills the area, name and status texts, registers the check view for the adapter's
 * child-click callback, and picks an icon from the device type string. The int constants decide
 * the layout and the string constants decide the icon.
 */
package com.welbedex.shinephone.adapter.overview;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.overview.OVHomeBean;

import java.util.List;

public class OVHomeAdapter extends BaseMultiItemQuickAdapter<OVHomeBean, BaseViewHolder> {
    public static final int TYPE_ADD = -1;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SOCKET = 1;
    public static final int TYPE_ICEBOX = 2;
    public static final String airCondition = "airConditions";
    public static final String socket = "sockets";
    public static final String shineBoost = "shineBoosts";
    public static final String chargingPile = "chargingPiles";
    public static final String thermostat = "thermostats";

    /**
     * Order matters: convert picks entries by fixed index (0 thermostat, 1 socket, 2 shine boost,
     * 3 charging pile, 4 air conditioning), so reordering this array changes which icon each
     * device type shows.
     */
    int[] icons = {R.drawable.tuya_device_thermostat_icon, R.drawable.tuya_paddle_socket_open, R.drawable.tuya_device_shineboost_on, R.drawable.charging_available, R.drawable.air_conditioning, R.drawable.add};

    public OVHomeAdapter(List<OVHomeBean> data) {
        super(data);
        // Every value OVHomeBean.getItemType can return must be registered here, or the base
        // adapter has no layout for that row.
        addItemType(TYPE_ADD, R.layout.item_overview_home_add);
        addItemType(TYPE_DEFAULT, R.layout.item_overview_home);
        addItemType(TYPE_SOCKET, R.layout.item_overview_home);
        addItemType(TYPE_ICEBOX, R.layout.item_overview_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, OVHomeBean item) {
        switch (item.getItemType()) {
            case TYPE_ADD:
                break;
            default:
                helper.setText(R.id.tvLocation, item.getAreaName());
                helper.setText(R.id.tvName, item.getName());
                helper.setText(R.id.tvStatus, item.getStatus());
                helper.addOnClickListener(R.id.check);
                // With no device type the icon is not touched. Any unrecognised non-empty type
                // falls back to the shine boost icon, so "lamps" gets icons[2].
                if (!TextUtils.isEmpty(item.getDeviceType())) {
                    int iconId = 0;
                    switch (item.getDeviceType()) {
                        case airCondition:
                            iconId = icons[4];
                            break;
                        case socket:
                            iconId = icons[1];
                            break;
                        case shineBoost:
                            iconId = icons[2];
                            break;
                        case chargingPile:
                            iconId = icons[3];
                            break;
                        case thermostat:
                            iconId = icons[0];
                            break;
                        default:
                            iconId = icons[2];
                            break;
                    }

                    if(iconId != 0){
                        helper.setImageResource(R.id.ivIcon, iconId);
                    }
                }
                break;
        }
    }
}
