package com.selrator.wukit.clibinterface;

/**
 * Describes a key with two counts and an array of slave handles.
 */
public class ClibRfgwLampRemoteKey {
	public short real_count;
	public short slave_count;
	public int[] slave_handle;
	public byte lamp_type;                    //RfLampDef_LampType
}
