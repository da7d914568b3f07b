package com.welbedex.shinephone.bean;

/**
 * One entry of a remote-settings list.
 */
public class NewSetTypeBeanV1 {
    private String title;
    /**
     * flag can be set through this class but not read.
     */
    private boolean flag;
    /**
     * pos is 0 until set.
     */
    private int pos;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
