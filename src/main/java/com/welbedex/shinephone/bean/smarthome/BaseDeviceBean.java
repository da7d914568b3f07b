package com.welbedex.shinephone.bean.smarthome;

/**
 * Common base of the smart-home device beans.
 */
public class BaseDeviceBean {
}
