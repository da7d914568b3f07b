/*
 * Camera record built by KitCameraDevType.convertInfo. It holds capability flags copied from the
 * slave object and the slave handle that CameraDev passes to its handle-based native calls.
 */
package com.selrator.wukit.support_devs.camera;

import com.selrator.clib.VideoInfo;
import com.selrator.clib.VideoStat;
import com.selrator.wukit.devdata.BaseWifiDevInfo;

public class CameraInfo extends BaseWifiDevInfo {
	
	public int type;
	public static final int ptz_roll_stop = 0;
	public static final int ptz_roll_left = 1;
	public static final int ptz_roll_right = 2;
	public static final int ptz_roll_up = 3;
	public static final int ptz_roll_down = 4;
    public VideoStat mStat;
    public VideoInfo mInfo;
    public boolean has_v4l2_color_setting;
    public boolean has_video_recode;
    public boolean has_ptz;
    public boolean has_video_flip;
    public boolean has_rool_speed_ctrl;
    /**
     * Stays 0 when convertInfo finds no matching slave object.
     */
    public int slave_handle;
}
