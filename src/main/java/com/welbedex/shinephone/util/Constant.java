package com.welbedex.shinephone.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * App-wide flags and keys.
 */
public class Constant {
    /** Host of the operations (OSS) service. */
    public static final String ossUrl = "oss.vendor.example";

    /** Set while an OSS operator is logged in to a user's server as that user. */
    public static boolean isOss2Server = false;
    /** Device settings ask for the device password first. */
    public static boolean isNeedPwd = true;
    public static boolean isRefreshServerPlantList = false;
    /** Set while the location warning bar is shown. */
    public static boolean isEventBusSticky_Loc = false;

    /** Preference keys. */
    public static final String AUTO_LOGIN = "auto_login";
    public static final String AUTO_LOGIN_TYPE = "auto_login_type";
    public static final String TIGO_USER_PWD = "tigo_user_pwd";

    /** Update check started from the about/tools screen. */
    public static final int AboutActivity_Updata = 1;

    /** Coordinate type passed to the map navigation URI. */
    public static final String LOCATION_COORTYPE = "gcj02";

    /** Social platform of the last third-party login. */
    public static SHARE_MEDIA platform;

    /** Courier text of the data-plan renewal, from the renew configuration. */
    public static String defaultCourier = "";
}
