/*
 * Holds one notice setting: four support flags and a type code. Its equals and hashCode compare
 * every field, and compareTo orders by type. The type codes here are shifted by one from
 * HtlHistory's codes of the same names: APP takes 1, so LOCKONOFF is 2 here but 1 there.
 */
package com.selrator.clib;

public class HtlNoticeStat implements Comparable<HtlNoticeStat>{
    public boolean support_msg_remind;
	public boolean support_remind;
	public boolean support_tel_remind;
	public boolean support_trouble_free;
	
	public byte type;
	
	/**
	 * Type codes 1 to 8; keep the one-step shift from HtlHistory in mind when converting between
	 * the two.
	 */
	public final static byte HTLLOCK_INFO_NOTICE_TYPE_APP = 0x01;
	public final static byte HTLLOCK_HISTORY_TYPE_LOCKONOFF = 0x02;
	public final static byte HTLLOCK_HISTORY_TYPE_LOWAC = 0x03;
	public final static byte HTLLOCK_HISTORY_TYPE_FORCELOCK = 0x04;
	public final static byte HTLLOCK_HISTORY_TYPE_DOORISOPEN = 0x05;
	public final static byte HTLLOCK_HISTORY_TYPE_ERRORINPUT = 0x06;
	public final static byte HTLLOCK_HISTORY_TYPE_HIJACK = 0x07;
	public final static byte HTLLOCK_HISTORY_TYPE_MANDLE = 0x08;
	/**
	 * Each flag adds 1231 for true and 1237 for false, the values Boolean.hashCode uses. type is
	 * added after the last multiply by 31, so it changes only the lowest part of the sum.
	 */
	@Override
	public int hashCode() {

		return ((((((((this.support_msg_remind? 1231 : 1237) + 31 ) * 31 + 
				(this.support_remind? 1231 : 1237)) * 31 + 
				(this.support_tel_remind? 1231 : 1237)) * 31 + 
				(this.support_trouble_free? 1231 : 1237)) * 31) + 
				this.type )) ;
	}
	
	public boolean equals(Object obj) {
		
		if(this == obj)
		{
			return true;
		}	
		if(obj == null)
			return false;
		if(getClass() != obj.getClass())
			return false;
		
		HtlNoticeStat other = (HtlNoticeStat)obj;
		if(this.support_msg_remind != other.support_msg_remind)
			return false;
		
		if(this.support_remind != other.support_remind)
			return false;
		
		if(this.support_tel_remind != other.support_tel_remind)
			return false;
		if(this.support_trouble_free != other.support_trouble_free)
			return false;
		if(this.type != other.type)
			return false;
		return true;
	}
	/**
	 * Orders by type, ascending: type 1 against 3 gives -2. Bytes widen to int, so the subtraction
	 * cannot overflow.
	 */
	@Override
	public int compareTo(HtlNoticeStat arg0) {

		return this.type - arg0.type;
	}

}
