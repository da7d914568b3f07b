/*
 * Holds one type's max and count indexes. toString prints type as a signed byte, so 0xC8 shows as
 * -56.
 */
package com.selrator.clib;

public class TmGMaxItem {
    public byte type;
    public int max_index;
    public int count_index;
    @Override
    public String toString() {
        return "TmGMaxItem{type=" + type + ", max_index=" + max_index + ", count_index=" + count_index + "}";
    }
}
