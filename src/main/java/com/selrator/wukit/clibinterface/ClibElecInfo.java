package com.selrator.wukit.clibinterface;

public class ClibElecInfo {
	/**
	 * False until set, so electricity adjustment reads as unsupported by default.
	 */
	public boolean is_support_elec_ajust;
}
