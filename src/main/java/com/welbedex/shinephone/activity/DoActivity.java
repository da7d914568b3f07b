package com.welbedex.shinephone.activity;

/**
 * Base of the device data screens; they use the same header helpers as the other screens.
 */
public class DoActivity extends DemoBase {
}
