package com.welbedex.shinephone.util;

import android.text.TextUtils;

import com.welbedex.shinephone.sqlite.SqliteUtil;

/**
 * URLs on the user's own server. The host is switched with setUrl_Full (and saved with
 * SqliteUtil.url); each URL is built from the host current when it is read: the instance fields
 * when the object is made, the static methods when called. A path is named after its field or
 * method; URLs that callers extend with "&key=value" end in "?".
 */
public class Urlsutil {
    public static final String url_host = "server.vendor.example";
    public static final String url_cn_host = "server-cn.vendor.example";

    private static String url_Full;
    /** Prefix of plant images: + account + "/" + file name. */
    public static String getPlantImageInfo = base() + "/getPlantImageInfo/";

    public static void setUrl_Full(String host) {
        url_Full = host;
        getPlantImageInfo = base() + "/getPlantImageInfo/";
    }

    /** The current host as it was set, possibly without a scheme. */
    public static String GetUrl() {
        if (TextUtils.isEmpty(url_Full)) {
            String saved = null;
            try {
                saved = SqliteUtil.inquiryurl();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            url_Full = TextUtils.isEmpty(saved) ? url_host : saved;
        }
        return url_Full;
    }

    public static Urlsutil getInstance() {
        return new Urlsutil();
    }

    private static String base() {
        String host = GetUrl();
        return host.startsWith("http") ? host : "http://" + host;
    }

    private static String url(String name) {
        return base() + "/" + name;
    }

    private static String query(String name) {
        return url(name) + "?";
    }

    public final String getProductImageInfo = url("getProductImageInfo") + "/";

    public final String postUrlByuidAndType = url("postUrlByuidAndType");
    public final String postUserServerUrlTwo = url("postUserServerUrlTwo");
    public final String getServerUrl = query("getServerUrl");
    public final String getServerUrlList = query("getServerUrlList");
    public final String postQXLogin = url("postQXLogin");
    public final String postQXBindUser = url("postQXBindUser");
    public final String postQXRegist = url("postQXRegist");
    public final String postValPhoneOrEmail = url("postValPhoneOrEmail");
    public final String getAPPMessage = url("getAPPMessage");

    public final String getPlant = url("getPlant");
    public final String deletePlant = url("deletePlant");
    public final String getAllPlantListTwo = url("getAllPlantListTwo");
    public final String addDatalog = url("addDatalog");
    public final String getDatalogInfo = query("getDatalogInfo");
    public final String getDatalogInfoNew = url("getDatalogInfoNew");

    public final String getInverterParams = query("getInverterParams");
    public final String getInverterDetailData_new = query("getInverterDetailData_new");
    public final String getInverterParams_max = query("getInverterParams_max");
    public final String getInverterDetailData_max_new = query("getInverterDetailData_max_new");
    public final String getInverterParams_jlinv = query("getInverterParams_jlinv");
    public final String getInverterDetailData_jlinv = query("getInverterDetailData_jlinv");

    public final String getStorageParams = query("getStorageParams");
    public final String getSkStorageParams = query("getSkStorageParams");
    public final String storageAgetgetDls = query("storageAgetgetDls");
    public final String storageAgetgetMls = query("storageAgetgetMls");
    public final String storageAgetgetYls = query("storageAgetgetYls");
    public final String storageAgetgetTls = query("storageAgetgetTls");
    public final String skStorageAgetgetMls = query("skStorageAgetgetMls");
    public final String skStorageAgetgetYls = query("skStorageAgetgetYls");
    public final String skStorageAgetgetTls = query("skStorageAgetgetTls");

    public final String postMixInfo = query("postMixInfo");
    public final String postMixParams = query("postMixParams");
    public final String postMixSystemStatus = url("postMixSystemStatus");
    public final String postDayLineMix = query("postDayLineMix");
    public final String getMixMonthPac = query("getMixMonthPac");
    public final String getMixYearPac = query("getMixYearPac");
    public final String getMixTotalPac = query("getMixTotalPac");

    public static String postParams_TLX() {
        return query("postParams_TLX");
    }

    public static String postDetailData_TLX() {
        return query("postDetailData_TLX");
    }

    public static String postTlxInfo() {
        return query("postTlxInfo");
    }

    public static String postSystemStatus_TLXH() {
        return url("postSystemStatus_TLXH");
    }

    public static String postTlxData_xh() {
        return query("postTlxData_xh");
    }

    public static String postMonthPac_xh() {
        return query("postMonthPac_xh");
    }

    public static String postYearPac_xh() {
        return query("postYearPac_xh");
    }

    public static String postTotalPac_xh() {
        return query("postTotalPac_xh");
    }

    public static String postInfo_SPA3000() {
        return query("postInfo_SPA3000");
    }

    public static String postParams_SPA3000() {
        return query("postParams_SPA3000");
    }

    public static String postSystemStatus_SPA3k() {
        return url("postSystemStatus_SPA3k");
    }

    public static String postDayLine_SPA3000() {
        return query("postDayLine_SPA3000");
    }

    public static String getMonthPac_SPA3000() {
        return query("getMonthPac_SPA3000");
    }

    public static String getYearPac_SPA3000() {
        return query("getYearPac_SPA3000");
    }

    public static String getTotalPac_SPA3000() {
        return query("getTotalPac_SPA3000");
    }

    public static String postGetParamsZC() {
        return url("postGetParamsZC");
    }

    public static String postGetDetailDataZC() {
        return url("postGetDetailDataZC");
    }

    public static String postInverterDayLine() {
        return query("postInverterDayLine");
    }

    public static String getInverterMonthPac() {
        return query("getInverterMonthPac");
    }

    public static String getInverterYearPac() {
        return query("getInverterYearPac");
    }

    public static String getInverterTotalPac() {
        return query("getInverterTotalPac");
    }

    public static String postAddDataLogger() {
        return url("postAddDataLogger");
    }

    /** Registers a new account (registration screens). */
    public static String creatAccount() {
        return url("creatAccount");
    }

    /** Sends a new password to the account's email. */
    public static String sendResetEmailByAccount() {
        return url("sendResetEmailByAccount");
    }

    /** Hands a datalogger the name and password of its wireless network. */
    public static String postSetDatalogWifi() {
        return url("postSetDatalogWifi");
    }

    public static String editDivice() {
        return url("editDivice");
    }

    public static String getAllDeviceListNew() {
        return url("getAllDeviceListNew");
    }

    public static String getUserAgreeUnit() {
        return url("getUserAgreeUnit");
    }

    public static String getMoneyUnit() {
        return url("getMoneyUnit");
    }

    public static String getCityList() {
        return url("getCityList");
    }

    public static String postDeviceEventByDeviceType() {
        return url("postDeviceEventByDeviceType");
    }

    public static String postAddQuestion() {
        return url("postAddQuestion");
    }

    public static String postGetUserAmmeterList() {
        return url("postGetUserAmmeterList");
    }

    public static String postGetFlowTips() {
        return url("postGetFlowTips");
    }

    public static String postAPPWeattherTwo() {
        return url("postAPPWeattherTwo");
    }

    public static String postAllPlantHistoryMonth() {
        return url("postAllPlantHistoryMonth");
    }

    public static String postAllPlantHistoryYear() {
        return url("postAllPlantHistoryYear");
    }

    public static String postAllPlantHistoryTotal() {
        return url("postAllPlantHistoryTotal");
    }

    public static String postUserCenterEnertyData() {
        return url("postUserCenterEnertyData");
    }

    public static String postTigoAllPanelInfo() {
        return url("postTigoAllPanelInfo");
    }

    public static String postGrtAllOptimezerList() {
        return url("postGrtAllOptimezerList");
    }

    public static String postOptimezerData() {
        return url("postOptimezerData");
    }

    public static String postPanelCombinedData() {
        return url("postPanelCombinedData");
    }

    public static String postSaveTigoUser() {
        return url("postSaveTigoUser");
    }

    public static String postTigoCheckUser() {
        return url("postTigoCheckUser");
    }

    public static String postTigoInvSnList() {
        return url("postTigoInvSnList");
    }

    public static String postGrtInvSnList() {
        return url("postGrtInvSnList");
    }

    public static String postAllStringByPlantId() {
        return url("postAllStringByPlantId");
    }

    public static String postAddPanelAndGroupstr() {
        return url("postAddPanelAndGroupstr");
    }

    public static String postInverterGroups() {
        return url("postInverterGroups");
    }

    public static String postTigoInvList() {
        return url("postTigoInvList");
    }

    public static String postInverterTigoData() {
        return url("postInverterTigoData");
    }

    public static String postAddPanelList() {
        return url("postAddPanelList");
    }

    public static String postLogin() {
        return url("postLogin");
    }

    public static String postGetSetPassword() {
        return url("postGetSetPassword");
    }

    public static String getMixSetParams() {
        return url("getMixSetParams");
    }

    public static String getSpaSetParams() {
        return url("getSpaSetParams");
    }

    public static String getTlxSetParams() {
        return url("getTlxSetParams");
    }

    public static String postReadRegister() {
        return url("postReadRegister");
    }

    public static String postSetMix() {
        return url("postSetMix");
    }

    public static String postSetSpa() {
        return url("postSetSpa");
    }

    public static String postSetZC() {
        return url("postSetZC");
    }

    public static String postSetTlx() {
        return url("postSetTlx");
    }

    public static String postSetInverter() {
        return url("postSetInverter");
    }

    public static String postSetMax() {
        return url("postSetMax");
    }

    public static String postSetStorage() {
        return url("postSetStorage");
    }

    public static String postSetSpf5k() {
        return url("postSetSpf5k");
    }

    public static String postSetSacolar() {
        return url("postSetSacolar");
    }

    public static String postSetSacolarStorage() {
        return url("postSetSacolarStorage");
    }
}
