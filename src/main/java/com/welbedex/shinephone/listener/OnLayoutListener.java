/*
 * Callback that passes one SeatBean to its implementer through select.
 */
package com.welbedex.shinephone.listener;

import com.qfdqc.views.seattable.SeatBean;

public interface OnLayoutListener {
    void select(SeatBean bean);
}
