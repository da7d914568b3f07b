/*
 * Holds five arrays of column code strings, one for each key constant, with default codes filled
 * in; each constant's value equals the name of the field it pairs with, e.g. DM_INVAPP is
 * dm_invapp. A setter replaces a whole array at once.
 */
package com.welbedex.shinephone.bean.ossv3;

public class OssShowColBean {

    //逆变器管理显示列
    public static final String DM_INVAPP = "dm_invapp";
    //储能设备管理显示列
    public static final String DM_STORAGEAPP = "dm_storageapp";
    //混合式设备管理显示列
    public static final String DM_MIXAPP = "dm_mixapp";
    //用户管理显示列
    public static final String DM_USERAPP = "dm_userapp";
    //电站管理显示列
    public static final String DM_PLANTAPP = "dm_plantapp";

    /**
     * Instance field initializers, so each new object gets its own arrays: nine codes for
     * dm_invapp, seven for dm_storageapp, eleven for dm_mixapp, six for dm_userapp and eight for
     * dm_plantapp, in the order listed.
     */
    private String[] dm_invapp = {"5","4","9","11","12","13","10","3","8"};
    private String[] dm_storageapp = {"4","3","7","8","9","2","6"};
    private String[] dm_mixapp = {"4","3","7","8","9","10","11","12","13","2","6"};
    private String[] dm_userapp = {"1","3","4","5","6","7"};
    private String[] dm_plantapp = {"13","6","7","8","9","12","5","11"};

    /**
     * Returns the stored array itself, so editing the returned array changes this instance's
     * columns.
     */
    public String[] getDm_invapp() {
        return dm_invapp;
    }

    public void setDm_invapp(String[] dm_invapp) {
        this.dm_invapp = dm_invapp;
    }

    public String[] getDm_storageapp() {
        return dm_storageapp;
    }

    public void setDm_storageapp(String[] dm_storageapp) {
        this.dm_storageapp = dm_storageapp;
    }

    public String[] getDm_mixapp() {
        return dm_mixapp;
    }

    public void setDm_mixapp(String[] dm_mixapp) {
        this.dm_mixapp = dm_mixapp;
    }

    public String[] getDm_userapp() {
        return dm_userapp;
    }

    public void setDm_userapp(String[] dm_userapp) {
        this.dm_userapp = dm_userapp;
    }

    public String[] getDm_plantapp() {
        return dm_plantapp;
    }

    public void setDm_plantapp(String[] dm_plantapp) {
        this.dm_plantapp = dm_plantapp;
    }
}
