package com.welbedex.shinephone.bean.mix;

/**
 * One setting request: device serial, setting type and up to nineteen parameters.
 */
public class MixSetBean {
    /**
     * Each parameter is independent text. Any slot not set stays null, so a request carries only
     * the slots the caller filled.
     */
    private String param1;
    private String param2;
    private String param3;
    /**
     * The declaration order of these fields does not matter to the getters and setters; each field
     * is reached by its name.
     */
    private String param10;
    private String param11;
    private String param12;
    private String param13;
    private String param14;
    private String param15;
    private String param16;
    private String param17;
    private String param18;
    private String param19;
    private String param4;
    private String param5;
    private String param6;
    private String param7;
    private String param8;
    private String param9;
    /**
     * Defaults to 0 when never set.
     */
    private int requestPos;
    private String serialNum;
    /**
     * Type and serialNum are plain strings with no check on format or emptiness.
     */
    private String type;

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public void setParam10(String param10) {
        this.param10 = param10;
    }

    public void setParam11(String param11) {
        this.param11 = param11;
    }

    public void setParam12(String param12) {
        this.param12 = param12;
    }

    public void setParam13(String param13) {
        this.param13 = param13;
    }

    public void setParam14(String param14) {
        this.param14 = param14;
    }

    public void setParam15(String param15) {
        this.param15 = param15;
    }

    public void setParam16(String param16) {
        this.param16 = param16;
    }

    public void setParam17(String param17) {
        this.param17 = param17;
    }

    public void setParam18(String param18) {
        this.param18 = param18;
    }

    public void setParam19(String param19) {
        this.param19 = param19;
    }

    public void setParam4(String param4) {
        this.param4 = param4;
    }

    public void setParam5(String param5) {
        this.param5 = param5;
    }

    public void setParam6(String param6) {
        this.param6 = param6;
    }

    public void setParam7(String param7) {
        this.param7 = param7;
    }

    public void setParam8(String param8) {
        this.param8 = param8;
    }

    public void setParam9(String param9) {
        this.param9 = param9;
    }

    /**
     * The position is stored as given, with no range check.
     */
    public void setRequestPos(int requestPos) {
        this.requestPos = requestPos;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
