/*
 * Maps a server result code in Message.what to a localized string and passes the string, the code
 * and the finish flag to MyControl.circlerDialog. Because it is built on the main looper, handling
 * always happens on the main thread, whichever thread sent the message. Only what is read, so obj
 * is ignored. The mapping mostly matches InverterServerHandler, but it adds codes 511 and 512 and
 * swaps the texts for 503 and 504.
 */
package com.welbedex.shinephone.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.control.MyControl;

public class MaxServerHandler extends Handler {
    private FragmentActivity mAct;
    /**
     * Defaults to true with the one-argument constructor, and is only forwarded to circlerDialog.
     */
    private boolean mIsFinish = true;

    public MaxServerHandler(FragmentActivity act) {
        super(Looper.getMainLooper());
        mAct = act;
    }

    public MaxServerHandler(FragmentActivity act, boolean isFinish) {
        super(Looper.getMainLooper());
        mAct = act;
        mIsFinish = isFinish;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String msgString;
        // For example, 503 yields the no_numberblank text, and 504 yields interver_no_online.
        switch (msg.what) {
            case 501:
                msgString = mAct.getString(R.string.inverterset_set_no_server);
                break;
            case 502:
                msgString = mAct.getString(R.string.inverterset_set_interver_no_server);
                break;
            case 503:
                msgString = mAct.getString(R.string.inverterset_set_no_numberblank);
                break;
            case 504:
                msgString = mAct.getString(R.string.inverterset_set_interver_no_online);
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
            // The fall-through makes 508, 511 and 512 all show the same no_value message.
            case 511:
            case 512:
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
            // Any code not listed, for example 500 or 510, gets the generic inverterset_set_no
            // text rather than failing.
            default:
                msgString = mAct.getString(R.string.inverterset_set_no);
                break;
        }
        MyControl.circlerDialog(mAct, msgString, msg.what, mIsFinish);
    }
}
