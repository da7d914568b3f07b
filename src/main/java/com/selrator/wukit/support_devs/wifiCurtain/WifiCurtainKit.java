/*
 * A singleton kit that routes curtain commands, addressed by device handle, to the matching
 * WifiCurtainDev. Each command resolves the handle through getWifiCurtainDev. That helper writes a
 * status into an IntParam: -5 when no device has the handle, and -2 when the device is of another
 * class. Int-returning commands return that status on failure, and otherwise the device's own
 * result. curtainGetInfo returns null on failure and curtainBindables returns an empty list.
 * getDevType classifies a handle by the sub_type in its common info.
 */
package com.selrator.wukit.support_devs.wifiCurtain;

import com.selrator.clib.CommTimer;
import com.selrator.wukit.clibinterface.ClibCommonDevInfo;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.kits.CommUdpKit;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;
import com.selrator.wukit.utils.KitShareData;

import java.util.ArrayList;

public class WifiCurtainKit extends CommUdpKit implements KitWifiCurtainApi
{

	// singleton
	private static WifiCurtainKit _instance = null;
	
	public static WifiCurtainKit getInstance()
	{
		if (_instance == null)
			_instance = new WifiCurtainKit();
		
		return _instance;
	}
	
	protected WifiCurtainKit()
	{
		
	}
	
	@Override
	public BaseKit.DevType getDevType(int dev_handle) {
		// DEV_UNKNOWN stays the answer when the handle is not found or the sub_type matches no
		// case.
		BaseKit.DevType type = BaseKit.DevType.DEV_UNKNOWN;
		BaseWifiDev devInfo = KitShareData.userManager.findWifiDev(dev_handle);
		if (devInfo != null) {
			ClibCommonDevInfo commonInfo = devInfo.getDevInfo().commonInfo;
			switch (commonInfo.sub_type) {
				// Only sub_type 101 counts as a curtain, so a device with sub_type 102 falls to
				// default and reports DEV_UNKNOWN.
				case 101:
					type = BaseKit.DevType.DEV_WIFI_CURTAIN;
					break;
				default:
					break;
				
			}
		}
		return type;
	}
	
	/*
	 * 窗帘的通用
	 */
	private WifiCurtainDev getWifiCurtainDev(int dev_handle, IntParam ret)
	{
		// Reset to 0 first, so a caller that reuses the IntParam sees success when a curtain
		// device is found.
		ret.setValue(0);
		
		BaseWifiDev wifiDev = KitUserManager.getInstance().findWifiDev(dev_handle);
		if (wifiDev == null)
		{
			ret.setValue(-5); // CLIB_NO_THIS_DEV
			return null;
		}
		
		// A handle that exists but belongs to another device class gets -2 rather than -5, so
		// callers can tell the two cases apart.
		if(!(wifiDev instanceof WifiCurtainDev))
		{
			ret.setValue(-2); // not supported
			return null;
		}
			
		return (WifiCurtainDev)wifiDev;
	}
	
	@Override
	public WifiCurtainInfo curtainGetInfo(int handle)
	{
		IntParam ret = IntParam.valueOf(0);
		
		WifiCurtainDev wifiDev = getWifiCurtainDev(handle, ret);
		// Returns the device's mCurtainInfo field itself, or null for both failure codes, since
		// the status in ret is not returned here.
		return wifiDev == null ? null : wifiDev.mCurtainInfo;
	}

	@Override
	public int curstainSetStatus(int dev_id, byte status) 
	{
		IntParam ret = IntParam.valueOf(0);
		
		WifiCurtainDev wifiDev = getWifiCurtainDev(dev_id, ret);
		// ret is read only when the lookup failed; after a successful lookup the result is
		// whatever curstainSetStatus on the device returns.
		return wifiDev == null ? ret.getValue() :wifiDev.curstainSetStatus(status);
	}

	@Override
	public int curtainSetLocation(int dev_id, byte location)
	{
		IntParam ret = IntParam.valueOf(0);
		
		WifiCurtainDev wifiDev = getWifiCurtainDev(dev_id, ret);
		return wifiDev == null ? ret.getValue() :wifiDev.curtainSetLocation(location);
	}

	@Override
	public int curtainBind(int dev_id, int partner_dev_id, byte partner_dev_type,
			byte bind_op) 
	{
		IntParam ret = IntParam.valueOf(0);

		WifiCurtainDev wifiDev = getWifiCurtainDev(dev_id, ret);
		return wifiDev == null ? ret.getValue() :wifiDev.curtainBind(partner_dev_id,
				partner_dev_type, bind_op);
	}

	@Override
	public int curtainTypeSet(int dev_id, byte curtainType, byte is_set)
	{
		IntParam ret = IntParam.valueOf(0);

		WifiCurtainDev wifiDev = getWifiCurtainDev(dev_id, ret);
		return wifiDev == null ? ret.getValue() :wifiDev.curtainTypeSet(curtainType, is_set);
	}

	@Override
	public int curtainSetDir(int dev_id, byte direction) 
	{
		IntParam ret = IntParam.valueOf(0);

		WifiCurtainDev wifiDev = getWifiCurtainDev(dev_id, ret);
		return wifiDev == null ? ret.getValue() :wifiDev.curtainSetDir(direction);
	}

	/*
	 * 定时
	 */
	@Override
	public int curtainTimerSet(int dev_id, CommTimer setting) 
	{
		IntParam ret = IntParam.valueOf(0);

		WifiCurtainDev wifiDev = getWifiCurtainDev(dev_id, ret);
		return wifiDev == null ? ret.getValue() :wifiDev.curtainTimerSet(setting);
	}

	@Override
	public int curtainTimerRefresh(int dev_id)
	{
		IntParam ret = IntParam.valueOf(0);

		WifiCurtainDev wifiDev = getWifiCurtainDev(dev_id, ret);
		return wifiDev == null ? ret.getValue() :wifiDev.curtainTimerRefresh();
	}

	@Override
	public int curtainTimerDel(int dev_id, byte timer_id) 
	{
		IntParam ret = IntParam.valueOf(0);

		WifiCurtainDev wifiDev = getWifiCurtainDev(dev_id, ret);
		return wifiDev == null ? ret.getValue() :wifiDev.curtainTimerDel(timer_id);
	}

	@Override
	public ArrayList<BaseWifiDev> curtainBindables(int dev_id, int filter_bind_type) 
	{
		IntParam ret = IntParam.valueOf(0);

		WifiCurtainDev wifiDev = getWifiCurtainDev(dev_id, ret);
		// On failure this returns a new empty list instead of null, so callers can iterate without
		// a null check, but they get no error code.
		return wifiDev == null ? new ArrayList<BaseWifiDev>() : 
			wifiDev.curtainBindables(filter_bind_type);
	}

}
