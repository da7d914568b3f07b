/*
 * Renders one cell of a user table. Each item pairs a column number with the row's user bean.
 * convert shows that column's field as white, vertically centered text and hides the icon view.
 * getTextByDevice maps columns 0 to 7 onto account fields and shows "---" for any empty result.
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
import com.welbedex.shinephone.bean.ossv2.OssUserManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssUserManagerV3Bean;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

public class OssUserList3TableAdapter extends BaseQuickAdapter<OssUserManagerV3Bean, BaseViewHolder> {

    public OssUserList3TableAdapter(@Nullable List<OssUserManagerV3Bean> data) {
        // Uses the generic device list cell layout, relying only on its title view.
        super(R.layout.item_oss_device_list_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssUserManagerV3Bean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // Every bind resets color, visibility and gravity, so cells look the same whichever holder
        // the list recycles.
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.content_bg_white));
        MyUtils.showAllView(tvTitle);
        MyUtils.hideAllView(View.GONE, ivIcon);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setText(getTextByDevice(item));
    }


    private String getTextByDevice(OssUserManagerV3Bean item) {
        String text = "";
        OssUserManagerBean.Pager.Data bean = item.getTotalBean();
        // A column number outside 0 to 7 matches no case and leaves text empty, which then becomes
        // "---".
        switch (item.getColNum()) {
            case 0:
                text = bean.getAccountName();
                break;
            case 1:
                text = bean.getAlias();
                break;
            case 2:
                text = bean.getActiveName();
                break;
            case 3:
                text = bean.getPhoneNum();
                break;
            case 4:
                text = bean.getEmail();
                break;
            case 5:
                text = bean.getCreatDate();
                break;
            case 6:
                text = bean.getDeviceCount();
                break;
            case 7:
                text = bean.getiCode();
                break;
        }
        // isEmpty is true for null too, so a user with no phone number shows "---" in column 3.
        if (TextUtils.isEmpty(text)) {
            text = "---";
        }
        return text;
    }
}
