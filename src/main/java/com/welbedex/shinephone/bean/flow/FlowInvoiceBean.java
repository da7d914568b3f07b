package com.welbedex.shinephone.bean.flow;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Invoice details entered for a data-plan order.
 */
public class FlowInvoiceBean implements Parcelable {
    private String inAddress;
    private String inCompany;
    private String inContact;
    private String inNote;
    private String inPhone;
    private String inTaxId;
    /**
     * invoice is false by default, meaning no invoice was asked for. The other fields matter only
     * when it is true.
     */
    private boolean invoice;

    public FlowInvoiceBean() {
    }

    /**
     * Reads in the same order writeToParcel writes. Keep the six strings and the trailing flag in
     * step with that method.
     */
    protected FlowInvoiceBean(Parcel in) {
        inAddress = in.readString();
        inCompany = in.readString();
        inContact = in.readString();
        inNote = in.readString();
        inPhone = in.readString();
        inTaxId = in.readString();
        // The flag travels as one byte. Any non-zero byte reads as true, so 1 gives true and 0
        // gives false.
        invoice = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(inAddress);
        dest.writeString(inCompany);
        dest.writeString(inContact);
        dest.writeString(inNote);
        dest.writeString(inPhone);
        dest.writeString(inTaxId);
        // The boolean is sent as a byte because Parcel.writeBoolean exists only from API level 29.
        dest.writeByte((byte) (invoice ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds CREATOR by this exact name to rebuild the bean, so it must stay public and
     * static.
     */
    public static final Creator<FlowInvoiceBean> CREATOR = new Creator<FlowInvoiceBean>() {
        @Override
        public FlowInvoiceBean createFromParcel(Parcel in) {
            return new FlowInvoiceBean(in);
        }

        @Override
        public FlowInvoiceBean[] newArray(int size) {
            return new FlowInvoiceBean[size];
        }
    };

    public String getInAddress() {
        return inAddress;
    }

    public void setInAddress(String inAddress) {
        this.inAddress = inAddress;
    }

    public String getInCompany() {
        return inCompany;
    }

    public void setInCompany(String inCompany) {
        this.inCompany = inCompany;
    }

    public String getInContact() {
        return inContact;
    }

    public void setInContact(String inContact) {
        this.inContact = inContact;
    }

    public String getInNote() {
        return inNote;
    }

    public void setInNote(String inNote) {
        this.inNote = inNote;
    }

    public String getInPhone() {
        return inPhone;
    }

    public void setInPhone(String inPhone) {
        this.inPhone = inPhone;
    }

    public String getInTaxId() {
        return inTaxId;
    }

    public void setInTaxId(String inTaxId) {
        this.inTaxId = inTaxId;
    }

    public boolean isInvoice() {
        return invoice;
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }
}
