/*
 * Hosts CLib initialization inside an Android Service, which takes the place of the in-process
 * engine. Each start request reads an optional "serverIp" extra, registers the event Handler, and
 * calls ClInit with the time zone, UUID bytes, server ip, files directory and app type. It then
 * narrows device types for the hi-sets kit, starts probing and stores the SDK limit. Events go
 * from the Handler to ClibEventDispachter. Destroying the service stops probing, unregisters the
 * Handler and kills the process.
 */
package com.selrator.wukit.kits;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.selrator.clib.CLib;
import com.selrator.utils.LogHelp.LogHelp;
import com.selrator.utils.MyUtils;
import com.selrator.wukit.kits.clibevent.ClibEventDispachter;
import com.selrator.wukit.support_devs.hi_sets.KitHiSetsTypeHelper;
import com.selrator.wukit.utils.KitConfig;
import com.selrator.wukit.utils.KitShareData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class KitClibService extends Service {
	/**
	 * This is a plain Binder with no methods of its own, so binding gives clients nothing to call.
	 */
	private Binder clibBinder= new Binder();
	/**
	 * The Handler is built during field initialization, on the thread that creates the service,
	 * which is the main thread, so CLib events are processed there.
	 */
	private Handler CLibEventHandler = new Handler(new Handler.Callback(){

		@Override
		public boolean handleMessage(Message msg) {
			Bundle b = msg.getData();
			
			int event = b.getInt("event");
			int obj_handle = b.getInt("obj_handle");
			int err_no = b.getInt("err_no");
			LogHelp.logError("xxxddd receive clib event "+ event + "  handle = "+obj_handle + "  errno = "+err_no);
			KitClibService.this.ProcClibEvent(event, obj_handle,err_no);
			return false;
		}
		
	});

	private String serverIp;

	@Override
	public IBinder onBind(Intent intent) {
		return clibBinder;
		
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
			LogHelp.logDebug("start clib service");
			// serverIp must be set before initClib passes it to ClInit.
			getIntentData(intent);
			initClib();
			// This runs on every start request, so each startService call repeats the whole
			// initialization.
			KitShareData.kit.limit = CLib.ClGetClibLimit();
		// The default result is START_STICKY, so a restart after the process is killed can deliver
		// a null intent, which getIntentData handles.
		return super.onStartCommand(intent, flags, startId);
	}

	@SuppressWarnings("static-access")
	@Override
	public void onDestroy() {
		LogHelp.logDebug("stop clib service");
		super.onDestroy();
		 stopClib();
		 //这样以确保 service所运行的进程完全被杀死并被重置。
		 ActivityManager activityMgr = (ActivityManager)this.getSystemService(this.ACTIVITY_SERVICE);
		 // After killing background processes, System.exit(0) ends this process, so nothing after
		 // onDestroy runs.
		 activityMgr.killBackgroundProcesses(getPackageName());
		 
		 System.exit(0);
		
	}


	private void stopClib(){
		CLib.ClStopProbeDevices();
		CLib.setHander(null);
	}
	
	private void initClib(){
		CLib.setHander(this.CLibEventHandler);
		String dir = this.getFilesDir().getAbsolutePath();
		
		try {
		// The app type is passed as the enum constant's ordinal, so reordering
		// KitClibConstant.ClibAppType changes the value sent.
		CLib.ClInit(MyUtils.getZone(), 0,MyUtils.getUUID(getBaseContext()).getBytes("utf-8"), serverIp, dir, KitClibConstant.ClibAppType.APP_TYPE_AIR_PLUG.ordinal());
		} catch (UnsupportedEncodingException e) {	
			e.printStackTrace();
		}
		if(KitConfig.getInstance().getKitType() == KitConfig.KitType.KT_HI_SETS){
			KitHiSetsTypeHelper helper = KitHiSetsTypeHelper.getInstance();
			ArrayList<Integer> sub= helper.subTypes;
			ArrayList<ArrayList<Integer>> ext = helper.extTypes;
			CLib.ClSetSupportDevType(true, sub, ext);
		}
		
		KitShareData.kit.startProbe();

	}
	
	/**
	 * Leaves serverIp non-null: it becomes "" when the intent, its extras or the "serverIp" key is
	 * missing.
	 */
	private void getIntentData(Intent intent) {
		if (intent == null) {
			serverIp = "";
			return;
		}
		Bundle b = intent.getExtras();
		if (b != null) {
			serverIp = b.getString("serverIp");
			if(serverIp==null){
				serverIp="";
			}
		} else {
			serverIp = "";
		}

	}
	
	private void ProcClibEvent(int event,int handle,int errno){
		ClibEventDispachter.getInstance().dispatchEvent(event,handle, errno);
	}
	
	private void stopClibEventProcs(){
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
