package com.tuya.smart.android.common.log;

/**
 * An uploader of a log file to the cloud.
 */
public interface ILogUpload {
    void startUpload();

    /**
     * Stops an upload begun by startUpload.
     */
    void cancelUpload();
}
