// Stand-in for the Tuya cloud SDK's user manager (com.tuya.smart.sdk.api): register, sign in and out by the app's uid.
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;

public interface ITuyaUser {
    void registerAccountWithUid(String countryCode, String uid, String password, IRegisterCallback callback);

    void loginWithUid(String countryCode, String uid, String password, ILoginCallback callback);

    void logout(ILogoutCallback callback);

    boolean isLogin();
}
