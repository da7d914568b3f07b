package com.selrator.wukit.clibinterface;

/**
 * Holds the newest version number as a float, with two language descriptions.
 */
public class ClibNewVersion {
	public float android_newest_version; //最新的anddroid版本
	public String desc_android_ch;   //android中文描述
	public String desc_android_en;   //android英文描述
}
