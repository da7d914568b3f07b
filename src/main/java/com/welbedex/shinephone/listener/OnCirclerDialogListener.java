package com.welbedex.shinephone.listener;

/**
 * Called when the positive button of a result dialog is pressed.
 */
public interface OnCirclerDialogListener {
    /**
     * Fired for the positive button only.
     */
    void onCirclerPositive();
}
