// Stand-in for xUtils3's LogUtil (org.xutils.common.util): writes to android.util.Log, tagged with the calling class.
package org.xutils.common.util;

import android.util.Log;

public class LogUtil {

    private LogUtil() {
    }

    /**
     * Always logs; xUtils skips this unless x.isDebug() holds.
     */
    public static void d(String content) {
        Log.d(tag(), String.valueOf(content));
    }

    public static void i(String content) {
        Log.i(tag(), String.valueOf(content));
    }

    private static String tag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        String name = trace.length > 2 ? trace[2].getClassName() : "xUtils";
        name = name.substring(name.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        return inner > 0 ? name.substring(0, inner) : name;
    }
}
