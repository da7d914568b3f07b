package com.welbedex.shinephone.bean.ossv2;

/**
 * Installation report of a work order.
 */
public class OssGDReportInstallBean {
    /**
     * Every field is free text and null until set; nothing here checks required fields or formats.
     */
    private String installation_acceptance;
    private String installation_client;
    private String installation_contactPerson;
    private String installation_contract;
    /**
     * The phone is kept as a string so leading zeros and symbols survive.
     */
    private String installation_phone;
    private String installation_product;
    /**
     * productNum and productSn are separate fields. Both stay text, so any numeric use needs
     * parsing by the caller.
     */
    private String installation_productNum;
    private String installation_productSn;
    private String installation_projectName;
    /**
     * Software holds text as given; no version format is enforced.
     */
    private String installation_software;

    /**
     * Getters return the stored value unchanged, including null.
     */
    public String getInstallation_acceptance() {
        return installation_acceptance;
    }

    /**
     * Setters store the argument as given, with no trimming.
     */
    public void setInstallation_acceptance(String installation_acceptance) {
        this.installation_acceptance = installation_acceptance;
    }

    public String getInstallation_client() {
        return installation_client;
    }

    public void setInstallation_client(String installation_client) {
        this.installation_client = installation_client;
    }

    public String getInstallation_contactPerson() {
        return installation_contactPerson;
    }

    public void setInstallation_contactPerson(String installation_contactPerson) {
        this.installation_contactPerson = installation_contactPerson;
    }

    public String getInstallation_contract() {
        return installation_contract;
    }

    public void setInstallation_contract(String installation_contract) {
        this.installation_contract = installation_contract;
    }

    public String getInstallation_phone() {
        return installation_phone;
    }

    public void setInstallation_phone(String installation_phone) {
        this.installation_phone = installation_phone;
    }

    public String getInstallation_product() {
        return installation_product;
    }

    public void setInstallation_product(String installation_product) {
        this.installation_product = installation_product;
    }

    public String getInstallation_productNum() {
        return installation_productNum;
    }

    public void setInstallation_productNum(String installation_productNum) {
        this.installation_productNum = installation_productNum;
    }

    public String getInstallation_productSn() {
        return installation_productSn;
    }

    public void setInstallation_productSn(String installation_productSn) {
        this.installation_productSn = installation_productSn;
    }

    public String getInstallation_projectName() {
        return installation_projectName;
    }

    public void setInstallation_projectName(String installation_projectName) {
        this.installation_projectName = installation_projectName;
    }

    public String getInstallation_software() {
        return installation_software;
    }

    public void setInstallation_software(String installation_software) {
        this.installation_software = installation_software;
    }
}
