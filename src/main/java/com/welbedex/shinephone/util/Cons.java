package com.welbedex.shinephone.util;

import android.text.TextUtils;

import com.welbedex.shinephone.bean.OssUserBean;
import com.welbedex.shinephone.bean.UserBean;
import com.welbedex.shinephone.bean.v2.OssLoginBean;

/**
 * Session state of the logged-in user.
 */
public class Cons {
    public static UserBean userBean;
    /** Demo (guest) account: edits are refused. */
    public static boolean isflag = false;
    /** Id of the current plant; null when none is chosen. */
    public static String plant;
    public static String userId;
    /** Host of the user's own server. */
    public static String account_url;
    public static boolean isExit = false;
    public static boolean addQuestion = false;
    public static boolean isCodeUpdate = false;
    public static OssUserBean ossUserBean;
    public static OssLoginBean mOssLoginBean;
    /** Scratch values of registration and location screens. */
    public static RegMap regMap = new RegMap();

    /**
     * A null value means unset; getCountryCode then derives the code from the host.
     */
    private static String countryCode;
    private static String realUrl;
    /**
     * 0 until it is set.
     */
    private static int isOpenSmartFamily;
    /** 1 no update, 2 small update, 3 big update, 0 not checked. */
    private static int checkUpdate;

    public static String getAccount_url() {
        // An empty value behaves like an unset one and falls back to Urlsutil.GetUrl().
        return TextUtils.isEmpty(account_url) ? Urlsutil.GetUrl() : account_url;
    }

    /** "86" for a China server, else "01"; follows the current host until set. */
    public static String getCountryCode() {
        if (countryCode == null) {
            // Derived on every call while unset, so it follows host changes: a host containing
            // "-cn" gives "86". Once set, it stays until it is set to null.
            return Urlsutil.GetUrl().contains("-cn") ? "86" : "01";
        }
        return countryCode;
    }

    public static void setCountryCode(String countryCode) {
        Cons.countryCode = countryCode;
    }

    public static String getRealUrl() {
        return realUrl;
    }

    public static void setRealUrl(String realUrl) {
        Cons.realUrl = realUrl;
    }

    public static int getIsOpenSmartFamily() {
        return isOpenSmartFamily;
    }

    public static void setIsOpenSmartFamily(int isOpenSmartFamily) {
        Cons.isOpenSmartFamily = isOpenSmartFamily;
    }

    public static int getCheckUpdate() {
        return checkUpdate;
    }

    public static void setCheckUpdate(int checkUpdate) {
        Cons.checkUpdate = checkUpdate;
    }

    /**
     * Every field is null until set. The single shared instance carries values from one screen to
     * the next.
     */
    public static class RegMap {
        private String regUserName;
        private String regPassword;
        private String regCountry;
        private String regCity;
        private String regLat;
        private String regLng;

        public String getRegUserName() {
            return regUserName;
        }

        public void setRegUserName(String regUserName) {
            this.regUserName = regUserName;
        }

        public String getRegPassword() {
            return regPassword;
        }

        public void setRegPassword(String regPassword) {
            this.regPassword = regPassword;
        }

        public String getRegCountry() {
            return regCountry;
        }

        public void setRegCountry(String regCountry) {
            this.regCountry = regCountry;
        }

        public String getRegCity() {
            return regCity;
        }

        public void setRegCity(String regCity) {
            this.regCity = regCity;
        }

        public String getRegLat() {
            return regLat;
        }

        public void setRegLat(String regLat) {
            this.regLat = regLat;
        }

        public String getRegLng() {
            return regLng;
        }

        public void setRegLng(String regLng) {
            this.regLng = regLng;
        }
    }
}
