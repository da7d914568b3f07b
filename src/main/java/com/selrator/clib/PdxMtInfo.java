/*
 * Base for device register snapshots: value holds one short per key, indexed by a key enum's
 * ordinal.
 */
package com.selrator.clib;

public abstract class PdxMtInfo {
    public short[] value;
}
