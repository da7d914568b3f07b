// Stand-in for the Tuya cloud SDK's ITuyaActivator (com.tuya.smart.sdk.api): one pairing run.
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}
