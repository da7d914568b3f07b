/*
 * Holds the mutable state of one charging device as plain fields with getters and setters:
 * identity and firmware strings, a connector count, online, selection, connection and login flags,
 * two status strings, a mode, electrical readings, an address and two byte arrays. No method
 * computes anything; each setter stores its argument unchanged and each getter returns it.
 */
package com.welbedex.shinephone.bean.smarthome;

public class ChargingDevBean {
    private String name;
    private int connectors;
    private String firmwareVersion;
    private String clientId;
    private String chargePointVendor;
    /**
     * The boolean flags default to false until a setter runs, so a fresh object reads as offline,
     * unchecked, not connected and not logged in.
     */
    private boolean online;
    private boolean isChecked;
    private boolean isConnected;
    private boolean isLogin;
    /**
     * Two separate status strings, each with its own accessor pair; neither is validated or tied
     * to the connector count.
     */
    private String status_1;
    private String status_2;
    private String mode;
    /**
     * Voltage and power are doubles while current is an int, so a fractional current needs an
     * explicit cast before setCurrent accepts it.
     */
    private double voltage;
    private double power;
    private int current;
    private String address;
    /**
     * key and deviceId start null; their setters and getters pass the array reference itself, so
     * changing the array's contents after setKey or setDeviceId also changes what the getters
     * return.
     */
    private byte[] key;
    private byte[] deviceId;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getConnectors() {
        return connectors;
    }

    public void setConnectors(int connectors) {
        this.connectors = connectors;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getChargePointVendor() {
        return chargePointVendor;
    }

    public void setChargePointVendor(String chargePointVendor) {
        this.chargePointVendor = chargePointVendor;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getStatus_1() {
        return status_1;
    }

    public void setStatus_1(String status_1) {
        this.status_1 = status_1;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public String getStatus_2() {
        return status_2;
    }

    public void setStatus_2(String status_2) {
        this.status_2 = status_2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    public byte[] getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(byte[] deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

}
