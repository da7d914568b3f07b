/*
 * Renders one cell of a plant table. Each item pairs a column number with the row's shared plant
 * bean. convert shows that column's field as white, vertically centered text and hides the icon
 * view. getTextByDevice maps columns 0 to 13 onto the bean's fields and shows "---" for any empty
 * result.
 */
package com.welbedex.shinephone.adapter.ossv3;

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
import com.welbedex.shinephone.bean.ossv2.OssPlantManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssPlantManagerV3Bean;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

public class OssPlantList3TableAdapter extends BaseQuickAdapter<OssPlantManagerV3Bean, BaseViewHolder> {

    public OssPlantList3TableAdapter(@Nullable List<OssPlantManagerV3Bean> data) {
        // All cells use the generic device list cell layout, and only its title view is used here.
        super(R.layout.item_oss_device_list_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssPlantManagerV3Bean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // Color, visibility and gravity are set on every bind, so each cell looks the same
        // whichever holder the list hands back.
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.content_bg_white));
        MyUtils.showAllView(tvTitle);
        MyUtils.hideAllView(View.GONE, ivIcon);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setText(getTextByDevice(item));
    }


    private String getTextByDevice(OssPlantManagerV3Bean item) {
        String text = "";
        OssPlantManagerBean.Pager.Data bean = item.getTotalBean();
        // A column number outside 0 to 13 matches no case, so text stays empty and becomes "---"
        // below.
        switch (item.getColNum()) {
            case 0:
                text = bean.getPlantName();
                break;
            case 1:
                text = bean.getGroupId();
                break;
            case 2:
                text = bean.getAlias();
                break;
            case 3:
                text = bean.getCityText();
                // The city column also treats the value "-1" like an empty one and shows "---".
                if ("-1".equals(text) || TextUtils.isEmpty(text)) {

                    text = "---";
                }
                break;
            case 4:
                text = bean.getTimezone();
                break;
            case 5:
                text = bean.getCreatDate();
                break;
            case 6:
                text = bean.getDeviceCount();
                break;
            case 7:
                text = bean.getNominal_power();
                break;
            case 8:
                text = bean.getEtoday();
                break;
            case 9:
                text = bean.getEtotal();
                break;
            case 10:
                text = bean.getLowEnergy();
                break;
            case 11:
                text = bean.getiCode();
                break;
            case 12:
                text = bean.getFormula_money();
                break;
            case 13:
                text = bean.getAccountName();
                break;
        }

        // TextUtils.isEmpty is true for null as well as "", so a getter returning null also shows
        // "---". For example, a row with no alias shows "---" in column 2.
        if (TextUtils.isEmpty(text)) {
            text = "---";
        }
        return text;
    }
}
