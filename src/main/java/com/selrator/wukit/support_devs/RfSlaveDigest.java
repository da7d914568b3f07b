/*
 * Plain holder pairing a handle with its device sub-type and extension type.
 */
package com.selrator.wukit.support_devs;

public class RfSlaveDigest {
	public int handle;
	public byte dev_type;
	public byte ext_type;
}
