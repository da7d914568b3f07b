// Stand-in for the Tuya cloud SDK's UpgradeInfoBean (com.tuya.smart.android.device.bean): one firmware of a device and whether a newer one waits.
package com.tuya.smart.android.device.bean;

public class UpgradeInfoBean {
    /** upgradeStatus: nothing newer. */
    public static final int NO_UPGRADE = 0;
    /** upgradeStatus: a newer firmware can be installed. */
    public static final int CAN_UPGRADE = 1;
    /** upgradeStatus: an upgrade is running. */
    public static final int UPGRADING = 2;

    private final int type;
    private final int upgradeStatus;
    private final String currentVersion;
    private final String version;
    private final String desc;

    public UpgradeInfoBean(int type, int upgradeStatus, String currentVersion, String version, String desc) {
        this.type = type;
        this.upgradeStatus = upgradeStatus;
        this.currentVersion = currentVersion;
        this.version = version;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getVersion() {
        return version;
    }

    public String getDesc() {
        return desc;
    }
}
