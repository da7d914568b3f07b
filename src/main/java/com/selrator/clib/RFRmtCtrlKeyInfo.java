/*
 * Counts as valid only when real_count is positive; slave_count and slave_handle play no part in
 * that check.
 */
package com.selrator.clib;

public class RFRmtCtrlKeyInfo {
    public int slave_handle[];
    public int slave_count;
    public int real_count;
    public int lamp_type;

    public boolean isValid() {
        return real_count > 0;
    }
}
