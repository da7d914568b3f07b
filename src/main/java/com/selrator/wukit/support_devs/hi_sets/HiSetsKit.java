/*
 * Routes app-level device commands, keyed by an integer handle, to the device object that the user
 * manager holds for that handle. getDevType classifies a handle: it checks the Wi-Fi device list
 * first, then the RF slave list, using the numeric sub_type and ext_type codes. Each device family
 * has a private lookup that resolves the handle, checks the object's class, and writes -5 (not
 * found) or -2 (wrong type) into an IntParam. The public methods then either return that code, or
 * null, false or an empty list, or forward the call unchanged to the device. The kit keeps no
 * per-device state of its own; all state lives in the device objects fetched on each call.
 */
package com.selrator.wukit.support_devs.hi_sets;

import com.selrator.clib.AcTempCtrl;
import com.selrator.clib.AcTempCurve;
import com.selrator.clib.CommTimer;
import com.selrator.clib.SoundData;
import com.selrator.clib.VideoInfo;
import com.selrator.clib.VideoSaturation;
import com.selrator.clib.VideoStat;
import com.selrator.clib.VtapInfo;
import com.selrator.clib.VtapPicture;
import com.selrator.wukit.clibinterface.ClibCommonDevInfo;
import com.selrator.wukit.clibinterface.ClibHtlNoticeParam;
import com.selrator.wukit.clibinterface.ClibHtlSetPinParam;
import com.selrator.wukit.clibinterface.ClibHtlUserManageBindParam;
import com.selrator.wukit.clibinterface.ClibHtlUserManagePicParam;
import com.selrator.wukit.clibinterface.ClibHtlUserMangeNameParam;
import com.selrator.wukit.clibinterface.ClibRFAutoGuardInfo;
import com.selrator.wukit.clibinterface.ClibRfSlaveSlf;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.kits.BaseKit.DevType;
import com.selrator.wukit.support_devs.RfSlaveDigest;
import com.selrator.wukit.support_devs.camera.CameraDev;
import com.selrator.wukit.support_devs.camera.CameraInfo;
import com.selrator.wukit.support_devs.camera.KitCameraApi;
import com.selrator.wukit.support_devs.kxm.KitCenterThermApi;
import com.selrator.wukit.support_devs.kxm.KxmThermDev;
import com.selrator.wukit.support_devs.kxm.KxmThermInfo;
import com.selrator.wukit.support_devs.rfCurtain.KitRfCurtainApi;
import com.selrator.wukit.support_devs.rfCurtain.RfCurtainDev;
import com.selrator.wukit.support_devs.rfCurtain.RfCurtainInfo;
import com.selrator.wukit.support_devs.rfInduction.KitRfInductionApi;
import com.selrator.wukit.support_devs.rfInduction.RfInducationDev;
import com.selrator.wukit.support_devs.rfInduction.RfInducationInfo;
import com.selrator.wukit.support_devs.rfMagnetic.KitRfMagneticApi;
import com.selrator.wukit.support_devs.rfMagnetic.RfMagenticInfo;
import com.selrator.wukit.support_devs.rfMagnetic.RfMagneticDev;
import com.selrator.wukit.support_devs.rfgas.KitRfGasApi;
import com.selrator.wukit.support_devs.rfgas.RfGasDev;
import com.selrator.wukit.support_devs.rfgas.RfGasInfo;
import com.selrator.wukit.support_devs.rfhtl.KitRfHtlfApi;
import com.selrator.wukit.support_devs.rfhtl.RfHtlDev;
import com.selrator.wukit.support_devs.rfhtl.RfHtlInfo;
import com.selrator.wukit.support_devs.rfslf.KitRfSlfApi;
import com.selrator.wukit.support_devs.rfslf.RfSlfDev;
import com.selrator.wukit.support_devs.wifiCurtain.KitWifiCurtainApi;
import com.selrator.wukit.support_devs.wifiCurtain.WifiCurtainDev;
import com.selrator.wukit.support_devs.wifiCurtain.WifiCurtainInfo;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;
import com.selrator.wukit.utils.KitShareData;

import java.util.ArrayList;

/**
 * One object implements nine device-family kit interfaces, so callers hold a single kit and choose
 * the family by which method they call. Every public method repeats the same pattern: resolve and
 * type-check the handle, then delegate. A new family is added the same way, with a private lookup
 * and thin forwarding methods.
 */
public class HiSetsKit extends HiSetBaseKit implements KitRfSlfApi,KitRfMagneticApi,KitRfInductionApi,KitRfGasApi,KitCenterThermApi,KitCameraApi,KitRfCurtainApi,KitRfHtlfApi,KitWifiCurtainApi {
	
	/**
	 * Single shared instance. It stays null until the first call to getInstance_2 creates it.
	 */
	static private HiSetsKit _instance = null;
    /**
     * Hands out the same singleton as getInstance_2, typed as the base kit, for callers that need
     * only the base API.
     */
    static public HiSetBaseKit getInstance(){
    	return getInstance_2();
    }
	static public HiSetsKit getInstance_2(){
		// The first call builds the instance, and every later call returns that same object.
		// Nothing here synchronizes this check.
		if(_instance == null)
			_instance = new HiSetsKit();
		return _instance;
	}
	
