package com.welbedex.shinephone.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shares a screenshot of a screen's content through the social share SDK.
 */
public class ShareUtil {
    private static final int REQUEST_STORAGE = 11002;

    public static boolean existsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Whether some app can receive a shared picture. */
    public static boolean isShare(Activity act) {
        return shareIntent().resolveActivity(act.getPackageManager()) != null;
    }

    /** Shares once storage may be written; else asks for it (request 11002) and the caller retries. */
    public static void sharePermissions(int type, Activity act, String fileName, String title, View view,
                                        UMShareListener listener, boolean wholeContent) {
        for (String permission : PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE) {
            if (act.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                act.requestPermissions(PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE, REQUEST_STORAGE);
                return;
            }
        }
        share(type, act, fileName, title, view, listener, wholeContent);
    }

    /**
     * Draws the view (with wholeContent, the full height of a scrolling view's child) into a JPEG
     * named fileName and shares it on WeChat (type 2) or QQ (type 1).
     */
    public static void share(int type, Activity act, String fileName, String title, View view,
                             UMShareListener listener, boolean wholeContent) {
        try {
            View target = view;
            if (wholeContent && view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
                target = ((ViewGroup) view).getChildAt(0);
            }
            int width = Math.max(target.getWidth(), 1);
            int height = Math.max(target.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            target.draw(canvas);
            File dir = act.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = act.getFilesDir();
            }
            dir.mkdirs();
            File file = new File(dir, fileName);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            new ShareAction(act)
                    .setPlatform(type == 1 ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN)
                    .withText(title)
                    .withMedia(new UMImage(act, file))
                    .setCallback(listener)
                    .share();
        } catch (IOException | RuntimeException e) {
            if (listener != null) {
                listener.onError(type == 1 ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN, e);
            }
        }
    }

    private static Intent shareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        return intent;
    }
}
