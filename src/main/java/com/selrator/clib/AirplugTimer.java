package com.selrator.clib;

/**
 * Adds nothing to DevTimer; AirPlug.SaAirModifyTimer forwards only instances of this type.
 */
public class AirplugTimer extends DevTimer {
}
