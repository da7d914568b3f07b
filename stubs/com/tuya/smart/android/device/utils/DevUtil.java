// Stand-in for the Tuya cloud SDK's DevUtil (com.tuya.smart.android.device.utils): checks a command against the device's schema.
package com.tuya.smart.android.device.utils;

import com.tuya.smart.sdk.TuyaCloud;

import java.util.Map;

public class DevUtil {
    // True when the signed-in user has the device and every data point is in its schema with a value of its type.
    public static boolean checkSendCommond(String gwId, String devId, Map<String, Object> dps) {
        return TuyaCloud.checkDps(devId, dps) == null;
    }
}
