package com.selrator.wukit.support_devs.rfslf;

import com.selrator.wukit.clibinterface.ClibRfSlaveSlf;
import com.selrator.wukit.devdata.BaseRfDevinfo;

/**
 * RF slave info that carries the slf state RfSlfDev reads and switches.
 */
public class RfSlfInfo extends BaseRfDevinfo {
	public ClibRfSlaveSlf rfSlaveDevInfo;

}
