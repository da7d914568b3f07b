/*
 * Keeps one process-wide list of listeners, at most one per WukitEventHandler, and forwards each
 * dispatched event to every listener whose handles and event ranges cover it. Registering again
 * for the same handler merges the new range and handle into its existing listener. Unregistering
 * removes them and drops the listener once it has no range or no handle left.
 */
package com.selrator.wukit.kits.clibevent;

import com.selrator.utils.LogHelp.LogHelp;
import com.selrator.wukit.kits.WukitEventHandler;

import java.util.ArrayList;

public class SdkEventDispatcher {
	private static SdkEventDispatcher _instance = null;
	private ArrayList<SdkEventListener> listeners = new ArrayList<SdkEventListener>();

	/**
	 * Creates the shared instance on the first call; every later call returns that same object.
	 */
	public static SdkEventDispatcher getInstance() {
		if (_instance == null) {
			_instance = new SdkEventDispatcher();
		}
		return _instance;
	}

	public void registerEvent(int eventMin, int eventMax, int handle, WukitEventHandler eh) {
		SdkEventListener l = findListener(eh);
		if (l == null) {
			SdkEventListener newListener = new SdkEventListener(
					eh, eventMin, eventMax, handle);
			listeners.add(newListener);
		} else {
			l.addRange(eventMin, eventMax);
			l.addHandle(handle);
		}
	}

	/**
	 * The range is removed only on an exact min and max match; passing handle 0 clears every
	 * handle, so the listener then cares about nothing and is dropped.
	 */
	public void unRegisterEvent(int eventMin, int eventMax, int handle, WukitEventHandler eh) {
		SdkEventListener l = findListener(eh);
		if (l != null) {
			l.removeRange(eventMin, eventMax);
			l.removeHandle(handle);
			if (l.isCareNothing()) {
				listeners.remove(l);
			}
		}
	}

	public void unRegisterEvent(WukitEventHandler eh) {
		SdkEventListener l = findListener(eh);
		if (l != null) {
			listeners.remove(l);
		}
	}

	/**
	 * The loop runs over a snapshot, so a listener added or removed from inside a callback takes
	 * effect from the next dispatch.
	 */
	public void dispatchEvent(int event, int handle, int errno) {
		LogHelp.logDebug("dispatch sdk event, event = " + event + " handle = " + handle + " errno = " + errno);
		for (SdkEventListener l : new ArrayList<SdkEventListener>(listeners)) {
			if (l.isCareEvent(event, handle)) {
				l.onEventReceived(event, handle, errno);
			}
		}
	}

	public SdkEventListener findListener(SdkEventListener listener) {
		for (SdkEventListener l : listeners) {
			if (l.isSame(listener)) {
				return l;
			}
		}
		return null;
	}
	
	public SdkEventListener findListener(WukitEventHandler id) {
		for (SdkEventListener l : listeners) {
			if (l.isSamehandler(id)) {
				return l;
			}
		}
		return null;
	}
}
