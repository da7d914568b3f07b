package com.selrator.clib;

/**
 * On success only cur_step and max_step carry meaning; on failure only action does.
 */
public class CodeMatchState {
	/*
	Action	动作(sae_action)
	CurStep	当前进行步骤
	MaxStep	总共步骤
	ErrStep	当前步骤错误码
	*/
	public int action;
	public int cur_step;
	public int max_step;
	public int error;
    public boolean is_cloud_matching;
}
