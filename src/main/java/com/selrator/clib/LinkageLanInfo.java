/*
 * Holds a validity flag, a home id and the is_la_new flag for a LAN security-linkage record.
 */
package com.selrator.clib;

/**安防联动 局域网结构*/
public class LinkageLanInfo {
	public boolean is_valid;
	public int home_id;
	public boolean is_la_new;
}
