package com.welbedex.shinephone.bean.ossv2;

/**
 * Repair report of a work order.
 */
public class OssGDReportFixBean {
    /**
     * All fields are free text and stay null until set; no length, format or required-field check
     * is made.
     */
    private String service_accessories;
    private String service_client;
    /**
     * The contact number is a string, so leading zeros and symbols such as plus signs are kept.
     */
    private String service_contactNumber;
    private String service_contactPerson;
    private String service_dealWith;
    private String service_description;
    private String service_installation;
    private String service_name;
    private String service_product;
    /**
     * The product number is text as well, so callers needing a numeric value must parse it
     * themselves.
     */
    private String service_productNumber;
    private String service_service;
    private String service_software;

    /**
     * Getters return the stored reference, so null means the field was never set or was set to
     * null.
     */
    public String getService_accessories() {
        return service_accessories;
    }

    /**
     * Setters accept null and empty strings alike and store them unchanged.
     */
    public void setService_accessories(String service_accessories) {
        this.service_accessories = service_accessories;
    }

    public String getService_client() {
        return service_client;
    }

    public void setService_client(String service_client) {
        this.service_client = service_client;
    }

    public String getService_contactNumber() {
        return service_contactNumber;
    }

    public void setService_contactNumber(String service_contactNumber) {
        this.service_contactNumber = service_contactNumber;
    }

    public String getService_contactPerson() {
        return service_contactPerson;
    }

    public void setService_contactPerson(String service_contactPerson) {
        this.service_contactPerson = service_contactPerson;
    }

    public String getService_dealWith() {
        return service_dealWith;
    }

    public void setService_dealWith(String service_dealWith) {
        this.service_dealWith = service_dealWith;
    }

    public String getService_description() {
        return service_description;
    }

    public void setService_description(String service_description) {
        this.service_description = service_description;
    }

    public String getService_installation() {
        return service_installation;
    }

    public void setService_installation(String service_installation) {
        this.service_installation = service_installation;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_product() {
        return service_product;
    }

    public void setService_product(String service_product) {
        this.service_product = service_product;
    }

    public String getService_productNumber() {
        return service_productNumber;
    }

    public void setService_productNumber(String service_productNumber) {
        this.service_productNumber = service_productNumber;
    }

    public String getService_service() {
        return service_service;
    }

    public void setService_service(String service_service) {
        this.service_service = service_service;
    }

    public String getService_software() {
        return service_software;
    }

    public void setService_software(String service_software) {
        this.service_software = service_software;
    }
}
