package com.welbedex.shinephone.bean.ossv3;

/**
 * The user created by the one-click add.
 */
public class AddUserBean {
    /**
     * No setter: userName is null unless it is filled by reflection.
     */
    private String userName;

    public String getUserName() {
        return userName;
    }
}
