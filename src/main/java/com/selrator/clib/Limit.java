/*
 * Holds the numeric caps that come with the library: counts of areas, equipment, keys, scenes and
 * timers, maximum lengths for names, passwords, SSIDs and messages, and min/max pairs for user
 * height, weight and age. It also holds an array of VideoParam entries.
 */
package com.selrator.clib;

public class Limit {
	public int max_area; /*添加区域限制数*/
	public int max_area_name_len;
	public int max_equipment; /*添加设备的限制数*/
	public int max_wifi_ssid_len;
	public int max_wifi_passwd_len;
	public int max_belter_user_name_len;
	public int max_belter_user;
	public int max_belter_user_height;      //身高 --最大值
	public int min_belter_user_height;      //身高  最小值	
	public int max_belter_user_weight;      //体重--最大值	
	public int min_belter_user_weight;      //体重--最小值	
	public int max_belter_user_age;      //年龄--最大值	
	public int min_belter_user_age;      //年龄--最小值	
	public int max_bind_name_len; /*绑定账号电话长度*/
	public int max_eq_name_len; /*设备名字长度*/
	public int max_user_name_len;  /*绑定账号用户名长度*/
	public int max_user_passwd_len; /*绑定账号密码长度*/
	public int max_key_of_eq;
	public int max_key_name_len;
	public int max_bind_message_len;
	public int max_alarm_msg_len;
	public int max_mod_name_len;
	public int max_phone_model_len;     /*手机型号--长度上限*/
	public int max_scene;
	public int max_scene_timer;
	public int max_record_timer;
	public int max_008_timer;
	public int max_scene_name_len;
	public int max_scene_timer_name_len;
	public int max_record_timer_name_len; 
	public int max_008_timer_name_len;
	public VideoParam video_param[];
}
