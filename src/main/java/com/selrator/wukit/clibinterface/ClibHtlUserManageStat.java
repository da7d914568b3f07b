/*
 * Holds one user-management entry with six public fields. Two entries are equal only when all six
 * fields match. Sorting orders entries by index alone, so two entries with the same index compare
 * as 0 even when their names or other fields differ. The hash code mixes the same six fields that
 * equals checks, so equal entries get equal hashes.
 */
package com.selrator.wukit.clibinterface;

public class ClibHtlUserManageStat implements Comparable<ClibHtlUserManageStat>{
	public boolean is_close_stat_reminder;
	public short index;
	public short pindex;
	public short create_id;
	public byte pic_id;
	public String name;

	@Override
    public String toString() {
	    return "HtlUserManageStat [is_close_stat_reminder="
	            + is_close_stat_reminder + ", index=" + index + ", pindex="
	            + pindex + ", create_id=" + create_id + ", pic_id=" + pic_id
	            + ", name=" + name + "]";
    }

	@Override
    public int compareTo(ClibHtlUserManageStat another) {
	    // Both shorts widen to int before the subtraction, so it cannot overflow; for example,
	    // index 3 against 10 gives -7, which puts the lower index first.
	    return index-another.index;
    }

	@Override
    public int hashCode() {
	    final int prime = 31;
	    int result = 1;
	    result = prime * result + create_id;
	    result = prime * result + index;
	    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
	    result = prime * result + (is_close_stat_reminder ? 1231 : 1237);
	    result = prime * result + ((name == null) ? 0 : name.hashCode());
	    result = prime * result + pic_id;
	    result = prime * result + pindex;
	    return result;
    }

	@Override
    public boolean equals(Object obj) {
	    if (this == obj)
		    return true;
	    if (obj == null)
		    return false;
	    if (getClass() != obj.getClass())
		    return false;
	    ClibHtlUserManageStat other = (ClibHtlUserManageStat) obj;
	    if (create_id != other.create_id)
		    return false;
	    if (index != other.index)
		    return false;
	    if (is_close_stat_reminder != other.is_close_stat_reminder)
		    return false;
	    // A null name matches only another null name; otherwise String.equals decides.
	    if (name == null) {
		    if (other.name != null)
			    return false;
	    } else if (!name.equals(other.name))
		    return false;
	    if (pic_id != other.pic_id)
		    return false;
	    if (pindex != other.pindex)
		    return false;
	    return true;
    }
}
