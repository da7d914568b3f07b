package com.welbedex.shinephone.bean;

/**
 * The operations-side user of the OSS login; role decides what the user may do.
 */
public class OssUserBean {
    /**
     * role stays 0 until it is filled, because this class offers no setter for it.
     */
    private int role;

    public int getRole() {
        return role;
    }
}
