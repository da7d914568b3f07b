/*
 * Bundles history results: max and data info in both original and V2 forms, a backup list, and one
 * backup's data.
 */
package com.selrator.clib;

/**
 * 2ZGW终端，历史记录
 * */
public class TmGInfo {

    public TmGMaxInfo max_info;
    public TmGDataInfo data_info;
    public TmGMaxV2Info max_info_v2;
    public TmGDataV2Info data_info_v2;
    public TmGBackUpListItem[] backup_list;
    public TmGBackUpData backup_data;
}
