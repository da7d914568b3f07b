// Stand-in for the Tuya cloud SDK's PreferencesUtil (com.tuya.smart.android.device.utils): int settings in SharedPreferences once TuyaSdk.init ran, else in memory.
package com.tuya.smart.android.device.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.sdk.TuyaSdk;

import java.util.HashMap;
import java.util.Map;

public class PreferencesUtil {
    private static final Map<String, Integer> memory = new HashMap<>();

    private static SharedPreferences prefs() {
        Application app = TuyaSdk.getApplication();
        return app == null ? null : app.getSharedPreferences("tuya_sdk_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized int getInt(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            return prefs.getInt(key, 0);
        }
        Integer value = memory.get(key);
        return value == null ? 0 : value;
    }

    public static synchronized void set(String key, int value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }

    public static synchronized void remove(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        } else {
            memory.remove(key);
        }
    }
}
