/*
 * Contract to start and stop smart config, with two mode constants for the mode argument.
 */
package com.selrator.wukit.kitapis;

public interface KitConfigApi {
    public final static int CONF_MODE_MUT = 0;
    public final static int CONF_MODE_AP = 1;

    void startSmartConfig(String ssid, String password, int infoMode, int waitSecond);
    void stopSmartConfig();
}
