/*
 * Groups a meter status value with live power readings (to user, PV, local load) and the fields
 * lost, fnl and fnlP. All are Strings behind plain getters and setters that store and return
 * values unchanged, and unset fields read as null.
 */
package com.welbedex.shinephone.bean.ammeter;

public class AmmeterStatusBean {

    private String ammeterStatus;
    /**
     * pacToUser and pactouser are two distinct fields with their own accessors, getPacToUser and
     * getPactouser. Writing one leaves the other untouched, so a reader must use the same accessor
     * the writer used.
     */
    private String pacToUser;
    private String lost;
    private String pvPower;
    private String pactouser;
    private String fnl;
    private String pLocalLoad;
    private String fnlP;

    public String getAmmeterStatus() {
        return ammeterStatus;
    }

    public void setAmmeterStatus(String ammeterStatus) {
        this.ammeterStatus = ammeterStatus;
    }

    public String getPacToUser() {
        return pacToUser;
    }

    public void setPacToUser(String pacToUser) {
        this.pacToUser = pacToUser;
    }

    public String getLost() {
        return lost;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public String getPvPower() {
        return pvPower;
    }

    public void setPvPower(String pvPower) {
        this.pvPower = pvPower;
    }

    public String getPactouser() {
        return pactouser;
    }

    public void setPactouser(String pactouser) {
        this.pactouser = pactouser;
    }

    public String getFnl() {
        return fnl;
    }

    public void setFnl(String fnl) {
        this.fnl = fnl;
    }

    public String getPLocalLoad() {
        return pLocalLoad;
    }

    public void setPLocalLoad(String pLocalLoad) {
        this.pLocalLoad = pLocalLoad;
    }

    public String getFnlP() {
        return fnlP;
    }

    public void setFnlP(String fnlP) {
        this.fnlP = fnlP;
    }
}
