package com.welbedex.shinephone.bean.ossv3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An engineer or service company that a work order can be given to.
 */
public class OssEngineerBean implements Parcelable {
    /**
     * jobId is the only field without a setter; it arrives only through the parcel or by
     * reflection.
     */
    private String companyName;
    private int engineerType;
    private int id;
    private String jobId;
    private String name;
    private int sortLetter;
    private int type;

    public OssEngineerBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (String, int, int, String, String, int,
     * int). Adding or moving a field means changing both methods, or values shift into the wrong
     * fields.
     */
    protected OssEngineerBean(Parcel in) {
        companyName = in.readString();
        engineerType = in.readInt();
        id = in.readInt();
        jobId = in.readString();
        name = in.readString();
        sortLetter = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyName);
        dest.writeInt(engineerType);
        dest.writeInt(id);
        dest.writeString(jobId);
        dest.writeString(name);
        dest.writeInt(sortLetter);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android rebuilds the object through a public static final field named CREATOR, so the name
     * and modifiers must stay.
     */
    public static final Creator<OssEngineerBean> CREATOR = new Creator<OssEngineerBean>() {
        @Override
        public OssEngineerBean createFromParcel(Parcel in) {
            return new OssEngineerBean(in);
        }

        @Override
        public OssEngineerBean[] newArray(int size) {
            return new OssEngineerBean[size];
        }
    };

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getEngineerType() {
        return engineerType;
    }

    public void setEngineerType(int engineerType) {
        this.engineerType = engineerType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJobId() {
        return jobId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(int sortLetter) {
        this.sortLetter = sortLetter;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
