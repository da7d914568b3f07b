package com.welbedex.shinephone.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.welbedex.shinephone.activity.ShineApplication;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Camera, gallery and crop steps of picking a picture.
 */
public class PhotoUtil {

    /** A new picture file with a time-stamped name. */
    public static File getFile() {
        return getFile(false);
    }

    /** With fixed true, the one reusable picture file, so camera and crop can share it. */
    public static File getFile(boolean fixed) {
        String name = fixed ? "photo.jpg" : "IMG_" + System.currentTimeMillis() + ".jpg";
        return new File(pictureDir(), name);
    }

    private static File pictureDir() {
        Context app = ShineApplication.context;
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(app.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir;
    }

    /** A content Uri of the app's FileProvider, which the camera app may write through. */
    public static Uri getImageUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static void takePicture(Activity act, Uri output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        act.startActivityForResult(intent, requestCode);
    }

    public static void openPic(Activity act, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        act.startActivityForResult(intent, requestCode);
    }

    /** Crops the picked image into a new file; returns that file's Uri. */
    public static Uri startCropImageAct(Activity act, Uri source) {
        Uri output = Uri.fromFile(getFile());
        startCrop(act, source, output);
        return output;
    }

    public static void startCrop(Activity act, Uri source, Uri output) {
        UCrop.of(source, output).start(act);
    }
}
