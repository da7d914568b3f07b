package com.welbedex.shinephone.updatev2.service;

import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.welbedex.shinephone.updatev2.HttpManager;
import com.welbedex.shinephone.updatev2.UpdateAppBean;
import com.welbedex.shinephone.util.AppUtils;

import java.io.File;

/**
 * Downloads the new apk into the app's cache and then offers it to the installer. Bound through
 * UpdateAppManager.download; it stops itself when the download ends.
 */
public class DownloadService extends Service {
    /** Authority of UpdateFileProvider: the package name plus this. */
    public static final String PROVIDER_SUFFIX = ".updateFileProvider";

    private final DownloadBinder mBinder = new DownloadBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class DownloadBinder extends Binder {
        public void start(UpdateAppBean updateApp, HttpManager httpManager, DownloadCallback callback) {
            download(updateApp, httpManager, callback);
        }
    }

    private void download(UpdateAppBean updateApp, HttpManager httpManager, final DownloadCallback callback) {
        String url = updateApp.getApkFileUrl();
        // Uses the external cache when there is one, else the internal cache. The provider's paths
        // must cover the "update" folder in both, or getUriForFile throws
        // IllegalArgumentException.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        httpManager.download(url, new File(dir, "update").getPath(), fileName(url), new HttpManager.FileCallback() {
            // setMax is called once, on the first progress report. When the server sends no length
            // there is no progress, and setMax is never called.
            private boolean maxSet;

            @Override
            public void onBefore() {
                callback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (!maxSet) {
                    maxSet = true;
                    callback.setMax(total);
                }
                callback.onProgress(progress, total);
            }

            @Override
            public void onResponse(File file) {
                // When onFinish returns false nothing is installed, but the service still stops.
                if (callback.onFinish(file)) {
                    // The caller may install the apk itself only while the app is in front.
                    // Otherwise, or when it returns false, the system installer is opened.
                    boolean handled = AppUtils.isRunningForeground(DownloadService.this)
                            && callback.onInstallAppAndAppOnForeground(file);
                    if (!handled) {
                        install(file);
                    }
                }
                stopSelf();
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
                stopSelf();
            }
        });
    }

    private static String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        // "…/app-2.apk?x=1" gives "app-2.apk", and "…/get?id=5" gives "update.apk". A file with
        // the same name is overwritten.
        return TextUtils.isEmpty(name) || !name.endsWith(".apk") ? "update.apk" : name;
    }

    private void install(File apk) {
        // The authority must match the provider declared in the manifest: the package name plus
        // PROVIDER_SUFFIX.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + PROVIDER_SUFFIX, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a service. The read grant lets the
        // installer open the content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no installer the trace is printed and the callback is not told.
            e.printStackTrace();
        }
    }

    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** The apk is saved; true lets it go on to be installed. */
        boolean onFinish(File file);

        void onError(String msg);

        /** Called while the app is in front; true when the caller installs the apk itself. */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
