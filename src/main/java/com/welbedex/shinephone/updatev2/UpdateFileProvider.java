package com.welbedex.shinephone.updatev2;

import android.support.v4.content.FileProvider;

/**
 * 更新用的FileProvider
 */
public class UpdateFileProvider extends FileProvider {
}
