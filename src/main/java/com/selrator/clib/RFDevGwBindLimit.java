/*
 * A plain record of binding limits: an sdl_enable flag, a flag, and separate dev_limit and
 * light_limit counts.
 */
package com.selrator.clib;

public class RFDevGwBindLimit {
    public boolean sdl_enable;
    public boolean flag;
    public short dev_limit;
    public short light_limit;
}
