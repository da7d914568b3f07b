package com.selrator.wukit.clibinterface;

public class ClibTbPC {
	/**
	 * bindinfo starts null; assign it before reading tb_sn through it.
	 */
	public BindInfo bindinfo;

	public static class BindInfo {
		public String tb_sn;
	}
}
