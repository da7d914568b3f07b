package com.welbedex.shinephone.util.smarthome;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

/**
 * The local radio link to a charger: a serial-port (RFCOMM) connection to the charger chosen on the
 * connect screen. Until one is connected getState() is STATE_NONE and write() sends nothing.
 */
public class BluetoothHelper {
    private static final String TAG = "BluetoothHelper";
    /** The serial port profile's service id. */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTED = 3;

    private static BluetoothHelper sInstance;

    /** Name of the connected charger, null when none. */
    public String deviceName;
    private int mState = STATE_NONE;
    private BluetoothSocket mSocket;

    private BluetoothHelper() {
    }

    /**
     * One instance serves the whole process. It is created on the first call.
     */
    public static synchronized BluetoothHelper getInstance(Activity activity) {
        if (sInstance == null) {
            sInstance = new BluetoothHelper();
        }
        return sInstance;
    }

    public int getState() {
        return mState;
    }

    /** Connects to the charger, dropping the link held before; false when it cannot be reached. */
    public synchronized boolean connect(BluetoothDevice device, String name) {
        // The old link is dropped first. A failed connect therefore leaves STATE_NONE even if a
        // charger was connected before.
        close();
        try {
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
            // connect() blocks until the link is up or fails.
            socket.connect();
            mSocket = socket;
            deviceName = name;
            mState = STATE_CONNECTED;
            return true;
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot connect", e);
            return false;
        }
    }

    private void close() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                Log.w(TAG, "close", e);
            }
        }
        // The fields are reset even when closing the socket threw.
        mSocket = null;
        deviceName = null;
        mState = STATE_NONE;
    }

    public void write(byte[] bytes) {
        if (mState != STATE_CONNECTED) {
            Log.w(TAG, "not connected, frame not sent");
            return;
        }
        try {
            mSocket.getOutputStream().write(bytes);
        } catch (IOException e) {
            // A failed write closes the link. Later writes log and send nothing until connect
            // succeeds again.
            Log.w(TAG, "link lost", e);
            close();
        }
    }

    public interface IHandleBltMsg {
        /** messg 2: bytes received from the charger (obj = byte[]). */
        void handleMessages(int messg, int arg1, int arg2, Object obj);
    }
}
