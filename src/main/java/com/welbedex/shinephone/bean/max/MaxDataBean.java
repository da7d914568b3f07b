package com.welbedex.shinephone.bean.max;

/**
 * Sticky event for the TLX-H local tool pages.
 */
public class MaxDataBean {
}
