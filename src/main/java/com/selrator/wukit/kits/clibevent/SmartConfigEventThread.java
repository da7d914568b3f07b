/*
 * Runs one Wi-Fi provisioning attempt as a state machine and reports the result as a pumped event.
 * onLooperPrepared starts a one-second tick for the timeout and enters PREPARE, which checks
 * preconditions and branches on configMode: mode 0 rejoins Wi-Fi and starts AirKiss, while other
 * modes open a local access point and start phone wlan config. Events passed to doEventProce then
 * find the configured device, in mode 0 partly by logging into newly seen devices. Every terminal
 * state stops smart config, pumps a result and calls restore.
 */
package com.selrator.wukit.kits.clibevent;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import com.selrator.clib.CLib;
import com.selrator.clib.LanDevInfo;
import com.selrator.utils.LogHelp.LogHelp;
import com.selrator.wukit.clibinterface.ClibLanDevInfo;
import com.selrator.wukit.clibinterface.ClibUser;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.KitShareData;
import com.selrator.wukit.utils.WifiUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SmartConfigEventThread extends BaseClibEventThread {

	static final private String AP_DEF_SSID = "phone-discovery";
	static final private String AP_DEF_PASSWD = "smartconfig";
	static final private String MUT_DEF_PASSWD = "123456";

	/**
	 * Milliseconds to wait after Wi-Fi connects before taking the baseline probe list and starting
	 * AirKiss.
	 */
	private static final int LAN_PROBE_DELAY = 10000;

	private enum State {
		IDLE, PREPARE, MUT_CONFIG, AP_CONFIG, CONFIG_OK, CONFIG_FAIL, CONFIG_OVERTIME
	}
	
	private enum CandiCheck {
		UNCHECK, CHECKING, CHECK_YES, CHECK_NO
	}
	
	/**
	 * A device seen in mode 0 that may be the configured one; state tracks whether a login to it
	 * is pending, accepted or rejected, and lanHandle is what gets reported if it is accepted.
	 */
	class CandiDev {
		ClibUser userInfo;
		boolean queryInfo = false;
		long sn;
		CandiCheck state;
		int lanHandle;
		
		CandiDev(long candiSN, int handle) {
			sn = candiSN;
			state = CandiCheck.UNCHECK;
			lanHandle = handle;
		}
	}

	private ArrayList<CandiDev> candiDevs = new ArrayList<CandiDev>();
	/**
	 * Probe list from the previous LAN event; devices found in it are not treated as new
	 * candidates.
	 */
	private ClibLanDevInfo[] baseLanDevs;
	private ClibLanDevInfo[] curLanDevs;

	int configMode;
	int configDuration;
	private String ssid;
	private String pwd;
	private int timerCount = 0;
	private int errno;
	private long configTime;
	private long configDevSn;
	private int configDevHandle;

	private WifiUtil wifiUtil;

	private State state;
	private Timer configTimer = new Timer();
	private Handler overtimerHandler;
	private TimerTask overtimerTask;

	public SmartConfigEventThread(String name, int priority, String wssid,
			String passwd, int mode, int overtime, Context ctx) {
		super(name, priority);
		init(wssid, passwd, mode, overtime, ctx);
	}

	public SmartConfigEventThread(String name, String wssid, String passwd,
			int mode, int overtime, Context ctx) {
		super(name);
		init(wssid, passwd, mode, overtime, ctx);
	}

	private void init(final String wssid, final String passwd, final int mode,
			int overtime, Context ctx) {
		wifiUtil = new WifiUtil(ctx);

		overtimerTask = new TimerTask() {
			public void run() {
				if (overtimerHandler != null)
					overtimerHandler.sendEmptyMessage(0);
			}
		};
		ssid = wssid;
		pwd = passwd;
		configMode = mode;
		configDuration = overtime;
	}

	/**
	 * Returns 0 when ready, or a negative errno. In mode 0 that is -7 for a null ssid, -6 when
	 * Wi-Fi is not enabled and -8 when isIn5GFreq reports the ssid. In other modes it is -4 when
	 * the access point fails to start after Wi-Fi is saved and closed.
	 */
	private int checkPrepare() {
		int ret = 0;
		if (configMode == 0) {
			if (ssid == null) {
				ret = -7;
			} else if (wifiUtil.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
				ret = -6;
			} else if (wifiUtil.isIn5GFreq(ssid)) {
				ret = -8;
			}
		} else {
			if (wifiUtil.isWifiEnable()) {
				wifiUtil.saveWifiConfig();
				wifiUtil.closeWifi();
			}
			if (wifiUtil.startAp(AP_DEF_SSID, AP_DEF_PASSWD) == false) {
				ret = -4;
			}
		}
		return ret;
	}

	@Override
	protected void onLooperPrepared() {
		super.onLooperPrepared();
		// The handler binds to the looper of the thread running this method, so ticks sent from
		// the timer thread are counted and acted on there.
		overtimerHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				timerCount++;
				// overtime
				if (timerCount == configDuration) {
					errno = -9;// smart config timeout
					setState(State.CONFIG_OVERTIME);
				}
				return false;
			}
		});
		configTimer.schedule(overtimerTask, 0, 1000);
		setState(State.PREPARE);
	}

	@Override
	public void run() {
		super.run();
	}

	/**
	 * Resets the per-attempt fields and cancels the timer; nothing in this class creates a new
	 * timer afterwards.
	 */
	private void restore() {
		logoutCandis();
		candiDevs.clear();
		baseLanDevs = null;
		curLanDevs = null;
		timerCount = 0;
		errno = 0;
		if (configTimer != null) {
			configTimer.cancel();
			configTimer = null;
			overtimerHandler = null;
			overtimerTask = null;
		}
	}

	/**
	 * In mode 0 the state stays PREPARE after this returns, because enterMutConfig does not change
	 * it; its posted runnables rely on that value until the delayed step sets MUT_CONFIG.
	 */
	private void enterPrepare() {
		state = State.PREPARE;
		int ret = checkPrepare();
		if (ret != 0) {
			errno = ret;
			setState(State.CONFIG_FAIL);
		} else {
			if (configMode == 0) {
				setState(State.MUT_CONFIG);
			} else {
				setState(State.AP_CONFIG);
			}
		}
	}

	private void enterApConfig() {
		state = State.AP_CONFIG;
		configTime = System.currentTimeMillis();
		int authType = wifiUtil.getAuthType(ssid);
		int ret = 0;
		ret = LanDevInfo.startPhoneWlanconfig(ssid, pwd, authType);
		if (ret != 0) {
			// smartconfig fail;
			errno = -4;
			setState(State.CONFIG_FAIL);
		}
	}

	/**
	 * Polls by re-posting until Wi-Fi connects, then waits LAN_PROBE_DELAY; if a failure or
	 * timeout changes the state meanwhile, both steps return without acting.
	 */
	private void enterMutConfig() {
		wifiUtil.closeWifiAp();
		wifiUtil.openWifi();
		new Handler().post(new Runnable() {
			
			@Override
			public void run() {
				// Re-posts itself on this looper until Wi-Fi connects, so other messages are still
				// handled meanwhile; stops once a terminal state has been entered.
				if (state != State.PREPARE) {
					return;
				}
				if (!wifiUtil.isWifiConnected()) {
					new Handler().post(this);
					return;
				}
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if (state != State.PREPARE) {
							return;
						}
						state = State.MUT_CONFIG;
						configTime = System.currentTimeMillis();
						// Taking this snapshot keeps devices already on the network before AirKiss
						// starts out of the candidates.
						baseLanDevs = CLib.ClGetProbeListV2();
						int ret = CLib.ClStartSmartConfigByAirKissRawV2(ssid.getBytes(), pwd, 0xA0, 0x23, 5, 15);
						if (ret != 0) {
							errno = -4;
							setState(State.CONFIG_FAIL);
						}
					}
				}, LAN_PROBE_DELAY);
			}
		});
	}

	private void enterOk() {
		state = State.CONFIG_OK;
		KitShareData.kit.stopSmartConfig();
		ClibEventPump.getInstance().pumpMsg(1000001,
				configDevHandle, 0,
				ClibEventDispachter.getInstance().generateEventId());
		ClibEventDispachter.getInstance().removeRule(1, this);
		restore();
	}
	
	/**
	 * The pump reads errno before restore resets it to 0, so this order keeps the failure code in
	 * the report; enterOvertime uses the same order and event number.
	 */
	private void enterFail() {
		state = State.CONFIG_FAIL;
		KitShareData.kit.stopSmartConfig();
		ClibEventPump.getInstance().pumpMsg(1000002,
				0, errno,
				ClibEventDispachter.getInstance().generateEventId());
		ClibEventDispachter.getInstance().removeRule(1, this);
		restore();
	}

	private void enterOvertime() {
		state = State.CONFIG_OVERTIME;
		KitShareData.kit.stopSmartConfig();
		ClibEventPump.getInstance().pumpMsg(1000002,
				0, errno,
				ClibEventDispachter.getInstance().generateEventId());
		ClibEventDispachter.getInstance().removeRule(1, this);
		restore();
	}

	/**
	 * A request for the state already held is ignored, which, for example, stops a second
	 * CONFIG_OK from pumping a second result.
	 */
	private void setState(State s) {
		LogHelp.logDebug("xxxddd set state to " + s.toString());
		if (state == s) {
			return;
		}
		switch (s) {
		case IDLE:
			restore();
			break;
		case PREPARE:
			enterPrepare();
			break;
		case AP_CONFIG:
			enterApConfig();
			break;
		case MUT_CONFIG:
			enterMutConfig();
			break;
		case CONFIG_OK:
			enterOk();
			break;
		case CONFIG_FAIL:
			enterFail();
			break;
		case CONFIG_OVERTIME:
			enterOvertime();
			break;
		}
	}
	
	private void addToCandiDev(long sn, int lanHandle) {
		LogHelp.logDebug("xxxddd add candi " + sn);
		boolean found = false;
		for (CandiDev devSn : candiDevs) {
			if (devSn.sn == sn) {found = true; break;}
		}
		if (!found) {
			// skip devices that are already in the user's device list
			if (KitUserManager.getInstance().findWifiDev(sn) != null) {
				return;
			}
			candiDevs.add(new CandiDev(sn, lanHandle));
		}
	}

	private boolean findDevInBase(long sn) {
		if (baseLanDevs == null) return false;
		for (ClibLanDevInfo baseDev : baseLanDevs) {
			if (baseDev.dev_sn == sn) {
				return true;
			}
		}
		return false;
	}

	private boolean chooseApConfigDev() {
		if (curLanDevs == null || curLanDevs.length == 0) {
			return false;
		}
		for (int i=0; i<curLanDevs.length; i++) {
			if (curLanDevs[i].dev_sn == configDevSn) {
				configDevHandle = curLanDevs[i].handle;
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets configDevSn and configDevHandle and returns true only for a device whose
	 * sm_success_time is non-zero and below the seconds elapsed since configTime. Devices
	 * reporting 0 are collected as candidates unless they appeared in the previous probe list.
	 */
	private boolean chooseMutConfigDev() {
		boolean ret = false;
		if (curLanDevs == null || curLanDevs.length == 0) {
			configDevSn = 0;
			return ret;
		}
		long configDuration = (System.currentTimeMillis() - configTime) / 1000;
		ClibLanDevInfo dev;
		for (int i=0; i<curLanDevs.length; i++) {
			dev = curLanDevs[i];
			LogHelp.logDebug("xxxddd " + dev.dev_sn + "  sm time = " + dev.sm_success_time + "  config duration = " + configDuration);
			// Example: 100 seconds after configTime, a device reporting 30 is chosen, one
			// reporting 0 may become a candidate, and one reporting 120 or a negative value is
			// ignored. Within the first second the elapsed value is 0, so nothing qualifies.
			if (dev.sm_success_time >= 0 && dev.sm_success_time < configDuration) {
				if (dev.sm_success_time != 0) {
					configDevSn = curLanDevs[i].dev_sn;
					configDevHandle = curLanDevs[i].handle;
					candiDevs.clear();
					return true;
				} else {
					if (baseLanDevs == null) {
						addToCandiDev(curLanDevs[i].dev_sn, curLanDevs[i].handle);
					} else {
						if (findDevInBase(curLanDevs[i].dev_sn) == false) {
							addToCandiDev(curLanDevs[i].dev_sn, curLanDevs[i].handle);
						}
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * Only UNCHECK candidates are tried, with the serial number as the username; a candidate whose
	 * login call does not return 0 stays UNCHECK and is retried with a fresh user object on the
	 * next LAN event.
	 */
	private void tryLogCandis() {
		for (CandiDev candi : candiDevs) {
			if (candi.state == CandiCheck.UNCHECK) {
				LogHelp.logDebug("xxxdd try log dev " + candi.sn);
				candi.userInfo = new ClibUser();
				candi.userInfo.username = String.valueOf(candi.sn);
				candi.userInfo.passwd = MUT_DEF_PASSWD;
				if (CLib.ClUserLoginV2(candi.userInfo) == 0) {
					candi.state = CandiCheck.CHECKING;
					// Adds rule 1 for events 0 to 99 on the candidate's user handle; each terminal
					// state removes rule 1 for this thread.
					ClibEventDispachter.getInstance().addFiltRule(1, candi.userInfo.user_handle, 0, 99, this);
				}
			}
		}
	}
	
	private CandiDev findCandi(int handle) {
		for (CandiDev c : candiDevs) {
			if (c.userInfo.user_handle == handle) {
				return c;
			}
		}
		return null;
	}
	
	private void logoutCandis() {
		for (CandiDev candi : candiDevs) {
			if (candi.userInfo != null)
				CLib.ClUserLogout(candi.userInfo.user_handle);
		}
	}

	private boolean doEventLan(int event, int handle, int errno) {
		if (state == State.MUT_CONFIG) {
			curLanDevs = CLib.ClGetProbeListV2();
			if (chooseMutConfigDev()) {
				setState(State.CONFIG_OK);
			} else {
				tryLogCandis(); // log in to new lan devices to check which one was configured
			}
			// The current list becomes the baseline, so the next LAN event compares against what
			// was seen now.
			baseLanDevs = curLanDevs;
		} else if (state == State.AP_CONFIG) {
			curLanDevs = CLib.ClGetProbeListV2();
			if (chooseApConfigDev()) {
				setState(State.CONFIG_OK);
			}
		}
		return false;
	}
	
	private boolean doEventLogErr(int event, int handle, int errno) {
		if (state != State.MUT_CONFIG) {
			return false;
		}
		CandiDev candi = findCandi(handle);
		if (candi == null) {
			return false;
		}
		candi.state = CandiCheck.CHECK_NO;
		CLib.ClUserLogout(handle);
		return true;
	}
	
	/**
	 * Only a candidate whose login is still CHECKING is judged. A supported sub_type and ext_type
	 * accepts it and ends with CONFIG_OK; otherwise it is logged out and marked CHECK_NO.
	 */
	private boolean doEventUeModify(int event, int handle, int errno) {
		CandiDev candi = findCandi(handle);
		if (candi == null) {
			return false;
		}
		if (candi.state != CandiCheck.CHECKING) {
			return true;
		}
		ClibUser user = CLib.ClSdkGetUserInfo(handle);
		if (user == null) {
			return true;
		}
		if (KitShareData.devTypeHelper.isSupportType(user.sub_type, user.ext_type) == false) {
			candi.state = CandiCheck.CHECK_NO;
			CLib.ClUserLogout(handle);		
		} else {
			candi.state = CandiCheck.CHECK_YES;
			configDevSn = candi.sn;
			configDevHandle = candi.lanHandle;
			setState(State.CONFIG_OK);
		}
		return true;
	}

	/**
	 * In AP mode, records the target serial number that chooseApConfigDev matches on later LAN
	 * events, then switches the phone from access point back to Wi-Fi.
	 */
	boolean doEventPhoneConfig(int event, int handle, int errno) {

		if (state == State.AP_CONFIG) {
			configDevSn = CLib.ClGetApSmartConfigDestSn();
			wifiUtil.closeWifiAp();
			wifiUtil.openWifi();			
			return true;
		}
		return false;
	}

	/**
	 * Routes each event code to the matching handler above and returns that handler's result;
	 * codes not listed return false.
	 */
	@Override
	public boolean doEventProce(int event, int handle, int errno, long eventId) {
		boolean pump = false;
		LogHelp.logDebug("xxxddd config event = " + event);
		switch (event) {
		case 901:
			pump = doEventLan(event, handle, errno);
			break;			
			
		case 4:
		case 26:
			pump = doEventUeModify(event, handle, errno);
			break;
			
		case 2:
		case 11:
			pump = doEventLogErr(event, handle, errno);
			break;

		case 907:
			pump = doEventPhoneConfig(event, handle, errno);
			break;

		default:
			break;
		}
		return pump;
	}
}
