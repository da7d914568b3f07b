package com.welbedex.shinephone.activity;

/** Settings of a type-2 storage unit (SPF5000): the type-3 list, sent as spf5k settings. */
public class StorageSet2Spf5kActivity extends StorageSetSacolarActivity {

    @Override
    protected int passwordKind() {
        return 2;
    }

    /**
     * Settings go out as device type 3 with password kind 2.
     */
    @Override
    protected int setDeviceType() {
        return 3;
    }
}
