/*
 * Holds one lock user: a name, two indexes, a creator id, a picture id and a reminder flag. Its
 * equals and hashCode compare all six fields, and compareTo orders by index.
 */
package com.selrator.clib;

public class HtlUserManageStat implements Comparable<HtlUserManageStat>{
	
	public String name;
	public short index;
	public short pindex;
	public short create_id;
	public byte pic_id;
	public boolean is_close_stat_reminder;
	
	

	@Override
	public String toString() {
		return "HtlUserManageStat [is_close_stat_reminder="
				+ is_close_stat_reminder + ", index=" + index + ", pindex="
				+ pindex + ", create_id=" + create_id + ", pic_id=" + pic_id
				+ ", name=" + name + "]";
	}

	/**
	 * Shorts widen to int, so index 3 against 10 gives -7, and no overflow is possible. Two users
	 * with the same index compare as 0 even if other fields differ.
	 */
	@Override
	public int compareTo(HtlUserManageStat arg0) {

		return this.index - arg0.index;
	}

	/**
	 * Folds all six fields, with multiplier 31; a null name counts as 0, and the stray unary plus
	 * before the flag term does not change the value.
	 */
	@Override
	public int hashCode() {
		
		return ((((((this.create_id + 31 )) * 31 +
				   this.index) * 31 +
					+ (this.is_close_stat_reminder? 1231 : 1237)) * 
					31 + (name == null?0:name.hashCode())) * 
					31 + this.pic_id) * 
					31 + this.pindex;
	}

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
		HtlUserManageStat other = (HtlUserManageStat)obj;
		if(this.create_id != other.create_id)
			return false;
		if(this.index != other.index)
			return false;
		if(this.is_close_stat_reminder != other.is_close_stat_reminder)
			return false;
		// A null name equals only another null name; otherwise String.equals decides.
		if(name == null)
		{
			if(other.name != null)
				return false;
		}
		else if(!name.equals(other.name))
			return false;
		if(this.pic_id != other.pic_id)
			return false;
		if(this.pindex != other.pindex)
			return false;
		return true;
	}

	

}