	/**
	 * Protected, so code outside this package can only get an instance through the static
	 * accessors, unless it subclasses the kit.
	 */
	protected HiSetsKit(){
		
	}

	/**
	 * Turns an RF slave's ext_type into a DevType. getDevType calls it only for slaves whose
	 * sub_type is 0x1E. For example, ext_type 0x2b gives DEV_DOORMAGNET and 0x4c gives DEV_RF_SLF.
	 * Any code not listed keeps the initial DEV_UNKNOWN. All case labels are at most 0x66, so they
	 * fit in a signed byte and match directly.
	 */
	private DevType rfTypeMap(byte ext_type) {
		DevType dType = DevType.DEV_UNKNOWN;
		switch(ext_type) {
		// The three codes 0x1, 0x2 and 0x3 fall through to the same result, so all of them are
		// reported as an RF gateway.
		case 0x1:
		case 0x2:
		case 0x3:
			dType = DevType.DEV_RFGW;
			break;
		case 0x24:
		case 0x2b:
			dType = DevType.DEV_DOORMAGNET;
			break;
		case 0x25:
		case 0x4b:
		case 0x4c:
		case 0x66:
			dType = DevType.DEV_RF_SLF;
			break;
		case 0x28:
			dType = DevType.DEV_INDUCTION;
			break;
		case 0x31:
			dType = DevType.DEV_RF_HTL;
			break;
		case 0x32:
			dType = DevType.DEV_GAS;
			break;
		case 0x42:
			dType = DevType.DEV_RF_CURTAIN;
			break;
		default:
			break;
		}
		return dType;
	}

	/**
	 * Only ext_type 0x7 is set apart, as DEV_EHWK. Every other value, including ones never seen
	 * before, becomes DEV_WK, so this mapping never actually returns the DEV_UNKNOWN it starts
	 * with.
	 */
	private DevType wkTypeMap(byte ext_type) {
		DevType dType = DevType.DEV_UNKNOWN; 
		switch(ext_type) {
		case 0x7:
			dType = DevType.DEV_EHWK;
			break;
		default:
			dType = DevType.DEV_WK;
		}
		
		return dType;
	}
	
	/**
	 * Wi-Fi devices win: the RF slave list is searched only when the Wi-Fi lookup returns null.
	 * Examples: a Wi-Fi device with sub_type 0x10 and ext_type 0x7 gives DEV_EHWK, and an RF slave
	 * with sub_type 0x1E and ext_type 0x31 gives DEV_RF_HTL. The Wi-Fi lookup goes through
	 * KitShareData.userManager, while the RF lookup goes through KitUserManager.getInstance().
	 */
	@Override
	public DevType getDevType(int handle) {
		DevType devType = DevType.DEV_UNKNOWN; 
		
		BaseWifiDev wfDev = KitShareData.userManager.findWifiDev(handle);
		if(wfDev != null) {
			ClibCommonDevInfo commonInfo = wfDev.getDevInfo().commonInfo;
			switch(commonInfo.sub_type) {
			// Both 0x03 and 0x37 are classified as video devices. Wi-Fi sub_types not listed here
			// fall to default and stay DEV_UNKNOWN.
			case 0x03:
			case 0x37:
				devType = DevType.DEV_VIDEOS;
				break;
			case 0x10:
				// For sub_type 0x10 the ext_type decides the result, so this branch always yields
				// DEV_EHWK or DEV_WK, never unknown.
				devType = wkTypeMap(commonInfo.ext_type);	
				break;
			case 0x1A:
				devType = DevType.DEV_LED;
				break;
			case 0x1E:
				devType = DevType.DEV_RFGW;
				break;
			case 0x60:
				devType = DevType.DEV_KXM_WIRE_AC;
				break;
			case 0x65:
				devType = DevType.DEV_WIFI_CURTAIN;
				break;
			default:
				break;
			
			}		
		}else {
			
			/* not a wifi device: look it up as an rf slave */
			BaseRfDev rfdev = KitUserManager.getInstance().findRfSlave(handle);
				
			// An RF slave is classified only when its sub_type is 0x1E, and then ext_type picks
			// the kind. Any other sub_type leaves the result DEV_UNKNOWN.
			if(rfdev != null) {
				switch(rfdev.getRfDevInfo().commonInfo.sub_type) {
				case 0x1E:
					devType = rfTypeMap(rfdev.getRfDevInfo().commonInfo.ext_type);
					break;
				default:
					break;
				}
			}
		}
	
		// DEV_UNKNOWN is returned when the handle is in neither list, and also when its codes are
		// not recognised.
		return devType;
	}
	
	/* ret is set to -5 when the handle is unknown, -2 when the device has another type */
	private RfSlfDev getRfSlfDev(int slaveHandle,IntParam ret){
		// ret is cleared to 0 first, so a successful lookup leaves 0 in it even if the caller
		// passed an IntParam that already held an error.
		ret.setValue(0);
		BaseRfDev dev = KitUserManager.getInstance().findRfSlave(slaveHandle);
		RfSlfDev slfDev = null;
		if(dev == null){
			ret.setValue(-5);
		}else if(!(dev instanceof RfSlfDev)){
			ret.setValue(-2);
		}else { 
			slfDev = (RfSlfDev)dev;
		}
		return slfDev;
	}

