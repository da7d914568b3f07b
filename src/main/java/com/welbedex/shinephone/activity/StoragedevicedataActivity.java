package com.welbedex.shinephone.activity;

/** All parameters of a type-1 storage unit: the same page as StorageSkDeviceDataActivity. */
public class StoragedevicedataActivity extends StorageSkDeviceDataActivity {
}
