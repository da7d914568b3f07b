package com.welbedex.shinephone.util.max;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.T;

import java.lang.ref.WeakReference;

/**
 * Busy state of a local-tool request on the screen's socket Handler. A send posts WHAT_BUSY (the
 * screen's buttons go disabled) and a WHAT_TIMEOUT that a reply cancels; refreshFinish() ends the
 * request with WHAT_FINISH (buttons enabled again) and hides the progress dialog. The screen hands
 * the codes it does not handle itself to dealMaxBtn / dealMaxBtnWrite.
 */
public class BtnDelayUtil {
    /**
     * These share the screen's Handler with SocketClientUtil's 0, -1, 5, 6 and 7, so they must
     * stay distinct from them.
     */
    public static final int WHAT_BUSY = 12;
    public static final int WHAT_FINISH = 200;
    public static final int WHAT_TIMEOUT = 303;
    /**
     * Milliseconds.
     */
    public static final long TIMEOUT = 10000;

    /**
     * Held weakly so a pending request does not keep a closed screen's Handler alive.
     */
    private static WeakReference<Handler> sHandler;

    public static void sendMessage(Handler handler) {
        start(handler);
    }

    public static void sendMessageWrite(Handler handler) {
        start(handler);
    }

    private static void start(Handler handler) {
        sHandler = new WeakReference<>(handler);
        // Drops the previous request's timer first, so only one WHAT_TIMEOUT is ever pending per
        // Handler.
        handler.removeMessages(WHAT_TIMEOUT);
        handler.sendEmptyMessage(WHAT_BUSY);
        handler.sendEmptyMessageDelayed(WHAT_TIMEOUT, TIMEOUT);
    }

    /** A reply came: the request no longer times out. */
    public static void receiveMessage(Handler handler) {
        // Does not end the busy state; buttons stay disabled until refreshFinish.
        handler.removeMessages(WHAT_TIMEOUT);
    }

    public static void refreshFinish() {
        Mydialog.Dismiss();
        Handler handler = sHandler == null ? null : sHandler.get();
        // Cleared first, so a second call only dismisses the dialog.
        sHandler = null;
        if (handler != null) {
            handler.removeMessages(WHAT_TIMEOUT);
            handler.sendEmptyMessage(WHAT_FINISH);
        }
    }

    public static void dealMaxBtn(Handler handler, int what, Context context) {
        deal(handler, what, context, R.string.all_failed);
    }

    public static void dealMaxBtn(Handler handler, int what, Context context, View btn, View tv) {
        setEnabled(what, btn, tv);
        deal(handler, what, context, R.string.all_failed);
    }

    public static void dealMaxBtnWrite(Handler handler, int what, Context context, View btn, View tv) {
        setEnabled(what, btn, tv);
        deal(handler, what, context, R.string.m363设置失败);
    }

    private static void setEnabled(int what, View... views) {
        // Only these codes touch the views: disabled on WHAT_BUSY, enabled on the others; any
        // other code leaves them as they are.
        if (what == WHAT_FINISH || what == WHAT_BUSY || what == WHAT_TIMEOUT
                || what == SocketClientUtil.WHAT_CONNECT_FAILED || what == SocketClientUtil.WHAT_ERROR) {
            for (View v : views) {
                if (v != null) {
                    v.setEnabled(what != WHAT_BUSY);
                }
            }
        }
    }

    private static void deal(Handler handler, int what, Context context, int failedRes) {
        switch (what) {
            case WHAT_TIMEOUT:
            case SocketClientUtil.WHAT_ERROR:
                handler.removeMessages(WHAT_TIMEOUT);
                // The request is over, so a later refreshFinish no longer posts WHAT_FINISH to
                // this Handler.
                sHandler = null;
                Mydialog.Dismiss();
                T.make(failedRes, context);
                break;
            case SocketClientUtil.WHAT_CONNECT_FAILED:
                sHandler = null;
                Mydialog.Dismiss();
                // A dialog needs a live Activity; otherwise the same hint goes out as a toast.
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    MaxUtil.showJumpWifiSet((Activity) context, context.getString(R.string.m连接wifi));
                } else {
                    T.make(R.string.m连接wifi, context);
                }
                break;
            default:
                break;
        }
    }
}
