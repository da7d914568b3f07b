/*
 * Builds three lookup tables that map scene icon names to drawable resource ids, one each for the
 * normal, open and picked states, plus the ordered list of those names. All state is static and
 * starts null, so initMaps must run before any getter is used or callers receive null. Each call
 * to initMaps allocates fresh maps and a fresh name array, which drops whatever the setters had
 * installed. The getters hand out the live maps and array, so a change made through any reference
 * is seen by every later reader.
 */
package com.welbedex.shinephone.util.smarthome;

import com.welbedex.shinephone.R;

import java.util.HashMap;
import java.util.Map;

public class SmartHomeConstant {

	/**
	 * Normal-state icons hold the 20 scene names plus an extra "add" entry, giving 21 keys after
	 * initMaps.
	 */
	private static Map<String,Integer> mScenesNormalIcons;

	/**
	 * Open-state icons are keyed by the same 20 scene names but have no "add" entry, so looking up
	 * "add" here returns null.
	 */
	private static Map<String,Integer> mScenesOpenIcons;

	/**
	 * Picked-state icons are built the same way as the open map, with the same 20 keys and no
	 * "add" entry.
	 */
	private static Map<String,Integer> mScenesPickIcons;

	/**
	 * Scene names in a fixed order, where index i is the key for the i-th drawable in every map;
	 * for example, iconNames[1] "scenes_goHome" maps to scenes_changjing1_normal, _open and _pick.
	 */
	private static String[] iconNames;

	/**
	 * Nothing stops repeat calls, and each call rebuilds everything from scratch; the ids are
	 * constant, but any maps installed through the setters are discarded.
	 */
	public static void initMaps() {
		mScenesNormalIcons = new HashMap<String, Integer>();
		mScenesOpenIcons = new HashMap<String, Integer>();
		mScenesPickIcons = new HashMap<String, Integer>();
		//情景图标的key
		iconNames = new String[]{"scenes_other", "scenes_goHome", "scenes_night", "scenes_goOut", "scenes_morning",
				"scenes_clock", "scenes_book", "scenes_chat", "scenes_bed", "scenes_work", "scenes_rain",
				"scenes_cloudy", "scenes_temp", "scenes_tv", "scenes_child", "scenes_dining", "scenes_snow",
				"scenes_leaf", "scenes_house", "scenes_sunbathing"};
		// Index 0, "scenes_other", is the one entry whose drawable uses 00 rather than 0; for
		// indices 1 to 19 the number in the resource name matches the index.
		mScenesNormalIcons.put(iconNames[0], R.drawable.scenes_changjing00_normal);
		mScenesNormalIcons.put(iconNames[1], R.drawable.scenes_changjing1_normal);
		mScenesNormalIcons.put(iconNames[2], R.drawable.scenes_changjing2_normal);
		mScenesNormalIcons.put(iconNames[3], R.drawable.scenes_changjing3_normal);
		mScenesNormalIcons.put(iconNames[4], R.drawable.scenes_changjing4_normal);
		mScenesNormalIcons.put(iconNames[5], R.drawable.scenes_changjing5_normal);
		mScenesNormalIcons.put(iconNames[6], R.drawable.scenes_changjing6_normal);
		mScenesNormalIcons.put(iconNames[7], R.drawable.scenes_changjing7_normal);
		mScenesNormalIcons.put(iconNames[8], R.drawable.scenes_changjing8_normal);
		mScenesNormalIcons.put(iconNames[9], R.drawable.scenes_changjing9_normal);
		mScenesNormalIcons.put(iconNames[10], R.drawable.scenes_changjing10_normal);
		mScenesNormalIcons.put(iconNames[11], R.drawable.scenes_changjing11_normal);
		mScenesNormalIcons.put(iconNames[12], R.drawable.scenes_changjing12_normal);
		mScenesNormalIcons.put(iconNames[13], R.drawable.scenes_changjing13_normal);
		mScenesNormalIcons.put(iconNames[14], R.drawable.scenes_changjing14_normal);
		mScenesNormalIcons.put(iconNames[15], R.drawable.scenes_changjing15_normal);
		mScenesNormalIcons.put(iconNames[16], R.drawable.scenes_changjing16_normal);
		mScenesNormalIcons.put(iconNames[17], R.drawable.scenes_changjing17_normal);
		mScenesNormalIcons.put(iconNames[18], R.drawable.scenes_changjing18_normal);
		mScenesNormalIcons.put(iconNames[19], R.drawable.scenes_changjing19_normal);
		//add
		mScenesNormalIcons.put("add", R.drawable.scenes_changjing_add);

		// Follows the same index-to-drawable pattern as the normal map, with the _open suffix;
		// when adding a name, keep all three blocks in step, or the new key returns null from any
		// map it was left out of.
		mScenesOpenIcons.put(iconNames[0], R.drawable.scenes_changjing00_open);
		mScenesOpenIcons.put(iconNames[1], R.drawable.scenes_changjing1_open);
		mScenesOpenIcons.put(iconNames[2], R.drawable.scenes_changjing2_open);
		mScenesOpenIcons.put(iconNames[3], R.drawable.scenes_changjing3_open);
		mScenesOpenIcons.put(iconNames[4], R.drawable.scenes_changjing4_open);
		mScenesOpenIcons.put(iconNames[5], R.drawable.scenes_changjing5_open);
		mScenesOpenIcons.put(iconNames[6], R.drawable.scenes_changjing6_open);
		mScenesOpenIcons.put(iconNames[7], R.drawable.scenes_changjing7_open);
		mScenesOpenIcons.put(iconNames[8], R.drawable.scenes_changjing8_open);
		mScenesOpenIcons.put(iconNames[9], R.drawable.scenes_changjing9_open);
		mScenesOpenIcons.put(iconNames[10], R.drawable.scenes_changjing10_open);
		mScenesOpenIcons.put(iconNames[11], R.drawable.scenes_changjing11_open);
		mScenesOpenIcons.put(iconNames[12], R.drawable.scenes_changjing12_open);
		mScenesOpenIcons.put(iconNames[13], R.drawable.scenes_changjing13_open);
		mScenesOpenIcons.put(iconNames[14], R.drawable.scenes_changjing14_open);
		mScenesOpenIcons.put(iconNames[15], R.drawable.scenes_changjing15_open);
		mScenesOpenIcons.put(iconNames[16], R.drawable.scenes_changjing16_open);
		mScenesOpenIcons.put(iconNames[17], R.drawable.scenes_changjing17_open);
		mScenesOpenIcons.put(iconNames[18], R.drawable.scenes_changjing18_open);
		mScenesOpenIcons.put(iconNames[19], R.drawable.scenes_changjing19_open);

		mScenesPickIcons.put(iconNames[0], R.drawable.scenes_changjing00_pick);
		mScenesPickIcons.put(iconNames[1], R.drawable.scenes_changjing1_pick);
		mScenesPickIcons.put(iconNames[2], R.drawable.scenes_changjing2_pick);
		mScenesPickIcons.put(iconNames[3], R.drawable.scenes_changjing3_pick);
		mScenesPickIcons.put(iconNames[4], R.drawable.scenes_changjing4_pick);
		mScenesPickIcons.put(iconNames[5], R.drawable.scenes_changjing5_pick);
		mScenesPickIcons.put(iconNames[6], R.drawable.scenes_changjing6_pick);
		mScenesPickIcons.put(iconNames[7], R.drawable.scenes_changjing7_pick);
		mScenesPickIcons.put(iconNames[8], R.drawable.scenes_changjing8_pick);
		mScenesPickIcons.put(iconNames[9], R.drawable.scenes_changjing9_pick);
		mScenesPickIcons.put(iconNames[10], R.drawable.scenes_changjing10_pick);
		mScenesPickIcons.put(iconNames[11], R.drawable.scenes_changjing11_pick);
		mScenesPickIcons.put(iconNames[12], R.drawable.scenes_changjing12_pick);
		mScenesPickIcons.put(iconNames[13], R.drawable.scenes_changjing13_pick);
		mScenesPickIcons.put(iconNames[14], R.drawable.scenes_changjing14_pick);
		mScenesPickIcons.put(iconNames[15], R.drawable.scenes_changjing15_pick);
		mScenesPickIcons.put(iconNames[16], R.drawable.scenes_changjing16_pick);
		mScenesPickIcons.put(iconNames[17], R.drawable.scenes_changjing17_pick);
		mScenesPickIcons.put(iconNames[18], R.drawable.scenes_changjing18_pick);
		mScenesPickIcons.put(iconNames[19], R.drawable.scenes_changjing19_pick);
	}

