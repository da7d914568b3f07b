/*
 * Upgrade state: update flags, plus version, URL, description and date strings for the main
 * software and for a second stm component.
 */
package com.selrator.clib;

public class DevStateInfo {
    public boolean can_update;
    public boolean stm_can_update;
    public String upgrade_version;
    public String new_version;     //当前程序支持的最新版本
    public String release_url;
    public String release_desc;
    public String release_date;
    public boolean can_auto_update;
    public String stm_cur_version;
    public String stm_newest_version;
    public String stm_release_url;
    public String soft_version;
}
