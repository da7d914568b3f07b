/*
 * Process-wide entry point for the tb pump devices. Each per-handle call looks the device up in
 * KitUserManager through getTbDev, returns that lookup's error code when no TbDev is found, and
 * otherwise hands the call to the device object. It also registers a control-event mapper for
 * event codes 1200 to 1299 and rebuilds the shared device-type helper's list of supported tb
 * device kinds. The single instance is created lazily by getInstance, and the protected
 * constructor steers callers to it.
 */
package com.selrator.wukit.support_devs.tb_pump;

import com.selrator.wukit.clibinterface.ClibBaseTimer;
import com.selrator.wukit.clibinterface.ClibTimerInfo;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.kitapis.KitTimerApi;
import com.selrator.wukit.kits.StmUpgradeKit;
import com.selrator.wukit.kits.clibevent.ClibEventPump;
import com.selrator.wukit.kits.clibevent.CtrlEventMapper;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;
import com.selrator.wukit.utils.KitShareData;

import java.util.BitSet;

public class TbPumpKit extends StmUpgradeKit implements KitTbApi, KitTimerApi
{
    static private TbPumpKit _instance = null;

    static public TbPumpKit getInstance()
    {
        if (_instance == null)
        {
            _instance = new TbPumpKit();
        }

        return _instance;
    }

    protected TbPumpKit()
    {

    }

    /**
     * Resolves a handle to a TbDev and reports the outcome through ret: 0 on success, -5 when no
     * device has this handle, -2 when the device exists but is not a TbDev. The method returns
     * null in both failure cases, which is how callers detect them. ret is reset to 0 first so a
     * reused IntParam never carries an old code.
     */
    private TbDev getTbDev(int handle, IntParam ret)
    {
        ret.setValue(0);
        TbDev tbDev = null;
        BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
        if (dev == null)
        {
            ret.setValue(-5);
        } else
        {
            if (!(dev instanceof TbDev))
            {
                ret.setValue(-2);
            } else
            {
                tbDev = (TbDev) dev;
            }
        }

        return tbDev;
    }

    @Override
    public void createEventClass()
    {
        // The base class's events are registered first; the mapper then routes codes 1200 through
        // 1299 into the shared ClibEventPump.
        super.createEventClass();

        ClibEventPump cep = ClibEventPump.getInstance();
        CtrlEventMapper cem = new CtrlEventMapper(1200, 1299);
        cep.addEventMapper(cem);
    }

    @Override
    public Object tbGetInfo(int handle)
    {
        IntParam ret = IntParam.valueOf(0);
        TbDev dev = this.getTbDev(handle, ret);
        // A failed lookup gives null here rather than the error code, so callers cannot tell -5
        // from -2.
        if (dev == null)
        {
            return null;
        } else
        {
            return dev.tbGetInfo();
        }
    }

    @Override
    public int tbGetDevType(int handle)
    {
        int result = 0;
        IntParam ret = IntParam.valueOf(0);
        TbDev dev = this.getTbDev(handle, ret);
        if (dev == null)
        {
            // On a failed lookup this returns -5 or -2, and -2 is also returned for a TbDev of
            // none of the three kinds, so a result of -2 covers both cases.
            result = ret.getValue();
        } else
        {
            // The first matching class wins: a house device gives 0, a pool device 1, a commercial
            // device 2.
            if (dev instanceof TbHouseDev)
            {
                result = 0;
            } else if (dev instanceof TbPoolDev)
            {
                result = 1;
            } else if (dev instanceof TbCommDev)
            {
                result = 2;
            } else
            {
                result = -2;
            }
        }

        return result;
    }

