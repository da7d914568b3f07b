package com.welbedex.shinephone.updatev2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HttpManager over HttpURLConnection: each request runs on its own thread and answers on the main
 * thread.
 */
public class UpdateAppHttpUtil implements HttpManager {
    /**
     * Used for both the connect and the read timeout, in milliseconds. A read may wait up to 15 s
     * between bytes.
     */
    private static final int TIMEOUT = 15000;

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        String query = encode(params);
        // Joins with "&" when the url already has a query. For example, "a?x=1" plus "y=2" gives
        // "a?x=1&y=2". An empty or null map leaves the url unchanged.
        String full = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        request(full, null, callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        // encode never returns null, so this always sends a POST, even with no parameters.
        request(url, encode(params), callBack);
    }

    @Override
    public void download(final String url, final String path, final String fileName, final FileCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Posted before the thread starts, so onBefore reaches the main thread ahead of any
        // progress or result.
        main.post(callback::onBefore);
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                conn = open(url);
                check(conn);
                // The length is −1 when the server sends none. Then no progress is reported, only
                // the final result.
                final long total = conn.getContentLengthLong();
                File dir = new File(path);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("can't create " + dir);
                }
                final File file = new File(dir, fileName);
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            // A fraction from 0 to 1, not a percentage.
                            final float progress = (float) done / total;
                            int percent = (int) (progress * 100);
                            // Posts once per whole percent. A 10 MB file gives about one call per
                            // 100 KB, and at most 101 posts in all.
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                main.post(() -> callback.onProgress(progress, total));
                            }
                        }
                    }
                }
                // Posted after the try-with-resources has closed the file, so the callback sees it
                // complete.
                main.post(() -> callback.onResponse(file));
            } catch (IOException e) {
                // String.valueOf turns a null message into the text "null", so onError never
                // receives null.
                final String msg = String.valueOf(e.getMessage());
                main.post(() -> callback.onError(msg));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }, "UpdateDownload").start();
    }

    private void request(final String url, final String body, final Callback callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                conn = open(url);
                if (body != null) {
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                check(conn);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        bytes.write(buf, 0, n);
                    }
                }
                // Decoded as UTF-8 whatever charset the server declares.
                final String result = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
                main.post(() -> callBack.onResponse(result));
            } catch (IOException e) {
                final String msg = String.valueOf(e.getMessage());
                main.post(() -> callBack.onError(msg));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }, "UpdateHttp").start();
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        return conn;
    }

    private static void check(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        // Any status outside 2xx becomes an IOException and reaches onError. A redirect that
        // HttpURLConnection does not follow itself, such as http to https, ends here too.
        if (code < 200 || code >= 300) {
            throw new IOException("HTTP " + code);
        }
    }

    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Keys and values are percent-encoded. A null value is sent as an empty "key=".
                sb.append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue() == null ? "" : e.getValue()));
            }
        }
        return sb.toString();
    }
}
