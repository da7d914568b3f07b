/*
 * One stored device configuration backup with state, id, name, comments, export and import times,
 * nickname, slave count and SSID.
 */
package com.selrator.clib;

public class DevConfigBackupItem {
    public static final int CONF_STATE_NEW = 1; /// 配置数据有效标志

    /**
     * Compare with CONF_STATE_NEW.
     */
    public int conf_state;
    public int conf_id;
    public String conf_name;
    public String conf_comments;
    public int export_time;
    public int import_time;

    public String dev_nickname;
    public int slave_cnt;
    public String ssid;

    /**
     * Prints every field by name for debugging; string fields are quoted, and a null string prints
     * as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "DevConfigBackupItem{" +
                "conf_state=" + conf_state +
                ", conf_id=" + conf_id +
                ", conf_name='" + conf_name + '\'' +
                ", conf_comments='" + conf_comments + '\'' +
                ", export_time=" + export_time +
                ", import_time=" + import_time +
                ", dev_nickname='" + dev_nickname + '\'' +
                ", slave_cnt=" + slave_cnt +
                ", ssid='" + ssid + '\'' +
                '}';
    }
}
