/*
 * LED control contract that sets power or color by device handle and reads the LED info back.
 */
package com.selrator.wukit.kitapis;

import com.selrator.wukit.clibinterface.ClibLedInfo;

public interface KitLedApi {
    /**
     * OFF is 1 and ON is 0, so these values are not a plain boolean mapping.
     */
    final static int AIRPLUG_LED_OFF = 1;
    final static int AIRPLUG_LED_ON = 0;
    final static int AIRPLUG_LED_SMART = 2;

    /**
     * 设置led开关
     *
     * @return 成功为0，否则为错误码
     */
    int ledSetPower(int handle, int power);

    /**
     * 设置led颜色
     *
     * @return 成功为0，否则为错误码
     */
    int ledSetColor(int handle, int colorType, int color);

    /**
     * 获取led信息
     *
     * @return led信息
     */
    ClibLedInfo ledGetInfo(int handle);
}
