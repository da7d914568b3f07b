/*
 * Describes a device found by LAN probing (serial number, type, run mode, last alive time,
 * smart-config time) and wraps the native CLib calls that start and stop the Wi-Fi setup modes.
 * Static helpers filter device arrays by dev_type, where a negative type matches every device.
 * GetNewDeviceWithOldListAndSubType reads a fresh probe list and compares serial numbers against
 * an earlier list to pick out a device that has newly appeared.
 */
package com.selrator.clib;

import java.util.ArrayList;

public class LanDevInfo {

	public static final int DR_MODE_SLAVE = 0x00;
	public static final int DR_MODE_MASTER = 0x01;
	public static final int DR_MODE_INDPD = 0x02;

	public long dev_sn;
	public int dev_type;
	public int ext_type;
	public int last_alive_time;
	public int dev_run_mode; // 0 slave 1
	// master
	// 2
	// independent

	public int sm_success_time; // 主要提供给上层回填给C的setdevinfo 用

	/**
	 * Builds a new list on every call, so the result can be changed freely. A null or empty array
	 * gives an empty list. A devtype below zero copies every element.
	 */
	public static ArrayList<LanDevInfo> lookupAllSameTypeLanDevice(
			LanDevInfo[] srcAry, int devtype, boolean need_lookup_sm_1st) {
		ArrayList<LanDevInfo> tmpForReturn = new ArrayList<LanDevInfo>(32);
		if ((srcAry == null) || srcAry.length <= 0) {
			return tmpForReturn;
		}

		for (int i = 0; i < srcAry.length; i++) {
			if ((devtype < 0) || (srcAry[i].dev_type == devtype)) {
				tmpForReturn.add(srcAry[i]);
			}
		}

		return tmpForReturn;
	}

	/**
	 * Each config starter passes ssid and password straight to its CLib function and returns that
	 * function's int result unchanged.
	 */
	public static int startSmartConfig(String ssid, String psw) {
		return CLib.ClStartSmartConfig(ssid, psw);
	}

	public static int start6621SmartConfig(String ssid, String psw) {
		return CLib.ClStartSmartSocketConfig(ssid, psw);
	}

	public static int startMutilBroadCastConfig(String ssid, String psw) {
		return CLib.ClStartSmartMboardcastConfig(ssid, psw);
	}

	public static int startPhoneWlanconfig(String ssid, String psw, int type) {

		return CLib.ClStartSmartPhoneWlanConfig(ssid, psw, type);
	}

	public static void stopSmartConfig() {
		CLib.ClStopSmartConfig();
	}
	
	/**
	 * Reads the current probe list from CLib and applies the same filter as
	 * lookupAllSameTypeLanDevice. A null or empty probe result gives an empty list, never null.
	 */
	public static ArrayList<LanDevInfo> getCurrLanDeviceBySubtype(int devType) {
		ArrayList<LanDevInfo> tmpForReturn = new ArrayList<LanDevInfo>(32);
		LanDevInfo[] infArray = CLib.ClGetProbeList();
		if ((infArray == null) || (infArray.length == 0)) {
			return tmpForReturn;
		}

		for (int i = 0; i < infArray.length; i++) {
			if ((devType < 0) || (infArray[i].dev_type == devType)) {
				tmpForReturn.add(infArray[i]);
			}
		}
		return tmpForReturn;
	}

	/**
	 * Returns the first probed device whose dev_sn is not in oriList, or the first probed device
	 * when oriList is null or empty. It returns null when nothing is probed or every probed device
	 * is already known. Example: probe [sn1, sn2] with old [sn1] skips sn1 and returns sn2.
	 */
	public static LanDevInfo GetNewDeviceWithOldListAndSubType(
			ArrayList<LanDevInfo> oriList, int devType) {
		LanDevInfo retDevInfo = null;
		ArrayList<LanDevInfo> searchList = getCurrLanDeviceBySubtype(devType);

		if ((searchList == null) || (searchList.size() == 0)) {
			return null;
		}

		if ((oriList == null) || (oriList.size() == 0)) {
			return searchList.get(0);
		} else {
			for (LanDevInfo tmpDevInfo : searchList) {
				boolean isNew = true;
				retDevInfo = tmpDevInfo;
				for (LanDevInfo oldDevInfo : oriList) {
					if (tmpDevInfo.dev_sn == oldDevInfo.dev_sn) {
						isNew = false;
						// Clearing retDevInfo here is what makes the method end with null when the
						// last probed device is a known one.
						retDevInfo = null;
						break;
					}
				}
				if (isNew) {
					return retDevInfo;
				}
			}
		}

		return retDevInfo;
	}
}
