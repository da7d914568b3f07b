/*
 * Subclass of PeriodTimer that adds no fields or methods, so it carries exactly PeriodTimer's
 * state.
 */
package com.selrator.clib;

public class EplugPeriodTimer extends PeriodTimer{
    
}
