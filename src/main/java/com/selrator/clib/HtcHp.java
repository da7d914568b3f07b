/*
 * Groups one heat pump's bind state, sn and five config and status objects, and defines a bar-code
 * length and a share key constant.
 */
package com.selrator.clib;

public class HtcHp {
	
	/**
	 * A bar code is 17 characters long; nothing in this class checks that length.
	 */
	public final static int BAR_CODE_LENGTH = 17;
	public final static String SHARKEY="YOUR_SHARE_KEY";

   public int bind_state;
   public String tb_sn;
   
   public HtchpWorkConfig w_config;
   public HtchpUserConfig u_config;
   public HtchpFaultStat fault_stat;
   public HtchpTempInfo temp_info;
   public HtchpOtherInfo other_info;
}
