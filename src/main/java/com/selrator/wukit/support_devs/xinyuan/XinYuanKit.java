/*
 * Kit-wide entry point that callers use with a device reference. Each method looks the device up
 * through the user manager, checks that it is a XinYuanDev, and forwards the call to it. Lookup
 * failures come back as codes rather than exceptions: -5 when no device exists for the reference,
 * and -2 when it is of another type. These codes travel out of the lookup through an IntParam.
 * Adjustment values are shifted between the caller's range and the device's: the setter adds 20 to
 * the temperature adjustment and 1 to the protection trigger, and the getter subtracts the same
 * amounts.
 */
package com.selrator.wukit.support_devs.xinyuan;

import com.selrator.wukit.clibinterface.ClibXYWkq;
import com.selrator.wukit.clibinterface.ClibXYWkqAdjust;
import com.selrator.wukit.clibinterface.ClibXYWkqSmartMode;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.kits.CommUdpKit;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;
import com.selrator.wukit.utils.KitShareData;

public class XinYuanKit extends CommUdpKit implements KitXinYuanApi
{
	private static XinYuanKit _instance = null;

	/**
	 * Lazily creates the single shared kit on first call.
	 */
	public static XinYuanKit getInstance()
	{
		if ( _instance == null )
		{
			_instance = new XinYuanKit();
		}
		return _instance;
	}

	protected XinYuanKit()
	{

	}

	/**
	 * Returns the device for ref or null. ret is set to 0 on success, -5 if no device is
	 * registered and -2 if it is not a XinYuanDev, so after a null the callers can return ret
	 * unchanged.
	 */
	private XinYuanDev getXinYuanDev( int ref , IntParam ret )
	{
		ret.setValue( 0 );
		BaseWifiDev dev = KitUserManager.getInstance().findWifiDev( ref );
		if ( dev == null )
		{
			// device not found
			ret.setValue( -5 );
			dev = null;
		}
		else
		{
			if ( !(dev instanceof XinYuanDev) )
			{
				// device type does not match
				ret.setValue( -2 );
				dev = null;
			}
			else
			{
				dev = (XinYuanDev) dev;
			}
		}
		return (XinYuanDev) dev;
	}


	@Override
	public BaseKit.DevType getDevType( int devRef )
	{
		BaseKit.DevType retType = BaseKit.DevType.DEV_UNKNOWN;
		// Gives DEV_UNKNOWN both for an unknown reference and for a device of another kind.
		BaseWifiDev dev = KitShareData.userManager.findWifiDev( devRef );
		if ( dev != null )
		{
			// 经常会进行做类型判定
			// 所以采用 instanceof 而不是 后期很多代码中调用 dev.getDevType
			if ( dev instanceof XinYuanDev )
			{
				retType = BaseKit.DevType.DEV_XINYUAN;
			}
		}
		return retType;
	}

	@Override
	public ClibXYWkq XinYuanGetInfo( int xyDev_inst )
	{
		// Stays null when the lookup fails; the error code in ret is not passed on.
		ClibXYWkq XinYuan_info = null;
		IntParam ret = IntParam.valueOf( 0 );
		XinYuanDev thermDev = getXinYuanDev( xyDev_inst , ret );
		if ( thermDev != null )
		{
			// The shifted values go into a new object, so the cached status keeps the device's
			// values. This is the opposite of the offset added in xyCtrlAdjust.
			ClibXYWkqAdjust cached = thermDev.getDevInfo().device_info.adjust;
			XinYuan_info = new ClibXYWkq();
			XinYuan_info.adjust = new ClibXYWkqAdjust();
			// Example: a cached temp_adj of 18 is reported as -2, and a cached temp_prottrig of 3
			// is reported as 2.
			XinYuan_info.adjust.temp_adj = cached.temp_adj - 20;
			XinYuan_info.adjust.temp_prottrig = cached.temp_prottrig - 1;
		}
		return XinYuan_info;

	}

