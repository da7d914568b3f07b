// Stand-in for the Tuya cloud SDK's ILoginCallback (com.tuya.smart.android.user.api): result of a sign-in.
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface ILoginCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
