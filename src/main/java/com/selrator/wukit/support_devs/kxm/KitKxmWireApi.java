/*
 * Handle-based control of the wire device: read its drive state, switch power, set a mode value,
 * apply a timer operation and set the clock.
 */
package com.selrator.wukit.support_devs.kxm;

import com.selrator.wukit.clibinterface.ClibKxmWireDrive;
import com.selrator.wukit.clibinterface.ClibKxmWireTimer;

public interface KitKxmWireApi {
	ClibKxmWireDrive kxmwGetInfo(int handle);
	int kxmwCtrlPower(int handle, boolean on);
	int kxmwCtrlMode(int handle, byte mode, byte value);
	int kxmwCtrlTimer(int handle, byte op, ClibKxmWireTimer timer);
	int kxmwSetDeviceTime(int handle, byte hour, byte min);
}