	/**
	 * Both failures, unknown handle and wrong type, produce null here. The error code in ret is
	 * dropped, so the caller cannot tell the two apart.
	 */
	@Override
	public ClibRfSlaveSlf rfslfGetInfo(int slaveHandle) {
		IntParam ret = IntParam.valueOf(0);
		RfSlfDev slfDev = getRfSlfDev(slaveHandle,ret);
		return slfDev == null ? null :  slfDev.rfslfGetInfo();
	}

	/**
	 * When the lookup fails, this returns the negative lookup code (-5 or -2). Otherwise it
	 * returns whatever the device's rfslfSetPower returns, with powerIndex passed through
	 * unchecked.
	 */
	@Override
	public int rfslfSetPower(int slaveHandle,int powerIndex,boolean powerOn) {
		IntParam ret = IntParam.valueOf(0);
		RfSlfDev slfDev = getRfSlfDev(slaveHandle,ret);
		return slfDev == null ? ret.getValue() : slfDev.rfslfSetPower(powerIndex, powerOn);
	}

	/**
	 * Same contract as rfslfSetPower, but it switches every output at once through the device's
	 * rfslfSetAll.
	 */
	@Override
	public int rfslfSetAll(int slaveHandle,boolean powerOn) {
		IntParam ret = IntParam.valueOf(0);
		RfSlfDev slfDev = getRfSlfDev(slaveHandle,ret);
		return slfDev == null ? ret.getValue() : slfDev.rfslfSetAll(powerOn);
	}
	
	
	/**
	 * Same lookup as getRfSlfDev, but the object must be an RfMagneticDev: -5 when the handle is
	 * unknown, -2 when the handle belongs to an RF slave of another kind.
	 */
	private RfMagneticDev getRfMagneticDev(int handle,IntParam ret){
		ret.setValue(0);
		BaseRfDev dev = KitUserManager.getInstance().findRfSlave(handle);
		RfMagneticDev magneticDev = null;
		if(dev == null){
			ret.setValue(-5);
		}else if(!(dev instanceof RfMagneticDev)){
			ret.setValue(-2);
		}else{
			magneticDev = (RfMagneticDev)dev;
		}
		return magneticDev;
	}
	
    /**
     * Returns null on either lookup failure; otherwise returns the info object the device
     * supplies.
     */
    @Override
	public RfMagenticInfo rfmagneticGetInfo(int handle) {
		IntParam ret = IntParam.valueOf(0);
		RfMagneticDev thermDev = getRfMagneticDev(handle,ret);
		return thermDev == null ? null : thermDev.rfmagneticGetInfo();
	}

	/**
	 * Returns -5 or -2 from the lookup, or else the device's own result for arming (true) or
	 * disarming (false).
	 */
	@Override
	public int armMagnetic(int handle, boolean isArm) {
		IntParam ret = IntParam.valueOf(0);
		RfMagneticDev thermDev = getRfMagneticDev(handle,ret);
		return thermDev == null ? ret.getValue() : thermDev.armMagnetic(isArm);
	}
	
	/**
	 * The ClibRFAutoGuardInfo is forwarded as-is. This method does not check whether it is null.
	 */
	@Override
	public int autoArmMagetic(int handle,ClibRFAutoGuardInfo info) {
		IntParam ret = IntParam.valueOf(0);
		RfMagneticDev thermDev = getRfMagneticDev(handle,ret);
		return thermDev == null ? ret.getValue() : thermDev.autoArmMagetic(info);
	}
	
	@Override
	public int autoDisarmMagetic(int handle,ClibRFAutoGuardInfo info) {
		IntParam ret = IntParam.valueOf(0);
		RfMagneticDev thermDev = getRfMagneticDev(handle,ret);
		return thermDev == null ? ret.getValue() : thermDev.autoDisarmMagetic(info);
	}
	

	/**
	 * lastIndex goes unchanged to the device. What counts as a valid index is decided by
	 * RfMagneticDev, not here.
	 */
	@Override
	public int rfMagneticHistory(int handle, int lastIndex) {
		IntParam ret = IntParam.valueOf(0);
		RfMagneticDev thermDev = getRfMagneticDev(handle,ret);
		return thermDev == null ? ret.getValue() : thermDev.rfMagneticHistory(lastIndex);
	}

	@Override
	public int rfMagneticNewHistory(int handle, int index) {
		IntParam ret = IntParam.valueOf(0);
		RfMagneticDev thermDev = getRfMagneticDev(handle,ret);
		return thermDev == null ? ret.getValue() : thermDev.rfMagneticNewHistory(index);
	}
	
	/**
	 * Induction variant of the RF slave lookup: -5 when the handle is unknown, -2 when the object
	 * is not an RfInducationDev.
	 */
	private RfInducationDev getRfInducationDev(int handle,IntParam ret){
		ret.setValue(0);
		BaseRfDev dev = KitUserManager.getInstance().findRfSlave(handle);
		RfInducationDev inducationDev = null;
		if(dev == null){
			ret.setValue(-5);
		}else if(!(dev instanceof RfInducationDev)){
			ret.setValue(-2);
		}else{
			inducationDev = (RfInducationDev)dev;
		}
		return inducationDev;
	}

