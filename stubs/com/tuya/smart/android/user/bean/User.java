// Stand-in for the Tuya cloud SDK's User (com.tuya.smart.android.user.bean): the cloud account, named by its cloud uid.
package com.tuya.smart.android.user.bean;

public class User {
    private final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
