/*
 * Contract whose implementers receive an android.os.Message through callBack.
 */
package com.welbedex.shinephone.handler;

import android.os.Message;

public interface BaseHandlerCallBack {

    void callBack(Message msg);
}
