/*
 * Converts the result code in Message.what into display text and passes the text, the code and the
 * finish flag to MyControl.circlerDialog. Being built on the main looper, it handles messages on
 * the main thread whatever thread posted them. Unlike the other server handlers, code -1 can carry
 * its own text in Message.obj. Codes 506 and 510 share one resource, and 508 and 509 map to the
 * time and value texts in the opposite order to the others.
 */
package com.welbedex.shinephone.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.control.MyControl;

public class TlxServerHandler extends Handler {
    private FragmentActivity mAct;
    /**
     * Defaults to true, can only be changed through the second constructor, and is only forwarded
     * to circlerDialog.
     */
    private boolean mIsFinish = true;

    public TlxServerHandler(FragmentActivity act) {
        super(Looper.getMainLooper());
        mAct = act;
    }

    public TlxServerHandler(FragmentActivity act, boolean isFinish) {
        super(Looper.getMainLooper());
        mAct = act;
        mIsFinish = isFinish;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String msgString;
        switch (msg.what) {
            case -1:
                // A String in obj is shown as is. A null or any non-String obj, for example an
                // Integer, falls back to the generic inverterset_set_no text, so the cast never
                // throws.
                if (msg.obj instanceof String) {
                    msgString = (String) msg.obj;
                } else {
                    msgString = mAct.getString(R.string.inverterset_set_no);
                }
                break;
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
                // Codes 506 and 510 both resolve to this same resource.
                msgString = mAct.getString(R.string.m246命令参数错误);
                break;
            case 507:
                msgString = mAct.getString(R.string.inverterset_set_no_blank);
                break;
            case 508:
                // Here 508 gives the no_time text and 509 gives no_value.
                msgString = mAct.getString(R.string.inverterset_set_no_time);
                break;
            case 509:
                msgString = mAct.getString(R.string.inverterset_set_no_value);
                break;
            case 510:
                msgString = mAct.getString(R.string.m246命令参数错误);
                break;
            case 701:
                msgString = mAct.getString(R.string.m7);
                break;
            case 200:
                msgString = mAct.getString(R.string.all_success);
                break;
            default:
                // Unlisted codes, such as 511 or 0, get the same generic text that -1 uses when
                // obj is not a String.
                msgString = mAct.getString(R.string.inverterset_set_no);
                break;
        }
        MyControl.circlerDialog(mAct, msgString, msg.what, mIsFinish);
    }
}
