package com.welbedex.shinephone.util;

import android.content.Context;
import android.widget.TextView;

import com.welbedex.shinephone.activity.ShineApplication;

public class MyUtilsV2 {

    /** Whether the demo (guest) account is logged in. */
    public static boolean isGuest() {
        // Cons.isflag is read on every call, so this always reflects the current login.
        return Cons.isflag;
    }

    public static void setTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(context.getColor(colorRes));
    }

    /** Language code of the app's locale, such as "zh" or "en". */
    public static String getLanguage(Context context) {
        // Uses the first locale in the configuration's list; getLocales needs API 24 or later.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * Icon of a weather condition code: the drawable weather_sunny (100), weather_cloudy (101-199),
     * weather_wind (2xx), weather_rain (3xx), weather_snow (4xx), weather_fog (5xx) or
     * weather_unknown; 0 if the app has no such drawable.
     */
    public static int getWeatherIconByCondCode(String condCode) {
        String name = "weather_unknown";
        try {
            // A null code throws a NullPointerException and is caught below. Codes outside 100 to
            // 599 keep weather_unknown.
            int code = Integer.parseInt(condCode.trim());
            if (code == 100) {
                name = "weather_sunny";
            } else if (code > 100 && code < 200) {
                name = "weather_cloudy";
            } else if (code >= 200 && code < 300) {
                name = "weather_wind";
            } else if (code >= 300 && code < 400) {
                name = "weather_rain";
            } else if (code >= 400 && code < 500) {
                name = "weather_snow";
            } else if (code >= 500 && code < 600) {
                name = "weather_fog";
            }
        } catch (NumberFormatException | NullPointerException e) {
            name = "weather_unknown";
        }
        // Before the application context is set, this returns 0, the same as when no drawable has
        // that name.
        Context app = ShineApplication.context;
        return app == null ? 0 : app.getResources().getIdentifier(name, "drawable", app.getPackageName());
    }
}
