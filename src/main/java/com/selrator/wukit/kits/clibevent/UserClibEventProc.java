/*
 * Handles user-level library events: it filters them by the registered ranges, refreshes
 * KitUserManager state, maps error numbers and forwards the result to ClibEventPump. It reports no
 * independent thread. Codes that are not listed in the switch are dropped without being pumped.
 */
package com.selrator.wukit.kits.clibevent;

import com.selrator.clib.CLib;
import com.selrator.utils.LogHelp.LogHelp;
import com.selrator.wukit.kits.KitRs;
import com.selrator.wukit.user.KitUserManager;

import java.util.ArrayList;

public class UserClibEventProc implements ClibEventApi{
	private String myName;
	private ArrayList<ClibEventRange> clibEventRanges = new ArrayList<ClibEventRange>();

	public UserClibEventProc(String procName) {
		myName = procName;
	}

	/**
	 * Ranges accumulate; isCareEvent accepts an event that lies in any of them, and when none have
	 * been added it accepts nothing.
	 */
	public void addEventRange(int start,int end){
		clibEventRanges.add(new ClibEventRange(start, end));
	}
	@Override
	public String getProcName() {
		return myName;
	}
	@Override
	public boolean isSame(ClibEventApi event) {
		return myName.equals(event.getProcName());
	}
	@Override
	public boolean isCareEvent(int event) {
		for (ClibEventRange range : clibEventRanges) {
			if (range.isInRange(event)) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void quitEventProc() {
	}

	@Override
	public boolean isIndpThread() {
		return false;
	}

	@Override
	public void procEvent(int event, int handle, int errNo,long param) {
		LogHelp.logDebug("xxxddd UserCLibEvent receiv "+event);
		boolean needPump = true;
		switch (event) {
		case 1:
		case 3:
		case 4:
		case 11:
		case 1275:
		case 1284:
		case 1285:
		case 1286:
			try {
				//不支持的用户直接登出并删除
				if(KitUserManager.getInstance().updateUser(handle)==-2){
					LogHelp.logError("not suppor");
					CLib.ClUserLogout(handle);
					KitUserManager.getInstance().delUser(handle);
					event = 11;
					errNo=-2;
					// This break leaves the switch with needPump still true, so the rewritten
					// event is pumped.
					break;
				}
				
				errNo = KitRs.clibErrMap(errNo);
			} catch (Exception e) {
				e.printStackTrace();
				LogHelp.logError(e.getMessage());
				StackTraceElement[] elements = e.getStackTrace();
				if (elements != null) {
					for(int i = 0; i < elements.length; i++) {
						LogHelp.logError(elements[i].getClassName() + "." +elements[i].getMethodName());
					}
				}
			}
			break;
		case 13:
		case 17:
		case 24:
			errNo = KitRs.clibErrMap(errNo);
			break;
		// The probed devices are refreshed and errNo is pumped without mapping.
		case 901:
			KitUserManager.getInstance().updateProbeDevs();
			break;
		default:
			needPump = false;
			break;
		}
		
		if (needPump) {
			ClibEventPump.getInstance().pumpMsg(event, handle, errNo,param);
		}
	}
}
