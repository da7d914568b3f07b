/*
 * Two error lists with counts: regular errors and push errors.
 */
package com.selrator.clib;

public class DevErrInfo {
    public int err_count;
    public DevErrItem[] err_items;
    public int push_err_count;
    public DevErrItem[] push_err_items;
}
