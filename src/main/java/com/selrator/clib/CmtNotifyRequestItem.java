package com.selrator.clib;

public class CmtNotifyRequestItem {
	public long cmt_sn; //设备的序列号
    public int query_cnt;// 拉取的最大数量
    public long report_id_begin;// 返回纪录的最小值
    public long report_id_end; //返回纪录的最大值
    /**
     * is_descending is an int flag, 1 for descending and 0 for ascending, not a boolean.
     */
    public int is_descending; //1 为降续，0为递增
}
