/*
 * Renders a plant table as a flat list of cells. Each ServerPlantTableListBean carries one plant
 * and a column index, and getText turns that pair into the text for the cell. convert resets
 * colour, visibility and gravity on every bind, so recycled cells never keep styling from another
 * column.
 */
package com.welbedex.shinephone.adapter;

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
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.bean.ServerPlantTableListBean;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

public class ServerPlantListAdapter extends BaseQuickAdapter<ServerPlantTableListBean, BaseViewHolder> {
    public ServerPlantListAdapter(@Nullable List<ServerPlantTableListBean> data) {
        super(R.layout.item_server_plant_manager_table_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerPlantTableListBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // The icon is always hidden in this table; only the title text is shown.
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.content_bg_white));
        MyUtils.showAllView(tvTitle);
        MyUtils.hideAllView(View.GONE, ivIcon);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setText(getText(item));
    }

    /**
     * Maps column indexes 0 to 11 to one plant field each. Indexes outside that range leave the
     * text empty. Any empty or null result becomes "---", so no cell is blank. The item's plant
     * must be non-null.
     */
    private String getText(ServerPlantTableListBean item) {
        int colNum = item.getColNum();
        ServerPlantListBean.Plant bean = item.getPlant();
        String text = "";
        switch (colNum) {
            case 0:
                //电站名称
                text = bean.getPlantName();
                break;
            case 1:
                //简码
                text = bean.getAlias();
                break;
            case 2:
                //所在地
                text = bean.getCity();
                break;
            case 3:
                //时区
                text = String.valueOf(bean.getTimezone());
                break;
            case 4:
                //创建日期
                text = bean.getCreateDateText();
                break;
            case 5:
                //设备数量
                text = String.valueOf(bean.getDeviceCount());
                break;
            case 6:
                //当前功率
                text = String.valueOf(bean.getCurrentPac() + "kW");
                break;
            case 7:
                //额定功率
                text = String.valueOf(bean.getNominalPower() + "kW");
                break;
            case 8:
                //今日发电
                text = MyUtils.double2String(bean.geteToday(), 1) + "kWh";
                break;
            case 9:
                //累计发电
                text = MyUtils.double2String(bean.geteTotal(), 1) + "kWh";
                break;
            case 10:
                //今日收益
                text = MyUtils.double2String(bean.getEtodayMoney(), 1) + bean.getMoneyUnitText();
                break;
            case 11:
                //总收益
                text = MyUtils.double2String(bean.getEtotalMoney(), 1) + bean.getMoneyUnitText();
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(text)) {
            text = "---";
        }
        return text;
    }
}
