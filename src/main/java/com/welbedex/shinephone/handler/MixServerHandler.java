/*
 * Converts a result code in Message.what into a localized message and passes it, the code and the
 * finish flag to MyControl.circlerDialog. It is bound to the main looper, so a message sent from a
 * worker thread is still handled on the main thread. Message.obj is not used. Compared with
 * InverterServerHandler, codes 506, 508 and 509 use storageset strings, and unknown codes use
 * inverterset_set_other.
 */
package com.welbedex.shinephone.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.control.MyControl;

public class MixServerHandler extends Handler {
    private FragmentActivity mAct;
    /**
     * Stays true unless the two-argument constructor overrides it, and it is only handed to
     * circlerDialog.
     */
    private boolean mIsFinish = true;

    public MixServerHandler(FragmentActivity act) {
        super(Looper.getMainLooper());
        mAct = act;
    }

    public MixServerHandler(FragmentActivity act, boolean isFinish) {
        super(Looper.getMainLooper());
        mAct = act;
        mIsFinish = isFinish;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String msgString;
        // For example, 506 gives storageset_no_type, 504 gives interver_no_online, and 200 gives
        // all_success.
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
                msgString = mAct.getString(R.string.storageset_no_type);
                break;
            case 507:
                msgString = mAct.getString(R.string.inverterset_set_no_blank);
                break;
            case 508:
                msgString = mAct.getString(R.string.storageset_no_value);
                break;
            case 509:
                msgString = mAct.getString(R.string.storageset_no_time);
                break;
            case 701:
                msgString = mAct.getString(R.string.m7);
                break;
            case 200:
                msgString = mAct.getString(R.string.all_success);
                break;
            default:
                // Every unlisted code, such as 510 or -1, ends here, so msgString is always
                // assigned before the call below.
                msgString = mAct.getString(R.string.inverterset_set_other);
                break;
        }
        MyControl.circlerDialog(mAct, msgString, msg.what, mIsFinish);
    }
}
