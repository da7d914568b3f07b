/*
 * A CommTimer subclass that adds an on/off order flag. It has a copy constructor that clone relies
 * on, and a multi-line toString dump of every field.
 */
package com.selrator.clib;

/**定时结构*/
public class MlDHXTimer extends CommTimer {
	public int on_off_stat;  /* <1>0x01开-停,0x00停-开*/
	
	public MlDHXTimer()
	{
		super();
	}
	
	/**
	 * Copies each scalar timer field from other. extInfo gets a fresh copy only when it is a
	 * CommTimerExtZykt; any other extension type is not copied from other. other must not be null.
	 */
	public MlDHXTimer(MlDHXTimer other) {  //独立拷贝构造函数
		this.id = other.id;
		this.enable = other.enable;
		this.type = other.type;
		this.hour = other.hour;
		this.min = other.min;
		this.week = other.week;
		this.duration = other.duration;
		this.on_off_stat = other.on_off_stat;		
		
		if(other.extInfo!=null && other.extInfo instanceof CommTimerExtZykt){
			this.extInfo = new CommTimerExtZykt(((CommTimerExtZykt)other.extInfo));
		}
	}
	
	@Override
	public MlDHXTimer clone() {
		// Goes through the copy constructor, so a clone never shares a CommTimerExtZykt instance
		// with the source timer.
		return  new MlDHXTimer(this);
	}
	
	@Override
	public String toString() {
		StringBuffer timerInfo = new StringBuffer();
		timerInfo.append("################## timerInfo ##################\n");
		timerInfo.append("\nid = "+id);
		timerInfo.append("\nenable = "+enable);
		timerInfo.append("\ntype = "+type);
		timerInfo.append("\nhour = "+hour);
		timerInfo.append("\nmin = "+min);
		timerInfo.append("\nweek = "+week);
		timerInfo.append("\nduration = "+duration);
		timerInfo.append("\non_off_stat = "+on_off_stat);
		timerInfo.append("\n###############################################");
		return timerInfo.toString();

	}


}