	@Override
	public RfInducationInfo rfInductionGetInfo(int handle) {
		IntParam ret = IntParam.valueOf(0);
		RfInducationDev thermDev = getRfInducationDev(handle,ret);
		return thermDev == null ? null : thermDev.rfInductionGetInfo();
	}
	@Override
	public int armInduction(int handle, boolean isArm) {
		IntParam ret = IntParam.valueOf(0);
		RfInducationDev thermDev = getRfInducationDev(handle,ret);
		return thermDev == null ? ret.getValue() : thermDev.armInduction(isArm);
	}

	@Override
	public int rfinducationHistory(int handle, int lastIndex) {
		IntParam ret = IntParam.valueOf(0);
		RfInducationDev thermDev = getRfInducationDev(handle,ret);
		return thermDev == null ? ret.getValue() : thermDev.rfinducationHistory(lastIndex);
	}

	/**
	 * The seconds value is forwarded without a range check; -5 or -2 is returned if the handle
	 * does not resolve.
	 */
	@Override
	public int rfInductionWarmTime(int handle, int secend) {
		IntParam ret = IntParam.valueOf(0);
		RfInducationDev thermDev = getRfInducationDev(handle,ret);
		return thermDev == null ? ret.getValue() : thermDev.rfInductionWarmTime(secend);
	}
	
	/**
	 * Like rfinducationHistory, but forwards to the device's newer history request with the given
	 * index.
	 */
	@Override
	public int rfInductionNewHistory(int handle, int index) {
		IntParam ret = IntParam.valueOf(0);
		RfInducationDev thermDev = getRfInducationDev(handle,ret);
		return thermDev == null ? ret.getValue() : thermDev.rfInductionNewHistory(index);
	}
	
	
	/**
	 * Gas-sensor variant of the RF slave lookup: -5 when the handle is unknown, -2 when the object
	 * is not an RfGasDev.
	 */
	private RfGasDev getRfGasDev(int handle,IntParam ret){
		ret.setValue(0);
		BaseRfDev dev = KitUserManager.getInstance().findRfSlave(handle);
		RfGasDev gasDev = null;
		if(dev == null){
			ret.setValue(-5);
		}else if(!(dev instanceof RfGasDev)){
			ret.setValue(-2);
		}else{
			gasDev = (RfGasDev)dev;
		}
		return gasDev;
	}

	@Override
	public RfGasInfo rfGasGetInfo(int handle) {
		IntParam ret = IntParam.valueOf(0);
		RfGasDev thermDev = getRfGasDev(handle,ret);
		return thermDev == null ? null : thermDev.rfGasGetInfo();
	}

	/**
	 * Forwards the pause length in seconds to the device. Lookup failure returns -5 or -2 instead.
	 */
	@Override
	public int rfGasPauseAlarm(int handle, int secend) {
		IntParam ret = IntParam.valueOf(0);
		RfGasDev thermDev = getRfGasDev(handle,ret);
		return thermDev == null ? ret.getValue() : thermDev.rfGasPauseAlarm(secend);
	}

	/**
	 * Unlike the index-based history calls of the other sensors, this one forwards a firstTime
	 * value to the device.
	 */
	@Override
	public int rfGasHistory(int handle, int firstTime) {
		IntParam ret = IntParam.valueOf(0);
		RfGasDev thermDev = getRfGasDev(handle,ret);
		return thermDev == null ? ret.getValue() : thermDev.rfGasHistory(firstTime);
	}
	

	@Override
	public int rfGasNewHistory(int handle, int index) {
		IntParam ret = IntParam.valueOf(0);
		RfGasDev thermDev = getRfGasDev(handle,ret);
		return thermDev == null ? ret.getValue() : thermDev.rfGasNewHistory(index);
	}
	
	/**
	 * Unlike the RF lookups, this searches the Wi-Fi device list, so passing the handle of an RF
	 * slave gives -5, not -2.
	 */
	private KxmThermDev getThermDev(int handle,IntParam ret){
		ret.setValue(0);
		BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
		KxmThermDev thermDev = null;
		if(dev == null){
			ret.setValue(-5);
		}else if(!(dev instanceof KxmThermDev)){
			ret.setValue(-2);
		}else{
			thermDev = (KxmThermDev)dev;
		}
		return thermDev;
	}
	
	/**
	 * The info comes from the device's no-argument centerAcCtrl overload, not from a dedicated
	 * getter. It returns null if the handle does not resolve to a KxmThermDev.
	 */
	@Override
	public KxmThermInfo centerAcGetInfo(int handle) {
		IntParam ret = IntParam.valueOf(0);
		KxmThermDev thermDev = getThermDev(handle,ret);
		return thermDev == null ? null : thermDev.centerAcCtrl();
	}

	/**
	 * acStatus and tempIndex are passed through as raw bytes. Their meaning and valid range are
	 * enforced only by KxmThermDev.
	 */
	@Override
	public int centerAcCtrl(int handle, byte acStatus, byte tempIndex) {
		IntParam ret = IntParam.valueOf(0);
		KxmThermDev thermDev = getThermDev(handle,ret);
		return thermDev == null ? ret.getValue() : thermDev.centerAcCtrl(acStatus, tempIndex);
	}

