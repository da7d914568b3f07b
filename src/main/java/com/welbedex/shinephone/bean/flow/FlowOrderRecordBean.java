package com.welbedex.shinephone.bean.flow;

/**
 * A data-plan order with its payment, invoice and delivery state.
 */
public class FlowOrderRecordBean {
    /**
     * This class has no setters, so each field keeps null or 0 until it is filled.
     */
    private String billingStatus;
    private String datalogSn;
    private String expressDeliveryComany;
    private String expressDeliveryId;
    private String failureDatalog;
    /**
     * gmt_create is kept as raw text and is never parsed here.
     */
    private String gmt_create;
    private String invoiceAddr;
    private String invoiceName;
    private String invoiceNum;
    private String invoicePhone;
    /**
     * money is a string, so parse it before adding amounts. Null or non-numeric text must be
     * handled.
     */
    private String money;
    /**
     * pay_type and status are plain ints and read 0 when absent. No meanings are defined in this
     * class.
     */
    private int pay_type;
    private String recipients;
    private String remark;
    private int status;
    private String username;
    private String welbedexOrderId;
    /**
     * year is text, not a number.
     */
    private String year;

    public String getBillingStatus() {
        return billingStatus;
    }

    public String getDatalogSn() {
        return datalogSn;
    }

    public String getExpressDeliveryComany() {
        return expressDeliveryComany;
    }

    public String getExpressDeliveryId() {
        return expressDeliveryId;
    }

    public String getFailureDatalog() {
        return failureDatalog;
    }

    public String getGmt_create() {
        return gmt_create;
    }

    public String getInvoiceAddr() {
        return invoiceAddr;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public String getInvoicePhone() {
        return invoicePhone;
    }

    public String getMoney() {
        return money;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getRecipients() {
        return recipients;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getWelbedexOrderId() {
        return welbedexOrderId;
    }

    public String getYear() {
        return year;
    }
}
