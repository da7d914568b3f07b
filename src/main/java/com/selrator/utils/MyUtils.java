/*
 * Static helpers shared across the app: grouping device serial numbers into blocks of digits,
 * converting dp to px, Celsius to Fahrenheit and IP integers to text, building a device id string,
 * checking phone numbers, blank strings and Chinese text, and validating nicknames and passwords
 * against limits read from CLib.ClGetInfo(). No method keeps state between calls except the shared
 * formatter nf, which formatSnShow reaches through FormatSn.
 */
package com.selrator.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.selrator.clib.CLib;
import com.selrator.clib.CLibInfo;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tool class
 */
public class MyUtils {
	/**
	 * Pads to at least 12 digits with leading zeros; longer numbers print in full.
	 */
	static DecimalFormat nf = new DecimalFormat("000000000000");
	
	public static String FormatSn(long sn){
		return nf.format(sn);
	}
	
	public static String formatSnShow(Long long_sn){
		String sn=FormatSn(long_sn);
		String formatSn=new String();
		// Groups of four, with a shorter last group rounding the count up: 12345678 pads to
		// 000012345678, cnt is 3, giving "0000 1234 5678", while a 13-digit value would end with a
		// one-digit group.
		int cnt=sn.length()/4;
		if(sn.length()%4>0)
			cnt++;
		for(int i=0;i<cnt;i++){
			// Only the last group gets no trailing space.
			if(i+1<cnt)
				formatSn+=sn.substring(i*4, i*4+4)+" ";
			else
				formatSn+=sn.substring(i*4);
		}
		return formatSn;
	}
	
    /**   
     * Mobile phone number validation
     */   
    public static boolean isPhoneNumber(String Phone) {    
        // Accepts exactly 11 digits starting 13x, or 15x or 18x where x is any digit but 4.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[^4,\\D]))\\d{8}$");    
        Matcher m = p.matcher(Phone);    
        return m.matches();    
    }    
        
    /**  
     * Convert dp to px
     * @param context context
     * @param dpValue dp off
     * @return px length
     */  
    public static int dip2px(Context context, float dpValue) {  
        final float scale = context.getResources().getDisplayMetrics().density;  
        // Adding 0.5 before the cast rounds positive results to nearest: at density 2.0, 10.3dp
        // gives 20.6 + 0.5 = 21.1, so 21.
        return (int) (dpValue * scale + 0.5f);  
    }     
    
    
    /**  
     * Convert px to dp
     * @param context context
     * @param pxValue px length
     * @return dp off
     */  
    public static int px2dip(Context context, float pxValue) {  
        final float scale = context.getResources().getDisplayMetrics().density;  
        return (int) (pxValue / scale + 0.5f);  
    }
    
    public static int getZone() {
        Calendar cal = Calendar.getInstance();
        int zoneOffset = cal.get(java.util.Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(java.util.Calendar.DST_OFFSET);
        // Integer division drops partial hours, so a +5:30 zone yields 5 and a -3:30 zone -3;
        // daylight saving time in force adds its hour.
        int zone = (zoneOffset+dstOffset)/(1000*3600);
        return zone;
    }
    
    public static String getUUID(Context context) {
    	// Any failure here, such as a null id from the telephony service or a denied permission,
    	// drops to the build-based id below.
    	try {
    		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);  
        	String tmDevice, tmSerial, androidId;  
            tmDevice = tm.getDeviceId();  
            tmSerial = tm.getSimSerialNumber();  
            androidId = "" + MyCrypt.encodeByMd5(tm.getDeviceId().getBytes("UTF-8"), tm.getDeviceId().getBytes("UTF-8").length);
    		// The high half comes from the hash of the MD5 of the device id; the low half packs
    		// the device id hash above the SIM serial hash.
    		UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());  
    		String uuid = deviceUuid.toString();  
    		return uuid;
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    	
    	// Fall back to an id built from the device's build properties
    	String content = "91";  
    	String m_szChars = content;  
        String m_szChars2 = content;  

    	String m_szBOARD = Build.BOARD;  
    	String m_szBRAND = Build.BRAND;  
    	String m_szCPU_ABI = Build.CPU_ABI; 
        String m_szDEVICE = Build.DEVICE;  
        String m_szDISPLAY = Build.DISPLAY;  
        String m_szHOST = Build.HOST;  
        String m_szID = Build.ID;  
        String m_szMANUFACTURER = Build.MANUFACTURER;  
        String m_szMODEL = Build.MODEL;  
        String m_szPRODUCT = Build.PRODUCT;  
        String m_szTAGS = Build.TAGS;  
        String m_szTYPE = Build.TYPE;  
        String m_szUSER = Build.USER;
    	String[] nsize = {m_szBOARD, m_szBRAND, m_szCPU_ABI, m_szDEVICE, m_szDISPLAY,
    			m_szHOST, m_szID, m_szMANUFACTURER, m_szMODEL, m_szPRODUCT, m_szTAGS, m_szTYPE, m_szUSER};
    	
        // Each of the 13 build fields adds its first char to one string and its second char to the
        // other, or the digit 0 when too short, so identical build properties always give the same
        // UUID.
        for (int i = 0; i < nsize.length; i++) {
        	if (nsize[i].length() > 0)
        		m_szChars += nsize[i].charAt(0);
        	else
        		m_szChars += 0;
        	
        	if (nsize[i].length() > 1)
        		m_szChars2 += nsize[i].charAt(1);
        	else
        		m_szChars2 += 0;
        }  
        
        UUID deviceUuid = new UUID(m_szChars.hashCode(), m_szChars2.hashCode());  
        String m_szLongID = deviceUuid.toString();  
        
		return m_szLongID;
    }
     
