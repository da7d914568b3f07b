package com.welbedex.shinephone.bean.mix;

/**
 * Live readings of a mix device.
 */
public class MixInfoBean {
    /**
     * Every reading except isCharge is a string, so parse it before arithmetic. Each one may be
     * null when absent.
     */
    private String acChargeEnergyToday;
    private String acChargeEnergyTotal;
    private String acChargePower;
    private String epvToday;
    private String epvTotal;
    /**
     * isCharge is an int, not a boolean, and reads 0 when absent.
     */
    private int isCharge;
    private String soc;
    /**
     * There are three separate values, one per field, and each may be null on its own.
     */
    private String upsPac1;
    private String upsPac2;
    private String upsPac3;
    /**
     * vbat and vbatdsp are two separate fields. Reading one does not give the other.
     */
    private String vbat;
    private String vbatdsp;
    private String vpv1;
    private String vpv2;
    private String eBatChargeToday;
    private String eBatChargeTotal;
    private String eBatDisChargeToday;
    private String eBatDisChargeTotal;
    private String pCharge1;
    private String pDischarge1;

    public String getAcChargeEnergyToday() {
        return acChargeEnergyToday;
    }

    public String getAcChargeEnergyTotal() {
        return acChargeEnergyTotal;
    }

    public String getAcChargePower() {
        return acChargePower;
    }

    public String getEpvToday() {
        return epvToday;
    }

    public String getEpvTotal() {
        return epvTotal;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public String getSoc() {
        return soc;
    }

    public String getUpsPac1() {
        return upsPac1;
    }

    public String getUpsPac2() {
        return upsPac2;
    }

    public String getUpsPac3() {
        return upsPac3;
    }

    public String getVbat() {
        return vbat;
    }

    public String getVbatdsp() {
        return vbatdsp;
    }

    public String getVpv1() {
        return vpv1;
    }

    public String getVpv2() {
        return vpv2;
    }

    /**
     * The lowercase letter after "get" mirrors field names that start with a single lowercase
     * letter. Callers use these exact names.
     */
    public String geteBatChargeToday() {
        return eBatChargeToday;
    }

    public String geteBatChargeTotal() {
        return eBatChargeTotal;
    }

    public String geteBatDisChargeToday() {
        return eBatDisChargeToday;
    }

    public String geteBatDisChargeTotal() {
        return eBatDisChargeTotal;
    }

    public String getpCharge1() {
        return pCharge1;
    }

    public String getpDischarge1() {
        return pDischarge1;
    }
}
