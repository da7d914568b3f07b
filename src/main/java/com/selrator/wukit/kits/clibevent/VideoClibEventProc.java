/*
 * Forwards every video event it receives to ClibEventPump after logging the code and handle, with
 * the error number left unchanged. Which events arrive is decided by the ranges added through
 * addEventRange.
 */
package com.selrator.wukit.kits.clibevent;

import com.selrator.utils.LogHelp.LogHelp;

import java.util.ArrayList;

public class VideoClibEventProc implements ClibEventApi{
	private String myName;
	private ArrayList<ClibEventRange> clibEventRanges = new ArrayList<ClibEventRange>();

	public VideoClibEventProc(String procName) {
		myName = procName;
	}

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
		// An event counts if it lies in any registered range, so with no ranges added every event
		// is rejected.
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
		LogHelp.logDebug("xxxddd VideoClibEvent receiv "+ event + "  handle: " + handle);
		ClibEventPump.getInstance().pumpMsg(event, handle, errNo,param);
	}
}
