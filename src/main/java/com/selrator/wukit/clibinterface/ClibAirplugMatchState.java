package com.selrator.wukit.clibinterface;

/**
 * Progress of a remote-code match: cur_step of max_step done; error is nonzero once it failed.
 */
public class ClibAirplugMatchState {
	/**
	 * E.g. cur_step 2 of max_step 5 is 40 percent done.
	 */
	public int cur_step;
	public int max_step;
	public int error;
}
