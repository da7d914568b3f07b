/*
 * Holds one handler's subscription as a list of event ranges and a list of handles, and reports an
 * event as wanted when its handle matches and it falls in any range. The dispatcher creates it
 * with one of each, grows it through addRange and addHandle, and shrinks it through the remove
 * methods until isCareNothing says to drop it.
 */
package com.selrator.wukit.kits.clibevent;

import com.selrator.wukit.kits.KitClibService;
import com.selrator.wukit.kits.WukitEventHandler;

import java.util.ArrayList;

public class SdkEventListener {
	private ArrayList<KitClibService.SdkEventRange> eventRanges = new ArrayList<KitClibService.SdkEventRange>();
	private ArrayList<Integer> careHandles = new ArrayList<Integer>();
	
	private WukitEventHandler handler;

	public SdkEventListener(WukitEventHandler h, int min, int max, int handle) {
		handler = h;
		careHandles.add(handle);
		KitClibService.SdkEventRange range = new KitClibService.SdkEventRange(min, max);
		eventRanges.add(range);
	}

	public boolean isCareEvent(int event, int handle) {
		if (isCarehandle(handle)) {
			for (KitClibService.SdkEventRange range : eventRanges) {
				// Ranges are half-open: with min 0 and max 99, event 98 matches and 99 does not.
				if (event >= range.min && event < range.max) {
					return true;
				}
			}
		}
		return false;
	}

	public void onEventReceived(int event, int handle, int errno) {
		handler.callback(event, handle ,errno);
	}
	
	public KitClibService.SdkEventRange findRange(int min, int max) {
		for (KitClibService.SdkEventRange range : eventRanges) {
			if (range.isSame(min, max)) {
				return range;
			}
		}
		return null;
	}

	public void addRange(int min, int max) {
		KitClibService.SdkEventRange range = null;
		if ((range = findRange(min, max)) == null) {
			range = new KitClibService.SdkEventRange(min, max);
			eventRanges.add(range);
		}
	}
	
	public void addHandle(int handle) {
		int idx = findHandle(handle);
		// -5 is findHandle's not-found value, so a handle already present is not added twice.
		if (idx == -5) {
			careHandles.add(handle);
		}
	}
	// handle 0 clears all cared handles
	public void removeHandle(int handle) {
		if (handle == 0)
			careHandles.clear();
		else {
			int idx = findHandle(handle);
			if (idx != -5) {
				// idx is an int, so this removes by position rather than by value.
				careHandles.remove(idx);
			}			
		}
	}

	private int findHandle(int handle) {
		for (int i=0; i<careHandles.size(); i++) {
			if (careHandles.get(i) == handle) {
				return i;
			}
		}
		return -5;
	}
	
	private boolean isCarehandle(int handle) {
		for (Integer h : careHandles) {
			// A stored handle of 0 acts as a wildcard that matches any incoming handle.
			if (h == 0 || h == handle) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isSame(SdkEventListener other) {
		return (handler == other.handler);
	}

	public boolean isSamehandler(WukitEventHandler h) {
		return handler == h;
	}

	public void removeRange(int min, int max) {
		for (KitClibService.SdkEventRange range : eventRanges) {
			if (range.min == min && range.max == max) {
				// Leaving the loop right after the removal keeps the for-each from advancing over
				// the modified list.
				eventRanges.remove(range);
				break;
			}
		}
	}

	public boolean isCareNothing() {
		return eventRanges.size() == 0 || careHandles.size() == 0;
	}
}
