package com.welbedex.shinephone.util.max;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.util.SharedPreferencesUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/** The local tool's link reaches the device at the address in the settings and reports to the Handler. */
@RunWith(RobolectricTestRunner.class)
public class SocketClientUtilTest {

    private final List<Message> messages = new ArrayList<>();
    /**
     * Bound to the main looper, so messages are only handled when await idles it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Copied because the looper recycles the original once handleMessage returns.
            messages.add(Message.obtain(msg));
        }
    };

    private Message await(int what) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s, before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Message m : messages) {
                if (m.what == what) {
                    return m;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no message " + what + " in " + messages.size());
    }

    private SharedPreferencesUnit settings() {
        // Set only when unset, so SharedPreferencesUnit.getInstance has a context and later tests
        // keep the first one.
        if (ShineApplication.context == null) {
            ShineApplication.context = RuntimeEnvironment.getApplication();
        }
        return SharedPreferencesUnit.getInstance(ShineApplication.context);
    }

    @Test
    public void withoutAnAddressTheConnectFails() throws Exception {
        // With an empty address connectServer is expected to report WHAT_CONNECT_FAILED, not
        // throw.
        settings().put(SocketClientUtil.KEY_IP, "");
        SocketClientUtil client = SocketClientUtil.connectServer(handler);
        await(SocketClientUtil.WHAT_CONNECT_FAILED);
        SocketClientUtil.close(client);
    }

    @Test
    public void readRequestGoesOutAndTheReplyComesBack() throws Exception {
        // Port 0 takes any free port; a backlog of 1 on loopback serves the single client.
        try (ServerSocket device = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            settings().put(SocketClientUtil.KEY_IP, "127.0.0.1");
            settings().putInt(SocketClientUtil.KEY_PORT, device.getLocalPort());
            // Function 3 reply with byte count 2 and value 42; the last two bytes take the CRC.
            byte[] reply = {1, 3, 2, 0, 42, 0, 0};
            int crc = ModbusUtil.crc16(reply, 0, 5);
            reply[5] = (byte) crc;
            reply[6] = (byte) (crc >> 8);
            // Eight bytes: the six of a read request plus its CRC.
            final byte[] received = new byte[8];
            Thread deviceThread = new Thread(() -> {
                try (Socket s = device.accept()) {
                    new DataInputStream(s.getInputStream()).readFully(received);
                    OutputStream out = s.getOutputStream();
                    out.write(reply);
                    out.flush();
                    // Holds the socket open so the client reads the reply before the device closes
                    // it.
                    Thread.sleep(500);
                } catch (Exception ignored) {
                }
            });
            deviceThread.start();

            SocketClientUtil client = SocketClientUtil.connectServer(handler);
            await(SocketClientUtil.WHAT_CONNECTED);
            // {3, 28, 28} reads the single register 28.
            byte[] sent = SocketClientUtil.sendMsgToServer(client, new int[]{3, 28, 28});
            Message answer = await(SocketClientUtil.WHAT_RECEIVED);
            SocketClientUtil.close(client);
            // Joining makes the device thread's writes to received visible here; 2 s bounds a hung
            // device.
            deviceThread.join(2000);

            assertArrayEquals(sent, received);
            // The message carries the raw reply with its CRC, hence checkModbus before parsing.
            byte[] bytes = (byte[]) answer.obj;
            assertTrue(ModbusUtil.checkModbus(bytes));
            assertEquals(42, MaxWifiParseUtil.obtainValueOne(RegisterParseUtil.removePro17(bytes)));
        }
    }
}
