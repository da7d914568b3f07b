/*
 * Holds eight energy figures, split into today values and running totals, for local load, grid
 * power, energy to grid and PV, each kept as a String exactly as it was set. Each field has one
 * plain getter and setter, and nothing is parsed, checked or derived. A value read back is the
 * same reference that was last stored, and a field that was never set reads as null.
 */
package com.welbedex.shinephone.bean.ammeter;

public class AmeterEnergyOverViewbean {

    /**
     * The paired ...Today and ...Total fields are independent: setting a today value never updates
     * its total, so callers must set both.
     */
    private String elocalLoadToday;
    private String gridPowerToday;
    private String etoGridTotal;
    private String elocalLoadTotal;
    private String epvTotal;
    private String gridPowerTotal;
    private String etoGridToday;
    private String epvToday;

    public String getElocalLoadToday() {
        return elocalLoadToday;
    }

    public void setElocalLoadToday(String elocalLoadToday) {
        this.elocalLoadToday = elocalLoadToday;
    }

    public String getGridPowerToday() {
        return gridPowerToday;
    }

    public void setGridPowerToday(String gridPowerToday) {
        this.gridPowerToday = gridPowerToday;
    }

    public String getEtoGridTotal() {
        return etoGridTotal;
    }

    public void setEtoGridTotal(String etoGridTotal) {
        this.etoGridTotal = etoGridTotal;
    }

    public String getElocalLoadTotal() {
        return elocalLoadTotal;
    }

    public void setElocalLoadTotal(String elocalLoadTotal) {
        this.elocalLoadTotal = elocalLoadTotal;
    }

    public String getEpvTotal() {
        return epvTotal;
    }

    public void setEpvTotal(String epvTotal) {
        this.epvTotal = epvTotal;
    }

    public String getGridPowerTotal() {
        return gridPowerTotal;
    }

    public void setGridPowerTotal(String gridPowerTotal) {
        this.gridPowerTotal = gridPowerTotal;
    }

    public String getEtoGridToday() {
        return etoGridToday;
    }

    public void setEtoGridToday(String etoGridToday) {
        this.etoGridToday = etoGridToday;
    }

    public String getEpvToday() {
        return epvToday;
    }

    public void setEpvToday(String epvToday) {
        this.epvToday = epvToday;
    }
}
