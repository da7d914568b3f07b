/*
 * Runs one code-matching session for an airplug device and relays its native events. startMatch
 * registers this object with ClibEventDispachter as a filter rule for events 1200 to 1299 on the
 * handle, then starts matching on the device. procEvent forwards chosen events through
 * ClibEventPump, turning progress events into a percentage and failure events into kit error
 * codes. A failure event or event 1213 unregisters the object through cleanResource, ending the
 * session.
 */
package com.selrator.wukit.kits.clibevent;

import com.selrator.clib.CLib;
import com.selrator.utils.LogHelp.LogHelp;
import com.selrator.wukit.clibinterface.ClibAirplugMatchState;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.support_devs.airctrl.AirplugDev;
import com.selrator.wukit.user.KitUserManager;

import java.util.ArrayList;

public class AirplugMatchProc implements ClibEventApi {
	private ArrayList<ClibEventRange> clibEventRanges = new ArrayList<ClibEventRange>();
	private String myName;
	private int devHandle;
	
	public AirplugMatchProc(String procName, int devhandle) {
		this.myName = procName;
		this.devHandle = devhandle;
	}
	
	public int getDevHandle() {
		return devHandle;
	}
	@Override
	public void addEventRange(int startEvent, int endEvent) {
		clibEventRanges.add(new ClibEventRange(startEvent, endEvent));
	}

	@Override
	public String getProcName() {
		return myName;
	}

	/**
	 * Equality is by name only, so two sessions with the same name match even if their handles
	 * differ.
	 */
	@Override
	public boolean isSame(ClibEventApi p) {
		return myName.equals(p.getProcName());
	}

	@Override
	public boolean isCareEvent(int clibEvent) {
		for (ClibEventRange v : this.clibEventRanges) {
			if (v.isInRange(clibEvent)) {
				return true;
			}
		}
		return false;
	}

	private void doMatchStat(int clibEvent, int devHandle, int clibErr, long eventId) {
		ClibAirplugMatchState stat = CLib.ClGetCodeMatchStateV2(devHandle);
		// Skips progress when there is no state or max_step is 0, which avoids dividing by zero.
		if (stat == null || stat.max_step == 0) {
			return;
		}
		// For example cur_step 3 of max_step 4 gives 0.75, sent as 75 in the error slot of
		// pumpMsg.
		float percent = (float)stat.cur_step / (float)stat.max_step;
		ClibEventPump.getInstance().pumpMsg(clibEvent, devHandle, (int)(percent * 100), eventId);
	}
	private void doMatchFail(int clibEvent, int devHandle, int clibErr, long eventId) {
		ClibAirplugMatchState stat = CLib.ClGetCodeMatchStateV2(devHandle);
		if (stat != null) {
			// If stat is null, the clibErr that came in is forwarded unchanged; unlisted error
			// values become -1.
			switch (stat.error) {
			case 1:
			case 3:	
			case 16:	
				clibErr = -9;
				break;
			case 2:
				clibErr = -10;
				break;
			case 4:
				clibErr = -1;
				break;
			case 5:		
				clibErr = -11;
				break;
			default: 
				clibErr = -1;
				break;
			}
		}
		// Stops the device before listeners hear of the failure, then unregisters so no later
		// events reach this object.
		this.stopMatch();
		ClibEventPump.getInstance().pumpMsg(clibEvent, devHandle, clibErr, eventId);
		this.cleanResource();
	}
	@Override
	public void procEvent(int clibEvent, int devHandle, int clibErr, long eventId) {
		LogHelp.logDebug("xxxddd match event " + clibEvent);
		switch (clibEvent) {
		case 1209: {
			// send to global listener;
			ClibEventPump.getInstance().pumpMsg(clibEvent, devHandle, clibErr, eventId);
			break;
		}
		case 1211: {
			this.doMatchStat(clibEvent, devHandle, clibErr, eventId);
			break;
		}
		case 1257:
		case 1258:
		case 1259:
			this.doMatchFail(clibEvent, devHandle, clibErr, eventId);
			break;
		// Forwarded, then unregistered without calling stopMatch.
		case 1213: {
			ClibEventPump.getInstance().pumpMsg(clibEvent, devHandle, clibErr, eventId);
			this.cleanResource();
			break;
		}
		// Other events in the registered range are dropped here.
		default:
			break;
		}
	}
	
	protected void cleanResource() {
		ClibEventDispachter.getInstance().removeEventProc(this);
		ClibEventDispachter.getInstance().removeRule(1, this);
	}

	@Override
	public boolean isIndpThread() {
		return false;
	}

	@Override
	public void quitEventProc() {
	}

	/**
	 * An unknown or non-airplug handle returns silently with nothing registered; otherwise the
	 * rule is added before matching starts.
	 */
	public void startMatch(int timeout) {
		BaseWifiDev wifiDev = KitUserManager.getInstance().findWifiDev(this.devHandle);
		if (wifiDev == null || !(wifiDev instanceof AirplugDev)) {
			return;
		}
		AirplugDev acDev = (AirplugDev)wifiDev;
		ClibEventDispachter.getInstance().addFiltRule(1, 
				this.devHandle, 
				1200, 
				1299, 
				this);
		acDev.acStartCodeMatch(timeout);
	}

	/**
	 * Only stops the device; it does not unregister this object.
	 */
	public void stopMatch() {
		BaseWifiDev wifiDev = KitUserManager.getInstance().findWifiDev(this.devHandle);
		if (wifiDev == null || !(wifiDev instanceof AirplugDev)) {
			return;
		}
		AirplugDev acDev = (AirplugDev)wifiDev;
		acDev.acStopCodeMatch();
	}
}
