/*
 * Carries an operation's return code and, when out_data_type is OUT_DATA_TYPE_INT, an integer
 * result in int_out.
 */
package com.selrator.clib;

public class OperResult {
	
	/**out_data 无效*/
	public static final int  OUT_DATA_TYPE_NONE =0; 
	/**out_data 为int*/
	public static final int OUT_DATA_TYPE_INT =1;
	
	public int ret;
	public int out_data_type;
	public int int_out;
}
