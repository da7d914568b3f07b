package com.welbedex.shinephone.activity.max;

/**
 * Live PV and AC readings of a MAX inverter (up to eight strings, three phases).
 */
public class MaxDeviceBean {
    /**
     * Every reading is kept as text, with no unit or scaling applied in this class. Callers must
     * parse each value and check it for null.
     */
    private String iacr;
    private String iacs;
    private String iact;
    private String ipv1;
    private String ipv2;
    private String ipv3;
    private String ipv4;
    private String ipv5;
    private String ipv6;
    private String ipv7;
    private String ipv8;
    private String pacr;
    private String pacs;
    private String pact;
    private String ppv1;
    private String ppv2;
    private String ppv3;
    private String ppv4;
    private String ppv5;
    private String ppv6;
    private String ppv7;
    private String ppv8;
    private String vacrs;
    private String vacst;
    private String vactr;
    private String vpv1;
    private String vpv2;
    private String vpv3;
    private String vpv4;
    private String vpv5;
    private String vpv6;
    private String vpv7;
    private String vpv8;

    /**
     * No constructor or setter in this class assigns the fields. They are filled from outside by
     * reflection or stay null.
     */
    public String getIacr() {
        return iacr;
    }

    public String getIacs() {
        return iacs;
    }

    public String getIact() {
        return iact;
    }

    public String getIpv1() {
        return ipv1;
    }

    public String getIpv2() {
        return ipv2;
    }

    public String getIpv3() {
        return ipv3;
    }

    public String getIpv4() {
        return ipv4;
    }

    public String getIpv5() {
        return ipv5;
    }

    public String getIpv6() {
        return ipv6;
    }

    public String getIpv7() {
        return ipv7;
    }

    public String getIpv8() {
        return ipv8;
    }

    public String getPacr() {
        return pacr;
    }

    public String getPacs() {
        return pacs;
    }

    public String getPact() {
        return pact;
    }

    public String getPpv1() {
        return ppv1;
    }

    public String getPpv2() {
        return ppv2;
    }

    public String getPpv3() {
        return ppv3;
    }

    public String getPpv4() {
        return ppv4;
    }

    public String getPpv5() {
        return ppv5;
    }

    public String getPpv6() {
        return ppv6;
    }

    public String getPpv7() {
        return ppv7;
    }

    public String getPpv8() {
        return ppv8;
    }

    public String getVacrs() {
        return vacrs;
    }

    public String getVacst() {
        return vacst;
    }

    public String getVactr() {
        return vactr;
    }

    public String getVpv1() {
        return vpv1;
    }

    public String getVpv2() {
        return vpv2;
    }

    public String getVpv3() {
        return vpv3;
    }

    public String getVpv4() {
        return vpv4;
    }

    public String getVpv5() {
        return vpv5;
    }

    public String getVpv6() {
        return vpv6;
    }

    public String getVpv7() {
        return vpv7;
    }

    public String getVpv8() {
        return vpv8;
    }
}
