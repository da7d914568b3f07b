/*
 * isValid returns true at the first key entry that reports valid, and false if none does or key is
 * empty; key must not be null.
 */
package com.selrator.clib;

public class RFRmtCtrlInfo {
    public int handle;
    public int r_id;
    public int lamp_type;
    public RFRmtCtrlKeyInfo[] key;
    public static final String SAVE_DATA_KEY = "rf_rmt_id_";
    
    public boolean isValid() {
        for (RFRmtCtrlKeyInfo c : key) {
            if (c.isValid())
                return true;
        }
        return false;
    }
}
