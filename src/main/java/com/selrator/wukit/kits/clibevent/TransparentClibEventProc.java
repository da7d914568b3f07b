/*
 * Forwards library events to ClibEventPump on the inherited event thread, after dropping a fixed
 * set of event codes and converting error numbers.
 */
package com.selrator.wukit.kits.clibevent;

import com.selrator.wukit.kits.KitRs;

public class TransparentClibEventProc extends BaseClibEventThread{
	/**
	 * Each of these eight codes has its own case in UserClibEventProc.procEvent; they are rejected
	 * here before the inherited range check runs.
	 */
	private int[] notCareEvents = new int[]{4, 901, 3, 1, 11, 13, 24, 17};

	public TransparentClibEventProc(String procName) {
		super(procName);
	}
	public TransparentClibEventProc(String procName,int sleepMs) {
		super(procName,sleepMs);
	}
	@Override
	public boolean isCareEvent(int event) {
		for (int i = 0; i < notCareEvents.length; i++) {
			if (notCareEvents[i] == event) {
				return false;
			}
		}
		return super.isCareEvent(event);
	}

	@Override
	public boolean doEventProce(int event, int handle, int errNo,long param) {
		// 事件39的errNo原样传递，其余事件转换为SDK错误码
		if (event != 39) {
			errNo = KitRs.clibErrMap(errNo);
		}
		ClibEventPump.getInstance().pumpMsg(event, handle, errNo,param);
		return true;
	}

}
