/*
 * Checks a remote endpoint for a newer build of the installed app and, when one exists, shows a
 * custom dialog that downloads it with live progress. update first picks the "big" or "small"
 * version channel from Cons.getCheckUpdate() and the isShow flag. It then drives UpdateAppManager,
 * whose callback turns the JSON, or a bean passed in, into an UpdateAppBean by comparing the
 * chosen channel's code with getVersionCode. showDialog builds the view and hands the download to
 * UpdateAppManager, and its click and download handlers all cancel the single static dialog field.
 * The isShow flag only gates the loading indicator and the no-update messages, which are shown
 * when it is false.
 */
package com.welbedex.shinephone.updatev2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.bean.NoticeUpdateBean;
import com.welbedex.shinephone.updatev2.service.DownloadService;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.T;
import com.maning.mndialoglibrary.MProgressDialog;

import java.io.File;

/**
 * 我的软件更新类
 */
public class MyUpdateUtils {


    /**
     * 获取当前版本的版本号
     */
    public static int getVersionCode(Context mContext) {
        // Stays 0 if the package lookup fails, so any positive remote code then counts as newer.
        int versionCode = 0;
        try {
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取语言
     *
     * @return 0:中文
     */
    public static int getLanguage() {
        // Delegates to MyUtils with the application context; parseJson treats only the result 0
        // specially.
        return MyUtils.getLanguage(ShineApplication.context);
    }

    /**
     * 软件更新
     *
     * @param act 活动页
     */
    public static void update(Activity act, boolean isShow) {
        // Passing null makes parseJson decode the fetched JSON instead of reusing a prepared bean.
        update(act, isShow, null);
    }

    public static void update(Activity act, boolean isShow, NoticeUpdateBean bigBean) {
        boolean isBigVersion = true;
        // Result 1 skips the check entirely, 2 forces the small channel, 3 forces the big one, and
        // any other value lets isShow choose; for example, 0 with isShow true checks the big
        // channel.
        int versionCode = Cons.getCheckUpdate();
        if (versionCode == 1) {
            // With isShow false, the loading dialog is dismissed and the no-update message is
            // shown even though nothing was fetched.
            if (!isShow) {
                Mydialog.Dismiss();
                T.toast(R.string.soft_update_no);
            }
        } else {
            if (versionCode == 2) {
                isBigVersion = false;
            } else if (versionCode == 3) {
                isBigVersion = true;
            } else {
                if (isShow) {
                    isBigVersion = true;
                } else {
                    isBigVersion = false;
                }
            }

            final boolean bigVersion = isBigVersion;
            new UpdateAppManager
                    .Builder()
                    //必须设置，当前Activity
                    .setActivity(act)
                    //必须设置，更新地址
                    .setUpdateUrl(ShineApplication.mUpdateUrl)
                    .handleException(throwable -> {
                    })
                    .setHttpManager(new UpdateAppHttpUtil()).build()
                    .checkNewApp(new UpdateCallback() {
                        //解析json,自定义协议
                        @Override
                        protected UpdateAppBean parseJson(String json) {

                            UpdateAppBean updateAppBean = new UpdateAppBean();
                            try {
                                NoticeUpdateBean updateBean;
                                // A bean supplied by the caller wins, and the fetched json is then
                                // ignored.
                                if (bigBean != null) {
                                    updateBean = bigBean;
                                } else {
                                    updateBean = new Gson().fromJson(json, NoticeUpdateBean.class);
                                }
                                //is update 是否可以更新
                                String isup = "No";
                                //最新版本的版本号
                                String version = "";
                                String size = "";
                                // Update is Yes only when the chosen channel's code is strictly
                                // greater than the installed one. For example, installed 120 and
                                // remote 125 gives Yes with that channel's name and size, while
                                // equal or lower codes leave No with an empty version and size.
                                if (bigVersion) {
                                    int newVersion = updateBean.getVersion_code_big();
                                    if (newVersion > getVersionCode(act)) {
                                        isup = "Yes";
                                        version = updateBean.getVersion_name_big();
                                        size = updateBean.getFile_size_big();
                                    }
                                } else {
                                    int newVersion = updateBean.getVersion_code_small();
                                    if (newVersion > getVersionCode(act)) {
                                        isup = "Yes";
                                        version = updateBean.getVersion_name_small();
                                        size = updateBean.getFile_size_small();
                                    }
                                }
                                // The default log is used for every language result except 0,
                                // which swaps in the zh_CN text.
                                String log = updateBean.getVersion_log().getDefaultX();
                                switch (getLanguage()) {
                                    case 0:
                                        log = updateBean.getVersion_log().getZh_CN();
                                        break;
                                    default:
                                        break;
                                }

                                // These setters run only after every read above succeeds, so any
                                // exception in decoding or reading fields prints its stack trace
                                // and returns the bean with none of these values set.
                                updateAppBean
                                        //（必须）是否更新Yes,No
                                        .setUpdate(isup)
                                        //（必须）新版本号，
                                        .setNewVersion(version)
                                        //（必须）下载地址
                                        .setApkFileUrl(updateBean.getDownload_url())
                                        //（必须）更新内容
                                        .setUpdateLog(log)
                                        //大小，不设置不显示大小，可以不设置
                                        .setTargetSize(size);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return updateAppBean;

                        }

                        //有新版本
                        @Override
                        protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                            // The manager passed here is the one built above, which the dialog
                            // later uses to start the download.
                            showDialog(act, updateApp, updateAppManager);

                        }

                        //开始
                        @Override
                        public void onBefore() {
                            // The loading indicator shown here is dismissed in onAfter under the
                            // same isShow condition, so the two checks must stay in step.
                            if (!isShow) {
                                Mydialog.Show(act);
                            }
                        }

                        //结束
                        @Override
                        public void onAfter() {
                            if (!isShow) {
                                MProgressDialog.dismissProgress();
                                Mydialog.Dismiss();
                            }
                        }

                        //无新版本
                        @Override
                        public void noNewApp(String error) {
                            // Shows the no-update message only when isShow is false, matching the
                            // messages at the top of update.
                            if (!isShow) {
                                T.make(R.string.soft_update_no, ShineApplication.context);
                            }
                        }
                    });
        }
    }

    /**
     * Shared by every showDialog call: each call replaces it, and the handlers read it only when
     * they fire, so they cancel the most recently created dialog.
     */
    private static AlertDialog dialog;

    private static void showDialog(Activity act, UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        String lin = act.getString(R.string.m下载中);
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_updatev2, null);
        //取消
        View ivCancle = view.findViewById(R.id.ivCancle);
        ivCancle.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.cancel();
            }
        });
        //detail
        String versionKey = act.getString(R.string.update_version);
        String sizeKey = act.getString(R.string.update_size);
        // Version and size are joined exactly as given, so an empty size from parseJson still
        // shows the size label with nothing after it.
        String info = versionKey + updateApp.getNewVersion() + "," + sizeKey + updateApp.getTargetSize();
        TextView textView = view.findViewById(R.id.tvNewContent);
        textView.setText(info);

        TextView textView2 = view.findViewById(R.id.tvLogReal);
        textView2.setText(updateApp.getUpdateLog());

        ProgressBar pBar = view.findViewById(R.id.progressBar);
        TextView tvUpdate = view.findViewById(R.id.tvUpdate);
        // This secondary text button also just closes the dialog; onStart relabels it once a
        // download begins.
        tvUpdate.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.cancel();
            }
        });
        Button btnUpdate = view.findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(v -> {
            // Each press hands these callbacks to the manager's download, and they update this
            // dialog's views.
            updateAppManager.download(new DownloadService.DownloadCallback() {
                @Override
                public void onStart() {
                    tvUpdate.setText(R.string.m后台更新);
                }

                @Override
                public void onProgress(float progress, long total) {
                    // Progress is treated as a fraction from 0 to 1: 0.456 becomes 45.6 and rounds
                    // to 46, so the bar is set to 46 and the button reads the downloading prefix
                    // followed by 46%.
                    int i = Math.round(progress * 100);
                    pBar.setProgress(i);
                    String str = lin + i + "%";
                    btnUpdate.setText(str);
                }

                @Override
                public void setMax(long totalSize) {

                }

                @Override
                public boolean onFinish(File file) {
                    // Finishing or failing only closes the dialog and shows no message.
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    return true;
                }

                @Override
                public void onError(String msg) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                }

                @Override
                public boolean onInstallAppAndAppOnForeground(File file) {
                    return false;
                }
            });

        });

        dialog = new AlertDialog.Builder(act)
                .setView(view)
                .create();
        //背景透明
        Window window = dialog.getWindow();
        // Without a window, the dialog is created but is neither made transparent nor shown.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.show();
        }

    }
}
