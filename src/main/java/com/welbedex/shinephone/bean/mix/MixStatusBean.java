package com.welbedex.shinephone.bean.mix;

/**
 * Power flow of a mix device in watts.
 */
public class MixStatusBean {
    /**
     * Fields default to 0.0 when absent, so a missing reading looks the same as zero power.
     */
    private float chargePower;
    private float pactogrid;
    private float pactouser;
    private float pdisCharge1;
    private float ppv;
    private float pLocalLoad;
    private float pMax;

    public float getChargePower() {
        return chargePower;
    }

    public float getPactogrid() {
        return pactogrid;
    }

    public float getPactouser() {
        return pactouser;
    }

    public float getPdisCharge1() {
        return pdisCharge1;
    }

    public float getPpv() {
        return ppv;
    }

    /**
     * The getter keeps the lowercase p after get.
     */
    public float getpLocalLoad() {
        return pLocalLoad;
    }

    public float getpMax() {
        return pMax;
    }
}
