package com.welbedex.shinephone.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP GETs with the same worker thread, main-thread answer, session cookie and Mydialog handling
 * as PostUtil.
 */
public class GetUtil {

    public interface GetListener {
        void success(String json);

        void error(String msg);
    }

    public static void get(String url, final GetListener listener) {
        PostUtil.execute(url, null, null, PostUtil.TIMEOUT, new PostUtil.Result() {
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

    /** GET with the map from Params added to the query string. */
    public static void getParams(String url, final PostUtil.postListener listener) {
        Map<String, String> params = new LinkedHashMap<>();
        listener.Params(params);
        PostUtil.execute(PostUtil.withQuery(url, PostUtil.encode(params)), null, null, PostUtil.TIMEOUT,
                new PostUtil.Result() {
                    @Override
                    public void ok(String text) {
                        listener.success(text);
                    }

                    @Override
                    public void fail(String msg) {
                        listener.LoginError(msg);
                    }
                });
    }
}
