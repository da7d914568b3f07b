// Stand-in for the Tuya cloud SDK's TuyaUser (com.tuya.smart.sdk): the user and device managers, answered by the in-memory cloud on the main thread.
package com.tuya.smart.sdk;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.ITuyaDeviceManager;
import com.tuya.smart.sdk.api.ITuyaListChangedListener;
import com.tuya.smart.sdk.api.ITuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class TuyaUser {
    private static final ITuyaUser userInstance = new ITuyaUser() {
        @Override
        public void registerAccountWithUid(String countryCode, String uid, String password, IRegisterCallback callback) {
            final User[] user = new User[1];
            final String error = TuyaCloud.register(uid, password, user);
            TuyaCloud.post(() -> {
                if (error == null) {
                    callback.onSuccess(user[0]);
                } else {
                    callback.onError(error, "IS_EXISTS".equals(error) ? "account already exists" : "register failed");
                }
            });
        }

        @Override
        public void loginWithUid(String countryCode, String uid, String password, ILoginCallback callback) {
            final User[] user = new User[1];
            final String error = TuyaCloud.login(uid, password, user);
            TuyaCloud.post(() -> {
                if (error == null) {
                    callback.onSuccess(user[0]);
                } else {
                    callback.onError(error, "login failed");
                }
            });
        }

        @Override
        public void logout(ILogoutCallback callback) {
            final boolean wasIn = TuyaCloud.logout();
            TuyaCloud.post(() -> {
                if (wasIn) {
                    callback.onSuccess();
                } else {
                    callback.onError("USER_SESSION_LOSS", "not signed in");
                }
            });
        }

        @Override
        public boolean isLogin() {
            return TuyaCloud.isLogin();
        }
    };

    private static final ITuyaDeviceManager deviceInstance = new ITuyaDeviceManager() {
        @Override
        public List<DeviceBean> getDevList() {
            return TuyaCloud.ownDevices();
        }

        @Override
        public DeviceBean getDev(String devId) {
            return TuyaCloud.ownDevice(devId);
        }

        @Override
        public Object getDp(String devId, String dpId) {
            return TuyaCloud.getDp(devId, dpId);
        }

        @Override
        public void registerTuyaListChangedListener(ITuyaListChangedListener listener) {
            TuyaCloud.registerListChangedListener(listener);
        }

        @Override
        public void unRegisterTuyaListChangedListener(ITuyaListChangedListener listener) {
            TuyaCloud.unRegisterListChangedListener(listener);
        }

        @Override
        public void onDestroy() {
            TuyaCloud.clearListChangedListeners();
        }
    };

    public static ITuyaUser getUserInstance() {
        return userInstance;
    }

    public static ITuyaDeviceManager getDeviceInstance() {
        return deviceInstance;
    }
}
