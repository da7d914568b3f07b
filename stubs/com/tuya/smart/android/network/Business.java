// Stand-in for the Tuya cloud SDK's Business (com.tuya.smart.android.network): base of cloud API calls, answered by the in-memory cloud.
package com.tuya.smart.android.network;

import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.TuyaCloud;

public class Business {
    private volatile boolean destroyed;

    // Answers on the calling thread; after onDestroy the call is dropped unanswered.
    protected void asyncRequest(String apiName, String postData, ResultListener<Boolean> listener) {
        if (destroyed) {
            return;
        }
        // Answered at once; the SDK's Business answers after its HTTP call.
        BusinessResponse response = TuyaCloud.request(apiName, postData);
        if (destroyed || listener == null) {
            return;
        }
        if (response.getErrorCode() == null) {
            listener.onSuccess(response, Boolean.TRUE, apiName);
        } else {
            listener.onFailure(response, Boolean.FALSE, apiName);
        }
    }

    public void onDestroy() {
        destroyed = true;
    }

    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }
}
