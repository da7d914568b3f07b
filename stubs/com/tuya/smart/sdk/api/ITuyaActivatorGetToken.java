// Stand-in for the Tuya cloud SDK's ITuyaActivatorGetToken (com.tuya.smart.sdk.api): result of asking for a pairing token.
package com.tuya.smart.sdk.api;

public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String code, String error);
}
