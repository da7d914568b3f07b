package com.selrator.wukit.clibinterface;

/**
 * Holds a remote's pairing progress: current and maximum step, an error code, a recommended key id
 * and several flags.
 */
public class ClibRcPairStat {
	public byte rc_id;
    public byte flag;
    public boolean is_cloud_matching;
    public byte cur_step;
    public byte max_step;
    public byte error;
    public byte recommon_key_id;
    public byte action;
    public byte type;
}
