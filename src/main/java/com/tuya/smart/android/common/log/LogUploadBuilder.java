package com.tuya.smart.android.common.log;

import android.content.Context;

/**
 * Settings of a LogUpload: the file, how many tries per block, Wi-Fi only, and whether the blocks
 * go up as objects (updateLog1) or as lines (updateLog).
 */
public class LogUploadBuilder {

    private final Context context;
    private final String uploadFilePath;
    /**
     * Defaults: 50 lines per block, 3 tries per block, any network, and blocks sent as lines.
     */
    private int numLineUploadOnce = 50;
    private boolean onlyWifiUpload;
    private int tryTimeUpload = 3;
    private boolean uploadObject;

    public LogUploadBuilder(Context context, String uploadFilePath) {
        this.context = context;
        this.uploadFilePath = uploadFilePath;
    }

    /**
     * Not checked, so zero or a negative count is kept as given; every setter returns this for
     * chaining.
     */
    public LogUploadBuilder setNumLineUploadOnce(int numLineUploadOnce) {
        this.numLineUploadOnce = numLineUploadOnce;
        return this;
    }

    public LogUploadBuilder setOnlyWifiUpload(boolean onlyWifiUpload) {
        this.onlyWifiUpload = onlyWifiUpload;
        return this;
    }

    /**
     * A try count below one is kept as given too.
     */
    public LogUploadBuilder setTryTimeUpload(int tryTimeUpload) {
        this.tryTimeUpload = tryTimeUpload;
        return this;
    }

    public LogUploadBuilder setUploadObject(boolean uploadObject) {
        this.uploadObject = uploadObject;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public int getNumLineUploadOnce() {
        return numLineUploadOnce;
    }

    public boolean getOnlyWifiUpload() {
        return onlyWifiUpload;
    }

    public int getTryTimeUpload() {
        return tryTimeUpload;
    }

    public boolean isUploadObject() {
        return uploadObject;
    }
}
