package com.welbedex.shinephone.util;

import android.content.Context;
import android.widget.Toast;

import com.welbedex.shinephone.activity.ShineApplication;

/**
 * Short toasts; toast(...) uses the application context.
 */
public class T {

    public static void make(int resId, Context context) {
        if (context != null) {
            make(context.getString(resId), context);
        }
    }

    public static void make(String msg, Context context) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void toast(int resId) {
        make(resId, ShineApplication.context);
    }

    public static void toast(String msg) {
        make(msg, ShineApplication.context);
    }
}
