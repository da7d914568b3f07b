/*
 * Holds one record of settings values as plain mutable state, with a private field and a public
 * getter and setter for each, and no other logic. Callers fill it one field at a time through the
 * setters and read it back through the getters. No method reads or changes any field but its own,
 * so the calls can come in any order. Most values are Strings, some are ints and one is a double,
 * so a String property reads back null and a numeric one reads back 0 until its setter runs.
 * Several settings come in numbered sets: nine each of forcedStopSwitch, forcedTimeStart,
 * forcedTimeStop and timeNMode, and four lp/pf pairs of tlx_pflinep fields.
 */
package com.welbedex.shinephone.bean.ossv3;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field at
 * its Java default and must be filled through setters. The class declares no equals, hashCode or
 * toString, so two instances holding the same values still compare unequal.
 */
public class TlxSetDataBean {

    /**
     * The nine forcedStopSwitch ints are numbered 1 to 9 but declared out of order. Each shares
     * its number suffix with a forcedTimeStartN, a forcedTimeStopN and a timeNMode field, though
     * nothing in the class links them.
     */
    private int forcedStopSwitch2;
    private int forcedStopSwitch1;
    private int forcedStopSwitch4;
    private int forcedStopSwitch3;
    private int forcedStopSwitch6;
    /**
     * The timeNMode ints for 1 to 9 are scattered through the field list. Search by name, not by
     * position, when adding or checking one of the nine.
     */
    private int time3Mode;
    private int forcedStopSwitch5;
    private int forcedStopSwitch8;
    private int forcedStopSwitch7;
    private int forcedStopSwitch9;
    /**
     * Start and stop values for each numbered slot are Strings with no format enforced here. Any
     * text or null is stored exactly as given, so parsing and range checks fall to whoever reads
     * them.
     */
    private String forcedTimeStart1;
    private String forcedTimeStart2;
    private int time6Mode;
    private String forcedTimeStart3;
    private String forcedTimeStart8;
    private String forcedTimeStart9;
    private String forcedTimeStart4;
    private String forcedTimeStart5;
    private String forcedTimeStart6;
    private String forcedTimeStart7;
    /**
     * discharge_stop_soc and charge_stop_soc, the latter declared further down, are both Strings.
     * Comparing them as numbers needs parsing by the caller, and a value that will not parse
     * passes through this class unchanged.
     */
    private String discharge_stop_soc;
    /**
     * pf and tlx_pf are separate fields with separate accessors, and setting one leaves the other
     * as it was. pfModel is a third field, an int, and is likewise independent of both.
     */
    private String pf;
    private String tlx_pf;
    private String tlx_limit_device;
    private String pv_grid_voltage_low;
    private String tlx_off_grid_enable;
    private String tlx_lcd_Language;
    private String discharge_power;
    private String tlx_backflow_default_power;
    private String tlx_dry_contact_enable;
    /**
     * frequencyLowLimit is the only double and defaults to 0.0. pv_grid_frequency_low and
     * pv_grid_frequency_high are Strings, and the class neither relates nor converts between these
     * three.
     */
    private double frequencyLowLimit;
    private String lastUpdateTimeText;
    private String ac_charge;
    private String tlx_exter_comm_Off_GridEn;
    private String activeRate;
    private String tlx_dry_contact_power;
    private String pv_grid_frequency_low;
    /**
     * serialNum is plain String state like the rest. Nothing here checks that it was set, so code
     * that keys on it must handle null itself.
     */
    private String serialNum;
    private String pv_grid_voltage_high;
    private int time7Mode;
    private String pv_grid_frequency_high;
    private String sysTime;
    /**
     * onOff is an int that defaults to 0, while tlx_on_off further down is a String that defaults
     * to null. Both are kept, and neither setter updates the other.
     */
    private int onOff;
    private String tlx_ac_discharge_frequency;
    private String forcedTimeStop8;
    private int time4Mode;
    private String forcedTimeStop9;
    /**
     * exportLimit is an int, while exportLimitPowerRateStr further down is a separate String.
     * Writing one has no effect on the other.
     */
    private int exportLimit;
    private int pfModel;
    private int time2Mode;
    private int time8Mode;
    private int time5Mode;
    private String tlx_cc_current;
    private String forcedTimeStop3;
    private String forcedTimeStop2;
    /**
     * pvPfCmdMemoryState is an int that defaults to 0. No accessor maps it to or from any other
     * field.
     */
    private int pvPfCmdMemoryState;
    private String forcedTimeStop1;
    private String tlx_ac_discharge_voltage;
    private String forcedTimeStop7;
    private int time9Mode;
    private String forcedTimeStop6;
    private String forcedTimeStop5;
    private String tlx_cv_voltage;
    private String forcedTimeStop4;
    private String charge_stop_soc;
    private int time1Mode;
    /**
     * acChargeEnable is an int, while ac_charge above is a String. The two are stored separately,
     * so a reader of one sees nothing written to the other.
     */
    private int acChargeEnable;

