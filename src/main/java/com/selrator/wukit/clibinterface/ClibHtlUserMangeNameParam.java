/*
 * Carries an op code, an index and a name together as one parameter.
 */
package com.selrator.wukit.clibinterface;

public class ClibHtlUserMangeNameParam {
	public byte op;
	public short index;
	public String name;
}
