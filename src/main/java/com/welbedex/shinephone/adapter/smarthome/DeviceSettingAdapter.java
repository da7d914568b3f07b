/*
 * Binds scene rows for one device: the scene icon, looked up by name in SmartHomeConstant's map,
 * the scene name, and a text summary of what the scene does to the device whose id is devId. The
 * summary comes from the scene's conf entries that match devId. The wording depends on device
 * type: on/off for sockets, on plus a target value for thermostats, and one on/off part per
 * circuit for switches, labelled from nameList.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.view.AutofitTextViewThree;

import java.util.List;

public class DeviceSettingAdapter extends BaseQuickAdapter<ScenesBean.DataBean, BaseViewHolder> {
    /**
     * Only conf entries with this device id are summarised.
     */
    private String devId;
    /**
     * Circuit names for a switch, indexed by character position in the road string.
     */
    private List<String> nameList;
    private Context context;

    public DeviceSettingAdapter(Context context, int layoutResId, @Nullable List<ScenesBean.DataBean> data, String devId, List<String> nameList) {
        super(layoutResId, data);
        this.devId = devId;
        this.nameList = nameList;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenesBean.DataBean item) {
        AutofitTextViewThree tvName = helper.getView(R.id.tvName);
        String icon = item.getIcon();
        // An empty icon name or one missing from the map leaves the ivIcon image unchanged.
        if (!TextUtils.isEmpty(icon)) {
            Integer iconRes = SmartHomeConstant.getmScenesPickIcons().get(icon);
            if (iconRes != null) {
                helper.setImageResource(R.id.ivIcon, iconRes);
            }
        }

        tvName.setText(item.getName());
        tvName.setMaxLines(1);
        List<SceneLinkageDevSettingBean> conf = item.getConf();
        // conf must be non-null, and each entry's devId must be non-null. Every matching entry
        // overwrites rlOnoff, so the last match decides the text.
        for (SceneLinkageDevSettingBean sceneLinkageDevSettingBean : conf) {
            String devId = sceneLinkageDevSettingBean.getDevId();
            if (devId.equals(this.devId)) {
                String devType = sceneLinkageDevSettingBean.getDevType();
                StringBuilder setting = new StringBuilder();
                String linkType = sceneLinkageDevSettingBean.getLinkType();
                // A devType with no case yields an empty summary, which is still written to
                // rlOnoff.
                switch (devType) {
                    case "socket":
                        // Only the exact linkType "open" reads as on; anything else reads as off.
                        if (linkType.equals("open")) {
                            setting.append(context.getString(R.string.m开启));
                        } else {
                            setting.append(context.getString(R.string.m关闭));
                        }
                        break;
                    case "thermostat":
                        // For example, "set" with value 22.5 gives the on label followed by
                        // ",22.5°".
                        if (linkType.equals("set")) {
                            double linkValue = sceneLinkageDevSettingBean.getLinkValue();
                            setting.append(context.getString(R.string.m开启)).append(",").append(linkValue).append("°");
                        } else {
                            setting.append(context.getString(R.string.m关闭));
                        }
                        break;
                    case "switch":
                        String road = sceneLinkageDevSettingBean.getRoad();
                        // Each character of road is one circuit, where '1' means on and anything
                        // else means off. For example, road "10" with names [L1, L2] gives
                        // "L1-on,L2-off" using the localized words. nameList needs at least as
                        // many entries as road has characters.
                        char[] chars = road.toCharArray();
                        if (nameList != null) {
                            for (int i = 0; i < chars.length; i++) {
                                String name = nameList.get(i);
                                if (String.valueOf(chars[i]).equals("1")) {
                                    setting.append(name).append("-").append(context.getString(R.string.m开启)).append(",");
                                } else {
                                    setting.append(name).append("-").append(context.getString(R.string.m关闭)).append(",");
                                }
                            }
                        } else {
                            // 没有路名时不显示该设备的设置
                            continue;
                        }
                        break;
                }

                String s = setting.toString();
                // Removes the trailing comma left by the switch-circuit loop.
                if (s.endsWith(",")) {
                    s = s.substring(0, s.length() - 1);
                }
                helper.setText(R.id.rlOnoff, s);
            }
        }
    }

}
