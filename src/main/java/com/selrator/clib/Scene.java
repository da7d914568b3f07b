/*
 * Describes one scene: its name, handle, timing values, and the events and timers attached to it
 * as arrays. The constants give fixed scene ids and the add and modify action codes.
 */
package com.selrator.clib;

public class Scene {

	public static final int SCENCE_ID_GONHOME = 1;
	public static final int SCENCE_ID_LHOME = 2;
	public static final int SCENCE_ID_SAFE_ON = 3;
	public static final int SCENCE_ID_SAFE_OFF = 4;

	public final static int MAX_SCENE_NAME_LENGTH = 64;

	public final static int ACTION_ADD = 1;
	public final static int ACTION_MOD = 2;

	public String scene_name;
	public int scene_handle;
	public boolean last_executed;
	public int next_time;
	public int create_time;
	public int img_resv;

	public int event_count;

	public SceneEven[] events;
	public Timer[] timer;

}