	/**
	 * Returns the map itself, not a copy, and returns null if initMaps has not run.
	 */
	public static Map<String, Integer> getmScenesNormalIcons() {
		return mScenesNormalIcons;
	}

	/**
	 * Replaces the shared reference for all callers until the next initMaps call overwrites it.
	 */
	public static void setmScenesNormalIcons(Map<String, Integer> mScenesNormalIcons) {
		SmartHomeConstant.mScenesNormalIcons = mScenesNormalIcons;
	}

	public static Map<String, Integer> getmScenesOpenIcons() {
		return mScenesOpenIcons;
	}

	public static void setmScenesOpenIcons(Map<String, Integer> mScenesOpenIcons) {
		SmartHomeConstant.mScenesOpenIcons = mScenesOpenIcons;
	}

	public static Map<String, Integer> getmScenesPickIcons() {
		return mScenesPickIcons;
	}

	public static void setmScenesPickIcons(Map<String, Integer> mScenesPickIcons) {
		SmartHomeConstant.mScenesPickIcons = mScenesPickIcons;
	}

	/**
	 * Returns the array itself, so writing to an element changes the name later readers see
	 * without changing the map keys.
	 */
	public static String[] getIconNames() {
		return iconNames;
	}

	/**
	 * Swapping the array does not rekey the maps, so names in the new array that the maps lack
	 * look up as null.
	 */
	public static void setIconNames(String[] iconNames) {
		SmartHomeConstant.iconNames = iconNames;
	}
}
