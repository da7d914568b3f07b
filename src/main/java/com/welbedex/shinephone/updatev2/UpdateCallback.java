package com.welbedex.shinephone.updatev2;

/**
 * What a version check reports: onBefore, then onAfter once the server answered, then hasNewApp or
 * noNewApp. parseJson turns the server's answer into an UpdateAppBean.
 */
public abstract class UpdateCallback {

    /**
     * Called with the server's answer; with UpdateAppHttpUtil this is on the main thread.
     * Returning null or throwing both lead to noNewApp.
     */
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    public void onBefore() {
    }

    public void onAfter() {
    }

    public void noNewApp(String error) {
    }
}
