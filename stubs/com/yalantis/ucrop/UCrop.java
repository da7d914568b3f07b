// Stand-in for uCrop (com.yalantis.ucrop): the crop step hands the chosen image back uncropped, copied to the output Uri, through the activity's onActivityResult.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri mSource;
    private final Uri mOutput;
    private float mAspectRatioX;
    private float mAspectRatioY;
    private Options mOptions;

    private UCrop(Uri source, Uri output) {
        mSource = source;
        mOutput = output;
    }

    public static UCrop of(Uri source, Uri output) {
        return new UCrop(source, output);
    }

    /** Kept with the request; the image is handed back uncropped. */
    public UCrop withAspectRatio(float x, float y) {
        mAspectRatioX = x;
        mAspectRatioY = y;
        return this;
    }

    public UCrop withOptions(Options options) {
        mOptions = options;
        return this;
    }

    /**
     * There is no crop screen: once the caller's current work is done, the source is copied to the
     * output and the activity gets onActivityResult(REQUEST_CROP, RESULT_OK, data with the output Uri),
     * or RESULT_ERROR with the error when the copy fails.
     */
    public void start(Activity activity) {
        // The caller is never paused, stopped or resumed around this result, as it is when uCrop
        // opens and closes its own crop activity.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            Intent data = new Intent();
            int resultCode;
            try {
                copy(activity, mSource, mOutput);
                data.putExtra(EXTRA_OUTPUT_URI, mOutput);
                resultCode = Activity.RESULT_OK;
            } catch (IOException | RuntimeException e) {
                data.putExtra(EXTRA_ERROR, e);
                resultCode = RESULT_ERROR;
            }
            deliver(activity, resultCode, data);
        });
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    private static void copy(Activity activity, Uri source, Uri output) throws IOException {
        if (source == null || output == null) {
            throw new FileNotFoundException("source or output Uri is missing");
        }
        if (source.equals(output)) {
            return;
        }
        try (InputStream in = open(activity, source); OutputStream out = create(activity, output)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static InputStream open(Activity activity, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("cannot read " + uri);
        }
        return in;
    }

    private static OutputStream create(Activity activity, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            return new FileOutputStream(file);
        }
        OutputStream out = activity.getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new FileNotFoundException("cannot write " + uri);
        }
        return out;
    }

    /** Activity.onActivityResult is protected, so it is reached by reflection as the framework would call it. */
    private static void deliver(Activity activity, int resultCode, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, REQUEST_CROP, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Options {
        /**
         * Format and quality are stored but never applied: the output is a byte-for-byte copy of
         * the source, whereas uCrop re-encodes the cropped image with them.
         */
        private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
        private int mCompressQuality = 90;

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            mCompressFormat = format;
        }

        public void setCompressionQuality(int quality) {
            mCompressQuality = quality;
        }
    }
}
