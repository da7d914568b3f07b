// Stand-in for the seat-table module's PanelBean (com.qfdqc.views.seattable): a solar panel's ids, string, device and COM port; fields named as in the server's JSON.
package com.qfdqc.views.seattable;

public class PanelBean {
    private String panelId;
    private String panel_id;
    private String optimezerId;
    private String label;
    private String string_label;
    private String deviceSn;
    private String inverterSn;
    private int comAddr;
    private boolean check;
    private boolean click;
    private boolean config;

    public String getPanelId() {
        return panelId;
    }

    public void setPanelId(String panelId) {
        this.panelId = panelId;
    }

    public String getPanel_id() {
        return panel_id;
    }

    public void setPanel_id(String panel_id) {
        this.panel_id = panel_id;
    }

    public String getOptimezerId() {
        return optimezerId;
    }

    public void setOptimezerId(String optimezerId) {
        this.optimezerId = optimezerId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getString_label() {
        return string_label;
    }

    public void setString_label(String string_label) {
        this.string_label = string_label;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getInverterSn() {
        return inverterSn;
    }

    public void setInverterSn(String inverterSn) {
        this.inverterSn = inverterSn;
    }

    public int getComAddr() {
        return comAddr;
    }

    public void setComAddr(int comAddr) {
        this.comAddr = comAddr;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isConfig() {
        return config;
    }

    public void setConfig(boolean config) {
        this.config = config;
    }

    /** One sample of a panel (or a sum of panels): power, voltage and current. */
    public static class DataBean {
        private double power;
        private double voltage;
        private double current;

        public double getPower() {
            return power;
        }

        public void setPower(double power) {
            this.power = power;
        }

        public double getVoltage() {
            return voltage;
        }

        public void setVoltage(double voltage) {
            this.voltage = voltage;
        }

        public double getCurrent() {
            return current;
        }

        public void setCurrent(double current) {
            this.current = current;
        }

        /** Adds the other sample's values to this one. */
        public void addData(DataBean other) {
            power += other.power;
            voltage += other.voltage;
            current += other.current;
        }

        public void copyData(DataBean other) {
            power = other.power;
            voltage = other.voltage;
            current = other.current;
        }

        public void clear() {
            power = 0;
            voltage = 0;
            current = 0;
        }
    }
}
