package com.selrator.wukit.clibinterface;

/**
 * Describes one device group: its type, id, name, device count and an array of device serial
 * numbers.
 */
public class ClibRfgwDevGroup {
	/*RF_GROUP_TYPE*/
    public byte group_type;  
    public byte group_id;
    public short dev_cnt;
    public String name;
    public long[] dev_sn;
    
    public boolean query_dev; //内部使用，是否从dev_sn查到的dev组
}
