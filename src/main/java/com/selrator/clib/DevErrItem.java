/*
 * One device error record held as type, time, object type, id and data ints.
 */
package com.selrator.clib;

public class DevErrItem {
    public int err_type;
    public int err_time;
    public int err_obj_type;
    public int err_id;
    public int err_data;
}
