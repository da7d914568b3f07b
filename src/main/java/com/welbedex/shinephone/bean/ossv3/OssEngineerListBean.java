/*
 * Wraps an Engineers object, which holds two lists of OssEngineerBean named userList and
 * authorizedServiceProvidersList. Engineers is Parcelable: its writeToParcel writes userList and
 * then authorizedServiceProvidersList, and its Parcel constructor reads them back in that same
 * order with createTypedArrayList.
 */
package com.welbedex.shinephone.bean.ossv3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OssEngineerListBean implements Parcelable {

    private Engineers obj;

    protected OssEngineerListBean(Parcel in) {
    }

    public Engineers getObj() {
        return obj;
    }

    public void setObj(Engineers obj) {
        this.obj = obj;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Android looks up this static CREATOR to rebuild instances; newArray only allocates an array
     * of the given size filled with nulls.
     */
    public static final Creator<OssEngineerListBean> CREATOR = new Creator<OssEngineerListBean>() {
        @Override
        public OssEngineerListBean createFromParcel(Parcel in) {
            return new OssEngineerListBean(in);
        }

        @Override
        public OssEngineerListBean[] newArray(int size) {
            return new OssEngineerListBean[size];
        }
    };

    public static class Engineers implements Parcelable{
        private List<OssEngineerBean> userList; //项目经理
        private List<OssEngineerBean> authorizedServiceProvidersList; //授权运维商

        /**
         * Reads must follow the write order in writeToParcel; a list written as null by
         * writeTypedList comes back as null rather than as an empty list.
         */
        protected Engineers(Parcel in) {
            userList = in.createTypedArrayList(OssEngineerBean.CREATOR);
            authorizedServiceProvidersList = in.createTypedArrayList(OssEngineerBean.CREATOR);
        }

        public List<OssEngineerBean> getUserList() {
            return userList;
        }

        public void setUserList(List<OssEngineerBean> userList) {
            this.userList = userList;
        }

        public List<OssEngineerBean> getAuthorizedServiceProvidersList() {
            return authorizedServiceProvidersList;
        }

        public void setAuthorizedServiceProvidersList(List<OssEngineerBean> authorizedServiceProvidersList) {
            this.authorizedServiceProvidersList = authorizedServiceProvidersList;
        }

        /**
         * Element lists are rebuilt through OssEngineerBean.CREATOR, so that element type must
         * itself be Parcelable.
         */
        public static final Creator<Engineers> CREATOR = new Creator<Engineers>() {
            @Override
            public Engineers createFromParcel(Parcel in) {
                return new Engineers(in);
            }

            @Override
            public Engineers[] newArray(int size) {
                return new Engineers[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A new field must be written here and read in the constructor at the same position,
            // or every later value is read from the wrong slot.
            dest.writeTypedList(userList);
            dest.writeTypedList(authorizedServiceProvidersList);
        }

    }
}
