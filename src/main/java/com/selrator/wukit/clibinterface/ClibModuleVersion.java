package com.selrator.wukit.clibinterface;

/**
 * Holds version strings, release details and two update flags, with a separate group of fields
 * prefixed stm; the language codes are 1 for Chinese and 2 for English.
 */
public class ClibModuleVersion {
	//升级语言
	public static final int UPDATE_LANGE_CH = 1; //中文
	public static final int UPDATE_LANGE_EN = 2; //英文
	
	public String soft_version;
	public String new_version;
	public String release_url;
	public String release_desc;
	public String release_date;
	
	public String upgrade_version;
	
	public String stm_cur_version;
	public String stm_newest_version;
	public String stm_release_url;
	
	/**
	 * This flag goes with the stm fields, while can_update goes with soft_version and new_version.
	 */
	public boolean stm_can_update;
	public boolean can_update;
}
