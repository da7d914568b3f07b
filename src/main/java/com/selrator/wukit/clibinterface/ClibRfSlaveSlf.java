package com.selrator.wukit.clibinterface;

/**
 * Wraps a single stat record.
 */
public class ClibRfSlaveSlf {
	public ClibRfSlaveSlfStat stat;
}
