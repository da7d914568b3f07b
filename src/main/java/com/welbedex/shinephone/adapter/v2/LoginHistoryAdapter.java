package com.welbedex.shinephone.adapter.v2;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.v2.LoginHistoryBean;

import java.util.List;

/**
 * Remembered user names under the login screen's user field.
 */
public class LoginHistoryAdapter extends BaseQuickAdapter<LoginHistoryBean, BaseViewHolder> {

    /**
     * The list may be null, as the annotation allows; each entry binds only its user name into
     * tvUserName.
     */
    public LoginHistoryAdapter(@Nullable List<LoginHistoryBean> data) {
        super(R.layout.item_login_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginHistoryBean item) {
        helper.setText(R.id.tvUserName, item.getUsername());
    }
}
