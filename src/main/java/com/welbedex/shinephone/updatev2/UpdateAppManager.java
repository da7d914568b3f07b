package com.welbedex.shinephone.updatev2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.welbedex.shinephone.updatev2.service.DownloadService;

import java.util.HashMap;

/**
 * Checks the update address for a newer app and downloads it through DownloadService.
 */
public class UpdateAppManager {
    private final Activity mActivity;
    private final String mUpdateUrl;
    private final HttpManager mHttpManager;
    private final ExceptionHandler mExceptionHandler;
    /**
     * Set only when a check found an update, and read by download. A later check that finds
     * nothing leaves the earlier bean in place.
     */
    private UpdateAppBean mUpdateApp;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.activity;
        mUpdateUrl = builder.updateUrl;
        mHttpManager = builder.httpManager;
        mExceptionHandler = builder.exceptionHandler;
    }

    /** GETs the update address and reports what parseJson made of the answer. */
    public void checkNewApp(final UpdateCallback callback) {
        // onBefore always comes first, and onAfter comes before hasNewApp or noNewApp on every
        // path, including a missing address.
        callback.onBefore();
        if (TextUtils.isEmpty(mUpdateUrl)) {
            callback.onAfter();
            callback.noNewApp("no update address");
            return;
        }
        mHttpManager.asyncGet(mUpdateUrl, new HashMap<String, String>(), new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean;
                try {
                    // parseJson is caller code. Anything it throws goes to the exception handler
                    // and is then reported as noNewApp with its message.
                    bean = callback.parseJson(result);
                } catch (Exception e) {
                    handle(e);
                    callback.noNewApp(e.getMessage());
                    return;
                }
                // A null bean and one whose update is not "Yes" are both reported as "no new
                // version".
                if (bean != null && bean.isUpdate()) {
                    mUpdateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("no new version");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        });
    }

    /** Downloads the apk of the version found by checkNewApp. */
    public void download(final DownloadService.DownloadCallback callback) {
        if (mUpdateApp == null || TextUtils.isEmpty(mUpdateApp.getApkFileUrl())) {
            callback.onError("no download address");
            return;
        }
        // The application context lets the service and its binding outlive this activity.
        final Context context = mActivity.getApplicationContext();
        Intent intent = new Intent(context, DownloadService.class);
        // The service is started as well as bound, so it keeps running after the unbind below
        // until it stops itself when the download ends.
        context.startService(intent);
        boolean bound = context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service instanceof DownloadService.DownloadBinder) {
                    ((DownloadService.DownloadBinder) service).start(mUpdateApp, mHttpManager, callback);
                } else {
                    callback.onError("download service not available");
                }
                // Unbinds as soon as the job is handed over; the started state keeps the service
                // alive.
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // When binding fails, onServiceConnected never comes, so the error is reported here.
        if (!bound) {
            callback.onError("download service not available");
        }
    }

    private void handle(Exception e) {
        if (mExceptionHandler != null) {
            mExceptionHandler.onException(e);
        } else {
            // With no handler the trace is only printed; the caller still hears of the failure
            // through noNewApp.
            e.printStackTrace();
        }
    }

    public interface ExceptionHandler {
        void onException(Exception e);
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private HttpManager httpManager;
        private ExceptionHandler exceptionHandler;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            this.exceptionHandler = handler;
            return this;
        }

        public UpdateAppManager build() {
            // updateUrl may stay unset; checkNewApp then reports noNewApp.
            if (activity == null || httpManager == null) {
                throw new IllegalStateException("activity and httpManager must be set");
            }
            return new UpdateAppManager(this);
        }
    }
}
