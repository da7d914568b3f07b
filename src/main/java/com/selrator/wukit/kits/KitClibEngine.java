/*
 * Runs the native CLib SDK inside the app's own process and passes its events on to the app's
 * event dispatcher. init builds a Handler that takes "event", "obj_handle" and "err_no" from each
 * message's Bundle and forwards them to ClibEventDispachter. It then registers that Handler with
 * CLib, fills an SdkInitParam and calls ClInitV2, starts probing, and stores the SDK limit in
 * KitShareData. release stops probing, unregisters the Handler and ends the whole process, so
 * nothing can run after it.
 */
package com.selrator.wukit.kits;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.selrator.clib.CLib;
import com.selrator.clib.SdkInitParam;
import com.selrator.clib.Timer;
import com.selrator.utils.FileUtils;
import com.selrator.utils.LogHelp.LogHelp;
import com.selrator.utils.MyUtils;
import com.selrator.wukit.kits.clibevent.ClibEventDispachter;
import com.selrator.wukit.support_devs.hi_sets.KitHiSetsTypeHelper;
import com.selrator.wukit.utils.KitConfig;
import com.selrator.wukit.utils.KitShareData;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class KitClibEngine {

	private Context mcontext;
	private Handler CLibEventHandler;
	private String serverIp;
	
	public KitClibEngine(Context mContext) {
		mcontext = mContext;
	}

	public void init() {
		LogHelp.logDebug("start clib engine");
		// The Handler binds to the Looper of the thread that calls init, so CLib events are
		// handled on that thread and init needs a thread that has a Looper.
		CLibEventHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				Bundle b = msg.getData();

				int event = b.getInt("event");
				int obj_handle = b.getInt("obj_handle");
				int err_no = b.getInt("err_no");
				LogHelp.logError("xxxddd ClibEngine receive clib event "+ event + "  handle = "+obj_handle + "  errno = "+err_no);
				KitClibEngine.this.ProcClibEvent(event, obj_handle, err_no);
				return false;
			}

		});

		// The Handler has to exist before this call, because initClib registers it with CLib.
		initClib();
		
		// This is read only after initClib has run ClInitV2 and started probing.
		KitShareData.kit.limit = CLib.ClGetClibLimit();
	}

	public void release() {
		LogHelp.logDebug("stop clib engine");
		 stopClib();
		 //这样以确保 service所运行的进程完全被杀死并被重置。
		 ActivityManager activityMgr = (ActivityManager)mcontext.getSystemService(Context.ACTIVITY_SERVICE);
		 // killBackgroundProcesses and then System.exit(0) end the app process, so an engine that
		 // has been released cannot be started again.
		 activityMgr.killBackgroundProcesses(mcontext.getPackageName());
		 
		 System.exit(0);
	}

	private void stopClib() {
		CLib.ClStopProbeDevices();
		CLib.setHander(null);
	}

	/**
	 * Returns the first two dot-separated parts of versionName as bytes, so "3.12.5" gives {3,
	 * 12}. Each part must fit in a byte. Returns null when there is no PackageManager or the
	 * package is not found.
	 */
	private byte[] getAppVersion(){
		byte[] ver = null;
		PackageManager pm = mcontext.getPackageManager();
		if(pm == null){
			return null;
		}
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(mcontext.getPackageName(), 0);
			ver = new byte[2];
			String[] vv =pi.versionName.split("\\.");
			ver[0] = Byte.valueOf(vv[0]);
			ver[1] = Byte.valueOf(vv[1]);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return ver;
	}
	
	private void initClib() {
		// The Handler is registered before ClInitV2, so it is already in place while the SDK
		// initializes.
		CLib.setHander(this.CLibEventHandler);
		String dir = mcontext.getFilesDir().getAbsolutePath();
		FileUtils fileUtils = new FileUtils(mcontext);

		try {
		SdkInitParam param = new SdkInitParam();
		param.app_type = 3;
		param.dir = dir;
		// The private directory is the files path plus the app's own subdirectory, and it is
		// created before the SDK is given it.
		param.priv_dir = fileUtils.getFILESPATH() + File.separator + fileUtils.dirForApp();
		FileUtils.createDir(param.priv_dir);
		String phone_desc = MyUtils.getPhoneDesc();
		// A description longer than 64 characters is cut to its first 63 characters.
		if(phone_desc.length() > 64){
			phone_desc=phone_desc.substring(0,63);
		}
		param.phone_desc = phone_desc;
		param.server_ip="";
		param.timezone = Timer.getZone();
		// If getBytes throws here, ClInitV2 is skipped, but device type setup and probing below
		// still run.
		param.uuid = MyUtils.getUUID(mcontext).getBytes("utf-8");
		param.app_ver = getAppVersion();
		param.vvid = 0;
		param.app_id=0;
		param.app_account_id=0;
		param.lang = 1;
		CLib.ClInitV2(param);
		} catch (UnsupportedEncodingException e) {	
			e.printStackTrace();
		}
		// Only the hi-sets kit type narrows the supported devices, using the helper's subtype list
		// and its nested extended-type lists.
		if (KitConfig.getInstance().getKitType() == KitConfig.KitType.KT_HI_SETS) {
			KitHiSetsTypeHelper helper = KitHiSetsTypeHelper.getInstance();
			ArrayList<Integer> sub = helper.subTypes;
			ArrayList<ArrayList<Integer>> ext = helper.extTypes;
			CLib.ClSetSupportDevType(true, sub, ext);
		}

		KitShareData.kit.startProbe();

	}


	private void ProcClibEvent(int event, int handle, int errno) {
		ClibEventDispachter.getInstance().dispatchEvent(event,handle, errno);
	}

	private void stopClibEventProcs() {
		ClibEventDispachter.getInstance().removeAll();
	}
	
	
	/**
	 * Holds a min and max event number; isSame is true only when both bounds match exactly.
	 */
	public static class SdkEventRange{
		public int min;
		public int max;
		
		public SdkEventRange(int min_, int max_){
			min=min_;
			max=max_;		
		}
		
		public boolean isSame(int min_,int max_){
			if(this.min == min_ && this.max == max_){
				return true;
			}else{
				return false;
			}
		}
	}
	
}
