package com.selrator.clib;

/**
 * Adds nothing to PeriodTimer; AirPlug keeps these in its period_timers array.
 */
public class AirplugPeriodTimer extends PeriodTimer {
}
