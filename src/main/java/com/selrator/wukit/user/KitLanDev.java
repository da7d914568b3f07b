/*
 * Holds a copy of one device reported by the local-network probe. The constructor and update fill
 * it from a ClibLanDevInfo by copying the same six fields.
 */
package com.selrator.wukit.user;

import com.selrator.wukit.clibinterface.ClibLanDevInfo;

/**
 *在局域网下找到的设备
 */
public class KitLanDev {

    public int handle; //设备句柄
    public long dev_sn; //设备唯一识别标识
    public int dev_type;   	    //主设备类型
    public byte ext_type;    	//扩展设备类型
    public int dev_run_mode;    //设备运行模式
    public byte is_upgrading;   //设备是否正在升级

    public KitLanDev(ClibLanDevInfo info){
        update(info);
    }

    /**
     * Matches on handle alone, so the serial and type fields play no part.
     */
    public boolean isSameDev(ClibLanDevInfo info){
        return this.handle == info.handle;
    }
    public void update(ClibLanDevInfo info){
        this.handle = info.handle;
        this.dev_sn = info.dev_sn;
        this.dev_type = info.dev_type;
        this.ext_type = info.ext_type;
        this.dev_run_mode = info.dev_run_mode;
        this.is_upgrading = info.is_upgrading;
    }
}
