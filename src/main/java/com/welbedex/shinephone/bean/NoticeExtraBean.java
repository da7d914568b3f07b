package com.welbedex.shinephone.bean;

import io.realm.RealmObject;

/**
 * A pushed notice, filled from the push extra JSON and kept in Realm per userName and type; date
 * orders the stored notices.
 */
public class NoticeExtraBean extends RealmObject {
    /**
     * details, imgs and plantName have only getters and date has no accessor, so this class never
     * changes them.
     */
    private String details;
    private String imgs;
    private String plantName;
    private String title;
    private int type;
    private String userName;
    private String date;

    public String getDetails() {
        return details;
    }

    public String getImgs() {
        return imgs;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // imgs is left out of this text; date is printed as stored.
        return "NoticeExtraBean{type=" + type + ", title='" + title + "', details='" + details
                + "', plantName='" + plantName + "', userName='" + userName + "', date='" + date + "'}";
    }
}
