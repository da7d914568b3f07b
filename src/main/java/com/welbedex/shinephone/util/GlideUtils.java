package com.welbedex.shinephone.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Puts images into views: a resource at once; a URL or a file path on a worker thread, with the
 * placeholder shown first and the error image if it cannot be read. A view that was given another
 * source in the meantime keeps the newer one.
 */
public class GlideUtils {
    private static final GlideUtils INSTANCE = new GlideUtils();
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "GlideUtils");
        t.setDaemon(true);
        return t;
    });

    private final Map<ImageView, String> mPending = new WeakHashMap<>();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    public void showImageAct(Context context, String src, ImageView view) {
        load(src, 0, 0, view);
    }

    public void showImageAct(Context context, int resId, ImageView view) {
        showRes(resId, view);
    }

    public void showImageAct(Context context, int placeholder, int error, String src, ImageView view) {
        load(src, placeholder, error, view);
    }

    public void showImageAct(Context context, int placeholder, int error, int resId, ImageView view) {
        showRes(resId, view);
    }

    public void showImageContext(Context context, String src, ImageView view) {
        load(src, 0, 0, view);
    }

    public void showImageContext(Context context, int placeholder, int error, String src, ImageView view) {
        load(src, placeholder, error, view);
    }

    public void showImageContext(Context context, int placeholder, int error, int resId, ImageView view) {
        showRes(resId, view);
    }

    public void setImageBackground(Context context, int resId, View view) {
        view.setBackgroundResource(resId);
    }

    private void showRes(int resId, ImageView view) {
        synchronized (mPending) {
            mPending.remove(view);
        }
        view.setImageResource(resId);
    }

    private void load(final String src, int placeholder, final int error, final ImageView view) {
        if (view == null) {
            return;
        }
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        if (TextUtils.isEmpty(src)) {
            synchronized (mPending) {
                mPending.remove(view);
            }
            if (error != 0) {
                view.setImageResource(error);
            }
            return;
        }
        synchronized (mPending) {
            mPending.put(view, src);
        }
        POOL.execute(() -> {
            final Bitmap bitmap = decode(src);
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (mPending) {
                    if (!src.equals(mPending.get(view))) {
                        return;
                    }
                    mPending.remove(view);
                }
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else if (error != 0) {
                    view.setImageResource(error);
                }
            });
        });
    }

    private static Bitmap decode(String src) {
        try {
            if (src.startsWith("http://") || src.startsWith("https://")) {
                HttpURLConnection conn = (HttpURLConnection) new URL(src.replace(" ", "%20")).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                try (InputStream in = conn.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    conn.disconnect();
                }
            }
            return BitmapFactory.decodeFile(src.startsWith("file://") ? src.substring(7) : src);
        } catch (Exception e) {
            return null;
        }
    }
}
