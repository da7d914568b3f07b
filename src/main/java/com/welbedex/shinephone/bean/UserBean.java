package com.welbedex.shinephone.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The logged-in user, kept in Realm as the single row with primarykey 0.
 */
public class UserBean extends RealmObject {
    /**
     * With no setter, every new instance keeps primarykey 0. It therefore maps to the same single
     * Realm row the class describes.
     */
    @PrimaryKey
    private int primarykey;
    private String id;
    private String accountName;
    private String password;
    /**
     * counrty is spelled as it stands, and getCounrty reads it.
     */
    private String counrty;

    public String getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    /**
     * This returns the same field as getAccountName.
     */
    public String realmGet$accountName() {
        return accountName;
    }

    public String getPassword() {
        return password;
    }

    public String getCounrty() {
        return counrty;
    }

    /**
     * password is left out, so logging the bean does not print it.
     */
    @Override
    public String toString() {
        return "UserBean{id='" + id + "', accountName='" + accountName + "', counrty='" + counrty + "'}";
    }
}
