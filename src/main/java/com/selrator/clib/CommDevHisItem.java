/*
 * Serializable device history item with valid flag, index, timestamp, id and sn.
 */
package com.selrator.clib;

import java.io.Serializable;

public class CommDevHisItem implements Serializable {
    public boolean valid;
    public int index;
    public int timestamp;
    public int id;
    public long sn;
}
