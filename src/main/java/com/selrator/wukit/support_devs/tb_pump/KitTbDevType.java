/*
 * Common base for the tb_pump device types; its subclasses shown here all share one info-flag set.
 */
package com.selrator.wukit.support_devs.tb_pump;

import com.selrator.wukit.support_devs.KitBaseUdpDevType;

import java.util.BitSet;

public class KitTbDevType extends KitBaseUdpDevType {

	protected KitTbDevType(int[] devTypes, int[][] devExtTypes) {
		super(devTypes, devExtTypes);
	}

	
	@Override
	public BitSet getInfoFlag() {
		// A new BitSet is built on each call, with bits 0, 1, 7 and 8 set.
		BitSet bitset = new BitSet();
		bitset.set(0);
		bitset.set(1);
		bitset.set(7);
		bitset.set(8);
		return bitset;
	}


}
