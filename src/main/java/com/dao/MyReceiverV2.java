package com.dao;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.bean.NotificationChannelEnum;
import com.welbedex.shinephone.bean.eventbus.MessageMainEventBean;
import com.welbedex.shinephone.sqlite.RealmUtils;
import com.welbedex.shinephone.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 * Receives JPush broadcasts. A received notification is stored through RealmUtils, and an opened
 * notification brings the app forward and is posted as a sticky event.
 */
public class MyReceiverV2 extends BroadcastReceiver {
    private NotificationManager nm;


    /**
     * 消息接收
     *
     * @param context 上下文
     * @param intent  消息，Bundle中存放Json数据
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The manager is cached on the instance, so only the first call on this receiver object
        // fetches it.
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Any failure in parsing or handling is caught and printed, so a bad payload never escapes
        // onReceive.
        try {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    switch (action) {
                        case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                            //接收通知
                            if (bundle.containsKey("cn.jpush.android.EXTRA")) {
                                Object extrasInfo = bundle.get("cn.jpush.android.EXTRA");
                                LogUtil.i(extrasInfo.toString());
                                Gson gson = new Gson();
                                // The extra is parsed from its toString() form, so it must be a
                                // JSON object string. A missing field keeps the bean's default
                                // value.
                                NoticeExtraBean extraBean = gson.fromJson(extrasInfo.toString(), NoticeExtraBean.class);
                                LogUtil.i("MyReceiverV2接收到通知："+extraBean.toString());
                                // Types other than 0, 1, 4 and 5 fall through without being
                                // stored.
                                switch (extraBean.getType()) {
                                    case 0://预警消息
                                        NotificationChannelEnum nce;
                                        // A type 0 message that carries a plant name is stored as
                                        // type 1000, so it is kept apart from type 0 messages
                                        // without a plant name.
                                        if (!TextUtils.isEmpty(extraBean.getPlantName())) {
                                            extraBean.setType(1000);//有电站名称则改为告警类型
                                            nce = NotificationChannelEnum.MSG_WARM;
                                        } else {
                                            nce = NotificationChannelEnum.MSG_MONTH_EXCEL;
                                        }
                                        // Only the stored bean is kept. The channel chosen in nce
                                        // is not used after the switch.
                                        RealmUtils.addNoticeExtraBean(extraBean);
                                        break;
                                    case 1://自定义问题
                                        nce = NotificationChannelEnum.MSG_CUSTOM_QUESTION;
                                        RealmUtils.addNoticeExtraBean(extraBean);
                                        break;
                                    case 4://设备导入消息
                                        nce = NotificationChannelEnum.MSG_IMPORT;
                                        RealmUtils.addNoticeExtraBean(extraBean);
                                        break;
                                    case 5://app更新消息
                                        nce = NotificationChannelEnum.MSG_APP_UPDATE;
                                        RealmUtils.addNoticeExtraBean(extraBean);
                                        break;
                                }

                            }
                            break;
                        case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                            //处理点击通知
                            if (bundle.containsKey("cn.jpush.android.EXTRA")) {
                                Object extrasInfo = bundle.get("cn.jpush.android.EXTRA");
                                Gson gsonOpen = new Gson();
                                NoticeExtraBean extraBeanOpen = gsonOpen.fromJson(extrasInfo.toString(), NoticeExtraBean.class);
                                LogUtil.i("MyReceiverV2点击了通知："+extraBeanOpen.toString());
                                //APP不在前台则启动APP
                                if (!AppUtils.isRunningForeground(context)) {
                                    //前台未运行
                                    Intent inLogin = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                                    // NEW_TASK is required because a receiver context has no
                                    // activity task. RESET_TASK_IF_NEEDED brings an existing task
                                    // back to its launch state.
                                    inLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                    context.startActivity(inLogin);

                                }
                                MessageMainEventBean mainEventBean = new MessageMainEventBean();
                                mainEventBean.setExtraBean(extraBeanOpen);
                                // Sticky, so a subscriber that registers after the app launches
                                // still gets the opened notification.
                                EventBus.getDefault().postSticky(mainEventBean);
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
