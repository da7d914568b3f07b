/*
 * Base record for every bound object: its handle, serial, OT_ type, name, BMS_ bind status and
 * owning DevInfo. It has predicates that classify the object. The predicates cast this to Slave or
 * Equipment once the type field matches, so type must agree with the real subclass, or a
 * ClassCastException follows.
 */
package com.selrator.clib;

public class Obj   {

	public static final int OT_UNKNOW  = 0;    
	public static final int OT_SLAVE  = 1;       
	public static final int OT_USB_VIDEO = 2;   
	public static final int OT_APPLIANCES = 3;   	

	public static final int	BMS_UNBIND= 0;
	public static final int	BMS_BINDING=1;
	public static final int	BMS_BIND_ONLINE=2;
	public static final int	BMS_BIND_OFFLINE=3;
	public static final int	BMS_MAX =4;
	

	
	/** OhLib 设备句柄  */
	public int handle;
	/** 设备序列号 */
	public long sn;
	public int type;   //OT_xxx
	public String name;
	public int status; // BMS_xxx
	public DevInfo dev_info;
	Object priv;
	public boolean is_type_last;   //type lastInfo 是否有效
	
	public boolean has_appliances() {
		return (type == Obj.OT_APPLIANCES);
	}
	/**
	 * Compares by reference with the first entry of dev_info.objs. dev_info and its objs array
	 * must be set.
	 */
	public boolean is_main() {
		return (dev_info.objs[0] == this);
	}
	/**
	 * True only for an OT_SLAVE whose Slave dev_type is 8.
	 */
	public boolean has_plug() {

		if (type == OT_SLAVE)
		{
			if (((Slave)this).dev_type == 8)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * True for OT_USB_VIDEO, or for an OT_SLAVE whose Slave dev_type is 3.
	 */
	public boolean has_video() {

		if ((type == OT_USB_VIDEO)  ||               //USB-CAMERA
			(   (type == OT_SLAVE)
			  && (((Slave)this).dev_type == 3))   )        //IPCAM
		{
			return true;
		}
		return false;
	}
	/**判断是否是报警主机*/
	public boolean is_alarm()
	{
		// The table is rebuilt on every call. Any Equipment dev_type from 1 to 7 counts as an
		// alarm.
		int alarm_etype []= {1, 2, 3, 4, 5, 6, 7};
		if (type == OT_APPLIANCES) {
			int eq_type = ((Equipment) this).dev_type;
			for (int i = 0; i < alarm_etype.length; i++)
				if (eq_type == alarm_etype[i])
					return true;
		}
		return false;
	}
	
	

}