    /**
     * The fields from here down follow a blank line, and accessors for most of them sit at the top
     * of the method list. wchargeSOCLowLimit and wdisChargeSOCLowLimit keep their lower-case
     * leading w, so their getters are getWchargeSOCLowLimit and getWdisChargeSOCLowLimit.
     */
    private String wchargeSOCLowLimit;
    private String wdisChargeSOCLowLimit;
    private String chargePowerCommand;
    private String disChargePowerCommand;
    private String pf_sys_year;
    private String charge_power;
    private String exportLimitPowerRateStr;
    private String tlx_dry_contact_off_power;
    private String tlx_on_off;
    /**
     * The tlx_pflinep fields form four lp/pf pairs numbered 1 to 4, each pair held as two Strings.
     * Nothing keeps a pair complete, so one half can be set while the other stays null.
     */
    private String tlx_pflinep1_lp;
    private String tlx_pflinep1_pf;
    private String tlx_pflinep2_lp;
    private String tlx_pflinep2_pf;
    private String tlx_pflinep3_lp;
    private String tlx_pflinep3_pf;
    private String tlx_pflinep4_lp;
    private String tlx_pflinep4_pf;

    /**
     * Each accessor below only reads or writes its own field, with no check, conversion or side
     * effect. A getter returns exactly the last value passed to its setter, or the field default
     * if the setter never ran.
     */
    public String getDisChargePowerCommand() {
        return disChargePowerCommand;
    }

    public void setDisChargePowerCommand(String disChargePowerCommand) {
        this.disChargePowerCommand = disChargePowerCommand;
    }

    /**
     * The discharge and charge limit accessors are independent pairs. Setting
     * wdisChargeSOCLowLimit does not check it against wchargeSOCLowLimit, so any ordering between
     * the two values is for the caller to keep.
     */
    public String getWdisChargeSOCLowLimit() {
        return wdisChargeSOCLowLimit;
    }

    public void setWdisChargeSOCLowLimit(String wdisChargeSOCLowLimit) {
        this.wdisChargeSOCLowLimit = wdisChargeSOCLowLimit;
    }

    public String getWchargeSOCLowLimit() {
        return wchargeSOCLowLimit;
    }

    public void setWchargeSOCLowLimit(String wchargeSOCLowLimit) {
        this.wchargeSOCLowLimit = wchargeSOCLowLimit;
    }

    public String getChargePowerCommand() {
        return chargePowerCommand;
    }

    public void setChargePowerCommand(String chargePowerCommand) {
        this.chargePowerCommand = chargePowerCommand;
    }

    public String getExportLimitPowerRateStr() {
        return exportLimitPowerRateStr;
    }

    public void setExportLimitPowerRateStr(String exportLimitPowerRateStr) {
        this.exportLimitPowerRateStr = exportLimitPowerRateStr;
    }

    /**
     * pf_sys_year keeps its underscore in both accessor names. Renaming the field alone does not
     * rename getPf_sys_year or setPf_sys_year, so the field and its accessors must be changed
     * together.
     */
    public String getPf_sys_year() {
        return pf_sys_year;
    }

    public void setPf_sys_year(String pf_sys_year) {
        this.pf_sys_year = pf_sys_year;
    }

    public String getCharge_power() {
        return charge_power;
    }

    public void setCharge_power(String charge_power) {
        this.charge_power = charge_power;
    }

    /**
     * Returns null until set, unlike getOnOff, which returns 0 for an instance that was never
     * filled. A caller reading one of the two has no view of the other.
     */
    public String getTlx_on_off() {
        return tlx_on_off;
    }

    public void setTlx_on_off(String tlx_on_off) {
        this.tlx_on_off = tlx_on_off;
    }

    /**
     * Switch getters return int, so 0 comes back both for a switch set to 0 and for one never set.
     * The bean keeps no flag to tell these two cases apart.
     */
    public int getForcedStopSwitch2() {
        return forcedStopSwitch2;
    }

