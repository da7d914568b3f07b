/*
 * Callback reporting a location lookup as a state code, country and city.
 */
package com.welbedex.shinephone.listener;

public interface OnLocationListener {
    //state为0表示成功 1表示应该获取国家和城市  2表示都不应该获取
    void onResult(int state, String country, String city);
}
