package com.welbedex.shinephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A service work order or customer question.
 */
public class OssGDQuestionListBean implements Parcelable {
    /**
     * The field order below is mirrored by the Parcel constructor and writeToParcel. Ints and
     * strings must keep the same positions in both.
     */
    private String address;
    private String applicationTime;
    private String appointment;
    private String authorizedServiceProviderName;
    private String city;
    private int completeState;
    private String completeTime;
    private String contact;
    private String content;
    private String customerName;
    private int deviceType;
    private String deviseSerialNumber;
    private String doorTime;
    private String engineerName;
    private String engineerphone;
    private int groupId;
    private int id;
    private String lastTime;
    private String latitude;
    private String longitude;
    private String proposal;
    private String province;
    private int questionId;
    private String remarks;
    private int score;
    private int serverType;
    private String serviceReport;
    private int serviceType;
    private int status;
    private String title;
    private int type;
    private String workOrder;

    /**
     * A no-argument constructor besides the Parcel one; fields keep their defaults, null for
     * strings and 0 for ints.
     */
    public OssGDQuestionListBean() {
    }

    /**
     * Reads must follow writeToParcel exactly in order and type. One field out of place shifts
     * every later read, for example reading an int where a string was written.
     */
    protected OssGDQuestionListBean(Parcel in) {
        address = in.readString();
        applicationTime = in.readString();
        appointment = in.readString();
        authorizedServiceProviderName = in.readString();
        city = in.readString();
        // completeState is the first int; it is read between city and completeTime, as it was
        // written.
        completeState = in.readInt();
        completeTime = in.readString();
        contact = in.readString();
        content = in.readString();
        customerName = in.readString();
        deviceType = in.readInt();
        deviseSerialNumber = in.readString();
        doorTime = in.readString();
        engineerName = in.readString();
        engineerphone = in.readString();
        groupId = in.readInt();
        id = in.readInt();
        lastTime = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        proposal = in.readString();
        province = in.readString();
        questionId = in.readInt();
        remarks = in.readString();
        score = in.readInt();
        serverType = in.readInt();
        serviceReport = in.readString();
        serviceType = in.readInt();
        status = in.readInt();
        title = in.readString();
        type = in.readInt();
        workOrder = in.readString();
    }

    /**
     * Every field is written in declaration order. A new field needs a write here and a read at
     * the same spot in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset strings come back as null.
        dest.writeString(address);
        dest.writeString(applicationTime);
        dest.writeString(appointment);
        dest.writeString(authorizedServiceProviderName);
        dest.writeString(city);
        dest.writeInt(completeState);
        dest.writeString(completeTime);
        dest.writeString(contact);
        dest.writeString(content);
        dest.writeString(customerName);
        dest.writeInt(deviceType);
        dest.writeString(deviseSerialNumber);
        dest.writeString(doorTime);
        dest.writeString(engineerName);
        dest.writeString(engineerphone);
        dest.writeInt(groupId);
        dest.writeInt(id);
        dest.writeString(lastTime);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(proposal);
        dest.writeString(province);
        dest.writeInt(questionId);
        dest.writeString(remarks);
        dest.writeInt(score);
        dest.writeInt(serverType);
        dest.writeString(serviceReport);
        dest.writeInt(serviceType);
        dest.writeInt(status);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(workOrder);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild the bean from a Parcel.
     */
    public static final Creator<OssGDQuestionListBean> CREATOR = new Creator<OssGDQuestionListBean>() {
        @Override
        public OssGDQuestionListBean createFromParcel(Parcel in) {
            return new OssGDQuestionListBean(in);
        }

        @Override
        public OssGDQuestionListBean[] newArray(int size) {
            // Array slots start as null.
            return new OssGDQuestionListBean[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getApplicationTime() {
        return applicationTime;
    }

    public String getAppointment() {
        return appointment;
    }

    public String getAuthorizedServiceProviderName() {
        return authorizedServiceProviderName;
    }

    public String getCity() {
        return city;
    }

    public int getCompleteState() {
        return completeState;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviseSerialNumber() {
        return deviseSerialNumber;
    }

    public String getDoorTime() {
        return doorTime;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public String getEngineerphone() {
        return engineerphone;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProposal() {
        return proposal;
    }

    public String getProvince() {
        return province;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * score and the other int fields read 0 when never set.
     */
    public int getScore() {
        return score;
    }

    public int getServerType() {
        return serverType;
    }

    public String getServiceReport() {
        return serviceReport;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only title and type have setters; all other fields are set only by the Parcel constructor.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWorkOrder() {
        return workOrder;
    }
}
