// Stand-in for an inverter (MAX, TLX, TLX-H) behind its Wi-Fi module as the local debugging tool
// reaches it on the device's own network: a TCP server on 127.0.0.1 that answers Modbus RTU
// requests (functions 3, 4, 6 and 16) from a register table.
package com.welbedex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holding registers (functions 3, 6, 16) and input registers (function 4) start from the
 * "standInDevice" object of data/16-stand-in-device.json ({"holding": {"reg": value}, "input": {...}}); registers
 * not listed read 0. Values written show on the next read. A request with a wrong CRC gets no
 * answer, an unknown function the Modbus exception reply. The tool finds the device through its
 * settings (SocketClientUtil.KEY_IP / KEY_PORT), which a test points at port().
 */
public final class StandInDevice {
    public static final String DATA_FILE = "stubs/com/welbedex/standin/data/16-stand-in-device.json";

    private final ServerSocket mServer;
    private final Map<Integer, Integer> mHolding = new HashMap<>();
    private final Map<Integer, Integer> mInput = new HashMap<>();
    private final List<byte[]> mRequests = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean mCorruptNext;

    private StandInDevice() throws IOException {
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("standInDevice");
        fill(mHolding, all.getAsJsonObject("holding"));
        fill(mInput, all.getAsJsonObject("input"));
        mServer = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "StandInDevice");
        t.setDaemon(true);
        t.start();
    }

    /** A new device with the data file's registers, listening on a free port of 127.0.0.1. */
    public static StandInDevice start() {
        try {
            return new StandInDevice();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in device did not start", e);
        }
    }

    private static void fill(Map<Integer, Integer> regs, JsonObject o) {
        if (o != null) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                regs.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt() & 0xFFFF);
            }
        }
    }

    public int port() {
        return mServer.getLocalPort();
    }

    public void stop() {
        try {
            mServer.close();
        } catch (IOException ignored) {
        }
    }

    public synchronized int holding(int reg) {
        return mHolding.getOrDefault(reg, 0);
    }

    public synchronized void setHolding(int reg, int value) {
        mHolding.put(reg, value & 0xFFFF);
    }

    /** The requests received so far (whole frames, as sent). */
    public List<byte[]> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    /** The next reply goes out with a broken CRC (as a disturbed link would deliver it). */
    public void corruptNextReply() {
        mCorruptNext = true;
    }

    private void accept() {
        while (!mServer.isClosed()) {
            try {
                Socket s = mServer.accept();
                Thread t = new Thread(() -> serve(s), "StandInDevice-link");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            byte[] buf = new byte[512];
            int n;
            while ((n = in.read(buf)) != -1) {
                byte[] frame = java.util.Arrays.copyOf(buf, n);
                mRequests.add(frame);
                byte[] reply = answer(frame);
                if (reply != null) {
                    if (mCorruptNext) {
                        mCorruptNext = false;
                        reply[reply.length - 1] ^= 0x5A;
                    }
                    out.write(reply);
                    out.flush();
                }
            }
        } catch (IOException ignored) {
        }
    }

    private synchronized byte[] answer(byte[] f) {
        if (f.length < 8 || !crcOk(f)) {
            return null;
        }
        int fun = f[1] & 0xFF;
        int reg = u16(f, 2);
        int val = u16(f, 4);
        switch (fun) {
            case 3:
            case 4: {
                Map<Integer, Integer> regs = fun == 3 ? mHolding : mInput;
                // Read counts are not held to 1 to 125 here, unlike Modbus, which answers other
                // counts with exception code 3.
                byte[] r = new byte[5 + val * 2];
                // Any unit address gets an answer here, unlike a Modbus RTU slave, which answers
                // only its own address and never a broadcast to 0.
                r[0] = f[0];
                r[1] = (byte) fun;
                r[2] = (byte) (val * 2);
                for (int i = 0; i < val; i++) {
                    int v = regs.getOrDefault(reg + i, 0);
                    r[3 + i * 2] = (byte) (v >> 8);
                    r[4 + i * 2] = (byte) v;
                }
                return withCrc(r);
            }
            case 6:
                mHolding.put(reg, val);
                return withCrc(java.util.Arrays.copyOf(f, 8));
            case 0x10: {
                // The byte count in f[6] is not checked against the register count here, unlike
                // Modbus, which requires it.
                for (int i = 0; i < val && 8 + i * 2 < f.length - 2; i++) {
                    mHolding.put(reg + i, u16(f, 7 + i * 2));
                }
                return withCrc(java.util.Arrays.copyOf(f, 8));
            }
            default:
                return withCrc(new byte[]{f[0], (byte) (fun | 0x80), 0x01, 0, 0});
        }
    }

    private static int u16(byte[] b, int i) {
        return ((b[i] & 0xFF) << 8) | (b[i + 1] & 0xFF);
    }

    private static int crc(byte[] b, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= b[i] & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }

    private static boolean crcOk(byte[] f) {
        int c = crc(f, f.length - 2);
        return (f[f.length - 2] & 0xFF) == (c & 0xFF) && (f[f.length - 1] & 0xFF) == (c >> 8);
    }

    private static byte[] withCrc(byte[] r) {
        int c = crc(r, r.length - 2);
        r[r.length - 2] = (byte) c;
        r[r.length - 1] = (byte) (c >> 8);
        return r;
    }
}
