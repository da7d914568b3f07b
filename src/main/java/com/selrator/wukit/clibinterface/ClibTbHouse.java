package com.selrator.wukit.clibinterface;

public class ClibTbHouse {
	public String tb_sn;
	/**
	 * No initializer, so u_config is null until a config is assigned.
	 */
	public ClibTbHouseUconfig u_config;
}