    public void setForcedStopSwitch2(int forcedStopSwitch2) {
        this.forcedStopSwitch2 = forcedStopSwitch2;
    }

    public int getForcedStopSwitch1() {
        return forcedStopSwitch1;
    }

    public void setForcedStopSwitch1(int forcedStopSwitch1) {
        this.forcedStopSwitch1 = forcedStopSwitch1;
    }

    public int getForcedStopSwitch4() {
        return forcedStopSwitch4;
    }

    public void setForcedStopSwitch4(int forcedStopSwitch4) {
        this.forcedStopSwitch4 = forcedStopSwitch4;
    }

    public int getForcedStopSwitch3() {
        return forcedStopSwitch3;
    }

    public void setForcedStopSwitch3(int forcedStopSwitch3) {
        this.forcedStopSwitch3 = forcedStopSwitch3;
    }

    public int getForcedStopSwitch6() {
        return forcedStopSwitch6;
    }

    public void setForcedStopSwitch6(int forcedStopSwitch6) {
        this.forcedStopSwitch6 = forcedStopSwitch6;
    }

    public int getTime3Mode() {
        return time3Mode;
    }

    public void setTime3Mode(int time3Mode) {
        this.time3Mode = time3Mode;
    }

    public int getForcedStopSwitch5() {
        return forcedStopSwitch5;
    }

    public void setForcedStopSwitch5(int forcedStopSwitch5) {
        this.forcedStopSwitch5 = forcedStopSwitch5;
    }

    public int getForcedStopSwitch8() {
        return forcedStopSwitch8;
    }

    public void setForcedStopSwitch8(int forcedStopSwitch8) {
        this.forcedStopSwitch8 = forcedStopSwitch8;
    }

    public int getForcedStopSwitch7() {
        return forcedStopSwitch7;
    }

    public void setForcedStopSwitch7(int forcedStopSwitch7) {
        this.forcedStopSwitch7 = forcedStopSwitch7;
    }

    public int getForcedStopSwitch9() {
        return forcedStopSwitch9;
    }

    public void setForcedStopSwitch9(int forcedStopSwitch9) {
        this.forcedStopSwitch9 = forcedStopSwitch9;
    }

    /**
     * The forcedTimeStart getters return whatever String was stored, null included. Callers that
     * format or parse these values must guard against null before calling methods on the result.
     */
    public String getForcedTimeStart1() {
        return forcedTimeStart1;
    }

    public void setForcedTimeStart1(String forcedTimeStart1) {
        this.forcedTimeStart1 = forcedTimeStart1;
    }

    public String getForcedTimeStart2() {
        return forcedTimeStart2;
    }

    public void setForcedTimeStart2(String forcedTimeStart2) {
        this.forcedTimeStart2 = forcedTimeStart2;
    }

    public int getTime6Mode() {
        return time6Mode;
    }

    public void setTime6Mode(int time6Mode) {
        this.time6Mode = time6Mode;
    }

    public String getForcedTimeStart3() {
        return forcedTimeStart3;
    }

    public void setForcedTimeStart3(String forcedTimeStart3) {
        this.forcedTimeStart3 = forcedTimeStart3;
    }

    public String getForcedTimeStart8() {
        return forcedTimeStart8;
    }

    public void setForcedTimeStart8(String forcedTimeStart8) {
        this.forcedTimeStart8 = forcedTimeStart8;
    }

    public String getForcedTimeStart9() {
        return forcedTimeStart9;
    }

    public void setForcedTimeStart9(String forcedTimeStart9) {
        this.forcedTimeStart9 = forcedTimeStart9;
    }

    public String getForcedTimeStart4() {
        return forcedTimeStart4;
    }

    public void setForcedTimeStart4(String forcedTimeStart4) {
        this.forcedTimeStart4 = forcedTimeStart4;
    }

    public String getForcedTimeStart5() {
        return forcedTimeStart5;
    }

    public void setForcedTimeStart5(String forcedTimeStart5) {
        this.forcedTimeStart5 = forcedTimeStart5;
    }

    public String getForcedTimeStart6() {
        return forcedTimeStart6;
    }

    public void setForcedTimeStart6(String forcedTimeStart6) {
        this.forcedTimeStart6 = forcedTimeStart6;
    }

    public String getForcedTimeStart7() {
        return forcedTimeStart7;
    }

