/*
 * Binds paged user records to list rows showing account name, phone number, device count and
 * creation date. Each value passes through getText, so a missing value shows a placeholder instead
 * of an empty cell. The row layout is either given by the caller or is the default user list item.
 */
package com.welbedex.shinephone.adapter.ossv2;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv2.OssUserManagerBean;

import java.util.List;

public class OssUserManagerAdapter extends BaseQuickAdapter<OssUserManagerBean.Pager.Data, BaseViewHolder> {

    public OssUserManagerAdapter(@LayoutRes int layoutResId, @Nullable List<OssUserManagerBean.Pager.Data> data) {
        super(layoutResId, data);
    }

    public OssUserManagerAdapter(@Nullable List<OssUserManagerBean.Pager.Data> data) {
        super(R.layout.item_ossjk_user_v3_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssUserManagerBean.Pager.Data item) {
        helper.setText(R.id.tvUserName, getText(item.getAccountName()));
        helper.setText(R.id.tvPhone, getText(item.getPhoneNum()));
        helper.setText(R.id.tvCount, getText(item.getDeviceCount()));
        helper.setText(R.id.tvDate, getText(item.getCreatDate()));
    }

    public String getText(String preText) {
        // Null and empty strings both become "---", while any other value, even one made only of
        // spaces, is shown unchanged.
        return TextUtils.isEmpty(preText) ? "---" : preText;
    }
}