    /**
     * Rebuilds the helper's list from bits 0 to 2, all on subtype 28 and told apart by ext type 1,
     * 2 or 3; an empty set leaves the list cleared. The result is 0 once the list is rebuilt, and
     * -4 when the helper is not a KitTbTypeHelper.
     */
    @Override
    public int tbSetSupportDev(BitSet supportType)
    {
        // Nothing is created here: the call only takes effect once KitShareData.devTypeHelper
        // already holds a KitTbTypeHelper.
        if (KitShareData.devTypeHelper instanceof KitTbTypeHelper)
        {
            KitTbTypeHelper tbTypeHelper = (KitTbTypeHelper) KitShareData.devTypeHelper;
            // Clearing first makes each call replace the list instead of adding to it. For
            // example, a set with bits 0 and 2 yields only the house and commercial types, and
            // bits above 2 are ignored.
            tbTypeHelper.clearSupportDevTYpe();

            if (supportType.get(0))
            {
                // 购房，温泉
                int[] subtypes = {28};
                int[][] exttypes = {{1}};
                KitTbHouseDevType tbHouseDevType = new KitTbHouseDevType(subtypes, exttypes);
                tbTypeHelper.addSupportDevType(tbHouseDevType);
            }

            if (supportType.get(1))
            {
                // 购泳池设备
                int[] subtypes = {28};
                int[][] exttypes = {{2}};
                KitTbPoolDevType tbPoolDevType = new KitTbPoolDevType(subtypes, exttypes);
                tbTypeHelper.addSupportDevType(tbPoolDevType);
            }

            if (supportType.get(2))
            {
                // 购商用设备
                int[] subtypes = {28};
                int[][] exttypes = {{3}};
                KitTbCommDevType tbCommDevType = new KitTbCommDevType(subtypes, exttypes);
                tbTypeHelper.addSupportDevType(tbCommDevType);
            }

            return 0;
        }

        return -4;
    }

    @Override
    public int tbSetPower(int handle, boolean onoff)
    {
        // Every control wrapper below follows one pattern: a failed lookup returns getTbDev's code
        // (-5 or -2) without touching any device, and a found device's own result is returned
        // unchanged.
        IntParam ret = IntParam.valueOf(0);
        TbDev dev = this.getTbDev(handle, ret);
        if (dev == null)
        {
            return ret.getValue();
        } else
        {
            return dev.tbSetPower(onoff);
        }
    }

    @Override
    public int tbSetMode(int handle, byte mode)
    {
        IntParam ret = IntParam.valueOf(0);
        TbDev dev = this.getTbDev(handle, ret);
        if (dev == null)
        {
            return ret.getValue();
        } else
        {
            return dev.tbSetMode(mode);
        }
    }

    @Override
    public int tbSetTemp(int handle, short temp)
    {
        IntParam ret = IntParam.valueOf(0);
        TbDev dev = this.getTbDev(handle, ret);
        if (dev == null)
        {
            return ret.getValue();
        } else
        {
            return dev.tbSetTemp(temp);
        }
    }

    @Override
    public int tbConfig(int handle, Object object)
    {
        IntParam ret = IntParam.valueOf(0);
        TbDev dev = this.getTbDev(handle, ret);
        if (dev == null)
        {
            return ret.getValue();
        } else
        {
            return dev.tbConfig(object);
        }
    }

    @Override
    public int tbBind(int handle, String barcode)
    {
        IntParam ret = IntParam.valueOf(0);
        TbDev dev = this.getTbDev(handle, ret);
        if (dev == null)
        {
            return ret.getValue();
        } else
        {
            return dev.tbBind(barcode);
        }
    }

    @Override
    public int tbFaultDeclare(int handle, String errCode, String name, String phone, String email, String address)
    {
        IntParam ret = IntParam.valueOf(0);
        TbDev dev = this.getTbDev(handle, ret);
        if (dev == null)
        {
            return ret.getValue();
        } else
        {
            return dev.tbFaultDeclare(errCode, name, phone, email, address);
        }
    }

    @Override
    public ClibTimerInfo timerGetInfo(int handle)
    {
        IntParam ret = IntParam.valueOf(0);
        TbDev dev = this.getTbDev(handle, ret);
        if (dev == null)
        {
            // As in tbGetInfo, a failed lookup yields null and the error code is dropped.
            return null;
        } else
        {
            return dev.timerGetInfo();
        }
    }

    @Override
    public int timerSet(int handle, ClibBaseTimer timer)
    {
        IntParam ret = IntParam.valueOf(0);
        TbDev dev = this.getTbDev(handle, ret);
        if (dev == null)
        {
            return ret.getValue();
        } else
        {
            return dev.timerSet(timer);
        }
    }

    @Override
    public int timerDelete(int handle, byte id)
    {
        IntParam ret = IntParam.valueOf(0);
        TbDev dev = this.getTbDev(handle, ret);
        if (dev == null)
        {
            return ret.getValue();
        } else
        {
            return dev.timerDelete(id);
        }
    }

    @Override
    public int timerRefresh(int handle)
    {
        IntParam ret = IntParam.valueOf(0);
        TbDev dev = this.getTbDev(handle, ret);
        if (dev == null)
        {
            return ret.getValue();
        } else
        {
            return dev.timerRefresh();
        }
    }
}
