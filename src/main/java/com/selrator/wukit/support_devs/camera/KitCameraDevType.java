/*
 * Describes the camera device type. For a user handle it fetches UserInfo from CLib and converts
 * the first device and that device's first object into a CameraInfo. generateDev wraps that
 * CameraInfo in a CameraDev. getInfoFlag reports which info groups this type requests.
 */
package com.selrator.wukit.support_devs.camera;

import com.selrator.clib.CLib;
import com.selrator.clib.DevInfo;
import com.selrator.clib.Slave;
import com.selrator.clib.UserInfo;
import com.selrator.wukit.clibinterface.ClibCommonDevInfo;
import com.selrator.wukit.support_devs.KitBaseDevType;

import java.util.BitSet;

public class KitCameraDevType extends KitBaseDevType {

	/**
	 * Both arrays go to the base class unchanged. KitCameraTypeHelper supplies them.
	 */
	public KitCameraDevType(int[] devTypes, int[][] devExtTypes) {
		super(devTypes, devExtTypes);
	}

	@Override
	public BitSet getInfoFlag() {
		// A new BitSet is built on each call and four bits are set by enum ordinal, so a caller
		// can change the result without affecting later calls.
		BitSet flag =  new BitSet();
		flag.set(INFO_BIT.INFO_BIT_COMMON.ordinal());
		flag.set(INFO_BIT.INFO_BIT_TIMER.ordinal());
		flag.set(INFO_BIT.INFO_BIT_ELEC.ordinal());
		flag.set(INFO_BIT.INFO_BIT_EPLUG.ordinal());
		return flag;
	}

	@Override
	public CameraInfo getDevInfo(int handle) {
		UserInfo info = CLib.ClUserGetInfo(handle);
		return convertInfo(info, handle);
	}
	
	/**
	 * Never returns null. With null or empty user info, the result has only commonInfo.handle set
	 * and slave_handle is 0.
	 */
	private  CameraInfo convertInfo(UserInfo info, int handle) {
		
		DevInfo dev = null;
		int slave_handle = 0;
		CameraInfo mCamera = new CameraInfo();
		
		// Only the first device is read, and any further devices are ignored.
		if (info != null && info.dev != null && info.dev.length > 0) {
			dev = info.dev[0];
		}
		mCamera.commonInfo = new ClibCommonDevInfo();
		// An objs array that is null or empty is skipped.
		if (dev != null && dev.objs != null && dev.objs.length > 0 && dev.objs[0] != null ) {
			Slave camera = null;
			// 对象类型 1 为从设备
			if (dev.objs[0].type == 1) {
				camera = (Slave)dev.objs[0];
				// These are the same two values listed as subtypes in KitCameraTypeHelper. A slave
				// of any other dev_type still gets its flags and name copied below, but
				// slave_handle stays 0.
				if (camera.dev_type == 55 || camera.dev_type == 3) {
					slave_handle = camera.handle;
				}
			}
			// camera is null when the object type is not 1. The flags then stay false and name and
			// sn are left unset.
			if (camera != null) {
				mCamera.has_ptz = camera.has_ptz;
				mCamera.has_rool_speed_ctrl = camera.has_roll_speed_ctrl;
				mCamera.has_v4l2_color_setting = camera.has_v4l2_color_setting;
				mCamera.has_video_flip = camera.has_video_flip;
				mCamera.has_video_recode = camera.has_video_record;
				mCamera.commonInfo.name = camera.name;
				mCamera.commonInfo.sn = camera.sn;
			}
		}

		// Set in every case, even when no device or slave was found.
		mCamera.commonInfo.handle = handle;
		// A user info with no devices leaves the rest of the common info at its defaults.
		if (dev != null) {
			mCamera.commonInfo.can_bind_phone = dev.can_bind_phone;
			// Byte casts keep only the low 8 bits. For example, 300 becomes 44.
			mCamera.commonInfo.ext_type = (byte)dev.ext_type;
			mCamera.commonInfo.is_login = dev.is_login;
			mCamera.commonInfo.is_online = dev.is_online;
			mCamera.commonInfo.is_support_la = dev.is_support_la;
			mCamera.commonInfo.last_err = dev.last_err;
			mCamera.commonInfo.login_type = (byte)dev.login_type;
			mCamera.commonInfo.net_type = (byte)dev.net_type;
			mCamera.commonInfo.nickname = dev.nickname;
			mCamera.commonInfo.passwd = dev.password;
			mCamera.commonInfo.sub_type = (byte)dev.sub_type;
			mCamera.commonInfo.vendor_id = dev.vendor_id;
			mCamera.commonInfo.vendor_url = dev.vendor_url;
		}
		mCamera.slave_handle = slave_handle;
		return mCamera;
	}

	@Override
	public CameraDev generateDev(int handle) {
		CameraInfo info = getDevInfo(handle);
		// convertInfo never returns null, so with this class's getDevInfo a CameraDev is created
		// on every call.
		return (info != null) ? new CameraDev(info) : null;
	}

}
