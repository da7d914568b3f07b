package com.welbedex.shinephone.listener;

/**
 * Result of a device-setting call: the result code and the server's message or JSON.
 */
public interface OnHandlerListener {
    /**
     * Implementations must interpret msg according to the given result code.
     */
    void handlerDeal(int result, String msg);
}
