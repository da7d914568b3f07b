package com.welbedex.shinephone.listener;

/**
 * Receives a single text result, such as a device password.
 */
public interface OnHandlerStrListener {
    /**
     * Gets the whole text, and the implementation parses it.
     */
    void handlerDealStr(String result);
}
