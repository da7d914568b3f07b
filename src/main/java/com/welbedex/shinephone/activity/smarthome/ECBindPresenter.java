package com.welbedex.shinephone.activity.smarthome;

import android.content.Context;

import com.tuya.smart.sdk.TuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.builder.ActivatorBuilder;

/**
 * EC (smart config) network configuration of a cloud device. Starts as soon as it is created and
 * reports its steps to the view; onDestroy stops it and drops the view.
 */
public class ECBindPresenter {
    //配网超时时间，秒
    private static final long TIME_OUT = 100;

    private IECBindView mView;
    private final IDeviceBindModel mModel;

    /**
     * Creating the presenter starts configuration at once: the connect page is shown at zero
     * progress, then the token fetch begins.
     */
    public ECBindPresenter(Context context, IECBindView view, String password, String ssid) {
        mView = view;
        mModel = new ECBindModel();
        mView.hideMainPage();
        mView.showConnectPage();
        mView.setConnectProgress(0, 0);
        // The device id is null because setEC ignores it.
        mModel.setEC(ssid, password, null);
        mModel.start();
    }

    public void onDestroy() {
        mModel.cancel();
        mView = null;
    }

    private class ECBindModel implements IDeviceBindModel, ITuyaSmartActivatorListener {
        private String mSsid;
        private String mPassword;
        private ITuyaActivator mActivator;
        private boolean isCanceled;

        @Override
        public void start() {
            // The token arrives asynchronously. If cancel ran in the meantime, onSuccess returns
            // before an activator exists, because cancel can only destroy one that was already
            // created.
            TuyaActivator.getInstance().getActivatorToken(new ITuyaActivatorGetToken() {
                @Override
                public void onSuccess(String token) {
                    if (isCanceled) return;
                    // Progress goes 10 after the token, 40 when the device is found, 80 when it is
                    // bound and 100 when it is active.
                    progress(10);
                    mActivator = TuyaActivator.getInstance().newActivator(new ActivatorBuilder()
                            .setSsid(mSsid)
                            .setPassword(mPassword)
                            .setToken(token)
                            .setTimeOut(TIME_OUT)
                            .setListener(ECBindModel.this));
                    mActivator.start();
                }

                @Override
                public void onFailure(String code, String error) {
                    // mView is null once onDestroy has run.
                    if (isCanceled || mView == null) return;
                    mView.showNetWorkFailurePage();
                }
            });
        }

        @Override
        public void cancel() {
            // The flag is set first so that a token still in flight is ignored when it lands.
            isCanceled = true;
            if (mActivator != null) {
                mActivator.onDestroy();
                mActivator = null;
            }
        }

        @Override
        public void setAP(String apName, String apPwd, String deviceId) {
            //只支持EC配网
            configFailure();
        }

        @Override
        public void setEC(String apName, String apPwd, String deviceId) {
            mSsid = apName;
            mPassword = apPwd;
        }

        @Override
        public void configFailure() {
            cancel();
            if (mView != null) {
                mView.showFailurePage();
            }
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            configFailure();
        }

        @Override
        public void onActiveSuccess(DeviceBean devResp) {
            // After onDestroy the success callback changes nothing.
            if (mView == null) return;
            mView.showConfigSuccessTip();
            progress(100);
            mView.setAddDeviceName(devResp.getName());
            mView.showBindDeviceSuccessFinalTip();
            mView.showSuccessPage(devResp.getDevId());
        }

        @Override
        public void onStep(String step, Object data) {
            if (mView == null) return;
            // Steps other than these two are ignored.
            if (ITuyaSmartActivatorListener.STEP_DEVICE_FIND.equals(step)) {
                mView.showDeviceFindTip(String.valueOf(data));
                progress(40);
            } else if (ITuyaSmartActivatorListener.STEP_DEVICE_BIND_SUCCESS.equals(step)) {
                mView.showBindDeviceSuccessTip();
                progress(80);
            }
        }

        private void progress(float value) {
            if (mView != null) {
                mView.setConnectProgress(value, 1000);
            }
        }
    }
}
