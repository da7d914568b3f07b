package com.selrator.wukit.clibinterface;

public class ClibTbHouseUconfig implements Cloneable {
	public byte onoff;
	public byte work_mode;
	public byte temp;

	/**
	 * Only primitive fields, so this shallow copy is independent of the original.
	 */
	@Override
	public ClibTbHouseUconfig clone() {
		try {
			return (ClibTbHouseUconfig) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
