/*
 * Holds a reset count and an array of per-type TmGMaxItem entries.
 */
package com.selrator.clib;

public class TmGMaxInfo {

    public int reset_count;
    public TmGMaxItem []item;
}
