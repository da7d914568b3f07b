/*
 * Adds nothing to TbPoolDev and only passes a TbPCInfo record up.
 */
package com.selrator.wukit.support_devs.tb_pump;

public class TbCommDev extends TbPoolDev {

	public TbCommDev(TbPCInfo devinfo) {
		super(devinfo);
	}

}
