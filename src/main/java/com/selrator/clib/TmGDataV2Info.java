/*
 * Like TmGDataItem, but with an array of type bytes whose used length is given by type_count.
 */
package com.selrator.clib;

public class TmGDataV2Info {
    public byte[] type;
    // 实际个数
    public short type_count;
    public byte dir;
    public long index; //当前数据起始序列号
    public RfCommHistoryItem[] data;
}
