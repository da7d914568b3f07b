/*
 * Describes the RF door-magnet slave type. It adds the alarm and history bits to the inherited
 * info flags, reports the slash-form name of its info class and builds a device object for a slave
 * handle. getRfSlaveInfo fetches the user info from CLib for the master handle and passes it to
 * convertEplug, which copies the matching slave's native data into a fresh RfMagenticInfo.
 * generateRfSlave wraps that result in an RfMagneticDev.
 */
package com.selrator.wukit.support_devs.rfMagnetic;

import com.selrator.clib.CLib;
import com.selrator.clib.Obj;
import com.selrator.clib.RFDoorMagnetInfo;
import com.selrator.clib.Slave;
import com.selrator.clib.UserInfo;
import com.selrator.wukit.clibinterface.ClibRFAutoGuardInfo;
import com.selrator.wukit.clibinterface.ClibRFDoorAlarmInfo;
import com.selrator.wukit.clibinterface.ClibRFDoorHistoryInfo;
import com.selrator.wukit.clibinterface.ClibRFDoorMagnetState;
import com.selrator.wukit.clibinterface.ClibRfDevCommInfo;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.support_devs.KitBaseRfDevType;

import java.util.BitSet;

public class KitMagneticDevType extends KitBaseRfDevType{
	
	public KitMagneticDevType(int[] devTypes, int[][] devExtTypes) {
		super(devTypes, devExtTypes);
	}
	
	@Override
	public BitSet getInfoFlag() {
		
		// Starts from the base type's flags, so this method only adds the alarm and history bits
		// and the other bits come from the superclass.
		BitSet flags =  super.getInfoFlag();
		flags.set(RF_INFO_BIT.SLAVE_INFO_BIT_RF_ALARM.ordinal());
		flags.set(RF_INFO_BIT.SLAVE_INFO_BIT_RF_HISTORY.ordinal());
		
		return flags;
	}
	@Override
	public String getSlaveInfoClassName() {
		
		// Turns the dotted class name into slash-separated form, so
		// com.selrator.wukit.support_devs.rfMagnetic.RfMagenticInfo becomes
		// com/selrator/wukit/support_devs/rfMagnetic/RfMagenticInfo.
		return RfMagenticInfo.class.getName().replace('.', '/');
	}
	@Override
	public BaseRfDevinfo getRfSlaveInfo(int masterHandle, int slaveHandle) {
		
		return convertEplug(CLib.ClUserGetInfo(masterHandle),masterHandle,slaveHandle);
	}
	
