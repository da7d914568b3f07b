package com.selrator.wukit.clibinterface;

/**
 * Pairs one stat with a timer array; both fields are package-private, so only code in this package
 * can reach them.
 */
public class ClibLedeInfo {
	ClibLedeStat stat;
	ClibLedeTimer[] timers;
}
