/*
 * Holds one history sample, a temperature and a humidity, each a signed byte from -128 to 127.
 */
package com.selrator.clib;

public class HmHistory
{
    public byte temp;
    public byte hum;
}
