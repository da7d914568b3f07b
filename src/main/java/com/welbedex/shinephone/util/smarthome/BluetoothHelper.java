package com.welbedex.shinephone.util.smarthome;

import android.app.Activity;
import android.util.Log;

/**
 * The local radio link to a charger. The app has no pairing step yet, so no charger is ever
 * connected: getState() stays STATE_NONE and write() sends nothing.
 */
public class BluetoothHelper {
    private static final String TAG = "BluetoothHelper";

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTED = 3;

    private static BluetoothHelper sInstance;

    /** Name of the connected charger, null when none. */
    public String deviceName;
    private int mState = STATE_NONE;

    private BluetoothHelper() {
    }

    public static synchronized BluetoothHelper getInstance(Activity activity) {
        if (sInstance == null) {
            sInstance = new BluetoothHelper();
        }
        return sInstance;
    }

    public int getState() {
        return mState;
    }

    public void write(byte[] bytes) {
        if (mState != STATE_CONNECTED) {
            Log.w(TAG, "not connected, frame not sent");
        }
    }

    public interface IHandleBltMsg {
        /** messg 2: bytes received from the charger (obj = byte[]). */
        void handleMessages(int messg, int arg1, int arg2, Object obj);
    }
}
