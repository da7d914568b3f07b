package com.selrator.utils.LogHelp;

import android.util.Log;

/**
 * Kit log output; debug lines are written only while debugging is enabled.
 */
public class LogHelp {
	private static final String TAG = "wukit";
	private static boolean debugEnable = false;

	/**
	 * Process-wide switch for logDebug only; logError writes whatever it is set to.
	 */
	public static void SetAllDebugEnable(boolean enable) {
		debugEnable = enable;
	}

	public static void logDebug(String msg) {
		if (debugEnable) {
			Log.d(TAG, msg);
		}
	}

	public static void logError(String msg) {
		Log.e(TAG, msg);
	}
}