	@Override
	public int centerAcTimerRefersh(int handle) {
		IntParam ret = IntParam.valueOf(0);
		KxmThermDev TDev = getThermDev(handle,ret);
		return TDev == null ? ret.getValue() : TDev.centerAcTimerRefersh();
	}

	/**
	 * The timer id is forwarded unchanged; this layer does not check that a timer with that id
	 * exists.
	 */
	@Override
	public int centerAcTimerDel(int handle, int id) {
		IntParam ret = IntParam.valueOf(0);
		KxmThermDev TDev = getThermDev(handle,ret);
		return TDev == null ? ret.getValue() : TDev.centerAcTimerDel(id);
	}

	@Override
	public int centerAcTimerSet(int handle, CommTimer timer) {
		IntParam ret = IntParam.valueOf(0);
		KxmThermDev TDev = getThermDev(handle,ret);
		return TDev == null ? ret.getValue() : TDev.centerAcTimerSet(timer);
	}

	@Override
	public int centerAcSetChildLock(int handle, byte childLock) {
		IntParam ret = IntParam.valueOf(0);
		KxmThermDev TDev = getThermDev(handle,ret);
		return TDev == null ? ret.getValue() : TDev.centerAcSetChildLock(childLock);
	}

	@Override
	public int centerAcSetSmart(int handle, boolean isOpen) {
		IntParam ret = IntParam.valueOf(0);
		KxmThermDev TDev = getThermDev(handle,ret);
		return TDev == null ? ret.getValue() : TDev.centerAcSetSmart(isOpen);
	}

	@Override
	public int centerAcSetTempCtrl(int handle, AcTempCtrl acTempCtrl) {
		IntParam ret = IntParam.valueOf(0);
		KxmThermDev TDev = getThermDev(handle,ret);
		return TDev == null ? ret.getValue() : TDev.centerAcSetTempCtrl(acTempCtrl);
	}

	@Override
	public int centerAcSetTempCurv(int handle, AcTempCurve curve) {
		IntParam ret = IntParam.valueOf(0);
		KxmThermDev TDev = getThermDev(handle,ret);
		return TDev == null ? ret.getValue() : TDev.centerAcSetTempCurv(curve);
	}
	
	/**
	 * Camera lookup over the Wi-Fi device list: -5 when the handle is unknown, -2 when the Wi-Fi
	 * device is not a CameraDev.
	 */
	private CameraDev getCameraDev(int handle,IntParam ret){
		ret.setValue(0);
		BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
		CameraDev cameraDev = null;
		if(dev == null){
			ret.setValue(-5);
		}else if(!(dev instanceof CameraDev)){
			ret.setValue(-2);
		}else{
			cameraDev = (CameraDev)dev;
		}
		return cameraDev;
	}
	
	@Override
	public CameraInfo caVideoInfo(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? null : CaDev.caVideoInfo();
	}
	
	@Override
	public int caStartVideos(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caStartVideos();
	}
	
	@Override
	public int caStopVideos(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caStopVideos();
	}
	
	/**
	 * Returns null when the handle is not a camera. The picture bytes otherwise come straight from
	 * the device.
	 */
	@Override
	public byte[] caGetVideoPicture(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? null : CaDev.caGetVideoPicture();
	}
	
	/**
	 * The surface callbacks return nothing, so a handle that is not a camera is ignored without
	 * any error reaching the caller.
	 */
	@Override
	public void caVideoSurfaceCreated(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		if(CaDev != null)
			CaDev.caVideoSurfaceCreated();
	}
	
	/**
	 * width and height are passed to the device only when the handle resolves to a camera.
	 */
	@Override
	public void caVideoSurfaceChanged(int handle,int width, int height){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		if(CaDev != null)
			CaDev.caVideoSurfaceChanged(width, height);
	}
	
	@Override
	public void caVdeioSurfaceDrawFrame(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		if(CaDev != null)
			CaDev.caVdeioSurfaceDrawFrame();
	}
	
	@Override
	public VideoStat caGetVideoStat(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? null : CaDev.caGetVideoStat();
	}
	
	/**
	 * type and value are forwarded unchanged for a single pan/tilt move. caVideoPtzStartRoll and
	 * caVideoPtzStopRoll below cover continuous movement.
	 */
	@Override
	public int caVideoPtzRoll(int handle,int type,int value){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoPtzRoll(type, value);
	}
	
	@Override
	public int caVideoPtzStartRoll(int handle,int type,int value){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoPtzStartRoll(type, value);
	}
	
	@Override
	public int caVideoPtzStopRoll(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoPtzStopRoll();
	}
	
	/**
	 * All four quality parameters are forwarded together; none is validated at this level.
	 */
	@Override
	public int caVideoSetQuality(int handle,int level,int width,int height,int imageFrameRate){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoSetQuality(level, width, height, imageFrameRate);
	}
	
	@Override
	public int caVideoFlip(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoFlip();
	}
	
	@Override
	public SoundData caVideoGetSound(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? null : CaDev.caVideoGetSound();
	}
	
	/**
	 * Forwards to the device method spelled caVedioPutSound. Lookup failure returns -5 or -2.
	 */
	@Override
	public int caVideoPutSound(int handle,SoundData sd){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caVedioPutSound(sd);
	}
	
