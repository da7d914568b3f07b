package com.selrator.wukit.clibinterface;

/**
 * Extends the slave info with an int rf type and a developer id.
 */
public class ClibRfDevCommInfo extends ClibSlaveCommInfo{
	public int rfType; //rf类型，直接用RfgwDef_SlaveType里的枚举
	public String developer_id;
}
