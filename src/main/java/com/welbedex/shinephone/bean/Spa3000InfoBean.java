/*
 * Holds one reading of device values as strings: voltages, frequencies, power, battery state and
 * today/total energy counters, none of them parsed or checked. Every field is null until its
 * setter runs. Five fields are reachable through two accessor spellings each, one with a
 * lower-case and one with an upper-case letter after get or set; both pairs read and write the
 * same field, so a value written through either spelling is seen through both.
 */
package com.welbedex.shinephone.bean;

public class Spa3000InfoBean {

    private String vac1;
    /**
     * Spelled with a lower-case "g", unlike etoGridToday, and its accessors follow that spelling
     * (getEtogridTotal), so the exact casing must be matched when calling them.
     */
    private String etogridTotal;
    private String pacToUserTotal;
    private String pacToGridTotal;
    private String vpv1;
    private String vpv2;
    private String soc;
    /**
     * Backs geteBatChargeToday/seteBatChargeToday and getEBatChargeToday/setEBatChargeToday;
     * whichever setter runs last sets the value both getters return.
     */
    private String eBatChargeToday;
    private String eBatDisChargeToday;
    private String etoGridToday;
    private String batteryTemperature;
    private String capacity;
    /**
     * Backs both getpCharge1/setpCharge1 and getPCharge1/setPCharge1.
     */
    private String pCharge1;
    /**
     * Has a single accessor pair (getPdischarge1), unlike pCharge1, which has two spellings.
     */
    private String pdischarge1;
    /**
     * Reached through geteBatChargeTotal and getEBatChargeTotal alike, with a setter for each
     * spelling.
     */
    private String eBatChargeTotal;
    /**
     * Read and written by geteBatDisChargeTotal/seteBatDisChargeTotal and by
     * getEBatDisChargeTotal/setEBatDisChargeTotal; the last setter called wins for all four.
     */
    private String eBatDisChargeTotal;
    private String epvToday;
    private String epvTotal;
    /**
     * vbat and vbatdsp are separate fields with their own accessors; setting one leaves the other
     * untouched.
     */
    private String vbat;
    private String vbatdsp;
    private String acChargeEnergyToday;
    private String acChargePower;
    private String acChargeEnergyTotal;
    private String etoUserTotal;
    private String etoUserToday;
    /**
     * upsVac1 and upsFac are held apart from vac1 and fac, each with its own accessors.
     */
    private String upsVac1;
    private String upsFac;
    private String fac;

    public String getVac1() {
        return vac1;
    }

    public void setVac1(String vac1) {
        this.vac1 = vac1;
    }

    public String getUpsFac() {
        return upsFac;
    }

    public void setUpsFac(String upsFac) {
        this.upsFac = upsFac;
    }

    public String getUpsVac1() {
        return upsVac1;
    }

    public void setUpsVac1(String upsVac1) {
        this.upsVac1 = upsVac1;
    }

    public String getFac() {
        return fac;
    }

    public void setFac(String fac) {
        this.fac = fac;
    }

    public String getEtogridTotal() {
        return etogridTotal;
    }

    public void setEtogridTotal(String etogridTotal) {
        this.etogridTotal = etogridTotal;
    }

    public String getEtoUserTotal() {
        return etoUserTotal;
    }

    public void setEtoUserTotal(String etoUserTotal) {
        this.etoUserTotal = etoUserTotal;
    }

    public String getEtoUserToday() {
        return etoUserToday;
    }

    public void setEtoUserToday(String etoUserToday) {
        this.etoUserToday = etoUserToday;
    }

    public String getPacToUserTotal() {
        return pacToUserTotal;
    }

    public void setPacToUserTotal(String pacToUserTotal) {
        this.pacToUserTotal = pacToUserTotal;
    }

    public String getEtoGridToday() {
        return etoGridToday;
    }

    public void setEtoGridToday(String etoGridToday) {
        this.etoGridToday = etoGridToday;
    }

    public String getPdischarge1() {
        return pdischarge1;
    }

    public void setPdischarge1(String pdischarge1) {
        this.pdischarge1 = pdischarge1;
    }

    public String getPacToGridTotal() {
        return pacToGridTotal;
    }

    public void setPacToGridTotal(String pacToGridTotal) {
        this.pacToGridTotal = pacToGridTotal;
    }

    /**
     * Lower-case alias of getEBatDisChargeTotal further down; both return the same field.
     */
    public String geteBatDisChargeTotal() {
        return eBatDisChargeTotal;
    }