	@Override
	public int caVideoRequestSpeek(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caVedioRequestSpeek();
	}
	
	@Override
	public int caVideoReleaseSpeek(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caVedioReleaseSpeek();
	}
	
	/**
	 * Returns null on lookup failure; otherwise returns the device's VideoInfo for the given
	 * index.
	 */
	@Override
	public VideoInfo caVideoGetInfo(int handle,int index){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? null : CaDev.caVedioGetInfo(index);
	}
	
	@Override
	public int caVideoRecTimerTurn(int handle,boolean on_off){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoRecTimerTurn(on_off);
	}
	
	/**
	 * Starts a query whose results are read afterwards through caVideoGetLastVtapList, so the two
	 * calls are meant to be made in that order.
	 */
	@Override
	public int caVideoQueryVtapList(int handle,int stamp){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoQueryVtapList(stamp);
	}
	
	/**
	 * Returns null when the handle is not a camera; otherwise returns the device's most recently
	 * stored list.
	 */
	@Override
	public VtapInfo[] caVideoGetLastVtapList(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? null : CaDev.caVideoGetLastVtapList();
	}
	
	@Override
	public int caVideoVtapStart(int handle,int stamp){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoVtapStart(stamp);
	}
	
	@Override
	public int caVideoVtapStop(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoVtapStop();
	}
	
	@Override
	public VtapPicture caVideoVtapGetPicture(int handle){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? null : CaDev.caVideoVtapGetPicture();
	}
	
	@Override
	public int caVideoSetSpeed(int handle,int speed){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoSetSpeed(speed);
	}
	
	@Override
	public int caVideoSetSaturation(int handle,VideoSaturation s){
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle,ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoSetSaturation(s);
	}
	
	/**
	 * RF curtain lookup over the RF slave list: -5 when the handle is unknown, -2 when the object
	 * is not an RfCurtainDev.
	 */
	private RfCurtainDev getRfCurtainDev(int handle,IntParam ret){
		ret.setValue(0);
		BaseRfDev dev = KitUserManager.getInstance().findRfSlave(handle);
		RfCurtainDev rfCurtainDev = null;
		if(dev == null){
			ret.setValue(-5);
		}else if(!(dev instanceof RfCurtainDev)){
			ret.setValue(-2);
		}else{
			rfCurtainDev = (RfCurtainDev)dev;
		}
		return rfCurtainDev;
	}

	@Override
	public RfCurtainInfo rfcurtainGetInfo(int handle) {
		IntParam ret = IntParam.valueOf(0);
		RfCurtainDev curtainDev = getRfCurtainDev(handle,ret);
		return curtainDev == null ? null : curtainDev.rfcurtainGetInfo();
	}

	@Override
	public int rfcurtainSetStatus(int handle, byte status) {
		IntParam ret = IntParam.valueOf(0);
		RfCurtainDev curtainDev = getRfCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.rfcurtainSetStatus(status);
	}

	@Override
	public int rfcurtainSetLocation(int handle,byte location){
		IntParam ret = IntParam.valueOf(0);
		RfCurtainDev curtainDev = getRfCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.rfcurtainSetLocation(location);
	}

	@Override
	public int rfcurtainQueryLocation(int handle) {
		IntParam ret = IntParam.valueOf(0);
		RfCurtainDev curtainDev = getRfCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.rfcurtainQueryLocation();
	}

	/**
	 * Only handle is resolved here. slaveHandle and both feedback bytes go to the device without
	 * any lookup or type check.
	 */
	@Override
	public int rfcurtainBind(int handle,int slaveHandle,byte feedBack1,byte feedBack2) {
		IntParam ret = IntParam.valueOf(0);
		RfCurtainDev curtainDev = getRfCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.rfcurtainBind(slaveHandle,feedBack1,feedBack2);
	}

	@Override
	public int rfcurtainTypeSet(int handle,byte type,byte feedBack){
		IntParam ret = IntParam.valueOf(0);
		RfCurtainDev curtainDev = getRfCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.rfcurtainTypeSet(type,feedBack);
	}
	
	@Override
	public int rfcurtainDirSet(int handle,byte dir){
		IntParam ret = IntParam.valueOf(0);
		RfCurtainDev curtainDev = getRfCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.rfcurtainDirSet(dir);
	}
	
	@Override
	public int rfcurtainLimitSet(int handle,byte state,byte dist){
		IntParam ret = IntParam.valueOf(0);
		RfCurtainDev curtainDev = getRfCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.rfcurtainLimitSet(state,dist);
		
	}
	/**
	 * False covers four cases: the lookup fails, RfCurtainInfo is null, mCurInfo is null, or the
	 * device reports no direction support. The short-circuit order means each field is read only
	 * after the one before it is known to be non-null.
	 */
	@Override
	public boolean isSupportDir(int handle){  
		IntParam ret = IntParam.valueOf(0);
		RfCurtainDev curtainDev = getRfCurtainDev(handle, ret);
		return curtainDev == null || curtainDev.RfCurtainInfo == null || curtainDev.RfCurtainInfo.mCurInfo == null ? false : 
			curtainDev.RfCurtainInfo.mCurInfo.isSupportDir();
	}
	
