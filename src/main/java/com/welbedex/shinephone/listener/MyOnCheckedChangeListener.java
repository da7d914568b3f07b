/*
 * Callback that hands a single int index to its implementer.
 */
package com.welbedex.shinephone.listener;

public interface MyOnCheckedChangeListener {
    void index(int index);
}
