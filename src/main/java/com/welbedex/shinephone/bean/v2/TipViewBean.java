package com.welbedex.shinephone.bean.v2;

/**
 * A tip; type tells which.
 */
public class TipViewBean {
    /**
     * 2 is the location tip that Fragment1V3 posts for a plant without coordinates.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
