package com.welbedex.shinephone.bean.overview;

/**
 * One environmental-benefit tile of the overview.
 */
public class OVEnviromentBean {
    private String content;
    private String note;
    /**
     * resIconId is an Android resource id, not a drawable. 0 means unset and is never a valid
     * resource id.
     */
    private int resIconId;
    private String unit;

    public String getContent() {
        return content;
    }

    /**
     * The number and its unit are stored apart; content holds text, so any maths has to parse it
     * first.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getResIconId() {
        return resIconId;
    }

    public void setResIconId(int resIconId) {
        this.resIconId = resIconId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
