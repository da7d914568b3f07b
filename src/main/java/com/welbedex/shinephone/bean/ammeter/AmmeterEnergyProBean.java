/*
 * Carries nine energy and power values as Strings: backflow and reverse backflow power, two
 * charge-today figures, charge, AC charge, local load, photovoltaic power and etouser. They are
 * reached only through plain getters and setters with no parsing or checks. Values go out exactly
 * as they came in, and any field left unset stays null.
 */
package com.welbedex.shinephone.bean.ammeter;

public class AmmeterEnergyProBean {

    private String reverseBackflowPower;
    private String backflowPower;
    private String eChargeToday2;
    /**
     * Unlike its neighbours, this field name starts with a capital letter. Its accessors are still
     * getPhotovoltaicPower and setPhotovoltaicPower, so code that goes through the accessors is
     * not affected by the field's casing.
     */
    private String PhotovoltaicPower;
    private String eCharge;
    private String eAcCharge;
    private String elocalLoad;
    private String eChargeToday1;
    private String etouser;

    public String getReverseBackflowPower() {
        return reverseBackflowPower;
    }

    public void setReverseBackflowPower(String reverseBackflowPower) {
        this.reverseBackflowPower = reverseBackflowPower;
    }

    public String getBackflowPower() {
        return backflowPower;
    }

    public void setBackflowPower(String backflowPower) {
        this.backflowPower = backflowPower;
    }

    /**
     * Accessor names capitalise the leading e, so eChargeToday2 is reached through
     * getEChargeToday2 and setEChargeToday2.
     */
    public String getEChargeToday2() {
        return eChargeToday2;
    }

    public void setEChargeToday2(String eChargeToday2) {
        this.eChargeToday2 = eChargeToday2;
    }

    public String getPhotovoltaicPower() {
        return PhotovoltaicPower;
    }

    public void setPhotovoltaicPower(String PhotovoltaicPower) {
        this.PhotovoltaicPower = PhotovoltaicPower;
    }

    public String getECharge() {
        return eCharge;
    }

    public void setECharge(String eCharge) {
        this.eCharge = eCharge;
    }

    public String getEAcCharge() {
        return eAcCharge;
    }

    public void setEAcCharge(String eAcCharge) {
        this.eAcCharge = eAcCharge;
    }

    public String getElocalLoad() {
        return elocalLoad;
    }

    public void setElocalLoad(String elocalLoad) {
        this.elocalLoad = elocalLoad;
    }

    public String getEChargeToday1() {
        return eChargeToday1;
    }

    public void setEChargeToday1(String eChargeToday1) {
        this.eChargeToday1 = eChargeToday1;
    }

    public String getEtouser() {
        return etouser;
    }

    public void setEtouser(String etouser) {
        this.etouser = etouser;
    }
}
