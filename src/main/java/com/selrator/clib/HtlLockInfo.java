/*
 * Groups a lock's status, notice settings, user list, history and the last PIN request, and
 * defines the result codes for lock operations.
 */
package com.selrator.clib;

public class HtlLockInfo {

	public HtlLockStat lock_stat;
	public HtlNoticeStat[] info_notice;
	public HtlUserManageStat[] user_manage;
	public HtlHistory[] history;
	public HtlSetPinParam last_pin;

	/**
	 * In each success and failure pair, the failure code is one above the success code: login
	 * 1218/1219, name 1220/1221, picture 1222/1223, unbind 1226/1227, notice 1228/1229, reminder
	 * 1230/1231, PIN 1237/1238.
	 */
	public static final int SAE_HTLLOCK_ADMIN_LOGIN_OK = 1218;
	public static final int SAE_HTLLOCK_ADMIN_LOGIN_FAIL = 1219;
	public static final int SAE_HTLLOCK_SET_NAME_OK = 1220;
	public static final int SAE_HTLLOCK_SET_NAME_FAILED = 1221;
	public static final int SAE_HTLLOCK_SET_PIC_OK = 1222;
	public static final int SAE_HTLLOCK_SET_PIC_FAILED = 1223;
	public static final int SAE_HTLLOCK_SET_INFO_NOTICE_OK = 1228;
	public static final int SAE_HTLLOCK_SET_INFO_NOTICE_FAILED = 1229;
	public static final int SAE_HTLLOCK_SET_UNBIND_OK = 1226;
	public static final int SAE_HTLLOCK_SET_UNBIND_FAILED = 1227;
	public static final int SAE_HTLLOCK_SET_REMINDER_ONOFF_FAILED = 1231;
	public static final int SAE_HTLLOCK_SET_REMINDER_ONOFF_OK = 1230;

	/**
	 * 1239 and 1240 have no failure partner.
	 */
	public static final int SAE_HTLLOCK_UNLOCK_OK = 1239;
	public static final int SAE_HTLLOCK_PIN_REPLY = 1240;
	public static final int SAE_HTLLOCK_SET_PIN_OK = 1237;
	public static final int SAE_HTLLOCK_SET_PIN_FAILED = 1238;
}
