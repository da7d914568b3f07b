/*
 * Keeps a multi-path switch as a bitmask in on_off_stat, where bit i is path i and group_num gives
 * the number of paths. Both send methods first rewrite that mask locally and then pass its low
 * byte to CLib.ClRFDevComCtrl, returning that call's result, so the stored mask changes even when
 * the call fails. getSwitchStat reads the bits back and reports false for any path at or beyond
 * group_num.
 */
package com.selrator.clib;

public class RFSwitchStat {
    public static final int SF_SWITCH_PATH1 = 0;
    public static final int SF_SWITCH_PATH2 = 1;
    public static final int SF_SWITCH_PATH3 = 2;
    public static final int ret = -2;
    
    public RFSwitchName keys[];
    public int on_off_stat;
    public byte group_num;
    public boolean support_name_set;
    public boolean support_time;
    
    public boolean isSingleSwitch() {
        return group_num <= 1 ? true : false;
    }

    public boolean getSwitchStat(int which) {
        if (which < group_num) {
            return (on_off_stat >> which & 0x01) == 0x01;
        } else {
            return false;
        }
    }
    
    public int sendAllCtrlCmd(int handle, boolean newStat) {
        on_off_stat = newStat ? (byte)0xff : (byte)0x0;
        return CLib.ClRFDevComCtrl(handle, (byte) 0, (byte) 0, (byte) 0, (byte) on_off_stat);
    }
    
    public int sendCtrlCmd(int handle, int path, boolean onOff) {
        if(onOff) {
            byte firstBit = (byte) 0x01;
            firstBit = (byte) (firstBit << path);
            on_off_stat = (byte) (on_off_stat | firstBit);
        } else {
            // Shift binds more loosely than subtraction, so this is MAX_VALUE >> (31 - path),
            // which equals 2^path - 1; path 2 gives 3.
            int num = Integer.MAX_VALUE >> 31 - path; //低于path的位保持原有状态
            // ret here is the class constant -2; path 2 gives -8 | 3 = -5, a mask with only bit 2
            // clear, so a mask of 7 becomes 3.
            num = num | ret << path; //path位清零，高位保持原有状态
            on_off_stat = (byte) (on_off_stat & num);
        }
        return CLib.ClRFDevComCtrl(handle, (byte) 0, (byte) 0, (byte) 0, (byte) on_off_stat);
    }
    
    /**
     * Returns -1 without calling the library when name is null or empty; the local ret shadows the
     * class constant.
     */
    public int sendCtrlRename(int handle, byte path, String name) {
        int ret = -1;
        if (name != null && name.length() > 0) {
            ret = CLib.ClRfMlRename(handle, path, name);
        }
        return ret;
    }
}