    public void setForcedTimeStart7(String forcedTimeStart7) {
        this.forcedTimeStart7 = forcedTimeStart7;
    }

    /**
     * Returns the String as stored. A value such as "10" stays text here and is not turned into a
     * number.
     */
    public String getDischarge_stop_soc() {
        return discharge_stop_soc;
    }

    public void setDischarge_stop_soc(String discharge_stop_soc) {
        this.discharge_stop_soc = discharge_stop_soc;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public String getTlx_pf() {
        return tlx_pf;
    }

    public void setTlx_pf(String tlx_pf) {
        this.tlx_pf = tlx_pf;
    }

    public String getTlx_limit_device() {
        return tlx_limit_device;
    }

    public void setTlx_limit_device(String tlx_limit_device) {
        this.tlx_limit_device = tlx_limit_device;
    }

    public String getPv_grid_voltage_low() {
        return pv_grid_voltage_low;
    }

    public void setPv_grid_voltage_low(String pv_grid_voltage_low) {
        this.pv_grid_voltage_low = pv_grid_voltage_low;
    }

    public String getTlx_off_grid_enable() {
        return tlx_off_grid_enable;
    }

    public void setTlx_off_grid_enable(String tlx_off_grid_enable) {
        this.tlx_off_grid_enable = tlx_off_grid_enable;
    }

    /**
     * The accessor keeps the capital L from the field name tlx_lcd_Language. Code that looks the
     * property up by name must match that case exactly.
     */
    public String getTlx_lcd_Language() {
        return tlx_lcd_Language;
    }

    public void setTlx_lcd_Language(String tlx_lcd_Language) {
        this.tlx_lcd_Language = tlx_lcd_Language;
    }

    public String getDischarge_power() {
        return discharge_power;
    }

    public void setDischarge_power(String discharge_power) {
        this.discharge_power = discharge_power;
    }

    public String getTlx_backflow_default_power() {
        return tlx_backflow_default_power;
    }

    public void setTlx_backflow_default_power(String tlx_backflow_default_power) {
        this.tlx_backflow_default_power = tlx_backflow_default_power;
    }

    public String getTlx_dry_contact_enable() {
        return tlx_dry_contact_enable;
    }

    public void setTlx_dry_contact_enable(String tlx_dry_contact_enable) {
        this.tlx_dry_contact_enable = tlx_dry_contact_enable;
    }

    /**
     * Returns a primitive double, so a caller never receives null from it. An instance that was
     * never set reads 0.0.
     */
    public double getFrequencyLowLimit() {
        return frequencyLowLimit;
    }

    public void setFrequencyLowLimit(double frequencyLowLimit) {
        this.frequencyLowLimit = frequencyLowLimit;
    }

    public String getLastUpdateTimeText() {
        return lastUpdateTimeText;
    }

    public void setLastUpdateTimeText(String lastUpdateTimeText) {
        this.lastUpdateTimeText = lastUpdateTimeText;
    }

    public String getAc_charge() {
        return ac_charge;
    }

    public void setAc_charge(String ac_charge) {
        this.ac_charge = ac_charge;
    }

    /**
     * Mixed case is kept from the field name in both accessor names. Renaming one side without the
     * other leaves the getter and setter out of step.
     */
    public String getTlx_exter_comm_Off_GridEn() {
        return tlx_exter_comm_Off_GridEn;
    }

    public void setTlx_exter_comm_Off_GridEn(String tlx_exter_comm_Off_GridEn) {
        this.tlx_exter_comm_Off_GridEn = tlx_exter_comm_Off_GridEn;
    }

    public String getActiveRate() {
        return activeRate;
    }

    public void setActiveRate(String activeRate) {
        this.activeRate = activeRate;
    }

    public String getTlx_dry_contact_power() {
        return tlx_dry_contact_power;
    }

    public void setTlx_dry_contact_power(String tlx_dry_contact_power) {
        this.tlx_dry_contact_power = tlx_dry_contact_power;
    }

    public String getPv_grid_frequency_low() {
        return pv_grid_frequency_low;
    }

    public void setPv_grid_frequency_low(String pv_grid_frequency_low) {
        this.pv_grid_frequency_low = pv_grid_frequency_low;
    }

    /**
     * Returns null on an instance whose setter was never called. No default serial is supplied.
     */
    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getPv_grid_voltage_high() {
        return pv_grid_voltage_high;
    }

    public void setPv_grid_voltage_high(String pv_grid_voltage_high) {
        this.pv_grid_voltage_high = pv_grid_voltage_high;
    }

    public int getTime7Mode() {
        return time7Mode;
    }

    public void setTime7Mode(int time7Mode) {
        this.time7Mode = time7Mode;
    }

    public String getPv_grid_frequency_high() {
        return pv_grid_frequency_high;
    }

    public void setPv_grid_frequency_high(String pv_grid_frequency_high) {
        this.pv_grid_frequency_high = pv_grid_frequency_high;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    /**
     * Returns a primitive int, so 0 is indistinguishable from unset.
     */
    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public String getTlx_ac_discharge_frequency() {
        return tlx_ac_discharge_frequency;
    }

    public void setTlx_ac_discharge_frequency(String tlx_ac_discharge_frequency) {
        this.tlx_ac_discharge_frequency = tlx_ac_discharge_frequency;
    }

    public String getForcedTimeStop8() {
        return forcedTimeStop8;
    }

    public void setForcedTimeStop8(String forcedTimeStop8) {
        this.forcedTimeStop8 = forcedTimeStop8;
    }

    public int getTime4Mode() {
        return time4Mode;
    }

    public void setTime4Mode(int time4Mode) {
        this.time4Mode = time4Mode;
    }

    public String getForcedTimeStop9() {
        return forcedTimeStop9;
    }

    public void setForcedTimeStop9(String forcedTimeStop9) {
        this.forcedTimeStop9 = forcedTimeStop9;
    }

    /**
     * Returns the int field only. exportLimitPowerRateStr is read through its own getter.
     */
    public int getExportLimit() {
        return exportLimit;
    }

    public void setExportLimit(int exportLimit) {
        this.exportLimit = exportLimit;
    }

    /**
     * Returns the int field. Neither pf nor tlx_pf is consulted.
     */
    public int getPfModel() {
        return pfModel;
    }

    public void setPfModel(int pfModel) {
        this.pfModel = pfModel;
    }

    public int getTime2Mode() {
        return time2Mode;
    }

    public void setTime2Mode(int time2Mode) {
        this.time2Mode = time2Mode;
    }

    public int getTime8Mode() {
        return time8Mode;
    }

    public void setTime8Mode(int time8Mode) {
        this.time8Mode = time8Mode;
    }

    public int getTime5Mode() {
        return time5Mode;
    }

    public void setTime5Mode(int time5Mode) {
        this.time5Mode = time5Mode;
    }

    public String getTlx_cc_current() {
        return tlx_cc_current;
    }

    public void setTlx_cc_current(String tlx_cc_current) {
        this.tlx_cc_current = tlx_cc_current;
    }

    public String getForcedTimeStop3() {
        return forcedTimeStop3;
    }

    public void setForcedTimeStop3(String forcedTimeStop3) {
        this.forcedTimeStop3 = forcedTimeStop3;
    }

    public String getForcedTimeStop2() {
        return forcedTimeStop2;
    }

    public void setForcedTimeStop2(String forcedTimeStop2) {
        this.forcedTimeStop2 = forcedTimeStop2;
    }

    /**
     * Returns the stored int as is, with 0 before any set.
     */
    public int getPvPfCmdMemoryState() {
        return pvPfCmdMemoryState;
    }

    public void setPvPfCmdMemoryState(int pvPfCmdMemoryState) {
        this.pvPfCmdMemoryState = pvPfCmdMemoryState;
    }

    public String getForcedTimeStop1() {
        return forcedTimeStop1;
    }

    public void setForcedTimeStop1(String forcedTimeStop1) {
        this.forcedTimeStop1 = forcedTimeStop1;
    }

    public String getTlx_ac_discharge_voltage() {
        return tlx_ac_discharge_voltage;
    }

    public void setTlx_ac_discharge_voltage(String tlx_ac_discharge_voltage) {
        this.tlx_ac_discharge_voltage = tlx_ac_discharge_voltage;
    }

    public String getForcedTimeStop7() {
        return forcedTimeStop7;
    }

    public void setForcedTimeStop7(String forcedTimeStop7) {
        this.forcedTimeStop7 = forcedTimeStop7;
    }

    public int getTime9Mode() {
        return time9Mode;
    }

    public void setTime9Mode(int time9Mode) {
        this.time9Mode = time9Mode;
    }

    public String getForcedTimeStop6() {
        return forcedTimeStop6;
    }

    public void setForcedTimeStop6(String forcedTimeStop6) {
        this.forcedTimeStop6 = forcedTimeStop6;
    }

    public String getForcedTimeStop5() {
        return forcedTimeStop5;
    }

    public void setForcedTimeStop5(String forcedTimeStop5) {
        this.forcedTimeStop5 = forcedTimeStop5;
    }

    public String getTlx_cv_voltage() {
        return tlx_cv_voltage;
    }

    public void setTlx_cv_voltage(String tlx_cv_voltage) {
        this.tlx_cv_voltage = tlx_cv_voltage;
    }

    public String getForcedTimeStop4() {
        return forcedTimeStop4;
    }

    public void setForcedTimeStop4(String forcedTimeStop4) {
        this.forcedTimeStop4 = forcedTimeStop4;
    }

    /**
     * Returns the String as stored. As with discharge_stop_soc, no numeric form is kept.
     */
    public String getCharge_stop_soc() {
        return charge_stop_soc;
    }

    public void setCharge_stop_soc(String charge_stop_soc) {
        this.charge_stop_soc = charge_stop_soc;
    }

    public int getTime1Mode() {
        return time1Mode;
    }

    public void setTime1Mode(int time1Mode) {
        this.time1Mode = time1Mode;
    }

    /**
     * Returns the int field. The String ac_charge is left untouched and read through getAc_charge.
     */
    public int getAcChargeEnable() {
        return acChargeEnable;
    }

    public void setAcChargeEnable(int acChargeEnable) {
        this.acChargeEnable = acChargeEnable;
    }

    /**
     * tlx_dry_contact_off_power, tlx_dry_contact_power and tlx_dry_contact_enable are three
     * separate Strings. Setting any one of them leaves the other two as they were.
     */
    public String getTlx_dry_contact_off_power() {
        return tlx_dry_contact_off_power;
    }

    public void setTlx_dry_contact_off_power(String tlx_dry_contact_off_power) {
        this.tlx_dry_contact_off_power = tlx_dry_contact_off_power;
    }

    /**
     * The lp and pf halves of each tlx_pflinep pair have their own getter and setter, so filling a
     * point takes two setter calls.
     */
    public String getTlx_pflinep1_lp() {
        return tlx_pflinep1_lp;
    }

    public void setTlx_pflinep1_lp(String tlx_pflinep1_lp) {
        this.tlx_pflinep1_lp = tlx_pflinep1_lp;
    }

    public String getTlx_pflinep1_pf() {
        return tlx_pflinep1_pf;
    }

    public void setTlx_pflinep1_pf(String tlx_pflinep1_pf) {
        this.tlx_pflinep1_pf = tlx_pflinep1_pf;
    }

    public String getTlx_pflinep2_lp() {
        return tlx_pflinep2_lp;
    }

    public void setTlx_pflinep2_lp(String tlx_pflinep2_lp) {
        this.tlx_pflinep2_lp = tlx_pflinep2_lp;
    }

    public String getTlx_pflinep2_pf() {
        return tlx_pflinep2_pf;
    }

    public void setTlx_pflinep2_pf(String tlx_pflinep2_pf) {
        this.tlx_pflinep2_pf = tlx_pflinep2_pf;
    }

    public String getTlx_pflinep3_lp() {
        return tlx_pflinep3_lp;
    }

    public void setTlx_pflinep3_lp(String tlx_pflinep3_lp) {
        this.tlx_pflinep3_lp = tlx_pflinep3_lp;
    }

    public String getTlx_pflinep3_pf() {
        return tlx_pflinep3_pf;
    }

    public void setTlx_pflinep3_pf(String tlx_pflinep3_pf) {
        this.tlx_pflinep3_pf = tlx_pflinep3_pf;
    }

    public String getTlx_pflinep4_lp() {
        return tlx_pflinep4_lp;
    }

    public void setTlx_pflinep4_lp(String tlx_pflinep4_lp) {
        this.tlx_pflinep4_lp = tlx_pflinep4_lp;
    }

    /**
     * The fourth pair closes the list. Adding a fifth point means adding a new field pair and four
     * accessors, since no array or list holds the points.
     */
    public String getTlx_pflinep4_pf() {
        return tlx_pflinep4_pf;
    }

    public void setTlx_pflinep4_pf(String tlx_pflinep4_pf) {
        this.tlx_pflinep4_pf = tlx_pflinep4_pf;
    }
}
