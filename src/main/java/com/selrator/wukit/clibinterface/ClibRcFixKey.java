package com.selrator.wukit.clibinterface;

/**
 * Holds a fixed key id with a flag for whether it has a code.
 */
public class ClibRcFixKey {
	public short key_id;
	public boolean has_code;
}
