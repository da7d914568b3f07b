/*
 * Binds paged device records to list rows showing serial number, a status label, current power and
 * today's energy. Only the status cell has logic: getStatusColor turns the device type and status
 * codes into a label and also sets the status view's text color. convert then writes the returned
 * label into that same view. The other cells go through getText, which shows "---" for null or
 * empty values.
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssDeviceManagerBean;

import java.util.List;

/**
 * 设备列表适配器
 */
public class OssDeviceList3ListAdapter extends BaseQuickAdapter<OssDeviceManagerBean.Pager.Data, BaseViewHolder> {


    /**
     * Always inflates item_ossjk_device_v3_list, because no constructor takes another layout.
     */
    public OssDeviceList3ListAdapter(@Nullable List<OssDeviceManagerBean.Pager.Data> data) {
        super(R.layout.item_ossjk_device_v3_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssDeviceManagerBean.Pager.Data item) {
        helper.setText(R.id.tvSN, getText(item.getDeviceSn()));
        String deviceType = item.getDeviceType();
        final TextView tvStatus = helper.getView(R.id.tvStatus);
        String status = item.getStatus();
        // The view itself is passed in because the color is set inside the call, and only the
        // label comes back.
        final String textStatus = getStatusColor(deviceType, status, tvStatus);
        tvStatus.setText(textStatus);

        helper.setText(R.id.tvPower, getText(item.getPac()));
        helper.setText(R.id.tvEnergy, getText(item.getEtoday()));
    }

    public String getText(String preText) {
        return TextUtils.isEmpty(preText) ? "---" : preText;
    }

    /**
     * Maps a device type and a status code, both strings, to a label and a text color for tvTitle.
     * For example, type "2" with status "-2" gives 在线 in #3dbe04, and type "3" with status "1"
     * gives 自检 in #d19400. Type "1" knows statuses 1, 3, -1 and 0; type "2" knows 1, 3, -1, -2 and
     * 2; type "3" knows 1, 3, 5, -1 and 0.
     */
    @SuppressLint("Range")
    private String getStatusColor(String deviceType, String text, TextView tvTitle) {
        String title = "";
        // A null or empty status skips the type lookup, so deviceType is not read here, and the
        // row gets the note_bg_white color with a "---" label.
        if (TextUtils.isEmpty(text)) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.note_bg_white));
            title = "---";
        } else {
            String color = "";
            // Past the empty check, deviceType must be non-null, because a switch on a null String
            // throws NullPointerException.
            switch (deviceType) {
                case "1":
                    switch (text) {
                        case "1":
                            title = "在线";
                            color = "#2cbd0a";
                            break;
                        case "3":
                            title = "故障";
                            color = "#d23535";
                            break;
                        case "-1":
                            title = "离线";
                            color = "#aaaaaa";
                            break;
                        case "0":
                            title = "等待";
                            color = "#d5b400";
                            break;
                    }
                    break;
                case "2":
                    switch (text) {
                        case "1":
                            title = "充电";
                            color = "#2cbd0a";
                            ;
                            break;
                        case "3":
                            title = "故障";
                            color = "#d23535";
                            ;
                            break;
                        case "-1":
                            title = "离线";
                            color = "#aaaaaa";
                            ;
                            break;
                        case "-2":
                            title = "在线";
                            color = "#3dbe04";
                            ;
                            break;
                        case "2":
                            title = "放电";
                            color = "#d5b400";
                            ;
                            break;
                    }
                    break;
                case "3":
                    switch (text) {
                        case "1":
                            title = "自检";
                            color = "#d19400";
                            ;
                            break;
                        case "3":
                            title = "故障";
                            color = "#d23535";
                            ;
                            break;
                        case "5":
                            title = "在线";
                            color = "#2cbd0a";
                            ;
                            break;
                        case "-1":
                            title = "离线";
                            color = "#aaaaaa";
                            ;
                            break;
                        case "0":
                            title = "等待";
                            color = "#d5b400";
                            ;
                            break;
                    }
                    break;
            }
            // For an unknown type or status, color stays empty and Color.parseColor throws. The
            // catch leaves the view with its previous text color, which on a recycled row is
            // whatever the last bound item set, and the returned label is the empty string.
            try {
                tvTitle.setTextColor(Color.parseColor(color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return title;
    }
}
