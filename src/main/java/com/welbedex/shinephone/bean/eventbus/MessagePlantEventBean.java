package com.welbedex.shinephone.bean.eventbus;

/**
 * Posted after a plant changed; type tells how (1 added, 2 deleted, 3 edited).
 */
public class MessagePlantEventBean {
    /**
     * The default of 0 matches none of 1, 2 or 3, so an unset type means no known change.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
