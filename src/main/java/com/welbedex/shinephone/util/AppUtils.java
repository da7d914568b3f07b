package com.welbedex.shinephone.util;

import android.app.ActivityManager;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppUtils {

    /** The top-level members of a JSON object, in order; empty if the text is not one. */
    public static Map<String, Object> toHashMap(String json) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values are kept as JSONObject gives them. Nested objects and arrays stay
                // JSONObject and JSONArray, and a JSON null is JSONObject.NULL, not a Java null.
                map.put(key, object.get(key));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Check code of a datalogger serial. The rule is not known here, so there is none: the result
     * is empty and the user types the code.
     */
    public static String validateWebbox(String sn) {
        return "";
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A number as text with one decimal; text that is not a number comes back as it is. */
    public static String getFormat(String value) {
        try {
            // Rounds half up after trimming. "12.345" gives "12.3", "0.05" gives "0.1" and "7"
            // gives "7.0". toPlainString avoids exponent forms such as "1E+3". A null value comes
            // back as null.
            return new BigDecimal(value.trim()).setScale(1, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }

    /** Whether this app's process is the one in the foreground. */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // With no process list, the app counts as not in front.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The process name must equal the package name, so a component running in a separately
            // named process does not count.
            if (info.processName.equals(context.getPackageName())
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
