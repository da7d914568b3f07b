// Stand-in for the Tuya cloud SDK's IOtaListener (com.tuya.smart.sdk.api): progress and end of a firmware upgrade.
package com.tuya.smart.sdk.api;

public interface IOtaListener {
    void onSuccess(int otaType);

    void onFailure(int otaType, String code, String error);

    void onProgress(int otaType, int progress);
}
