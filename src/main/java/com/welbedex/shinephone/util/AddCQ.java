package com.welbedex.shinephone.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Multipart upload through PostUtil's connection handling. A value that is a File, or a String
 * naming an existing file, is sent as that file; every other value is sent as text.
 */
public class AddCQ {
    private static final String BOUNDARY = "----AddCQBoundary7d93b2a1";

    public static void postUp(String url, Map<String, Object> params, final GetUtil.GetListener listener) {
        // The body is built from this copy when PostUtil asks for it, so the caller's later
        // changes to params do not reach it.
        final Map<String, Object> copy = new LinkedHashMap<>(params);
        PostUtil.execute(url, "multipart/form-data; boundary=" + BOUNDARY, () -> body(copy),
                PostUtil.TIMEOUT, new PostUtil.Result() {
                    @Override
                    public void ok(String text) {
                        listener.success(text);
                    }

                    @Override
                    public void fail(String msg) {
                        listener.error(msg);
                    }
                });
    }

    private static byte[] body(Map<String, Object> params) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object v = e.getValue();
            File file = v instanceof File ? (File) v : null;
            // Any non-empty text that names an existing file is uploaded as that file's contents
            // rather than as the text. For example, a path to a photo sends the photo.
            if (v instanceof String && !((String) v).isEmpty() && new File((String) v).isFile()) {
                file = new File((String) v);
            }
            out.write(PostUtil.utf8("--" + BOUNDARY + "\r\n"));
            if (file != null) {
                out.write(PostUtil.utf8("Content-Disposition: form-data; name=\"" + e.getKey()
                        + "\"; filename=\"" + file.getName() + "\"\r\n"
                        + "Content-Type: application/octet-stream\r\n\r\n"));
                // The whole file is read into memory, so its size is bounded by the heap.
                out.write(Files.readAllBytes(file.toPath()));
            } else {
                // A null value is sent as an empty field; any other object is sent as its
                // toString().
                out.write(PostUtil.utf8("Content-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
                        + (v == null ? "" : String.valueOf(v))));
            }
            out.write(PostUtil.utf8("\r\n"));
        }
        // The boundary followed by "--" closes the body. Each part ends with CRLF before the next
        // boundary.
        out.write(PostUtil.utf8("--" + BOUNDARY + "--\r\n"));
        return out.toByteArray();
    }
}
