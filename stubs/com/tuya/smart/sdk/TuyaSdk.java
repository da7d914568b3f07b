// Stand-in for the Tuya cloud SDK's entry class TuyaSdk (com.tuya.smart.sdk): keeps the application and posts network changes on its event bus.
package com.tuya.smart.sdk;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.base.event.TuyaEventBus;

public class TuyaSdk {
    private static final TuyaEventBus eventBus = new TuyaEventBus();
    private static Application application;

    public static synchronized void init(Application app) {
        if (application != null) {
            return;
        }
        application = app;
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                eventBus.post(new NetWorkStatusEventModel(info != null && info.isConnected()));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_NOT_EXPORTED);
    }

    public static synchronized Application getApplication() {
        return application;
    }

    public static TuyaEventBus getEventBus() {
        return eventBus;
    }
}
