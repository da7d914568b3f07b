package com.tuya.smart.android.common.utils;

import java.io.File;

public class FileUtil {

    /**
     * Renames the file before deleting it, so that a new file of the same name can be made at
     * once, even while the old one is still being released.
     */
    public static boolean deleteFileSafely(File file) {
        // False both for a null file and for one that is already gone.
        if (file == null || !file.exists()) {
            return false;
        }
        // The timestamp suffix keeps the temporary name from meeting a leftover of an earlier
        // delete.
        File tmp = new File(file.getParent(), file.getName() + "." + System.currentTimeMillis() + ".del");
        if (file.renameTo(tmp)) {
            return tmp.delete();
        }
        // Rename failed, so fall back to a plain delete.
        return file.delete();
    }

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }
}
