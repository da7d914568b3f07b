/*
 * Holds V2 history bounds as long index_from, index_to, max_index and min_index values, plus a
 * reset count, a record count and the list of type bytes. type_count is stored separately from the
 * type array's own length.
 */
package com.selrator.clib;

import java.util.Arrays;

public class TmGMaxV2Info {
    // 实际个数
    public short type_count;
    public int reset_count;
    public long index_from;     // 起始index
    public long index_to;       // 结束index
    public long max_index;  // 当前最大index值
    public long min_index;  // 最小index值
    public int count;

    public byte []type;

    /**
     * Arrays.toString prints every element of type, even past type_count, and prints null when the
     * array is unset.
     */
    @Override
    public String toString() {
        return "TmGMaxV2Info{type_count=" + type_count + ", reset_count=" + reset_count + ", index_from="
                + index_from + ", index_to=" + index_to + ", max_index=" + max_index + ", min_index=" + min_index
                + ", count=" + count + ", type=" + Arrays.toString(type) + "}";
    }
}
