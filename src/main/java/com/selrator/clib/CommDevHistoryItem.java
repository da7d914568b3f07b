/*
 * Keeps its payload in the untyped field u, so readers must check its runtime type before casting.
 */
package com.selrator.clib;

/**
 * 设备历史记录中的单个item
 */
public class CommDevHistoryItem {
    public Object u;
}
