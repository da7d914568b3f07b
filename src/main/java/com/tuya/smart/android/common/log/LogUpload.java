/*
 * Uploads a log file in chunks, resuming from a character offset saved in preferences so an
 * interrupted upload continues where it stopped. startUpload runs the whole loop on the calling
 * thread. uploadLog reads and decrypts a chunk, and tryUploadLog sends it and blocks on a fresh
 * LogCountDownLatch until a result listener counts it down. Only a confirmed send advances and
 * saves the offset, and when the loop ends the file and its saved offset are deleted.
 * cancelUpload, called from another thread, releases a waiting latch and tears down the business
 * object.
 */
package com.tuya.smart.android.common.log;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.business.CommonBusiness;
import com.tuya.smart.android.common.utils.AESUtil;
import com.tuya.smart.android.common.utils.FileUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.device.utils.PreferencesUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LogUpload implements ILogUpload {

    private static final String TAG = "LogUpload";

    /**
     * Reading stops once the decrypted text reaches this many characters, so a chunk can run past
     * it by up to one line.
     */
    private static final int READ_DATA_SIZE_ONCE = 4096;
    private final String mPath;
    private final boolean mUploadObject;
    private final boolean mOnlyWifiUpload;
    private final int READ_LINE_ONCE;
    private Context mContext;
    private boolean mStart;
    private int mTryTime;
    private CommonBusiness mCommonBusiness;
    private LogCountDownLatch mCountLatch;
    private String LOG_INDEX;

    public LogUpload(LogUploadBuilder logUploadBuilder) {
        this.mPath = logUploadBuilder.getUploadFilePath();
        READ_LINE_ONCE = logUploadBuilder.getNumLineUploadOnce();
        this.mContext = logUploadBuilder.getContext();
        this.mOnlyWifiUpload = logUploadBuilder.getOnlyWifiUpload();
        mTryTime = logUploadBuilder.getTryTimeUpload();
        mUploadObject = logUploadBuilder.isUploadObject();
        // Preference key for the resume offset, derived from the path so each file path keeps its
        // own offset.
        LOG_INDEX = MD5Util.md5AsBase64(mPath);
    }

    /**
     * Reads whole lines from pos onward, decrypting each, until the buffer holds at least 4096
     * characters or the file ends. readLenResult[0] receives the length consumed so the caller can
     * advance its offset. Returns null on an I/O error.
     */
    private static String readFileByLine(File file, int pos, int[] readLenResult) {
        RandomAccessFile rf = null;
        try {
            rf = new RandomAccessFile(file, "r");
            rf.seek(pos);
            StringBuilder sb = new StringBuilder();
            String readData;
            readLenResult[0] = 0;
            while (sb.length() < READ_DATA_SIZE_ONCE && (readData = rf.readLine()) != null) {
                L.d(TAG, "readData: " + readData);
                // Each line counts its character length plus two for the stripped line terminator;
                // e.g. a 30-character line advances the offset by 32.
                readLenResult[0] += readData.length() + 2;
                sb.append(getDecrypt(readData));
            }
            return sb.toString();
        } catch (IOException e) {
            return null;
        } finally {
            if (rf != null)
                try {
                    rf.close();
                } catch (IOException e) {
                }
        }
    }

    /**
     * Decrypts one stored line; a failure yields "" so that line adds nothing to the chunk.
     */
    private static String getDecrypt(String string) {
        AESUtil aesUtil = new AESUtil();
        aesUtil.setALGO("AES");
        aesUtil.setKeyValue("YOUR_AES_KEY_16B".getBytes());
        String result = "";
        try {
            result = aesUtil.decrypt(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void uploadLog(File file) {
        // Resumes from the offset saved for this path by an earlier run.
        int log_start_index = PreferencesUtil.getInt(LOG_INDEX);
        long fileLength = file.length();
        int[] readDataLen = {0};
        while (log_start_index < fileLength) {
            String readData = readFileByLine(file, log_start_index, readDataLen);
            // A null or empty chunk ends the loop, and the file is then treated as finished and
            // deleted.
            if (TextUtils.isEmpty(readData)) {
                break;
            }
            // Up to mTryTime attempts; each one makes a new latch, so isSuccess reflects only the
            // last attempt.
            for (int i = 0; i < mTryTime; i++) {
                tryUploadLog(readData);
                if (mCountLatch.isSuccess()) {
                    break;
                }
            }
            // All attempts failed: stop without advancing the offset, so the next startUpload
            // resends this chunk.
            if (!mCountLatch.isSuccess()) {
                mStart = false;
                return;
            }
            L.d(TAG, readData);
            // The offset is saved after each confirmed chunk and before the next read.
            log_start_index += readDataLen[0];
            PreferencesUtil.set(LOG_INDEX, log_start_index);
            // Stops early if the file has vanished or Wi-Fi is required but gone; the saved offset
            // is kept.
            if (!canUpload()) {
                mStart = false;
                return;
            }
        }
        uploadFinish(file);
    }

    private void uploadFinish(File file) {
        FileUtil.deleteFileSafely(file);
        PreferencesUtil.remove(LOG_INDEX);
        mStart = false;
    }

    private void tryUploadLog(String readData) {

        // Fresh latch per attempt; its success flag starts false, so a timeout counts as a
        // failure.
        mCountLatch = new LogCountDownLatch(1);
        try {
            if (mUploadObject) {
                uploadLog1(readData);
            } else {
                uploadLog(readData);
            }
            // Blocks the calling thread for up to 100 seconds, waiting for a listener to count
            // down.
            mCountLatch.await(100, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void uploadLog(String readData) {
        mCommonBusiness.updateLog(readData, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // Only error code "103" counts as a failed upload; any other failure goes through
                // onSuccess, so the chunk is not resent.
                if (TextUtils.equals(bizResponse.getErrorCode(), "103")) {
                    mCountLatch.setSuccess(false);
                    mCountLatch.countDown();
                } else {
                    onSuccess(bizResponse, bizResult, apiName);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                mCountLatch.setSuccess(true);
                mCountLatch.countDown();
            }
        });
    }

    /**
     * Used when mUploadObject is set; unlike uploadLog(String), every failure callback counts as a
     * failure here.
     */
    private void uploadLog1(String readData) {
        L.d(TAG, "uploadLog");
        mCommonBusiness.updateLog1(readData, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                mCountLatch.setSuccess(false);
                mCountLatch.countDown();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                mCountLatch.setSuccess(true);
                mCountLatch.countDown();
            }
        });
    }

    @Override
    public void startUpload() {
        File file = new File(mPath);
        L.d(TAG, "startUpload: " + mPath + " size: " + file.length());
        // mStart blocks a second call while an upload runs; canUpload checks the file and the
        // Wi-Fi rule.
        if (!mStart && canUpload() && file.exists()) {
            mStart = true;
            mCommonBusiness = new CommonBusiness();
            uploadLog(file);
        }
    }

    /**
     * True when the file exists and either any network is allowed or Wi-Fi is connected.
     */
    private boolean canUpload() {
        return FileUtil.isExists(mPath) &&
                (!mOnlyWifiUpload || NetworkUtil.isWifiConnected(mContext));
    }

    @Override
    public void cancelUpload() {
        mStart = false;
        if (mCommonBusiness != null)
            mCommonBusiness.onDestroy();
        // Counting down wakes a thread blocked in tryUploadLog before its 100-second timeout.
        if (mCountLatch != null)
            mCountLatch.countDown();
    }

    /**
     * Latch that carries the outcome of one send; the listener sets the flag before countDown.
     */
    public static class LogCountDownLatch extends CountDownLatch {
        private boolean mSuccess;

        public LogCountDownLatch(int count) {
            super(count);
        }

        /**
         * Drains the count to zero, releasing every waiter.
         */
        public void onDestroy() {
            while (getCount() > 0) {
                countDown();
            }
        }

        public boolean isSuccess() {
            return mSuccess;
        }

        public void setSuccess(boolean mSuccess) {
            this.mSuccess = mSuccess;
        }
    }
}
