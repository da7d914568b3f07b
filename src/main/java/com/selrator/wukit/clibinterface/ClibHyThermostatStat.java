package com.selrator.wukit.clibinterface;

/**
 * Holds eleven short fields of thermostat readings and settings, with no logic; each field starts
 * at zero.
 */
public class ClibHyThermostatStat {

    public short onoff;
    public short type;
    public short mode;
    public short settemp;
    public short temp;
    public short wind;
    public short RHstate;
    public short RHfun;
    public short RHval;
    public short mcuver;
    public short valve;
}
