package com.welbedex.shinephone.bean.mix;

/**
 * Current charge and discharge time settings of a mix device.
 */
public class MixSetValueBean {
    /**
     * Integer flags default to 0 when absent, so an absent flag cannot be told apart from an
     * explicit 0.
     */
    private int acChargeEnable;
    /**
     * Settings come in three numbered slots per mode, and the same index ties a switch to its
     * times. For example, loadFirstSwitch2 goes with loadFirstStartTime2 and loadFirstStopTime2.
     */
    private int batFirstSwitch1;
    private int batFirstSwitch2;
    private int batFirstSwitch3;
    /**
     * Power commands, limits and times are kept as text exactly as received; nothing here parses
     * or validates them.
     */
    private String chargePowerCommand;
    private String disChargePowerCommand;
    /**
     * Start and stop times are separate strings, and this class does not check that a start comes
     * before its stop.
     */
    private String forcedChargeTimeStart1;
    private String forcedChargeTimeStart2;
    private String forcedChargeTimeStart3;
    private String forcedChargeTimeStop1;
    private String forcedChargeTimeStop2;
    private String forcedChargeTimeStop3;
    private String forcedDischargeTimeStart1;
    private String forcedDischargeTimeStart2;
    private String forcedDischargeTimeStart3;
    private String forcedDischargeTimeStop1;
    private String forcedDischargeTimeStop2;
    private String forcedDischargeTimeStop3;
    private int gridFirstSwitch1;
    private int gridFirstSwitch2;
    private int gridFirstSwitch3;
    private String loadFirstStartTime1;
    private String loadFirstStartTime2;
    private String loadFirstStartTime3;
    private String loadFirstStopTime1;
    private String loadFirstStopTime2;
    private String loadFirstStopTime3;
    private int loadFirstSwitch1;
    private int loadFirstSwitch2;
    private int loadFirstSwitch3;
    /**
     * Only the limits suffixed 2 are held; this class has no slot 1 or slot 3 limits.
     */
    private String wchargeSOCLowLimit2;
    private String wdisChargeSOCLowLimit2;

    /**
     * The class has getters only, so its values come from whatever fills the fields directly.
     */
    public int getAcChargeEnable() {
        return acChargeEnable;
    }

    public int getBatFirstSwitch1() {
        return batFirstSwitch1;
    }

    public int getBatFirstSwitch2() {
        return batFirstSwitch2;
    }

    public int getBatFirstSwitch3() {
        return batFirstSwitch3;
    }

    public String getChargePowerCommand() {
        return chargePowerCommand;
    }

    public String getDisChargePowerCommand() {
        return disChargePowerCommand;
    }

    public String getForcedChargeTimeStart1() {
        return forcedChargeTimeStart1;
    }

    public String getForcedChargeTimeStart2() {
        return forcedChargeTimeStart2;
    }

    public String getForcedChargeTimeStart3() {
        return forcedChargeTimeStart3;
    }

    public String getForcedChargeTimeStop1() {
        return forcedChargeTimeStop1;
    }

    public String getForcedChargeTimeStop2() {
        return forcedChargeTimeStop2;
    }

    public String getForcedChargeTimeStop3() {
        return forcedChargeTimeStop3;
    }

    public String getForcedDischargeTimeStart1() {
        return forcedDischargeTimeStart1;
    }

    public String getForcedDischargeTimeStart2() {
        return forcedDischargeTimeStart2;
    }

    public String getForcedDischargeTimeStart3() {
        return forcedDischargeTimeStart3;
    }

    public String getForcedDischargeTimeStop1() {
        return forcedDischargeTimeStop1;
    }

    public String getForcedDischargeTimeStop2() {
        return forcedDischargeTimeStop2;
    }

    public String getForcedDischargeTimeStop3() {
        return forcedDischargeTimeStop3;
    }

    public int getGridFirstSwitch1() {
        return gridFirstSwitch1;
    }

    public int getGridFirstSwitch2() {
        return gridFirstSwitch2;
    }

    public int getGridFirstSwitch3() {
        return gridFirstSwitch3;
    }

    public String getLoadFirstStartTime1() {
        return loadFirstStartTime1;
    }

    public String getLoadFirstStartTime2() {
        return loadFirstStartTime2;
    }

    public String getLoadFirstStartTime3() {
        return loadFirstStartTime3;
    }

    public String getLoadFirstStopTime1() {
        return loadFirstStopTime1;
    }

    public String getLoadFirstStopTime2() {
        return loadFirstStopTime2;
    }

    public String getLoadFirstStopTime3() {
        return loadFirstStopTime3;
    }

    public int getLoadFirstSwitch1() {
        return loadFirstSwitch1;
    }

    public int getLoadFirstSwitch2() {
        return loadFirstSwitch2;
    }

    public int getLoadFirstSwitch3() {
        return loadFirstSwitch3;
    }

    public String getWchargeSOCLowLimit2() {
        return wchargeSOCLowLimit2;
    }

    public String getWdisChargeSOCLowLimit2() {
        return wdisChargeSOCLowLimit2;
    }
}
