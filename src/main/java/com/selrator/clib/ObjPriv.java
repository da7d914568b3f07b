/*
 * Holds a display position, which starts at -1 until a real position is stored.
 */
package com.selrator.clib;

/**绑定显示条目信息*/
public class ObjPriv {
	public int pos = -1;
}
