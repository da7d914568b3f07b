package com.welbedex.shinephone.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-looper Handler that holds its receiver weakly and hands each message to callBack(msg), so a
 * pending message does not keep a finished activity alive.
 */
public class NoLeakHandler<T extends BaseHandlerCallBack> extends Handler {
    private final WeakReference<T> mRef;

    public NoLeakHandler(T callBack) {
        // The main looper makes callBack run on the UI thread, whichever thread built the handler.
        super(Looper.getMainLooper());
        mRef = new WeakReference<>(callBack);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the receiver is collected, the message is dropped.
        T callBack = mRef.get();
        if (callBack != null) {
            callBack.callBack(msg);
        }
    }
}
