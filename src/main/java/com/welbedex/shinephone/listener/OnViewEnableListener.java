package com.welbedex.shinephone.listener;

/**
 * Called when a login attempt ends, so that the caller can enable its views again. A class, not an
 * interface, because callers override it and call super.onViewEnable().
 */
public class OnViewEnableListener {
    /**
     * The body is empty, so an override's super call adds no behaviour.
     */
    public void onViewEnable() {
    }
}
