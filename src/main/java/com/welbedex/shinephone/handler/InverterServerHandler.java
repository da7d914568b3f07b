/*
 * Turns a numeric result code, carried in Message.what, into localized text and hands that text,
 * the code and the finish flag to MyControl.circlerDialog. The handler is bound to the main
 * looper, so a message sent from any thread is handled on the main thread, where getString and the
 * dialog helper run. Senders only need to set what, because obj is never read.
 */
package com.welbedex.shinephone.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.control.MyControl;

public class InverterServerHandler extends Handler {
    private FragmentActivity mAct;
    /**
     * Is true unless the two-argument constructor sets it, and is only passed on to circlerDialog.
     */
    private boolean mIsFinish = true;

    public InverterServerHandler(FragmentActivity act) {
        super(Looper.getMainLooper());
        mAct = act;
    }

    public InverterServerHandler(FragmentActivity act, boolean isFinish) {
        super(Looper.getMainLooper());
        mAct = act;
        mIsFinish = isFinish;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String msgString;
        // Codes 501–509, 701 and 200 each pick their own string, and any other code, such as 400
        // or 0, falls to the generic inverterset_set_no text. Here 503 maps to interver_no_online
        // and 504 to no_numberblank, the reverse of MaxServerHandler.
        switch (msg.what) {
            case 501:
                msgString = mAct.getString(R.string.inverterset_set_no_server);
                break;
            case 502:
                msgString = mAct.getString(R.string.inverterset_set_interver_no_server);
                break;
            case 503:
                msgString = mAct.getString(R.string.inverterset_set_interver_no_online);
                break;
            case 504:
                msgString = mAct.getString(R.string.inverterset_set_no_numberblank);
                break;
            case 505:
                msgString = mAct.getString(R.string.inverterset_set_no_online);
                break;
            case 506:
                msgString = mAct.getString(R.string.inverterset_set_no_facility);
                break;
            case 507:
                msgString = mAct.getString(R.string.inverterset_set_no_blank);
                break;
            case 508:
                msgString = mAct.getString(R.string.inverterset_set_no_value);
                break;
            case 509:
                msgString = mAct.getString(R.string.inverterset_set_no_time);
                break;
            case 701:
                msgString = mAct.getString(R.string.m7);
                break;
            case 200:
                msgString = mAct.getString(R.string.all_success);
                break;
            default:
                msgString = mAct.getString(R.string.inverterset_set_no);
                break;
        }
        // Runs for every code, including 200 and unknown ones, so each message leads to exactly
        // one circlerDialog call.
        MyControl.circlerDialog(mAct, msgString, msg.what, mIsFinish);
    }
}
