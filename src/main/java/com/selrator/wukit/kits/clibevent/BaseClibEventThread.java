/*
 * An event processor running on its own HandlerThread. procEvent packs each event into a Bundle
 * message and posts it to this thread's looper; doHandleMsg unpacks it there, drops events outside
 * the registered ranges and calls doEventProce, which subclasses override, since the base version
 * returns false. The handler exists only after start.
 */
package com.selrator.wukit.kits.clibevent;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;

public class BaseClibEventThread extends HandlerThread implements ClibEventApi {
	private ArrayList<ClibEventRange> clibEventRanges = new ArrayList<ClibEventRange>();
	protected String myName;
	protected Handler handler;
	
	public BaseClibEventThread(String name) {
		super(name);
		this.myName = name;
	}
	public BaseClibEventThread(String name, int prio) {
		super(name, prio);
		this.myName = name;
	}
	
	@Override
	public void addEventRange(int startEvent, int endEvent) {
		clibEventRanges.add(new ClibEventRange(startEvent, endEvent));
	}

	@Override
	public boolean isSame(ClibEventApi p) {
		return myName.equals(p.getProcName());
	}

	@Override
	public String getProcName() {
		return myName;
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
	
	/**
	 * Runs on this thread's looper; the return value becomes the result of handleMessage.
	 */
	public boolean doEventProce(int clibEvent, int devHandle, int clibErr, long eventId) {
		return false;
	}
	
	public boolean doHandleMsg(Message msg) {
		// The what value must match the one set in procEvent; other messages return false.
		if (msg.what == 5588) {
			Bundle b = msg.getData();
			int event = b.getInt("event");
			int devHandle = b.getInt("obj_handle");
			int clibErr = b.getInt("err_no");
			long eventId = b.getLong("event_id");
			if (this.isCareEvent(event)) {
				return this.doEventProce(event, devHandle, clibErr, eventId);
			}
		}
		return false;	
	}
	@Override	
	public synchronized void start() {
		super.start();
		// Built after super.start, since getLooper waits until the thread's looper is ready.
		this.handler = new Handler(this.getLooper(), new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				return doHandleMsg(msg);
			}
			
		});
	}
	
	@Override
	public void procEvent(int clibEvent, int devHandle, int clibErr, long eventId) {
		// Before start the handler is null and the event is silently dropped.
		if (this.handler != null) {
			Message msg = this.handler.obtainMessage();
			msg.what = 5588;
			Bundle b =new Bundle();
			b.putInt("event", clibEvent);
			b.putInt("obj_handle", devHandle);
			b.putInt("err_no", clibErr);
			b.putLong("event_id", eventId);
			msg.setData(b);
			this.handler.sendMessage(msg);
		}
	}
	@Override
	public boolean isIndpThread() {
		return true;
	}
	@Override
	public void quitEventProc() {
		// Stops the looper, after which posted events are no longer handled.
		this.quit();
	}
}
