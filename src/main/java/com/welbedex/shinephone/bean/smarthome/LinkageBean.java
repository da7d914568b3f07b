package com.welbedex.shinephone.bean.smarthome;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A user's linkages: conditions, the devices they set and when they run.
 */
public class LinkageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A list row and a Parcelable at once. getItemType tells the multi-item adapter which view to
     * use, and itemType is parcelled so it survives a round trip.
     */
    public static class DataBean implements MultiItemEntity, Parcelable {
        private int cid;
        private List<SceneLinkageDevSettingBean> conf;
        private int itemType;
        private String limitType;
        private int limitValue;
        private String loopType;
        private String loopValue;
        private String mainHost;
        private String mainId;
        private String name;
        private PriorityBean priority;
        private int status;
        private String timeValue;

        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. Adding or moving a field means changing
         * both methods, or values shift into the wrong fields.
         */
        protected DataBean(Parcel in) {
            cid = in.readInt();
            // A null list, written by writeTypedList as -1, comes back as null, not empty.
            // SceneLinkageDevSettingBean must stay Parcelable for this to work.
            conf = in.createTypedArrayList(SceneLinkageDevSettingBean.CREATOR);
            itemType = in.readInt();
            limitType = in.readString();
            limitValue = in.readInt();
            loopType = in.readString();
            loopValue = in.readString();
            mainHost = in.readString();
            mainId = in.readString();
            name = in.readString();
            // Uses PriorityBean's class loader so the nested type can be found. A null priority
            // comes back as null.
            priority = in.readParcelable(PriorityBean.class.getClassLoader());
            status = in.readInt();
            timeValue = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(cid);
            dest.writeTypedList(conf);
            dest.writeInt(itemType);
            dest.writeString(limitType);
            dest.writeInt(limitValue);
            dest.writeString(loopType);
            dest.writeString(loopValue);
            dest.writeString(mainHost);
            dest.writeString(mainId);
            dest.writeString(name);
            dest.writeParcelable(priority, flags);
            dest.writeInt(status);
            dest.writeString(timeValue);
        }

        @Override
        public int describeContents() {
            // 0: no file descriptors in the parcel.
            return 0;
        }

        /**
         * Android rebuilds the object through a public static final field named CREATOR, so the
         * name and modifiers must stay.
         */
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

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getLimitType() {
            return limitType;
        }

        public void setLimitType(String limitType) {
            this.limitType = limitType;
        }

        public int getLimitValue() {
            return limitValue;
        }

        public String getLoopType() {
            return loopType;
        }

        public String getLoopValue() {
            return loopValue;
        }

        public String getMainHost() {
            return mainHost;
        }

        public String getMainId() {
            return mainId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PriorityBean getPriority() {
            return priority;
        }

        public int getStatus() {
            return status;
        }

        public String getTimeValue() {
            return timeValue;
        }

        /**
         * Value bounds kept as strings (maxValue, minValue) with a type and a limitType of their
         * own, separate from the linkage's limitType.
         */
        public static class PriorityBean implements Parcelable {
            private String maxValue;
            private String minValue;
            private int type;
            private String limitType;

            public PriorityBean() {
            }

            /**
             * The order must match writeToParcel below: String, String, int, String.
             */
            protected PriorityBean(Parcel in) {
                maxValue = in.readString();
                minValue = in.readString();
                type = in.readInt();
                limitType = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(maxValue);
                dest.writeString(minValue);
                dest.writeInt(type);
                dest.writeString(limitType);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<PriorityBean> CREATOR = new Creator<PriorityBean>() {
                @Override
                public PriorityBean createFromParcel(Parcel in) {
                    return new PriorityBean(in);
                }

                @Override
                public PriorityBean[] newArray(int size) {
                    return new PriorityBean[size];
                }
            };

            public String getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(String maxValue) {
                this.maxValue = maxValue;
            }

            public String getMinValue() {
                return minValue;
            }

            public void setMinValue(String minValue) {
                this.minValue = minValue;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getLimitType() {
                return limitType;
            }

            public void setLimitType(String limitType) {
                this.limitType = limitType;
            }
        }
    }
}
