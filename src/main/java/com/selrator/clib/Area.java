/*
 * Describes one area with a handle, a name, a creation time, a reserved image field and item_count
 * entries in items. The constants number the preset room types 1 to 6.
 */
package com.selrator.clib;

public class Area {
	public int area_handle; // 大于0为存在，0为添加的
	public String area_name;
	public int create_time;
	public int img_resv; // 预留
	public int item_count;
	public int items[] = null; // 0是flags 0,1,2为类型 3-127为地区的索引 128 - 最大为设备的索引
	
	public static final int CL_AREA_PARLOR = 1;
	public static final int CL_AREA_KITCHEN = 2;
	public static final int CL_AREA_BALCONY = 3;
	public static final int CL_AREA_MASTER_LIE = 4;
	public static final int CL_AREA_LIVING_ROOM = 5;
	public static final int CL_AREA_CHILD = 6;
}
