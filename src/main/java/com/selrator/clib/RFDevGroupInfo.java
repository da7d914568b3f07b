/*
 * Describes one data or command group on a gateway and the serial numbers of the devices bound to
 * it. It answers three questions from dev_cnt, dev_sn and query_dev: whether serials still need
 * reading, whether the group is empty, and whether it is still logging in. A first serial of 0
 * means the serials have not yet been read.
 */
package com.selrator.clib;

/**
 * WIFI模块内每个数据点和指令点所对应的设备信息
 */

public class RFDevGroupInfo {
    public byte group_id; //数据点或指令点的ID
    public byte group_type; //RF_GPT_*，如果为00，如果没有绑定设备，则为未知
    public static final int RF_GPT_KNOWN = 0;
    public static final int RF_GPT_LAMP = 1;
    public static final int RF_GPT_DOOR = 2;
    public static final int RF_GPT_MAGNET = 3;
    public static final int RF_GPT_SWITCH = 4; //面板开关
    /**
     * Shares the value 4 with RF_GPT_SWITCH, so group_type cannot tell the two apart.
     */
    public static final int RF_GPT_DHX_SWITCH = 4;  //面板开关

    public byte reserved; //暂时为保留参数
    public byte dev_cnt; //设备数量
    public boolean query_dev; //标记是否需要读取设备的sn码，bit0

    public String name; //数据点/指令点的名称
    public long dev_sn[];

    public RFDevGroupInfo(){

    }

    /**
     * dev_sn is assigned by reference, so the copy and the source share one array.
     */
    public RFDevGroupInfo(RFDevGroupInfo src){
        group_id = src.group_id;
        group_type = src.group_type;
        dev_cnt = src.dev_cnt;
        query_dev = src.query_dev;
        reserved = src.reserved;
        name = src.name;
        dev_sn = src.dev_sn;
    }

    /**
     * Returns true whenever query_dev is false. When query_dev is set, it returns false if the
     * first serial is non-zero, or if there is no serial array and dev_cnt is 0.
     */
    public boolean needToQuery(){
        boolean query = true;
        if(query_dev){
            if(null != dev_sn && dev_sn.length > 0){
                if(0 != dev_sn[0]){ //不等于0，表示已读取该组设备的sn
                    query = false;
                }
            }else if(0 == dev_cnt){
                query = false;
            }
        }

        return query;
    }

    /**
     * A group is non-empty only when dev_sn has at least one entry and dev_cnt is non-zero.
     */
    public boolean isEmptyGroup(){
        boolean empty = true;

        if(null != dev_sn && dev_sn.length > 0 && 0 != dev_cnt){
            empty = false;
        }else{
            empty = true;
        }

        return empty;
    }

    /**
     * True only for a non-empty group whose first serial is still 0. The isEmptyGroup check comes
     * first, so dev_sn[0] is only read when the array is non-empty.
     */
    public boolean isLogining(){
        boolean login = true;

        if(isEmptyGroup()){
            login = false;
        }else if(0 != dev_sn[0]){
            login = false;
        }

        return login;
    }

}
