package com.selrator.wukit.clibinterface;

/**
 * Pairs an LED mode (0 off, 1 on, 2 smart) with optional color settings; the color codes run from
 * 0 to 7, where 0 means the default color.
 */
public class ClibLedInfo {
	public static final byte LED_MODE_OFF = 0;
    public static final byte LED_MODE_ON = 1;
    public static final byte LED_MODE_SMART = 2;  //自动

    public static final byte DEFAULT_COLOR = 0;
    public static final byte COLOR_RED = 1;
    public static final byte COLOR_GREEN = 2;
    public static final byte COLOR_BLUE = 3;
    public static final byte COLOR_YELLOW = 4;
    public static final byte COLOR_PURPLE = 5;
    public static final byte COLOR_LIGHT_BLUE = 6;
    public static final byte COLOR_WHITE = 7;

    /**
     * led_mod is an int, while the mode constants are bytes that widen when assigned or compared.
     */
    public int led_mod;
    /**
     * This flag sits beside led_color and states whether color settings are supported.
     */
    public boolean is_support_led_color;
    public ClibLedColor led_color;
}
