/*
 * Realm-stored record pairing an int primary key with a URL string; only the URL has a getter and
 * setter, and toString prints both fields.
 */
package com.welbedex.shinephone.bean.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UrlBean extends RealmObject {

    @PrimaryKey
    private int primaryKey;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UrlBean{" +
                "primaryKey=" + primaryKey +
                ", url='" + url + '\'' +
                '}';
    }
}
