/*
 * Passes the sender's Message.obj as text, with Message.what and the finish flag, to
 * MyControl.circlerDialog on the main thread, with no code mapping.
 */
package com.welbedex.shinephone.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.welbedex.shinephone.control.MyControl;

public class MaxJKHandler extends Handler {
    private FragmentActivity mAct;
    private boolean mIsFinish = true;

    public MaxJKHandler(FragmentActivity act) {
        super(Looper.getMainLooper());
        mAct = act;
    }

    public MaxJKHandler(FragmentActivity act, boolean isFinish) {
        super(Looper.getMainLooper());
        mAct = act;
        mIsFinish = isFinish;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // String.valueOf turns a null obj into the text "null", and any other object into its
        // toString.
        MyControl.circlerDialog(mAct, String.valueOf(msg.obj), msg.what, mIsFinish);
    }
}
