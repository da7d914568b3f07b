/*
 * Plain data for one AP template: SSID, password and name strings, with encryption, channel,
 * power, channel-mode, index and enable bytes.
 */
package com.selrator.clib;

public class CommApTemplate {
    public String ssid;
    public String pwd;
    public String name;
    public byte enc;
    public byte channel;
    public byte power;
    /**
     * Compare with SF_CHANEL_MODE_AUTO or SF_CHANEL_MODE_HANDLE.
     */
    public byte ch_mode;
    public byte idx;
    public byte enable;

    public static final byte SF_MODE_ENVIR_FRIENDLY = 1;
    public static final byte SF_MODE_NORMAL = 2;

    //自动选择信道
    public static final byte SF_CHANEL_MODE_AUTO = 0;
    //手动设置信道
    public static final byte SF_CHANEL_MODE_HANDLE = 1;
}
