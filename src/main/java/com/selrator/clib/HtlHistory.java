/*
 * Holds one lock history record, with its validity flag, value, type code, time stamp and creator
 * id. It also sets the ordering and identity used when records are sorted or deduplicated. The
 * type codes run 1 to 7. compareTo uses only time_stamp. equals and hashCode use create_id,
 * info_type, time_stamp and value, but not is_valid.
 */
package com.selrator.clib;

import java.io.Serializable;

public class HtlHistory implements Serializable,Comparable<HtlHistory>{
   
	private static final long serialVersionUID = 1L;

	public final static byte HTLLOCK_HISTORY_TYPE_LOCKONOFF = 0x01;
	public final static byte HTLLOCK_HISTORY_TYPE_LOWAC = 0x02;
	public final static byte HTLLOCK_HISTORY_TYPE_FORCELOCK = 0x03;
	public final static byte HTLLOCK_HISTORY_TYPE_DOORISOPEN = 0x04;
	public final static byte HTLLOCK_HISTORY_TYPE_ERRORINPUT = 0x05;
	public final static byte HTLLOCK_HISTORY_TYPE_HIJACK = 0x06;
	public final static byte HTLLOCK_HISTORY_TYPE_MANDLE = 0x07;
	
	public boolean is_valid;
	public byte value;
	public byte info_type;
	public int time_stamp;    
	public short create_id;
	/**
	 * Sorts newest first: a stamp of 200 against 100 gives -1. Two records with the same stamp
	 * compare as 0 even when equals is false, so a TreeSet keeps just one of them.
	 */
	@Override
	public int compareTo(HtlHistory arg0) {

		return (this.time_stamp > arg0.time_stamp)?-1:(this.time_stamp == arg0.time_stamp)?0:1;
	}
	
	/**
	 * Folds the four compared fields with multiplier 31, matching equals; int overflow simply
	 * wraps.
	 */
	@Override
	public int hashCode() {

		return (((this.create_id + 31) * 31 + 
				this.info_type) * 31 +
				this.time_stamp) * 31 +
				this.value;
	}
	
	/**
	 * Two records that differ only in is_valid are equal, so a HashSet keeps whichever one was
	 * added first.
	 */
	@Override
	public boolean equals(Object obj) {
		if(this == obj)
		{
			return true;
		}	
		if(obj == null)
			return false;
		if(getClass() != obj.getClass())
			return false;
		
		HtlHistory other = (HtlHistory)obj;
		if(this.create_id != other.create_id)
			return false;
		if(this.info_type != other.info_type)
			return false;
		if(this.time_stamp != other.time_stamp)
			return false;
		if(this.value != other.value)
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "HtlHistory [is_valid=" + is_valid + ", value=" + value
				+ ", info_type=" + info_type + ", time_stamp=" + time_stamp
				+ ", create_id=" + create_id + "]";
	}   
}
