package com.welbedex.shinephone.activity;

import com.welbedex.shinephone.util.Urlsutil;

/** Full data chart of a type-2 storage unit: the type-3 page on the storage URLs. */
public class StoragedpsSpf5kActivity extends StoragedpsSacolarActivity {

    @Override
    protected void initUrls() {
        Urlsutil u = new Urlsutil();
        // Storage URLs for all four views; the series lists stay the type-3 ones.
        setUrls(u.storageAgetgetDls, u.storageAgetgetMls, u.storageAgetgetYls, u.storageAgetgetTls);
    }
}
