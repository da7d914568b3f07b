/*
 * Maps the result code in Message.what to a localized string and hands the string, the raw code
 * and the finish flag to MyControl.circlerDialog. The constructors attach the handler to the main
 * looper, so handling stays on the main thread even when the sender runs elsewhere. Only what is
 * inspected. Codes 506, 508 and 509 select storageset strings, and any code outside the listed set
 * selects inverterset_set_other.
 */
package com.welbedex.shinephone.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.control.MyControl;

public class SpaServerHandler extends Handler {
    private FragmentActivity mAct;
    /**
     * Is true by default and only changes through the second constructor. Its sole use is as the
     * last argument to circlerDialog.
     */
    private boolean mIsFinish = true;

    public SpaServerHandler(FragmentActivity act) {
        super(Looper.getMainLooper());
        mAct = act;
    }

    public SpaServerHandler(FragmentActivity act, boolean isFinish) {
        super(Looper.getMainLooper());
        mAct = act;
        mIsFinish = isFinish;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String msgString;
        // A code of 503 yields no_numberblank, while 508 yields storageset_no_value rather than
        // the inverterset value text.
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
                // The catch-all guarantees that msgString is assigned for any code, such as 400,
                // before circlerDialog is called.
                msgString = mAct.getString(R.string.inverterset_set_other);
                break;
        }
        MyControl.circlerDialog(mAct, msgString, msg.what, mIsFinish);
    }
}
