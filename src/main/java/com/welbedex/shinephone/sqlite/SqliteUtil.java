package com.welbedex.shinephone.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbedex.shinephone.activity.ShineApplication;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Small SQLite store of the app: the current server host, the demo-session time, the current plant
 * and the login history kept by earlier versions.
 */
public class SqliteUtil {
    /**
     * Schema version 1 with an empty onUpgrade: raising the version alone migrates nothing, and
     * onCreate runs only when the database file is new.
     */
    private static final String DB_NAME = "shinephone.db";
    private static final String T_CONFIG = "config";
    private static final String T_LOGIN = "login";

    private static Helper sHelper;
    private static Context sContext;

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + T_CONFIG + " (name TEXT PRIMARY KEY, value TEXT)");
            // AUTOINCREMENT keeps _id rising in save order, which both login queries rely on. The
            // UNIQUE name allows one row per user name.
            db.execSQL("CREATE TABLE " + T_LOGIN
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE, pwd TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** The database of the running application; null before it has started. */
    private static synchronized SQLiteDatabase db() {
        Context app = ShineApplication.context;
        if (app == null) {
            return null;
        }
        // The helper belongs to the context it was built with. When ShineApplication.context is a
        // different object, the old helper is closed and a new one opens the same file.
        if (sHelper == null || sContext != app) {
            if (sHelper != null) {
                sHelper.close();
            }
            sHelper = new Helper(app);
            sContext = app;
        }
        return sHelper.getWritableDatabase();
    }

    private static void put(String name, String value) {
        SQLiteDatabase db = db();
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        // REPLACE on the name key keeps one row per setting, so saving a name again overwrites its
        // value.
        db.insertWithOnConflict(T_CONFIG, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static String get(String name) {
        SQLiteDatabase db = db();
        if (db == null) {
            return null;
        }
        try (Cursor c = db.rawQuery("SELECT value FROM " + T_CONFIG + " WHERE name = ?", new String[]{name})) {
            // An unknown name and a stored SQL NULL both come back as null.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Saves the current server host. */
    public static void url(String host) {
        put("url", host);
    }

    /** The saved server host, or null. */
    public static String inquiryurl() {
        return get("url");
    }

    /** Saves the time (epoch milliseconds, as text) until which a demo session lasts. */
    public static void time(String time) {
        put("time", time);
    }

    /** Saves the current plant id; "" clears it. */
    public static void plant(String plantId) {
        put("plant", plantId);
    }

    /** The last login as "name" and "pwd"; empty when there is none. */
    public static Map<String, Object> inquirylogin() {
        Map<String, Object> map = new HashMap<>();
        SQLiteDatabase db = db();
        if (db == null) {
            return map;
        }
        // The highest _id is the login saved most recently.
        try (Cursor c = db.rawQuery("SELECT name, pwd FROM " + T_LOGIN + " ORDER BY _id DESC LIMIT 1", null)) {
            if (c.moveToFirst()) {
                map.put("name", c.getString(0));
                map.put("pwd", c.getString(1));
            }
        }
        return map;
    }

    /** Every saved login, user name to password. */
    public static Map<String, String> inquiryloginAll() {
        // Insertion order follows _id, so the last entry is the latest login. User names are
        // unique, so no entry is overwritten.
        Map<String, String> map = new LinkedHashMap<>();
        SQLiteDatabase db = db();
        if (db == null) {
            return map;
        }
        try (Cursor c = db.rawQuery("SELECT name, pwd FROM " + T_LOGIN + " ORDER BY _id", null)) {
            while (c.moveToNext()) {
                map.put(c.getString(0), c.getString(1));
            }
        }
        return map;
    }
}
