package com.welbedex.shinephone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** PostUtil: the session cookie is kept, and a refused connection ends in LoginError. */
@RunWith(RobolectricTestRunner.class)
public class PostUtilTest {
    private HttpServer server;
    private String base;
    /**
     * A random session value means the cookie check can only match what /login set in this test.
     */
    private final String session = UUID.randomUUID().toString();
    /**
     * Synchronized because the server handlers add to these lists on server threads while the test
     * reads them.
     */
    private final List<String> cookies = Collections.synchronizedList(new ArrayList<>());
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws IOException {
        // Port 0 takes any free port, so base is built from the real port only after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/login", ex -> {
            ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + session + "; Path=/");
            answer(ex, "{\"result\":1}");
        });
        server.createContext("/list", ex -> {
            cookies.add(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
            answer(ex, "{\"result\":1,\"obj\":[]}");
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void answer(HttpExchange ex, String json) throws IOException {
        // The request body is read to its end and kept, so tests can check the form that was sent.
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            StringBuilder sb = new StringBuilder();
            int n;
            while ((n = in.read(b)) != -1) {
                sb.append(new String(b, 0, n, StandardCharsets.UTF_8));
            }
            bodies.add(sb.toString());
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        // The length is given exactly, and it is counted in bytes, not characters.
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Polls for up to 10 s and runs the main looper each round, because the callbacks are
     * delivered there. If time runs out, the assertion fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no callback in time", done.getAsBoolean());
    }

    private static class Recorder implements PostUtil.postListener {
        final Map<String, String> params;
        final AtomicReference<String> success = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();
        /**
         * Records the thread's looper, to check that callbacks arrive on the main looper.
         */
        final AtomicReference<Looper> looper = new AtomicReference<>();

        Recorder(Map<String, String> params) {
            this.params = params;
        }

        @Override
        public void Params(Map<String, String> map) {
            // The map filled here is what PostUtil sends as the form body.
            map.putAll(params);
        }

        @Override
        public void success(String json) {
            looper.set(Looper.myLooper());
            success.set(json);
        }

        @Override
        public void LoginError(String str) {
            looper.set(Looper.myLooper());
            error.set(str);
        }
    }

    @Test
    public void sessionCookieOfTheFirstPostGoesWithTheSecond() throws Exception {
        Recorder login = new Recorder(Collections.singletonMap("userName", "a b"));
        PostUtil.post(base + "/login", login);
        await(() -> login.success.get() != null);
        assertEquals("{\"result\":1}", login.success.get());
        // The space in "a b" is form-encoded as "+".
        assertEquals("userName=a+b", bodies.get(0));
        assertSame(Looper.getMainLooper(), login.looper.get());

        Recorder list = new Recorder(Collections.emptyMap());
        PostUtil.post(base + "/list", list);
        await(() -> list.success.get() != null);
        assertTrue(cookies.get(0), cookies.get(0).contains("SESSION=" + session));
    }

    @Test
    public void refusedConnectionEndsInLoginErrorAndHidesTheDialog() throws Exception {
        int port;
        // The socket is closed at once, so nothing listens on the port and the connection is
        // refused.
        try (ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Mydialog.Show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        Recorder recorder = new Recorder(Collections.emptyMap());
        PostUtil.post("http://127.0.0.1:" + port + "/login", recorder);
        await(() -> recorder.error.get() != null);
        assertNull(recorder.success.get());
        assertSame(Looper.getMainLooper(), recorder.looper.get());
        // The error path dismisses the dialog that Mydialog.Show opened.
        assertFalse(dialog.isShowing());
    }
}