	/**
	 * Uses the same null-guard chain as isSupportDir, but reports trip-limit support. False
	 * therefore also means the state is not known yet.
	 */
	@Override
	public boolean isSupportLimit(int handle){ 
		IntParam ret = IntParam.valueOf(0);
		RfCurtainDev curtainDev = getRfCurtainDev(handle, ret);
		return curtainDev == null || curtainDev.RfCurtainInfo == null || curtainDev.RfCurtainInfo.mCurInfo == null ? false : 
			curtainDev.RfCurtainInfo.mCurInfo.isSupportTripLimit();
	}
	
	@Override
	public int rfcurtainTimerSet(int handle,CommTimer timer){
		IntParam ret = IntParam.valueOf(0);
		RfCurtainDev curtainDev = getRfCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.rfcurtainTimerSet(timer);
	}
	
	@Override
	public int rfcurtainTimerRefresh(int handle){
		IntParam ret = IntParam.valueOf(0);
		RfCurtainDev curtainDev = getRfCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.rfcurtainTimerRefresh();
	}
	
	@Override
	public int rfcurtainTimerDel(int handle,byte timerId){
		IntParam ret = IntParam.valueOf(0);
		RfCurtainDev curtainDev = getRfCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.rfcurtainTimerDel(timerId);
	}
	
	/**
	 * Returns null when the lookup fails, whereas the Wi-Fi curtainBindables returns an empty list
	 * in that case.
	 */
	@Override
	public ArrayList<RfSlaveDigest> rfcurtainBindables(int handle, int type) {
		IntParam ret = IntParam.valueOf(0);
		RfCurtainDev curtainDev = getRfCurtainDev(handle,ret);
		return curtainDev == null ? null : curtainDev.rfcurtainBindables(type);
	}
	
	/**
	 * Lock-device lookup over the RF slave list: -5 when the handle is unknown, -2 when the object
	 * is not an RfHtlDev.
	 */
	private RfHtlDev getRfHtlDev(int handle,IntParam ret){
		ret.setValue(0);
		BaseRfDev dev = KitUserManager.getInstance().findRfSlave(handle);
		RfHtlDev htlDev = null;
		if(dev == null){
			ret.setValue(-5);
		}else if(!(dev instanceof RfHtlDev)){
			ret.setValue(-2);
		}else{
			htlDev = (RfHtlDev)dev;
		}
		return htlDev;
	}

	@Override
	public RfHtlInfo rfHtlGetInfo(int slaveHandle) {
		IntParam ret = IntParam.valueOf(0);
		RfHtlDev htlDev = getRfHtlDev(slaveHandle,ret);
		return htlDev == null ? null :  htlDev.rfhtlGetInfo();
	}
	
	/**
	 * The password string goes to the device exactly as given. Nothing here checks it, logs it or
	 * changes it.
	 */
	@Override
	public int rshtlEnterAdminPsd(int slaveHandle, String psd) {
		IntParam ret = IntParam.valueOf(0);
		RfHtlDev htlDev = getRfHtlDev(slaveHandle,ret);
		return htlDev == null ? ret.getValue() : htlDev.rshtlEnterAdminPsd(psd);
	}

	@Override
	public int rshtlSetName(int slaveHandle, ClibHtlUserMangeNameParam name) {
		IntParam ret = IntParam.valueOf(0);
		RfHtlDev htlDev = getRfHtlDev(slaveHandle,ret);
		return htlDev == null ? ret.getValue() : htlDev.rshtlSetName(name);
	}

	@Override
	public int rshtlSetPic(int slaveHandle, ClibHtlUserManagePicParam pic) {
		IntParam ret = IntParam.valueOf(0);
		RfHtlDev htlDev = getRfHtlDev(slaveHandle,ret);
		return htlDev == null ? ret.getValue() : htlDev.rshtlSetPic(pic);
	}

	@Override
	public int rshtlSetBind(int slaveHandle, ClibHtlUserManageBindParam bind) {
		IntParam ret = IntParam.valueOf(0);
		RfHtlDev htlDev = getRfHtlDev(slaveHandle,ret);
		return htlDev == null ? ret.getValue() : htlDev.rshtlSetBind(bind);
	}

	@Override
	public int rshtlSetUnbind(int slaveHandle, ClibHtlUserManageBindParam unbind) {
		IntParam ret = IntParam.valueOf(0);
		RfHtlDev htlDev = getRfHtlDev(slaveHandle,ret);
		return htlDev == null ? ret.getValue() : htlDev.rshtlSetUnbind(unbind);
	}

	@Override
	public int rshtlNoticeSet(int slaveHandle, ClibHtlNoticeParam notice) {
		IntParam ret = IntParam.valueOf(0);
		RfHtlDev htlDev = getRfHtlDev(slaveHandle,ret);
		return htlDev == null ? ret.getValue() : htlDev.rshtlNoticeSet(notice);
	}

	@Override
	public int rshtlHistoryReq(int slaveHandle, int time) {
		IntParam ret = IntParam.valueOf(0);
		RfHtlDev htlDev = getRfHtlDev(slaveHandle,ret);
		return htlDev == null ? ret.getValue() : htlDev.rshtlHistoryReq(time);
	}

