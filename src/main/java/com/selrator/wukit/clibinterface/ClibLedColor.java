package com.selrator.wukit.clibinterface;

/**
 * Holds two byte color codes, one for the on state and one for the off state.
 */
public class ClibLedColor {

    public byte air_on_color;
    public byte air_off_color;
}
