package com.selrator.wukit.utils;

/**
 * Mutable int holder, used where a call hands back a result code besides its return value.
 */
public class IntParam {
	private int value;

	public IntParam(int value) {
		this.value = value;
	}

	/**
	 * Always a new holder, never shared, so a caller may set it freely.
	 */
	public static IntParam valueOf(int value) {
		return new IntParam(value);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
