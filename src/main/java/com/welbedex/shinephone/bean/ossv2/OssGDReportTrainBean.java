package com.welbedex.shinephone.bean.ossv2;

/**
 * Training report of a work order.
 */
public class OssGDReportTrainBean {
    /**
     * All fields are free text and null until set; nothing is validated.
     */
    private String training_address;
    /**
     * The contact number stays a string so leading zeros and symbols are kept.
     */
    private String training_contactNumber;
    private String training_contactPerson;
    private String training_content;
    /**
     * The training date is stored as text; no date parsing or format check happens here.
     */
    private String training_date;
    private String training_engineer;
    private String training_name;
    private String training_operating;
    private String training_other;
    private String training_precautions;
    private String training_product;

    /**
     * Getters return stored values unchanged, including null.
     */
    public String getTraining_address() {
        return training_address;
    }

    /**
     * Setters accept null or empty input and store it as given.
     */
    public void setTraining_address(String training_address) {
        this.training_address = training_address;
    }

    public String getTraining_contactNumber() {
        return training_contactNumber;
    }

    public void setTraining_contactNumber(String training_contactNumber) {
        this.training_contactNumber = training_contactNumber;
    }

    public String getTraining_contactPerson() {
        return training_contactPerson;
    }

    public void setTraining_contactPerson(String training_contactPerson) {
        this.training_contactPerson = training_contactPerson;
    }

    public String getTraining_content() {
        return training_content;
    }

    public void setTraining_content(String training_content) {
        this.training_content = training_content;
    }

    public String getTraining_date() {
        return training_date;
    }

    public void setTraining_date(String training_date) {
        this.training_date = training_date;
    }

    public String getTraining_engineer() {
        return training_engineer;
    }

    public void setTraining_engineer(String training_engineer) {
        this.training_engineer = training_engineer;
    }

    public String getTraining_name() {
        return training_name;
    }

    public void setTraining_name(String training_name) {
        this.training_name = training_name;
    }

    public String getTraining_operating() {
        return training_operating;
    }

    public void setTraining_operating(String training_operating) {
        this.training_operating = training_operating;
    }

    public String getTraining_other() {
        return training_other;
    }

    public void setTraining_other(String training_other) {
        this.training_other = training_other;
    }

    public String getTraining_precautions() {
        return training_precautions;
    }

    public void setTraining_precautions(String training_precautions) {
        this.training_precautions = training_precautions;
    }

    public String getTraining_product() {
        return training_product;
    }

    public void setTraining_product(String training_product) {
        this.training_product = training_product;
    }
}
