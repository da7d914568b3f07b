package com.selrator.wukit.clibinterface;

/**
 * Holds maximum lengths for Wi-Fi, user, key and mod names and passwords, plus the largest key
 * count.
 */
public class ClibLimit {
	public int max_wifi_ssid_len;
	public int max_wifi_passwd_len;
	public int max_user_name_len;
	public int max_user_passwd_len;
	public int max_key_name_len;
	public int max_mod_name_len;
	public int max_key_of_eq;       //允许的equipment中最大的key数量
}
