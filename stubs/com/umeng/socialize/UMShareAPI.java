// Stand-in for the UMeng social SDK (com.umeng.socialize): third-party sign-in with no platform app here, so it is cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private final Context mContext;
    private final Map<SHARE_MEDIA, Map<String, String>> mAccounts = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI(Context context) {
        mContext = context;
    }

    /** One instance per application, so a new application starts with no accounts set. */
    public static synchronized UMShareAPI get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new UMShareAPI(app);
        }
        return sInstance;
    }

    /** Not in the SDK: sets the account that a sign-in with the platform returns (for tests). */
    public synchronized void setAccount(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) {
            mAccounts.remove(platform);
        } else {
            mAccounts.put(platform, new HashMap<>(data));
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data;
        synchronized (this) {
            data = mAccounts.containsKey(platform) ? new HashMap<>(mAccounts.get(platform)) : null;
        }
        listener.onStart(platform);
        if (data != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        } else {
            listener.onCancel(platform, ACTION_GET_PROFILE);
        }
    }

    /**
     * Empty here, while UMeng needs this call to deliver the result of a sign-in or share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
