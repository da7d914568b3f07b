/*
 * Holds the newest app version numbers for two platforms as floats, with description strings per
 * platform in two languages.
 */
package com.selrator.clib;

/**
 * 软件
 */

public class SoftNewestVersionInfo {
	
	public float android_newest_version;
	public float iphone_newest_version;
    public String desc_android_ch;
    public String desc_android_en;
    public String desc_iphone_ch;
    public String desc_iphone_en;
}
