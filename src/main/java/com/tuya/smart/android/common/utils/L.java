package com.tuya.smart.android.common.utils;

import android.util.Log;

public class L {

    /**
     * Always logs, with no debug switch, unlike LogHelp.logDebug.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
