package com.welbedex.shinephone.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings in one SharedPreferences file.
 */
public class SharedPreferencesUnit {
    private static final String NAME = "shinephone_config";

    private final SharedPreferences mSp;

    private SharedPreferencesUnit(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUnit getInstance(Context context) {
        return new SharedPreferencesUnit(context);
    }

    /** The saved text, or "" when none. */
    public String get(String key) {
        return mSp.getString(key, "");
    }

    public String get(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void put(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    /** The saved number, or 0 when none. */
    public int getInt(String key) {
        return mSp.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    /** The saved flag, or true when none: flags here are switched off once something is done. */
    public boolean getBoolean(String key) {
        return mSp.getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }
}
