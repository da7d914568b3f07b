/*
 * Holds one inverter serial, null until setInvSn is called.
 */
package com.welbedex.shinephone.bean.tigo;

public class TigoSelectInvBean {

    private String invSn;

    public String getInvSn() {
        return invSn;
    }

    public void setInvSn(String invSn) {
        this.invSn = invSn;
    }
}
