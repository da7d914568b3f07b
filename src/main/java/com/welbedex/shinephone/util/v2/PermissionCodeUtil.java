package com.welbedex.shinephone.util.v2;

import android.Manifest;

/**
 * Permission groups that screens request together.
 */
public class PermissionCodeUtil {
    /**
     * Fine and coarse location are listed together so that a single request covers both.
     */
    public static final String[] PERMISSION_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] PERMISSION_EXTERNAL_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};
}