	@Override
	public int xyCtrlPower( int xyDev_inst , byte onoff )
	{

		IntParam ret = IntParam.valueOf( 0 );
		XinYuanDev XinYuanDev = getXinYuanDev( xyDev_inst , ret );
		if ( XinYuanDev != null )
		{
			// 对象有效则调用其函数
			return XinYuanDev.xyCtrlPower( onoff );
		}
		// Reached only when the lookup failed, so this is -5 or -2.
		return ret.getValue();
	}

	@Override
	public int xyCtrlTemp( int xyDev_inst , byte temp )
	{
		IntParam ret = IntParam.valueOf( 0 );
		XinYuanDev XinYuanDev = getXinYuanDev( xyDev_inst , ret );
		if ( XinYuanDev != null )
		{
			// 对象有效则调用其函数
			return XinYuanDev.xyCtrlTemp( temp );
		}
		return ret.getValue();
	}

	@Override
	public int xyCtrlTimer( int xyDev_inst , short time )
	{
		IntParam ret = IntParam.valueOf( 0 );
		XinYuanDev XinYuanDev = getXinYuanDev( xyDev_inst , ret );
		if ( XinYuanDev != null )
		{
			// 对象有效则调用其函数
			return XinYuanDev.xyCtrlTimer( time );
		}
		return ret.getValue();
	}

	@Override
	public int xyCtrlLockOnoff( int xyDev_inst , byte onoff )
	{
		IntParam ret = IntParam.valueOf( 0 );
		XinYuanDev XinYuanDev = getXinYuanDev( xyDev_inst , ret );
		if ( XinYuanDev != null )
		{
			// 对象有效则调用其函数
			return XinYuanDev.xyCtrlLockOnoff( onoff );
		}
		return ret.getValue();
	}

	@Override
	public int xyCtrlMode( int xyDev_inst , byte mode )
	{
		IntParam ret = IntParam.valueOf( 0 );
		XinYuanDev XinYuanDev = getXinYuanDev( xyDev_inst , ret );
		if ( XinYuanDev != null )
		{
			// 对象有效则调用其函数
			return XinYuanDev.xyCtrlMode( mode );
		}
		return ret.getValue();
	}

	@Override
	public int xyConfigSmartMode( int dev_inst , ClibXYWkqSmartMode pst_info )
	{
		IntParam ret = IntParam.valueOf( 0 );
		XinYuanDev XinYuanDev = getXinYuanDev( dev_inst , ret );
		if ( XinYuanDev != null )
		{
			// 对象有效则调用其函数
			return XinYuanDev.xyConfigSmartMode( pst_info );
		}
		return ret.getValue();
	}

	@Override
	public int xyCtrlAdjust( int dev_inst , ClibXYWkqAdjust padjust )
	{
		IntParam ret = IntParam.valueOf( 0 );
		XinYuanDev XinYuanDev = getXinYuanDev( dev_inst , ret );
		// On a failed lookup padjust is left untouched.
		if ( XinYuanDev == null )
		{
			return ret.getValue();
		}
		else
		{
			// Shifts the caller's object in place, so it keeps the shifted values afterwards and
			// reusing it for another call adds the offsets again. Example: temp_adj -2 and
			// temp_prottrig 2 are sent as 18 and 3.
			padjust.temp_adj += 20;
			padjust.temp_prottrig++;
			return XinYuanDev.xyCtrlAdjust( padjust );
		}
	}

	@Override
	public int xyCtrlSmarthomeMode( int xyDev_inst , byte mode )
	{
		IntParam ret = IntParam.valueOf( 0 );
		XinYuanDev XinYuanDev = getXinYuanDev( xyDev_inst , ret );
		if ( XinYuanDev != null )
		{
			// 对象有效则调用其函数
			return XinYuanDev.xyCtrlSmarthomeMode( mode );
		}
		return ret.getValue();
	}

}
