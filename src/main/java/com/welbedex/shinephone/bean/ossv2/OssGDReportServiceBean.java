package com.welbedex.shinephone.bean.ossv2;

/**
 * Inspection report of a work order.
 */
public class OssGDReportServiceBean {
    /**
     * Each field is free text and null until set; the class validates nothing.
     */
    private String serviceReport_contactInformation;
    private String serviceReport_contactStaff;
    private String serviceReport_customerUnitName;
    /**
     * serviceReport_data is stored as a plain string, and no format is enforced on it.
     */
    private String serviceReport_data;
    private String serviceReport_inspections;
    /**
     * The product number and serial are kept apart, and both are text.
     */
    private String serviceReport_productNumber;
    private String serviceReport_productSerial;
    private String serviceReport_projectName;
    /**
     * Quantity is text, so a non-numeric entry is kept without error; parse it before arithmetic.
     */
    private String serviceReport_quantity;
    private String serviceReport_servicePersonnel;

    /**
     * Getters return stored values unchanged, null included.
     */
    public String getServiceReport_contactInformation() {
        return serviceReport_contactInformation;
    }

    /**
     * Setters keep the argument as given, with no trimming or empty-string check.
     */
    public void setServiceReport_contactInformation(String serviceReport_contactInformation) {
        this.serviceReport_contactInformation = serviceReport_contactInformation;
    }

    public String getServiceReport_contactStaff() {
        return serviceReport_contactStaff;
    }

    public void setServiceReport_contactStaff(String serviceReport_contactStaff) {
        this.serviceReport_contactStaff = serviceReport_contactStaff;
    }

    public String getServiceReport_customerUnitName() {
        return serviceReport_customerUnitName;
    }

    public void setServiceReport_customerUnitName(String serviceReport_customerUnitName) {
        this.serviceReport_customerUnitName = serviceReport_customerUnitName;
    }

    public String getServiceReport_data() {
        return serviceReport_data;
    }

    public void setServiceReport_data(String serviceReport_data) {
        this.serviceReport_data = serviceReport_data;
    }

    public String getServiceReport_inspections() {
        return serviceReport_inspections;
    }

    public void setServiceReport_inspections(String serviceReport_inspections) {
        this.serviceReport_inspections = serviceReport_inspections;
    }

    public String getServiceReport_productNumber() {
        return serviceReport_productNumber;
    }

    public void setServiceReport_productNumber(String serviceReport_productNumber) {
        this.serviceReport_productNumber = serviceReport_productNumber;
    }

    public String getServiceReport_productSerial() {
        return serviceReport_productSerial;
    }

    public void setServiceReport_productSerial(String serviceReport_productSerial) {
        this.serviceReport_productSerial = serviceReport_productSerial;
    }

    public String getServiceReport_projectName() {
        return serviceReport_projectName;
    }

    public void setServiceReport_projectName(String serviceReport_projectName) {
        this.serviceReport_projectName = serviceReport_projectName;
    }

    public String getServiceReport_quantity() {
        return serviceReport_quantity;
    }

    public void setServiceReport_quantity(String serviceReport_quantity) {
        this.serviceReport_quantity = serviceReport_quantity;
    }

    public String getServiceReport_servicePersonnel() {
        return serviceReport_servicePersonnel;
    }

    public void setServiceReport_servicePersonnel(String serviceReport_servicePersonnel) {
        this.serviceReport_servicePersonnel = serviceReport_servicePersonnel;
    }
}