	/**
	 * The cmd byte and time are forwarded together to the device's sample control. Lookup failure
	 * returns -5 or -2.
	 */
	@Override
	public int rshtlSampleCtrl(int slaveHandle,byte cmd,int time) {
		IntParam ret = IntParam.valueOf(0);
		RfHtlDev htlDev = getRfHtlDev(slaveHandle,ret);
		return htlDev == null ? ret.getValue() : htlDev.rshtlSampleCtrl(cmd,time);
	}

	/**
	 * interval is a short and is forwarded without a range check, together with the on/off flag.
	 */
	@Override
	public int rshtlSetRemind(int handle, boolean on, short interval) {
		IntParam ret = IntParam.valueOf(0);
		RfHtlDev htlDev = getRfHtlDev(handle,ret);
		return htlDev == null ? ret.getValue() : htlDev.rshtlSetRemind(on,interval);
	}

	@Override
	public int rshtlSetPin(int handle, ClibHtlSetPinParam pin) {
		IntParam ret = IntParam.valueOf(0);
		RfHtlDev htlDev = getRfHtlDev(handle,ret);
		return htlDev == null ? ret.getValue() : htlDev.rshtlSetPin(pin);
	}

	@Override
	public int rshtlQueryPin(int handle) {
		IntParam ret = IntParam.valueOf(0);
		RfHtlDev htlDev = getRfHtlDev(handle,ret);
		return htlDev == null ? ret.getValue() : htlDev.rshtlQueryPin();
	}
	
	
	/**
	 * Wi-Fi curtain lookup: -5 when the handle is unknown, -2 when the Wi-Fi device is not a
	 * WifiCurtainDev.
	 */
	private WifiCurtainDev getWifiCurtainDev(int handle,IntParam ret){
		ret.setValue(0);
		BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
		WifiCurtainDev wifiCurtainDev = null;
		if(dev == null){
			ret.setValue(-5);
		}else if(!(dev instanceof WifiCurtainDev)){
			ret.setValue(-2);
		}else{
			wifiCurtainDev = (WifiCurtainDev)dev;
		}
		return wifiCurtainDev;
	}

	/**
	 * Reads the device's mCurtainInfo field directly instead of calling a getter, so the caller
	 * gets whatever object that field currently holds.
	 */
	@Override
	public WifiCurtainInfo curtainGetInfo(int handle) {
		IntParam ret = IntParam.valueOf(0);
		WifiCurtainDev curtainDev = getWifiCurtainDev(handle,ret); 
		return curtainDev == null ? null : curtainDev.mCurtainInfo;
	}

	/**
	 * Forwards to the device method spelled curstainSetStatus, matching the interface method's
	 * name.
	 */
	@Override
	public int curstainSetStatus(int handle, byte status) {
		IntParam ret = IntParam.valueOf(0);
		WifiCurtainDev curtainDev = getWifiCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.curstainSetStatus(status);
	}

	@Override
	public int curtainSetLocation(int handle,byte location){
		IntParam ret = IntParam.valueOf(0);
		WifiCurtainDev curtainDev = getWifiCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.curtainSetLocation(location);
	}

	/**
	 * As with rfcurtainBind, only the curtain handle is resolved here, and slaveHandle goes to the
	 * device as-is.
	 */
	@Override
	public int curtainBind(int handle,int slaveHandle,byte feedBack1,byte feedBack2) {
		IntParam ret = IntParam.valueOf(0);
		WifiCurtainDev curtainDev = getWifiCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.curtainBind(slaveHandle,feedBack1,feedBack2);
	}

	@Override
	public int curtainTypeSet(int handle,byte type,byte feedBack){
		IntParam ret = IntParam.valueOf(0);
		WifiCurtainDev curtainDev = getWifiCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.curtainTypeSet(type,feedBack);
	}
	@Override
	public int curtainSetDir(int handle,byte dir){
		IntParam ret = IntParam.valueOf(0);
		WifiCurtainDev curtainDev = getWifiCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.curtainSetDir(dir);
	}
	
	@Override
	public int curtainTimerSet(int handle,CommTimer timer){
		IntParam ret = IntParam.valueOf(0);
		WifiCurtainDev curtainDev = getWifiCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.curtainTimerSet(timer);
	}
	
	@Override
	public int curtainTimerRefresh(int handle){
		IntParam ret = IntParam.valueOf(0);
		WifiCurtainDev curtainDev = getWifiCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.curtainTimerRefresh();
	}
	
	@Override
	public int curtainTimerDel(int handle,byte timerId){
		IntParam ret = IntParam.valueOf(0);
		WifiCurtainDev curtainDev = getWifiCurtainDev(handle,ret);
		return curtainDev == null ? ret.getValue() : curtainDev.curtainTimerDel(timerId);
	}

	/**
	 * Returns a fresh empty list when the lookup fails, so callers can iterate the result without
	 * a null check. The RF curtain's rfcurtainBindables returns null instead.
	 */
	@Override
	public ArrayList<BaseWifiDev> curtainBindables(int handle, int type) {
		IntParam ret = IntParam.valueOf(0);
		WifiCurtainDev curtainDev = getWifiCurtainDev(handle,ret);
		return curtainDev == null ? new ArrayList<BaseWifiDev>() : curtainDev.curtainBindables(type);
	}
	
	
	
}
