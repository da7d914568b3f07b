package com.welbedex.shinephone.bean.ossv2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Plants found on each OSS server, one Pager per server.
 */
public class OssPlantManagerBean {
    /**
     * Null until filled. getPagers returns the list itself, so changes made by callers show in
     * this bean.
     */
    private List<Pager> pagers;

    public List<Pager> getPagers() {
        return pagers;
    }

    public static class Pager {
        /**
         * serverId defaults to 0 if absent, so 0 cannot be told apart from a missing id.
         */
        private int serverId;
        /**
         * datas may be null, and getDatas returns the stored list rather than a copy.
         */
        private List<Data> datas;

        public int getServerId() {
            return serverId;
        }

        public List<Data> getDatas() {
            return datas;
        }

        public static class Data implements Parcelable {
            private String accountName;
            private String alias;
            private String cityText;
            private String creatDate;
            private String deviceCount;
            private String etoday;
            private String etotal;
            private String formula_money;
            private String groupId;
            private String lowEnergy;
            private String nominal_power;
            private String plantName;
            private String timezone;
            private String iCode;
            private String pId;

            /**
             * Empty constructor for building a Data without a Parcel; all fields then start null.
             */
            public Data() {
            }

            /**
             * Reads must follow the exact order of writeToParcel. Parcel data carries no field
             * names, so a mismatch shifts every later value.
             */
            protected Data(Parcel in) {
                accountName = in.readString();
                alias = in.readString();
                cityText = in.readString();
                creatDate = in.readString();
                deviceCount = in.readString();
                etoday = in.readString();
                etotal = in.readString();
                formula_money = in.readString();
                groupId = in.readString();
                lowEnergy = in.readString();
                nominal_power = in.readString();
                plantName = in.readString();
                timezone = in.readString();
                iCode = in.readString();
                pId = in.readString();
            }

            /**
             * Any new field must be written here and read in Data(Parcel) at the same position.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(accountName);
                dest.writeString(alias);
                dest.writeString(cityText);
                dest.writeString(creatDate);
                dest.writeString(deviceCount);
                dest.writeString(etoday);
                dest.writeString(etotal);
                dest.writeString(formula_money);
                dest.writeString(groupId);
                dest.writeString(lowEnergy);
                dest.writeString(nominal_power);
                dest.writeString(plantName);
                dest.writeString(timezone);
                dest.writeString(iCode);
                dest.writeString(pId);
            }

            /**
             * 0 means the parcel holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android finds this public static final CREATOR by name to rebuild Data from a
             * Parcel, so renaming it breaks unparcelling.
             */
            public static final Creator<Data> CREATOR = new Creator<Data>() {
                @Override
                public Data createFromParcel(Parcel in) {
                    return new Data(in);
                }

                @Override
                public Data[] newArray(int size) {
                    return new Data[size];
                }
            };

            public String getAccountName() {
                return accountName;
            }

            public String getAlias() {
                return alias;
            }

            public String getCityText() {
                return cityText;
            }

            public String getCreatDate() {
                return creatDate;
            }

            public String getDeviceCount() {
                return deviceCount;
            }

            public String getEtoday() {
                return etoday;
            }

            public String getEtotal() {
                return etotal;
            }

            public String getFormula_money() {
                return formula_money;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getLowEnergy() {
                return lowEnergy;
            }

            public String getNominal_power() {
                return nominal_power;
            }

            public String getPlantName() {
                return plantName;
            }

            public String getTimezone() {
                return timezone;
            }

            public String getiCode() {
                return iCode;
            }

            public String getpId() {
                return pId;
            }
        }
    }
}