    public void seteBatDisChargeTotal(String eBatDisChargeTotal) {
        this.eBatDisChargeTotal = eBatDisChargeTotal;
    }

    public String geteBatDisChargeToday() {
        return eBatDisChargeToday;
    }

    public void seteBatDisChargeToday(String eBatDisChargeToday) {
        this.eBatDisChargeToday = eBatDisChargeToday;
    }

    public String geteBatChargeToday() {
        return eBatChargeToday;
    }

    public void seteBatChargeToday(String eBatChargeToday) {
        this.eBatChargeToday = eBatChargeToday;
    }

    public String getpCharge1() {
        return pCharge1;
    }

    public void setpCharge1(String pCharge1) {
        this.pCharge1 = pCharge1;
    }

    public String geteBatChargeTotal() {
        return eBatChargeTotal;
    }

    public void seteBatChargeTotal(String eBatChargeTotal) {
        this.eBatChargeTotal = eBatChargeTotal;
    }

    /**
     * Same field as geteBatDisChargeTotal above, under the upper-case spelling.
     */
    public String getEBatDisChargeTotal() {
        return eBatDisChargeTotal;
    }

    public void setEBatDisChargeTotal(String eBatDisChargeTotal) {
        this.eBatDisChargeTotal = eBatDisChargeTotal;
    }

    public String getAcChargeEnergyToday() {
        return acChargeEnergyToday;
    }

    public void setAcChargeEnergyToday(String acChargeEnergyToday) {
        this.acChargeEnergyToday = acChargeEnergyToday;
    }

    public String getAcChargePower() {
        return acChargePower;
    }

    public void setAcChargePower(String acChargePower) {
        this.acChargePower = acChargePower;
    }

    public String getEpvToday() {
        return epvToday;
    }

    public void setEpvToday(String epvToday) {
        this.epvToday = epvToday;
    }

    public String getAcChargeEnergyTotal() {
        return acChargeEnergyTotal;
    }

    public void setAcChargeEnergyTotal(String acChargeEnergyTotal) {
        this.acChargeEnergyTotal = acChargeEnergyTotal;
    }

    public String getVpv1() {
        return vpv1;
    }

    public void setVpv1(String vpv1) {
        this.vpv1 = vpv1;
    }

    public String getVpv2() {
        return vpv2;
    }

    public void setVpv2(String vpv2) {
        this.vpv2 = vpv2;
    }

    /**
     * Upper-case alias of geteBatChargeToday; both return eBatChargeToday.
     */
    public String getEBatChargeToday() {
        return eBatChargeToday;
    }

    public void setEBatChargeToday(String eBatChargeToday) {
        this.eBatChargeToday = eBatChargeToday;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    /**
     * Upper-case alias of getpCharge1; writing through setPCharge1 also changes what getpCharge1
     * returns.
     */
    public String getPCharge1() {
        return pCharge1;
    }

    public void setPCharge1(String pCharge1) {
        this.pCharge1 = pCharge1;
    }

    /**
     * Same field as geteBatChargeTotal; either setter overwrites it.
     */
    public String getEBatChargeTotal() {
        return eBatChargeTotal;
    }

    public void setEBatChargeTotal(String eBatChargeTotal) {
        this.eBatChargeTotal = eBatChargeTotal;
    }

    /**
     * Same field as geteBatDisChargeToday; either spelling may be used.
     */
    public String getEBatDisChargeToday() {
        return eBatDisChargeToday;
    }

    public void setEBatDisChargeToday(String eBatDisChargeToday) {
        this.eBatDisChargeToday = eBatDisChargeToday;
    }

    public String getEpvTotal() {
        return epvTotal;
    }

    public void setEpvTotal(String epvTotal) {
        this.epvTotal = epvTotal;
    }

    public String getVbatdsp() {
        return vbatdsp;
    }

    public void setVbatdsp(String vbatdsp) {
        this.vbatdsp = vbatdsp;
    }

    public String getVbat() {
        return vbat;
    }

    public void setVbat(String vbat) {
        this.vbat = vbat;
    }

    /**
     * Returned as the raw string the setter stored; no unit, range or numeric check is applied, so
     * a caller must parse it and handle null itself.
     */
    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public String getBatteryTemperature() {
        return batteryTemperature;
    }

    public void setBatteryTemperature(String batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }
}
