package com.tuya.smart.android.common.business;

import com.tuya.smart.android.network.Business;

/**
 * Cloud calls of the log uploader: a block of log lines, or a block of logged objects.
 */
public class CommonBusiness extends Business {

    private static final String API_LOG_UPLOAD = "log.upload";
    private static final String API_LOG_OBJECT_UPLOAD = "log.object.upload";

    /**
     * Sends one block of log lines to "log.upload"; the listener gets the outcome asynchronously.
     */
    public void updateLog(String log, ResultListener<Boolean> listener) {
        asyncRequest(API_LOG_UPLOAD, log, listener);
    }

    /**
     * Same request, but to the object endpoint, used when the builder's uploadObject is set.
     */
    public void updateLog1(String log, ResultListener<Boolean> listener) {
        asyncRequest(API_LOG_OBJECT_UPLOAD, log, listener);
    }
}
