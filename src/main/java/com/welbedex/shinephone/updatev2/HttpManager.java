package com.welbedex.shinephone.updatev2;

import android.support.annotation.NonNull;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/**
 * 网络请求访问接口
 */
public interface HttpManager extends Serializable {

    //异步 get
    void asyncGet(@NonNull String url, @NonNull Map<String, String> params,
                  @NonNull Callback callBack);

    //异步 post
    void asyncPost(@NonNull String url, @NonNull Map<String, String> params,
                   @NonNull Callback callBack);

    //下载文件
    void download(@NonNull final String url, @NonNull final String path,
                  @NonNull final String fileName, @NonNull final FileCallback callback);

    /**
     * 回调接口
     */
    interface Callback {
        //网络请求成功回调
        void onResponse(String result);

        //网络请求错误回调
        void onError(String error);
    }

    /**
     * 文件下载回调类
     */
    interface FileCallback {
        //下载前回调
        void onBefore();

        //下载中回调
        void onProgress(float progress, long total);

        //下载完成后回调
        void onResponse(File file);

        //下载失败回调
        void onError(String error);
    }
}
