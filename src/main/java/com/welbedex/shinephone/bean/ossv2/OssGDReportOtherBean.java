package com.welbedex.shinephone.bean.ossv2;

/**
 * Other-service report of a work order.
 */
public class OssGDReportOtherBean {
    /**
     * Fields are free text and null until set; no check is made on any of them.
     */
    private String other_completion;
    private String other_description;
    private String other_model;
    private String other_projectName;
    /**
     * Quantity is text, so a non-numeric value is stored without error; parse it before counting.
     */
    private String other_quantity;

    public String getOther_completion() {
        return other_completion;
    }

    public void setOther_completion(String other_completion) {
        this.other_completion = other_completion;
    }

    public String getOther_description() {
        return other_description;
    }

    public void setOther_description(String other_description) {
        this.other_description = other_description;
    }

    public String getOther_model() {
        return other_model;
    }

    public void setOther_model(String other_model) {
        this.other_model = other_model;
    }

    public String getOther_projectName() {
        return other_projectName;
    }

    public void setOther_projectName(String other_projectName) {
        this.other_projectName = other_projectName;
    }

    public String getOther_quantity() {
        return other_quantity;
    }

    public void setOther_quantity(String other_quantity) {
        this.other_quantity = other_quantity;
    }
}