	/**
	 * Returns an empty RfMagenticInfo, never null, when the user info, its first device or that
	 * device's object list is missing or empty, or when no object with the given handle is a
	 * Slave; only dev[0] is searched.
	 */
	public RfMagenticInfo convertEplug(UserInfo info,int masterHandle,int handle)
	{
		RfMagenticInfo mMagic = new RfMagenticInfo();
		int i=0;
		if(info==null)
		{
			return mMagic;
		}
		if((info.dev==null)||(info.dev.length<=0))
		{
			return mMagic;
		}
		if(info.dev[0].objs==null||(info.dev[0].objs.length<=0))
		{
			return mMagic;
		}
		
		Obj obj = new Obj();
		// Scans every object without breaking, so if two objects share the handle the last one
		// wins; with no match obj stays a plain Obj and the Slave branch is skipped.
		for(i=0;i<info.dev[0].objs.length;i++)
		{
			if(info.dev[0].objs[i].handle==handle)
			{
				obj = info.dev[0].objs[i];
			}
		}
		
		if(obj instanceof Slave)
		{
			RFDoorMagnetInfo oldInfo;
			Slave slave = (Slave)obj;
			
			// The slave's private data is read as door-magnet info; the alarm, auto-guard and
			// state blocks below are always created and stay default-valued when their source is
			// null.
			oldInfo = (RFDoorMagnetInfo) slave.rfdev.dev_priv_data;
			/************************************* alarm info ********************************************/
			mMagic.alarm_info = new ClibRFDoorAlarmInfo();
			if(oldInfo.alarm_info!=null)
			{
				mMagic.alarm_info.info_type = oldInfo.alarm_info.info_type;
				mMagic.alarm_info.time_stamp = oldInfo.alarm_info.time_stamp;
				mMagic.alarm_info.value = oldInfo.alarm_info.value;
			}
			/*************************************** history info *****************************************/
			if(oldInfo.stat!=null && oldInfo.stat.is_support_new_history == true)
			{
				mMagic.chi = slave.rfdev.chi;
				mMagic.cai = slave.rfdev.cai;
			}
			else
			{
				// An empty or null legacy history leaves his null rather than a zero-length array.
				if((oldInfo.his!=null)&&(oldInfo.his.length>0))
				{
					mMagic.his = new ClibRFDoorHistoryInfo[oldInfo.his.length];
					for(i=0;i<oldInfo.his.length;i++)
					{
						ClibRFDoorHistoryInfo hisItem = new ClibRFDoorHistoryInfo();
						hisItem.ex_type = oldInfo.his[i].ex_type;
						hisItem.ex_value = oldInfo.his[i].ex_value;
						hisItem.info_type = oldInfo.his[i].info_type;
						hisItem.is_valid = oldInfo.his[i].is_valid;
						hisItem.time_stamp = oldInfo.his[i].time_stamp;
						hisItem.value = oldInfo.his[i].value;
						mMagic.his[i] = hisItem;
					}
				}
				
			}
			/*************************************auto guard info****************************************/
			mMagic.auto_off = new ClibRFAutoGuardInfo();
			if(oldInfo.auto_off!=null)
			{
				mMagic.auto_off.enable = oldInfo.auto_off.enable;
				mMagic.auto_off.end_hour = oldInfo.auto_off.end_hour;
				mMagic.auto_off.start_hour = oldInfo.auto_off.start_hour;
				mMagic.auto_off.type = oldInfo.auto_off.type;
			}
			mMagic.auto_on = new ClibRFAutoGuardInfo();
			if(oldInfo.auto_on!=null)
			{
				mMagic.auto_on.enable = oldInfo.auto_on.enable;
				mMagic.auto_on.end_hour = oldInfo.auto_on.end_hour;
				mMagic.auto_on.start_hour = oldInfo.auto_on.start_hour;
				mMagic.auto_on.type = oldInfo.auto_on.type;
			}
			/******************************state info***************************************************/
			mMagic.stat = new ClibRFDoorMagnetState();
			if(oldInfo.stat!=null)
			{
				mMagic.stat.battary = oldInfo.stat.battary;
				mMagic.stat.is_battary_warn = oldInfo.stat.is_battary_warn;
				mMagic.stat.is_break_door = oldInfo.stat.is_break_door;
				mMagic.stat.is_door_open = oldInfo.stat.is_door_open;
				mMagic.stat.is_guard = oldInfo.stat.is_guard;
				mMagic.stat.is_support_new_history = oldInfo.stat.is_support_new_history;
			}
			/******************************* common info *************************************************/
			mMagic.commonInfo = new ClibRfDevCommInfo();
			mMagic.commonInfo.bind_error = slave.bind_error;
			mMagic.commonInfo.bindStat = slave.status;
			mMagic.commonInfo.master_handle = masterHandle;
			mMagic.commonInfo.handle = slave.handle;
			mMagic.commonInfo.conn_internet = slave.conn_internet;
			mMagic.commonInfo.is_support_la = slave.is_support_la;
			mMagic.commonInfo.online = slave.online;
			mMagic.commonInfo.name = slave.name;
			mMagic.commonInfo.sn = slave.sn;
			// The casts keep only the low 8 bits, so a type of 30 stays 30 while 200 would become
			// -56.
			mMagic.commonInfo.sub_type = (byte) slave.dev_type;
			mMagic.commonInfo.ext_type = (byte) slave.ext_type;
			mMagic.commonInfo.uptime = slave.uptime;
			mMagic.commonInfo.upgrade_version = slave.upgrade_version;
			mMagic.commonInfo.soft_version = slave.soft_version;
			mMagic.commonInfo.other_master_sn = slave.other_master_sn;
		}
		
		return mMagic;
	}

	@Override
	public BaseRfDev generateRfSlave(int masterHandle, int slaveHandle) {
		
		BaseRfDevinfo rfInfo = getRfSlaveInfo(masterHandle, slaveHandle);
		if((null!=rfInfo)&&(rfInfo instanceof RfMagenticInfo))
		{
			return new RfMagneticDev(((RfMagenticInfo)rfInfo));
		}
		else
		{
			return null;
		}
	}

}
