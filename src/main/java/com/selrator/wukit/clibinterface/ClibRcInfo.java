package com.selrator.wukit.clibinterface;

/**
 * Describes a remote with fixed and user keys; each key count is kept as a byte next to the array
 * it describes.
 */
public class ClibRcInfo {
	public short d_id;
	public short matched_ir_id;
	public byte fixed_key_num;
	public ClibRcFixKey[] fk;
	public byte user_def_key_num;
	public ClibRcCustomKey[] uk;
	public boolean is_matched;
	public String name;
}
