package com.welbedex.shinephone.bean.smarthome;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A user's scenes: the devices they set and when they run.
 */
public class ScenesBean {
    /**
     * There is no setter, so data is null unless a reflective parser fills it. Callers must handle
     * null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only DataBean is Parcelable, not ScenesBean. Scenes are passed one DataBean at a time.
     */
    public static class DataBean implements Parcelable {
        private int cid;
        private List<SceneLinkageDevSettingBean> conf;
        private String icon;
        private int itemType;
        private int loopType;
        private String loopValue;
        private String name;
        private int status;
        private String timeValue;
        private String userId;

        public DataBean() {
        }

        /**
         * This must mirror the order in writeToParcel. conf is rebuilt through
         * SceneLinkageDevSettingBean.CREATOR, which pairs with writeTypedList.
         */
        protected DataBean(Parcel in) {
            cid = in.readInt();
            conf = in.createTypedArrayList(SceneLinkageDevSettingBean.CREATOR);
            icon = in.readString();
            itemType = in.readInt();
            loopType = in.readInt();
            loopValue = in.readString();
            name = in.readString();
            status = in.readInt();
            timeValue = in.readString();
            userId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(cid);
            // writeTypedList writes a null list as length -1, and createTypedArrayList reads that
            // back as null. A null conf therefore stays null rather than becoming empty.
            dest.writeTypedList(conf);
            dest.writeString(icon);
            dest.writeInt(itemType);
            dest.writeInt(loopType);
            dest.writeString(loopValue);
            dest.writeString(name);
            dest.writeInt(status);
            dest.writeString(timeValue);
            dest.writeString(userId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getCid() {
            return cid;
        }

        public List<SceneLinkageDevSettingBean> getConf() {
            return conf;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getLoopType() {
            return loopType;
        }

        public String getLoopValue() {
            return loopValue;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public String getTimeValue() {
            return timeValue;
        }

        public String getUserId() {
            return userId;
        }
    }
}
