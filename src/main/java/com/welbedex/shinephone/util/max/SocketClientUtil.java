package com.welbedex.shinephone.util.max;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.util.SharedPreferencesUnit;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * TCP link of the local tool to the device's Wi-Fi module. The address is the setting
 * KEY_IP/KEY_PORT; there is no built-in one. Connecting, sending and reading run on worker threads
 * and report to the caller's Handler: WHAT_CONNECTED once connected, WHAT_RECEIVED with each reply
 * (obj = byte[]), WHAT_CONNECT_FAILED when the device can't be reached, WHAT_ERROR on an I/O error
 * and WHAT_CLOSED when the device closes the link. Nothing is reported after close().
 */
public class SocketClientUtil {
    private static final String TAG = "SocketClientUtil";

    public static final String KEY_IP = "max_local_ip";
    public static final String KEY_PORT = "max_local_port";

    /**
     * These share the Handler with BtnDelayUtil's 12, 200 and 303, so the codes must stay
     * distinct.
     */
    public static final int WHAT_CLOSED = 0;
    public static final int WHAT_ERROR = -1;
    public static final int WHAT_CONNECTED = 5;
    public static final int WHAT_CONNECT_FAILED = 6;
    public static final int WHAT_RECEIVED = 7;

    /**
     * Milliseconds allowed for the TCP connect.
     */
    private static final int CONNECT_TIMEOUT = 5000;

    private final Handler mHandler;
    /**
     * One writer thread keeps frames in the order they were sent and keeps socket writes off the
     * caller's thread.
     */
    private final ExecutorService mWriter = Executors.newSingleThreadExecutor();
    private volatile Socket mSocket;
    private volatile boolean mClosed;

    private SocketClientUtil(Handler handler) {
        mHandler = handler;
    }

    /** Starts connecting to the device; the Handler hears WHAT_CONNECTED or WHAT_CONNECT_FAILED. */
    public static SocketClientUtil connectServer(Handler handler) {
        SocketClientUtil client = new SocketClientUtil(handler);
        // Connecting and then reading run on this thread for the life of the link.
        new Thread(client::run, TAG).start();
        return client;
    }

    public static void close(SocketClientUtil client) {
        if (client != null) {
            client.close();
        }
    }

    /** Builds the request {fun, start, end} (fun 3/4: read start..end; fun 6: write end into start), sends it and returns it. */
    public static byte[] sendMsgToServer(SocketClientUtil client, int[] fun) {
        // For functions 3 and 4 the register count is end - start + 1. Example: {3, 0, 44} reads
        // 45 registers.
        int count = fun[0] == 6 ? fun[2] : fun[2] - fun[1] + 1;
        byte[] frame = ModbusUtil.sendMsg(fun[0], fun[1], count);
        if (client != null) {
            client.sendMsg(frame);
        }
        // The frame is returned even with a null client, so the caller can still log or compare
        // it.
        return frame;
    }

    /** Builds the function-16 request writing values from register fun[1], sends it and returns it. */
    public static byte[] sendMsgToServer10(SocketClientUtil client, int[] fun, int[] values) {
        byte[] frame = ModbusUtil.sendMsg10(fun[1], values);
        if (client != null) {
            client.sendMsg(frame);
        }
        return frame;
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Lower-case, two digits per byte. Example: {0x01, 0x03} gives "0103".
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    public void sendMsg(final byte[] bytes) {
        if (mClosed || bytes == null) {
            return;
        }
        try {
            mWriter.execute(() -> {
                Socket socket = mSocket;
                try {
                    // A send before the connect completes is reported as WHAT_ERROR, not queued.
                    if (socket == null) {
                        throw new IOException("not connected");
                    }
                    OutputStream out = socket.getOutputStream();
                    out.write(bytes);
                    out.flush();
                } catch (IOException e) {
                    report(WHAT_ERROR, e.getMessage());
                }
            });
        } catch (RejectedExecutionException e) {
            // closed meanwhile
        }
    }

    private void run() {
        Socket socket = new Socket();
        try {
            SharedPreferencesUnit sp = SharedPreferencesUnit.getInstance(ShineApplication.context);
            String ip = sp.get(KEY_IP);
            int port = sp.getInt(KEY_PORT);
            // A port of 0 or below counts as unset.
            if (TextUtils.isEmpty(ip) || port <= 0) {
                throw new IOException("no device address set (" + KEY_IP + "/" + KEY_PORT + ")");
            }
            socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "connect failed: " + e.getMessage());
            closeQuietly(socket);
            report(WHAT_CONNECT_FAILED, e.getMessage());
            return;
        }
        // mSocket is set before mClosed is read. A close() running in between either closes this
        // socket itself or is seen here, so the socket is always closed.
        mSocket = socket;
        if (mClosed) {
            closeQuietly(socket);
            return;
        }
        report(WHAT_CONNECTED, null);
        byte[] buffer = new byte[1024];
        try {
            InputStream in = socket.getInputStream();
            int n;
            // Each read is reported as it comes: a reply may arrive split over several messages or
            // joined with the next one, and the receiver has to put frames together. The copy
            // keeps later reads from overwriting what the Handler holds.
            while ((n = in.read(buffer)) != -1) {
                report(WHAT_RECEIVED, Arrays.copyOf(buffer, n));
            }
            // The device closed the link (end of stream).
            report(WHAT_CLOSED, null);
        } catch (IOException e) {
            report(WHAT_ERROR, e.getMessage());
        }
    }

    private void report(int what, Object obj) {
        // After close() the blocking read fails with an IOException; this check keeps that failure
        // and any later result from reaching the Handler.
        if (!mClosed && mHandler != null) {
            mHandler.obtainMessage(what, obj).sendToTarget();
        }
    }

    private void close() {
        // Set first so nothing is reported from here on. Closing the socket also ends a read that
        // is blocked on it.
        mClosed = true;
        mWriter.shutdown();
        closeQuietly(mSocket);
    }

    private static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
