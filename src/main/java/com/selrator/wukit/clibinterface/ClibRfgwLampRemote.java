package com.selrator.wukit.clibinterface;

/**
 * Describes a lamp remote: lamp type, id, key array and an internal handle.
 */
public class ClibRfgwLampRemote {
	public byte lamp_type;                    //RfLampDef_LampType
	public int r_id;
	public ClibRfgwLampRemoteKey[] key;
	public int handle; //内部使用，用来和group关联回调
}