    /**
     * 摄氏度转华氏度
     * @param temp 摄氏度
     * @return 华氏度
     */
    public static int getFahrenheit(int temp){
    	// The cast truncates toward zero: 37 gives 98.6 and then 98, and -18 gives -0.4 and then
    	// 0.
    	int fahrenheit = (int)(temp * 1.8 + 32);
    	return fahrenheit;
    }
    
    public static final int CHECK_MOD_OK = 0;
    public static final int ERR_NICKNAME_INVALID = -1;
    public static final int ERR_NICKNAME_TOO_LONG = -2;
    public static final int ERR_PASSWD_INVALID = -3;
    public static final int ERR_PASSWD_TOO_LONG = -4;
    
    public static boolean isValidHandle(int handle){
    	// Zero is the only invalid handle; negative values count as valid.
    	if(handle == 0)
    		return false;
    	else
    		return true;
    }
    
    public static boolean isEmptyString(String str){
    	if(str == null || str.length() == 0)
    		return false;
		else
			return true;
    }
    
    /** 
     * Check is empty string
     * @param input input string
     * @return resultt
     */  
    public static boolean isEmpty(String input) {
		if (input == null || "".equals(input))
			return true;
		
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			// Only space, tab, CR and LF count as blank; any other character, including other
			// whitespace, makes the string non-empty.
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
				return false;
			} 
		}
		return true;
	}
    
    /** 
     * Convert IP
     * @param ip client ip value
     */  
    public static String ipStr(int ip){
    	int i1 = (ip >> 24) & 0XFF;
    	int i2 = (ip >> 16) & 0XFF;
    	int i3 = (ip >> 8) & 0XFF;
    	int i4 = (ip >> 0) & 0XFF;
    	return String.valueOf(i1) + "."
    			+ i2 + "."
    			+ i3 + "."
    			+ i4;
    }
    
    
    
    /** 
     * Check string is contains Chinese characters
     * @param str
     * @return result
     */  
    public static boolean isContainCn(String str) {
    	String regEx = "[\u4e00-\u9fa5]";//[u4e00-u9fa5]
    	Pattern pat = Pattern.compile(regEx);
      	// Uses find rather than matches, so one character from the CJK unified ideographs range
      	// anywhere in the string is enough.
      	Matcher matcher = pat.matcher(str);
      	if (matcher.find() == true) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    /** 
     * Get the double of all the decimal
     * @param d double number
     * @return only a decimal double number
     */  
    public static BigDecimal getDecimal(double d){
    	// The double constructor keeps the exact binary value, so 0.15, stored just below 0.15,
    	// rounds to 0.1 rather than 0.2.
    	BigDecimal bd = new BigDecimal(d);	
    	return bd.setScale(1, BigDecimal.ROUND_HALF_UP);
    }
    
    /** 
     * Check nickname
     */  
    public static int checkNickname(String nickname) {
    	CLibInfo limitInfo = CLib.ClGetInfo();
    	
    	// An empty nickname passes without a length check; a null one throws on length().
    	if (nickname.length() > 0) {
			int length;
			try {
				// The limit is compared in UTF-8 bytes, not chars, so a two-character Chinese name
				// counts as 6.
				length = nickname.getBytes("utf-8").length;
			} catch (UnsupportedEncodingException e) {
				return ERR_NICKNAME_INVALID;
			}
			if (length > limitInfo.limit.max_user_name_len)
				return ERR_NICKNAME_TOO_LONG;
		}
		return CHECK_MOD_OK;

    }
    
    /**
     * Check password
     * @param passwd user password
     * @return CHECK_MOD_OK or error code
     */
    public static int checkPasswd(String passwd){
    	CLibInfo limitInfo = CLib.ClGetInfo();
		if (passwd.length() > 0) {
			// Chinese characters are rejected before the length check, and here length counts
			// chars, unlike checkNickname.
			if (isContainCn(passwd))
				return ERR_PASSWD_INVALID;
			if (passwd.length() > limitInfo.limit.max_user_passwd_len)
				return ERR_PASSWD_TOO_LONG;
		}
		return CHECK_MOD_OK;
    }
    
	/** 
	 * Get systen and model
	 * @return String system and machine mode
	 */
	public static String getPhoneDesc() {
		String phoneDesc;
		// Falls back to "Android" only when both fields are empty; with one field empty the other
		// still appears, as in "Brand-".
		if (TextUtils.isEmpty(Build.BRAND) && TextUtils.isEmpty(Build.PRODUCT))
			phoneDesc = "Android";
		else
			phoneDesc = (Build.BRAND + "-" + Build.PRODUCT).replace(" ", "-");
		return phoneDesc;
	}
}
