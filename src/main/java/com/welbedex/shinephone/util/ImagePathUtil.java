package com.welbedex.shinephone.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ImagePathUtil {

    /** The file path behind a file:// or media content:// Uri, or null. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor c = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    return c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
