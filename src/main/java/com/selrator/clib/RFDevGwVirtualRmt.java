/*
 * Holds a virtual remote's state and the last pairing time for each of its groups. A pairing time
 * of 0 means the group has no matched code.
 */
package com.selrator.clib;

public class RFDevGwVirtualRmt {
    public boolean enable;
    public byte group_cnt;
    public int remote_id; //可能是webid，也可能是设备sn
    public int[] group_last_pair_time;

    /**
     * Group indices A to D are 0 to 3 in group_last_pair_time.
     */
    public static final byte GROUP_A_IDX = 0;
    public static final byte GROUP_B_IDX = 1;
    public static final byte GROUP_C_IDX = 2;
    public static final byte GROUP_D_IDX = 3;

    public static final int SF_WC_MODE_ZX = 1; //支线调色
    public static final int SF_WC_MODE_BRI = 2; //亮度调节
    public static final int SF_WC_MODE_WARM = 3; //冷暖色调调节

    public boolean hasMatchCode(int group_idx){
        if(0 == getLastMatchCodeTime(group_idx)){
            return false;
        }

        return true;
    }

    /*----------get--------------*/
    public int getLastMatchCodeTime(int group_idx){
        if(group_idx < 0 || group_idx >= group_cnt){
            return 0;
        }
        return group_last_pair_time[group_idx];
    }

    public int getRmtId(){
        return remote_id;
    }

    public boolean isEnable(){
        return enable;
    }
}
