package com.welbedex.shinephone.bean.ossv2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Users found on each OSS server, one Pager per server.
 */
public class OssUserManagerBean {
    /**
     * Null until filled; the getter returns the list itself, not a copy.
     */
    private List<Pager> pagers;

    public List<Pager> getPagers() {
        return pagers;
    }

    public static class Pager {
        /**
         * serverId defaults to 0 when absent.
         */
        private int serverId;
        private List<Data> datas;

        public int getServerId() {
            return serverId;
        }

        public List<Data> getDatas() {
            return datas;
        }

        public static class Data implements Parcelable {
            private String accountName;
            private String activeName;
            private String alias;
            private String company;
            private String creatDate;
            private String deviceCount;
            private String email;
            private String phoneNum;
            private int serverDataId;
            private String iCode;
            private String uId;

            /**
             * Fields start null, and serverDataId starts at 0.
             */
            public Data() {
            }

            /**
             * The order must match writeToParcel exactly. serverDataId is an int read between
             * strings, so moving it on one side only corrupts every later field.
             */
            protected Data(Parcel in) {
                accountName = in.readString();
                activeName = in.readString();
                alias = in.readString();
                company = in.readString();
                creatDate = in.readString();
                deviceCount = in.readString();
                email = in.readString();
                phoneNum = in.readString();
                serverDataId = in.readInt();
                iCode = in.readString();
                uId = in.readString();
            }

            /**
             * Keep this in step with Data(Parcel): same fields, same order, same types.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(accountName);
                dest.writeString(activeName);
                dest.writeString(alias);
                dest.writeString(company);
                dest.writeString(creatDate);
                dest.writeString(deviceCount);
                dest.writeString(email);
                dest.writeString(phoneNum);
                dest.writeInt(serverDataId);
                dest.writeString(iCode);
                dest.writeString(uId);
            }

            /**
             * 0 means no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up this public static final CREATOR by name when unparcelling, so it
             * must stay.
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

            public String getActiveName() {
                return activeName;
            }

            public String getAlias() {
                return alias;
            }

            public String getCompany() {
                return company;
            }

            public String getCreatDate() {
                return creatDate;
            }

            public String getDeviceCount() {
                return deviceCount;
            }

            public String getEmail() {
                return email;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public int getServerDataId() {
                return serverDataId;
            }

            /**
             * serverDataId is the only settable field of Data. It is an int, so it reads 0 until
             * set.
             */
            public void setServerDataId(int serverDataId) {
                this.serverDataId = serverDataId;
            }

            public String getiCode() {
                return iCode;
            }

            public String getuId() {
                return uId;
            }
        }
    }
}
