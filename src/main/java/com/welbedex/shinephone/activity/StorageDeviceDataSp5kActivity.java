package com.welbedex.shinephone.activity;

/** All parameters of a type-2 storage unit: the same page as StorageSkDeviceDataActivity. */
public class StorageDeviceDataSp5kActivity extends StorageSkDeviceDataActivity {
}
