/*
 * Holds one shared constant, SN_LENGTH, set to twelve.
 */
package com.selrator.wukit.utils;

public class WukitUtil {

	public static final int SN_LENGTH = 12;
}
