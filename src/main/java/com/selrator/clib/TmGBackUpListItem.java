/*
 * Describes one entry in a backup list: id, time, device nickname, ssid and slave count.
 */
package com.selrator.clib;

public class TmGBackUpListItem {
    public long id;
    public int time;
    public String dev_nickname;
    public String ssid;
    public int slave_cnt;
}
