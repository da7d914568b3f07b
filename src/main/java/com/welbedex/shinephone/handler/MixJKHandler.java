/*
 * Forwards Message.obj as text, along with Message.what and the finish flag, to
 * MyControl.circlerDialog, running on the main looper.
 */
package com.welbedex.shinephone.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.welbedex.shinephone.control.MyControl;

public class MixJKHandler extends Handler {
    private FragmentActivity mAct;
    private boolean mIsFinish = true;

    public MixJKHandler(FragmentActivity act) {
        super(Looper.getMainLooper());
        mAct = act;
    }

    public MixJKHandler(FragmentActivity act, boolean isFinish) {
        super(Looper.getMainLooper());
        mAct = act;
        mIsFinish = isFinish;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With String.valueOf, a null obj becomes the text "null" instead of throwing.
        MyControl.circlerDialog(mAct, String.valueOf(msg.obj), msg.what, mIsFinish);
    }
}
