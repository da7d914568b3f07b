/*
 * Plain holder of a lock controller's byte id, name and byte state.
 */
package com.selrator.clib;

public class RfDoorLockController {
    public byte id;
    public String name;
    public byte state;
}
