/*
 * Holds WAN settings as an array of CommWanPhyConfig entries.
 */
package com.selrator.clib;

public class CommWanConfig {
    public CommWanPhyConfig[] config;
}
