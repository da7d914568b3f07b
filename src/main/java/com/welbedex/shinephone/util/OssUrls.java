package com.welbedex.shinephone.util;

/**
 * URLs on the operations (OSS) host, Constant.ossUrl, which also serves work orders and data-plan
 * renewal for end users. Each path is named after its method.
 */
public class OssUrls {

    private static String url(String name) {
        return "http://" + Constant.ossUrl + "/" + name;
    }

    public static String postOssAddDevice() {
        return url("postOssAddDevice");
    }

    public static String postOssAddNewStation() {
        return url("postOssAddNewStation");
    }

    public static String postOssAddNewUser() {
        return url("postOssAddNewUser");
    }

    public static String postOssEngineerList() {
        return url("postOssEngineerList");
    }

    public static String postOssAddWorkOrder() {
        return url("postOssAddWorkOrder");
    }

    public static String postOssCustomerAddWorkOrder() {
        return url("postOssCustomerAddWorkOrder");
    }

    public static String postOssUserManageEdit() {
        return url("postOssUserManageEdit");
    }

    /**
     * Each path string must match the server's path exactly. Renaming a method does not change its
     * path, and a path can't be changed without the server.
     */
    public static String postOssUserManageCreatUser() {
        return url("postOssUserManageCreatUser");
    }

    public static String postOssJKAgentList() {
        return url("postOssJKAgentList");
    }

    public static String postOssUserInfo() {
        return url("postOssUserInfo");
    }

    public static String postOssUserDetical() {
        return url("postOssUserDetical");
    }

    public static String postOssUserManagerAssignInstall() {
        return url("postOssUserManagerAssignInstall");
    }

    public static String postOssUserManagerResetPassword() {
        return url("postOssUserManagerResetPassword");
    }

    public static String postOssDeviceManageList() {
        return url("postOssDeviceManageList");
    }

    public static String postOssDeviceInfoV3() {
        return url("postOssDeviceInfoV3");
    }

    public static String postOssUserManageEditPage() {
        return url("postOssUserManageEditPage");
    }

    /**
     * This path differs from postOssUserManageEdit and postOssUserManageEditPage, so each must be
     * kept as its own string.
     */
    public static String postOssserManageEdit() {
        return url("postOssserManageEdit");
    }

    public static String postOssPlantManageList() {
        return url("postOssPlantManageList");
    }

    public static String postOssPlantManageGetPlant() {
        return url("postOssPlantManageGetPlant");
    }

    public static String postOssPlantManageEdit() {
        return url("postOssPlantManageEdit");
    }

    public static String postOssGroupAndInstaller() {
        return url("postOssGroupAndInstaller");
    }

    public static String postOssSaveShowCol() {
        return url("postOssSaveShowCol");
    }

    public static String postServerWorkOrderPage() {
        return url("postServerWorkOrderPage");
    }

    public static String postServerWorkOrderDetails() {
        return url("postServerWorkOrderDetails");
    }

    public static String postServerWorkOrderAppraise() {
        return url("postServerWorkOrderAppraise");
    }

    public static String postOssReplyQuestion() {
        return url("postOssReplyQuestion");
    }

    public static String postRenewConfig() {
        return url("postRenewConfig");
    }

    public static String postPayNewRequest() {
        return url("postPayNewRequest");
    }

    public static String postPayResult() {
        return url("postPayResult");
    }

    /**
     * The string is case-sensitive and starts with a lower-case "update", unlike its neighbours.
     */
    public static String postupdateStatus() {
        return url("postupdateStatus");
    }

    public static String postPayOrderList() {
        return url("postPayOrderList");
    }

    public static String postDatalogSnExist() {
        return url("postDatalogSnExist");
    }

    public static String postOssMixSet() {
        return url("postOssMixSet");
    }

    public static String postOssMaxSet() {
        return url("postOssMaxSet");
    }

    /** Check code of a datalogger serial (datalogSn). */
    public static String postOssDatalogCheckCode() {
        return url("postOssDatalogCheckCode");
    }
}
