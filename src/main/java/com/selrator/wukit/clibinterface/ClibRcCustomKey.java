package com.selrator.wukit.clibinterface;

/**
 * Describes a user-defined key: its id, a flag for whether a code is stored, and a name.
 */
public class ClibRcCustomKey {
	
	public short key_id;
	public boolean has_code;
	public String name;
}
