package com.welbedex.shinephone.bean;

/**
 * Holder of the work-order summary type.
 */
public class OssKForGDMainBean {
    /**
     * This type is empty, so only its class identity can be used.
     */
    public static class WorkOrder {
    }
}
