package com.welbedex.shinephone.bean.v2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One remembered login, kept in Realm under its user name; timestamp is the save time in epoch
 * milliseconds.
 */
public class LoginHistoryBean extends RealmObject {
    /**
     * The primary key allows one row per username. Saving a known user must update the row,
     * because a plain insert with an existing key throws.
     */
    @PrimaryKey
    private String username;
    private String pwd;
    private String timestamp;

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
