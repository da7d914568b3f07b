package com.selrator.wukit.kits.clibevent;

/**
 * 事件的事件范围
 */
public class ClibEventRange {
    public int min;
    public int max;

    public ClibEventRange(int min, int max){
        this.min = min;
        this.max = max;
    }

    /**
     * 是否在事件范围中
     * @param clibEvent
     * @return
     */
    public boolean isInRange(final int clibEvent){
        // The lower bound is inclusive and the upper bound exclusive. For example, the range
        // 1200..1299 matches 1200 through 1298 but not 1299.
        return clibEvent >= min && clibEvent < max;
    }

    /**
     * 是否是相同的事件范围
     * @param min
     * @param max
     * @return
     */
    public boolean isSameRange(int min, int max){
        // Only an exact match of both bounds counts as the same range. Overlapping or nested
        // ranges are treated as different.
        return this.min == min && this.max == max;
    }
}
