/*
 * Inherits the pool type's info class name, info lookup and device creation unchanged.
 */
package com.selrator.wukit.support_devs.tb_pump;

public class KitTbCommDevType extends KitTbPoolDevType {
	public KitTbCommDevType(int[] devTypes, int[][] devExtTypes) {
		super(devTypes, devExtTypes);
	}

}
