/*
 * Groups plain fields for a server address, two directory paths, a time zone, the app type, id and
 * account codes, version and uuid byte arrays, a phone description and a language byte. The
 * constants list values for app_id and app_account_id.
 */
package com.selrator.clib;

public class SdkInitParam {
	
	public final static int APP_ACCOUNT_ID_GWCD = 0;
	public final static int APP_ACCOUNT_ID_HOTEL = 1;
	
	public final static int APP_ID_GWCD = 0;
	public final static int APP_ID_HTL = 1;
    public final static int APP_ID_JD = 2;
    public final static int APP_ID_XBY = 3;
	
	public String server_ip;
	public String dir;
	public String priv_dir;
	public int timezone;
	public int app_type;
	public byte[] app_ver;
	public byte[] uuid;
	public int vvid;
	public String phone_desc;
	public int app_id;
	public int app_account_id;
	public byte lang;
}
