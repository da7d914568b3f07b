package com.welbedex.shinephone.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog shown while the app waits for the server. Show replaces a dialog still
 * open; Dismiss may be called any number of times.
 */
public class Mydialog {
    private static Dialog sDialog;

    public static void Show(Context context) {
        Show(context, "");
    }

    public static void Show(Context context, int resId) {
        Show(context, context.getString(resId));
    }

    public static void Show(Context context, String msg) {
        // The old dialog is closed first, even if the new one then fails to show.
        Dismiss();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        try {
            dialog.show();
            // The dialog is kept only after show succeeds, so Dismiss never holds one that never
            // appeared.
            sDialog = dialog;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void Dismiss() {
        Dialog dialog = sDialog;
        // The field is cleared before dismissing, so a repeated or nested call finds nothing to
        // close.
        sDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
