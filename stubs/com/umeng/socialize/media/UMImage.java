// Stand-in for the UMeng social SDK (com.umeng.socialize.media): an image to share.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {

    /**
     * The file is ignored here; UMeng's image carries it.
     */
    public UMImage(Context context, File file) {
    }
}
