// Stand-in for the Tuya cloud SDK's IGetOtaInfoCallback (com.tuya.smart.sdk.api): the answer to a firmware check.
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;

import java.util.List;

public interface IGetOtaInfoCallback {
    void onSuccess(List<UpgradeInfoBean> list);

    void onFailure(String code, String error);
}
