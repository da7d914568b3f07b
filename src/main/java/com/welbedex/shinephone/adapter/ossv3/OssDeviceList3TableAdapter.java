/*
 * Renders a device table in which every adapter item is one cell. Each OssDeviceList3MainBean
 * carries the device record, the device type and a column number, and getTextByDevice picks which
 * field of the record that column shows for that type. convert first resets the cell's color,
 * visibility and gravity, because cells are recycled, and then writes the chosen text. The status
 * column goes through getStatusColor, which also recolors the cell, and the device-type column
 * uses local names from getDeviceText instead of record data. Any empty result ends up as "---".
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssDeviceList3MainBean;
import com.welbedex.shinephone.bean.ossv3.OssDeviceManagerBean;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

/**
 * 设备列表适配器   多条目 table
 */
public class OssDeviceList3TableAdapter extends BaseQuickAdapter<OssDeviceList3MainBean, BaseViewHolder> {


    /**
     * Always inflates item_oss_device_list_main for every cell.
     */
    public OssDeviceList3TableAdapter(@Nullable List<OssDeviceList3MainBean> data) {
        super(R.layout.item_oss_device_list_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssDeviceList3MainBean item) {
        final TextView tvTitle = helper.getView(R.id.tvTitle);
        final ImageView ivIcon = helper.getView(R.id.ivIcon);
        // Only the status column sets its own color, so without this reset a recycled cell that
        // last showed a status would keep that status color for ordinary text.
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.content_bg_white));
        // Every bind forces the title visible and removes the icon with GONE, so each cell always
        // shows text only.
        MyUtils.showAllView(tvTitle);
        MyUtils.hideAllView(View.GONE, ivIcon);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        // The color reset above has to come before this call, because getStatusColor may overwrite
        // it for the status column.
        String textByDevice = getTextByDevice(item, tvTitle);
        tvTitle.setText(textByDevice);
    }

    /**
     * Returns the text for one cell by switching first on device type, then on column number. Type
     * 1 has columns 0 to 13, with the local type name at 1, city at 6 and status at 9. Types 2 and
     * 3 put status at 7 and share columns 0 to 9. After that, type 2 ends with city at 10, while
     * type 3 adds today's energy, total energy, current power, nominal power and city at 10 to 14.
     */
    private String getTextByDevice(OssDeviceList3MainBean item, TextView tvTitle) {
        String title = "";
        //总的数据
        OssDeviceManagerBean.Pager.Data bean = item.getTotalBean();
        //设备类型
        int deviceType = item.getDeviceType();
        //条目位置
        int colNum = item.getColNum();
        // getTotalBean must be non-null whenever the type and column match a case, since every
        // such case reads from it; combinations that match no case never touch it.
        switch (deviceType) {
            case 1:
                switch (colNum) {
                    case 0:
                        title = bean.getDeviceSn();
                        break;
                    case 1://设备类型  需要用本地的
                        // Inside this branch deviceType is always 1, so this cell always reads
                        // 逆变器.
                        title = getDeviceText(deviceType);
                        break;
                    case 2:
                        title = bean.getAlias();
                        break;
                    case 3:
                        title = bean.getiCode();
                        break;
                    case 4:
                        title = bean.getPlantName();
                        break;
                    case 5:
                        title = bean.getAccountName();
                        break;
                    case 6:
                        title = bean.getCityText();
                        // A city value of "-1" is treated the same as a missing one and shown as
                        // "---".
                        if ("-1".equals(title) || TextUtils.isEmpty(title))
                            title = "---";
                        break;
                    case 7:
                        title = bean.getDatalog_sn();
                        break;
                    case 8:
                        title = bean.getTime();
                        break;
                    case 9:
                        title = bean.getStatus();
                        //需要特殊处理
                        title = getStatusColor(deviceType, title, tvTitle);
                        break;
                    case 10:
                        title = bean.getNominal_power();
                        break;
                    case 11:
                        title = bean.getEtoday();
                        break;
                    case 12:
                        title = bean.getEtotal();
                        break;
                    case 13:
                        title = bean.getPac();
                        break;
                }
                break;
            case 2:
                switch (colNum) {
                    case 0:
                        title = bean.getDeviceSn();
                        break;
                    case 1:
                        title = bean.getAlias();
                        break;
                    case 2:
                        title = bean.getiCode();
                        break;
                    case 3:
                        title = bean.getPlantName();
                        break;
                    case 4:
                        title = bean.getAccountName();
                        break;
                    case 5:
                        title = bean.getDatalog_sn();
                        break;
                    case 6:
                        title = bean.getTime();
                        break;
                    case 7:
                        title = bean.getStatus();
                        //需要特殊处理
                        title = getStatusColor(deviceType, title, tvTitle);
                        break;
                    case 8:
                        title = bean.getCharge();
                        break;
                    case 9:
                        title = bean.getDischarge();
                        break;
                    case 10:
                        title = bean.getCityText();
                        if ("-1".equals(title) || TextUtils.isEmpty(title))
                            title = "---";
                        break;
                }
                break;
            case 3:
                switch (colNum) {
                    case 0:
                        title = bean.getDeviceSn();
                        break;
                    case 1:
                        title = bean.getAlias();
                        break;
                    case 2:
                        title = bean.getiCode();
                        break;
                    case 3:
                        title = bean.getPlantName();
                        break;
                    case 4:
                        title = bean.getAccountName();
                        break;
                    case 5:
                        title = bean.getDatalog_sn();
                        break;
                    case 6:
                        title = bean.getTime();
                        break;
                    case 7:
                        title = bean.getStatus();
                        //需要特殊处理
                        title = getStatusColor(deviceType, title, tvTitle);
                        break;
                    case 8:
                        title = bean.getCharge();
                        break;
                    case 9:
                        title = bean.getDischarge();
                        break;
                    case 10:
                        title = bean.getEtoday();
                        break;
                    case 11:
                        title = bean.getEtotal();
                        break;
                    case 12:
                        title = bean.getPac();
                        break;
                    case 13:
                        title = bean.getNominal_power();
                        break;
                    case 14:
                        title = bean.getCityText();
                        if ("-1".equals(title) || TextUtils.isEmpty(title))
                            title = "---";
                        break;
                }
                break;
        }

        // Catches null or empty field values, columns beyond a type's range, device types other
        // than 1 to 3, and unknown status codes, which getStatusColor returns as an empty label.
        // For example, type 2 column 11 has no case and shows "---".
        if (TextUtils.isEmpty(title)) {
            title = "---";
        }

        return title;
    }

    /**
     * Uses the same code tables as the list adapter's getStatusColor but is keyed on an int device
     * type. Its empty-status color is content_bg_white, the same color convert resets to. It
     * returns the label and sets tvTitle's text color as a side effect.
     */
    @SuppressLint("Range")
    private String getStatusColor(int deviceType, String text, TextView tvTitle) {
        String title = "";
        if (TextUtils.isEmpty(text)) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.content_bg_white));
            title = "---";
        } else {
            String color = "";
            switch (deviceType) {
                case 1:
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
                case 2:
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
                case 3:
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
            // For an unmatched type or status, color stays empty and Color.parseColor throws
            // inside the try. The cell then keeps the content_bg_white color that convert just
            // set, and the empty label later becomes "---".
            try {
                tvTitle.setTextColor(Color.parseColor(color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return title;
    }

    /**
     * Gives the local display name for device types 1 to 3 and the empty string for any other
     * value; only column 1 of type 1 calls it.
     */
    private String getDeviceText(int deviceType) {
        String title = "";
        switch (deviceType) {
            case 1:
                title = "逆变器";
                break;
            case 2:
                title = "储能机";
                break;
            case 3:
                title = "混储一体机";
                break;
        }
        return title;
    }
}
