package com.welbedex.shinephone.bean.v2;

/**
 * Live PV and AC readings of an inverter (four strings, three phases).
 */
public class InverterDataBean {
    /**
     * Every reading is a String as received, so it may be null, empty or non-numeric. Parse it
     * before computing. There are no setters, so only a reflective parser fills these fields.
     */
    private String iacr;
    private String iacs;
    private String iact;
    private String ipv1;
    private String ipv2;
    private String ipv3;
    private String ipv4;
    private String pacr;
    private String pacs;
    private String pact;
    private String ppv1;
    private String ppv2;
    private String ppv3;
    private String ppv4;
    private String vacr;
    private String vacs;
    private String vact;
    private String vpv1;
    private String vpv2;
    private String vpv3;
    private String vpv4;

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

    public String getVacr() {
        return vacr;
    }

    public String getVacs() {
        return vacs;
    }

    public String getVact() {
        return vact;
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
}
