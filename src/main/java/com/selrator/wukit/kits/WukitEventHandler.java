/*
 * Single-method callback receiving a handle, event code and error number.
 */
package com.selrator.wukit.kits;

public interface WukitEventHandler {
	public static final int HANDLE_ALL = 0;
	public void callback(int handle, int event, int errno);
}
