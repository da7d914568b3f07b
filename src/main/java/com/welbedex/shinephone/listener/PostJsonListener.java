/*
 * Callback pair: success receives JSON text, error receives a message string.
 */
package com.welbedex.shinephone.listener;

public interface PostJsonListener {
    void success(String jsonData);

    void error(String msg);
}
