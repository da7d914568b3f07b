package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;

import java.util.Map;

/**
 * Registers an account with a scanned datalogger (extra "sn"): the server makes the account, a
 * plant and adds the datalogger in one go, then the new user is logged in.
 */
public class MobileRegisterActivity extends RegisterV2Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle(findViewById(R.id.headerView), getString(R.string.login_xml_scan_register));
        // This flow needs a datalogger, so the parent's datalogger row is shown.
        mLlDatalogger.setVisibility(View.VISIBLE);
        String sn = getIntent().getStringExtra("sn");
        // A scanned serial is prefilled but can still be edited.
        if (!TextUtils.isEmpty(sn)) {
            mEtSn.setText(sn);
        }
    }

    @Override
    protected boolean checkInput() {
        // Serial and check code are checked before the parent's checks, so their toasts come
        // first.
        if (TextUtils.isEmpty(text(mEtSn))) {
            toast(R.string.dataloggers_add_no_number);
            return false;
        }
        if (TextUtils.isEmpty(text(mEtCheckCode))) {
            toast(R.string.datalogcheck_check_no_verification);
            return false;
        }
        return super.checkInput();
    }

    @Override
    protected void addParams(Map<String, String> params) {
        // Added to the parent's request parameters so the server can attach the datalogger.
        params.put("regDataLoggerNo", text(mEtSn));
        params.put("regValidateCode", text(mEtCheckCode));
    }

    @Override
    protected void onRegistered(String userId) {
        // Logs in with the credentials kept in Cons.regMap, not with the returned userId.
        MyControl.autoLogin(this, Cons.regMap.getRegUserName(), Cons.regMap.getRegPassword());
    }
}
