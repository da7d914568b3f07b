/*
 * RF slave device whose power outputs form a bitmask: it keeps its RfSlfInfo record, reads the
 * current mask from it, and sends the whole new mask through CLib.ClRFDevComCtrl, mapping the
 * library result with KitRs.
 */
package com.selrator.wukit.support_devs.rfslf;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibRfSlaveSlf;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.kits.KitRs;

public class RfSlfDev extends BaseRfDev implements RfSlfApi {
	protected RfSlfInfo slfInfo;

	public RfSlfDev(RfSlfInfo rfslave) {
		super(rfslave);
		slfInfo = rfslave;
	}

	@Override
	public void setRfDevInfo(BaseRfDevinfo rfinfo) {
		// Records of any other type are ignored, so slfInfo always holds the same narrowed type.
		if (! (rfinfo instanceof RfSlfInfo))
			return;

		super.setRfDevInfo(rfinfo);
		slfInfo = (RfSlfInfo)rfinfo;
	}

	@Override
	public RfSlfInfo getRfDevInfo() {
		return slfInfo;
	}
	
	@Override
	public ClibRfSlaveSlf rfslfGetInfo() {
		return slfInfo.rfSlaveDevInfo;
	}
	
	@Override
	public int rfslfSetPower(int which, boolean power) {		
		// Only the bit at position which changes. For example, mask 0b0101 with which 1 and power
		// true gives 0b0111, and every other bit is resent as read.
		byte on_off = (byte)slfInfo.rfSlaveDevInfo.stat.on_off_stat;
		
		if (power)
			on_off |= (1 << which);
		else
			on_off &= ~(1 << which);
		int clibRs = CLib.ClRFDevComCtrl(getHandle(), (byte)0, (byte)0, (byte)0, on_off);
		return KitRs.clibRsMap(clibRs);

	}

	@Override
	public int rfslfSetAll(boolean power) {
		byte on_off = 0;
		
		// 0x0F sets bits 0 to 3. With power false the mask is 0, which clears every bit.
		if (power)
			on_off = (byte) 0x0F;

		
		int clibRs = CLib.ClRFDevComCtrl(getHandle(), (byte)0, (byte)0, (byte)0, on_off);
		return KitRs.clibRsMap(clibRs);

	}
}
