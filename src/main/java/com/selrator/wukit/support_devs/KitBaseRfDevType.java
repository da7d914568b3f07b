/*
 * Base for RF slave device types. It builds slave info by reading the master's user info from CLib
 * and copying the matching slave's fields into an RfSlfInfo, and it reports itself as an RF slave
 * with its own info bits. Subclasses supply generateRfSlave.
 */
package com.selrator.wukit.support_devs;

import com.selrator.clib.CLib;
import com.selrator.clib.Obj;
import com.selrator.clib.RFSwitchStat;
import com.selrator.clib.Slave;
import com.selrator.clib.UserInfo;
import com.selrator.wukit.clibinterface.ClibRfDevCommInfo;
import com.selrator.wukit.clibinterface.ClibRfSlaveSlf;
import com.selrator.wukit.clibinterface.ClibRfSlaveSlfStat;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.support_devs.rfslf.RfSlfInfo;

import java.util.BitSet;

public abstract class KitBaseRfDevType extends KitBaseDevType {
	
	protected KitBaseRfDevType(int[] devTypes, int[][] devExtTypes) {
		super(devTypes, devExtTypes);
	}
	
	/**
	 * Subclasses create the device object for one slave, identified by its master device handle
	 * and its slave handle.
	 */
	public abstract BaseRfDev generateRfSlave(int deviceHandle,int slaveHandle);
	public String getSlaveInfoClassName(){
		return "";
	}
	public BaseRfDevinfo getRfSlaveInfo(int masterHandle,int rfHandle){
		UserInfo userInfo = CLib.ClUserGetInfo(masterHandle);
		return convertSlf(userInfo, masterHandle, rfHandle);
	}
	
	private RfSlfInfo convertSlf(UserInfo userInfo, int masterHandle,
			int rfHandle) {
		RfSlfInfo slfInfo = new RfSlfInfo();
		// When there are no devices, or no objects under the first device, an empty RfSlfInfo with
		// nothing set is returned rather than null.
		if (userInfo == null || userInfo.dev == null || userInfo.dev.length <= 0 
				|| userInfo.dev[0].objs == null || userInfo.dev[0].objs.length <= 0)
			return slfInfo;
		Obj findSlave = new Obj();
		// Only the first device's objects are scanned. If several carry rfHandle the last one
		// wins, and with no match findSlave stays a fresh Obj.
		for (int i = 0; i < userInfo.dev[0].objs.length; i++) {
			if (userInfo.dev[0].objs[i].handle == rfHandle) {
				findSlave = userInfo.dev[0].objs[i];
			}
		}
		// Only a Slave match fills the result; any other object type yields the empty RfSlfInfo.
		if (findSlave instanceof Slave) {
			Slave slv = (Slave)findSlave;
			ClibRfSlaveSlfStat stat = new ClibRfSlaveSlfStat();
			RFSwitchStat r = (RFSwitchStat)slv.rfdev.dev_priv_data;
			stat.group_num = r.group_num;
			stat.on_off_stat = r.on_off_stat;
			ClibRfSlaveSlf slaveInfo = new ClibRfSlaveSlf();
			slaveInfo.stat = stat;
			slfInfo.rfSlaveDevInfo = slaveInfo;
			slfInfo.commonInfo = new ClibRfDevCommInfo();
			slfInfo.commonInfo.bind_error = slv.bind_error;
			slfInfo.commonInfo.bindStat = slv.status;
			slfInfo.commonInfo.master_handle = masterHandle;
			slfInfo.commonInfo.handle = slv.handle;
			slfInfo.commonInfo.conn_internet = slv.conn_internet;
			slfInfo.commonInfo.is_support_la = slv.is_support_la;
			slfInfo.commonInfo.online = slv.online;
			slfInfo.commonInfo.name = slv.name;
			slfInfo.commonInfo.sn = slv.sn;
			// The type codes are narrowed to byte, which keeps only their low eight bits.
			slfInfo.commonInfo.sub_type = (byte)slv.dev_type;
			slfInfo.commonInfo.ext_type = (byte)slv.ext_type;
			slfInfo.commonInfo.uptime = slv.uptime;
			slfInfo.commonInfo.upgrade_version = slv.upgrade_version;
			slfInfo.commonInfo.soft_version = slv.soft_version;
			slfInfo.commonInfo.other_master_sn = slv.other_master_sn;
		}
		return slfInfo;
	}

	public enum RF_INFO_BIT{
		SLAVE_INFO_BIT_SLAVE_COMM,
		SLAVE_INFO_BIT_RF_SLAVE_COMM,
		SLAVE_INFO_BIT_RF_HISTORY,
		SLAVE_INFO_BIT_RF_ALARM,
		SLAVE_INFO_BIT_RF_DEV,
		SLAVE_INFO_BIT_HIGHEST,
		
	}
	/**
	 * Bits are set by enum ordinal, so RF_SLAVE_COMM is bit 1 and RF_DEV is bit 4; reordering
	 * RF_INFO_BIT changes which flags are sent.
	 */
	public BitSet getInfoFlag(){
		BitSet rst = new BitSet();
		rst.set(RF_INFO_BIT.SLAVE_INFO_BIT_RF_SLAVE_COMM.ordinal());
		rst.set(RF_INFO_BIT.SLAVE_INFO_BIT_RF_DEV.ordinal());
		return rst;
	}
	public boolean isRfSlave(){
		return true;
	}
}
