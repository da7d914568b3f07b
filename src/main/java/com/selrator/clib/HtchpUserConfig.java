/*
 * Holds the user-set power, temperature and work mode, with a copy constructor for editing a copy
 * before sending it.
 */
package com.selrator.clib;

public class HtchpUserConfig {
	
	public HtchpUserConfig(){
		
	}
	
	/**
	 * Copies all four fields, which are primitives, so changes to the copy never reach the source;
	 * a null argument throws NullPointerException.
	 */
	public HtchpUserConfig(HtchpUserConfig config){
		this.cid = config.cid;
		this.onoff = config.onoff;
		this.work_mode = config.work_mode;
		this.temp = config.temp;
	}
		
	
	public boolean onoff;
	public int temp;
	public int work_mode;
    public int cid;
}
