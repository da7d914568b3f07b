/*
 * Wraps the system WifiManager taken from the Context given to the constructor, and answers Wi-Fi
 * questions for the app. It can switch the Wi-Fi radio on or off, check a live connection through
 * ConnectivityManager, and start or stop a hotspot through WifiManager methods it looks up by
 * reflection. It reads the last scan results the system returned to find a network's band and
 * security type. It also reads the current SSID, strips its quotes and a trailing zero-width
 * space, and tries to recover the SSID's raw bytes.
 */
package com.selrator.wukit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/** 
 * wifi管理工具类 
 */  
public class WifiUtil  
{  
  
    /**
     * Set once in the constructor; every Wi-Fi call in this class goes through it.
     */
    private WifiManager mWifiManager;  
  
    /**
     * Threshold in MHz against ScanResult.frequency: 5180 is above it and counts as 5 GHz, 2437 is
     * not.
     */
    private static final int WIFI_5G_HZ = 4900;
    
    //无加密
    public static final int AUTH_MODE_NO_PASS = 0;
    /**
     * Values returned by getAuthType; 0 (AUTH_MODE_NO_PASS) is also the answer for an unknown SSID
     * or an unrecognised capabilities string.
     */
    public static final int AUTH_MODE_WEP = 1;
    public static final int AUTH_MODE_WPA = 2;
    public static final int AUTH_MODE_WPA2 = 3;

    private Context mContext;  
      
    public WifiUtil(Context context){  
        mContext = context;  
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);  
    }
    
    public int getWifiState(){
    	return mWifiManager.getWifiState();
    }

	/**
	 * Returns false for a null ssid, a null scan list or no matching SSID.
	 */
	public boolean isIn5GFreq(String ssid){
		boolean is5GFreq = false;
		List<ScanResult> wifiList;
		wifiList = mWifiManager.getScanResults();
		if (null ==wifiList || ssid==null) {
			return false;
		}
		for (ScanResult scanResult : wifiList) {
			if (scanResult.SSID.equals(ssid)) {
				if (scanResult.frequency>WIFI_5G_HZ) {
					is5GFreq = true;
				} 
				// Only the first scan result with this SSID decides, so a later entry with the
				// same name on another band is never checked.
				break;
			} 
		}
		return is5GFreq;
	}
	
	/**
	 * 检测当前是否已连接WIFI。
	 * @return 已连接WIFI则返回<b>true</b>，否则返回<b>false</b>。
	 */
	public boolean isWifiConnected(){
		ConnectivityManager conMan = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		//wifi
		NetworkInfo.State state = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		
		// Only CONNECTED counts; states such as CONNECTING return false.
		if(NetworkInfo.State.CONNECTED == state ){
			//有网络连接
			return true;
		}else{
			//无网络连接
			return false;
		}
	}
	
    /** 
     * 检查当前WIFI状态 
     */  
    public boolean isWifiEnable()  
    {  
        return mWifiManager.isWifiEnabled();  
    }  
      
    /** 
     * 打开WIFI 
     */  
    public void openWifi()  
    {  
        // The radio is only toggled when it is not already in the wanted state.
        if (!isWifiEnable())  
        {  
            mWifiManager.setWifiEnabled(true);  
        }  
    }  
      
    /** 
     * 关闭WIFI
     */  
    public void closeWifi()  
    {  
        if (isWifiEnable())  
        {  
            mWifiManager.setWifiEnabled(false);  
        }  
    }  
      
    /**
     * Guarded against a null manager, which the constructor leaves in place if the service lookup
     * gives null.
     */
    public void saveWifiConfig()  
    {  
        if(mWifiManager != null)  
        {  
            mWifiManager.saveConfiguration();  
        }  
    }  
      
    /** 
     * 打开一个指定热点 
     *  
     * @param SSID 热点名称
     * @param passWord 热点密码
     * @return 调用成功返回true，否则返回false
     */  
    public boolean startAp(String SSID, String passWord)  
    {  
        try  
        {  
            //通过反射获取 setWifiApEnabled方法  
            Method method = mWifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);  
              
            WifiConfiguration configuration = new WifiConfiguration();  
            //配置热点的名称  
            configuration.SSID = SSID;  
            //配置热点的密码  
            configuration.preSharedKey = passWord;  
            //----热点的配置类---  
            //开放系统认证  
            configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);  
            // WPA and RSN protocols, CCMP and TKIP pairwise ciphers and CCMP and TKIP group
            // ciphers are all allowed, so the configuration permits WPA and WPA2 clients with
            // either cipher.
            configuration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);  
            configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);  
            //配置KeyMgmt  
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);  
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);  
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);  
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);  
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);  
              
            method.invoke(mWifiManager, configuration, true);  
            return true;  
        } catch (IllegalArgumentException e)  
        {  
            e.printStackTrace();  
        } catch (IllegalAccessException e)  
        {  
            e.printStackTrace();  
        } catch (InvocationTargetException e)  
        {  
            e.printStackTrace();  
        } catch (SecurityException e)  
        {  
            e.printStackTrace();  
        } catch (NoSuchMethodException e)  
        {  
            e.printStackTrace();  
        }  
          
        return false;  
    }  
      
      
    /** 
     * 关闭Wifi热点 
     */  
    public void closeWifiAp()  
    {  
        // Does nothing when isWifiApEnabled says false, which is also its answer when the
        // reflective lookup fails.
        if (isWifiApEnabled())  
        {  
            try  
            {  
                // The current hotspot configuration is read first and passed back with false, so
                // the same configuration is handed to the disable call.
                Method method = mWifiManager.getClass().getMethod("getWifiApConfiguration");  
                method.setAccessible(true);  
                  
                WifiConfiguration configuration = (WifiConfiguration)method.invoke(mWifiManager);  
                  
                Method method2 = mWifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);  
                method2.invoke(mWifiManager, configuration, false);  
            } catch (NoSuchMethodException e)  
            {  
                e.printStackTrace();  
            } catch (IllegalArgumentException e)  
            {  
                e.printStackTrace();  
            } catch (IllegalAccessException e)  
            {  
                e.printStackTrace();  
            } catch (InvocationTargetException e)  
            {  
                e.printStackTrace();  
            }  
        }  
    }  
      
    /** 
     * 返回WIFI热点状态 
     */  
    private boolean isWifiApEnabled()  
    {  
        boolean enable = false;  
        // Any failure in the lookup or invoke is printed and leaves the result at false.
        try  
        {  
            Method method = mWifiManager.getClass().getMethod("isWifiApEnabled");  
            method.setAccessible(true);  
            enable = (Boolean) method.invoke(mWifiManager);  
        } catch (NoSuchMethodException e)  
        {  
            e.printStackTrace();  
        } catch (Exception e)  
        {  
            e.printStackTrace();  
        }  
        return enable;  
    }  
    
    /** 
     * 获取当前WIFI授权类型 
     *  
     * @param strSSID 指定WIFI名称 
     */  
    public int getAuthType(String strSSID)  
    {  
        String strEncrypt = getWifiConfig(strSSID);  
  
        int nAuthModel = 0;  
        if(strEncrypt != null)
        {
	        // WPA2 must be tested before WPA because "WPA2" contains "WPA"; for example
	        // "[WPA-PSK-CCMP][WPA2-PSK-CCMP]" yields AUTH_MODE_WPA2, while "[ESS]" matches nothing
	        // and stays 0.
	        if (strEncrypt.contains("WPA2"))  
	        {  
	            nAuthModel = AUTH_MODE_WPA2;  
	        }  
	        else if (strEncrypt.contains("WPA"))  
	        {  
	            nAuthModel = AUTH_MODE_WPA;  
	        }  
	        else if (strEncrypt.contains("WEP"))  
	        {  
	            nAuthModel = AUTH_MODE_WEP;  
	        }  
        }
        return nAuthModel;  
    }  
  
    /** 
     * 获取指定WIFI的加密信息 
     *  
     * @param strSSID 指定WIFI名称 
     */  
    private String getWifiConfig(String strSSID)  
    {  
        // Returns the capabilities string of the first scan result whose SSID exactly equals
        // strSSID, or null when none does.
        List<ScanResult> listWifiScanResult = mWifiManager.getScanResults();  
  
        for (int i = 0; i < listWifiScanResult.size(); i++)  
        {  
            if (strSSID.equals(listWifiScanResult.get(i).SSID))  
            {  
                return listWifiScanResult.get(i).capabilities;  
            }  
        }  
        return null;  
    }  
    
    // string to byte array encode
    private byte[] getStringEncode(String source, String code){
    	// Gives null for a null source, a null charset name or a charset the platform does not
    	// support.
    	byte[] getbyte = null;
    	if(null != source && null != code){
    		try {
    			getbyte = source.getBytes(code);
			} catch (UnsupportedEncodingException e) {
				getbyte = null;
			}
    	}
    	return getbyte;
    }
    
    // compare byte array
    private boolean compareByteArray(byte[] strfirst, byte[] strend){
    	// True only when both arrays are non-null, have the same length and match byte for byte;
    	// two empty arrays count as the same.
    	boolean bsame = false; 
    	if(null != strfirst && null != strend){
    		if(strfirst.length == strend.length){
    			for(int i=0; i<strfirst.length; i++){
    				if( strfirst[i] != strend[i]){
    					return bsame;
    				}
    			}
    			bsame = true;
    		}
    	}
    	return bsame;
    }

    public String getSSID() {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        // With no connection info the text "NULL" is returned, while an empty or null SSID returns
        // a real null.
        if (wifiInfo == null) {
            return "NULL";
        }
        String ssid = wifiInfo.getSSID();
        if(ssid == null || ssid.length() == 0)
            return null;

        // A quoted name such as "Home" with its surrounding quotes becomes Home; unquoted names
        // are left as they are.
        if(ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"')
        {
            ssid = ssid.substring(ssid.indexOf("\"") + 1, ssid.lastIndexOf("\""));
        }

        // A trailing zero-width space (U+200B) is dropped so the name compares equal to its
        // visible text.
        if(null != ssid && ssid.length() > 0 && ssid.charAt(ssid.length() - 1) == '\u200b')
        {
            ssid = ssid.substring(0, ssid.length() - 1);
        }
        return ssid;
    }
    
    public byte[] getOctetSSid() {
        String ssid = getSSID();
        // getSSID can return null, an empty string or "NULL"; the first two stop here, but "NULL"
        // goes on.
        if (TextUtils.isEmpty(ssid)) {
			return null;
		}
        byte[] ssidByte = null;

		try {
			Method get = WifiInfo.class.getMethod("getWifiSsid");
			get.setAccessible(true);

			// Reaches getWifiSsid().getOctets() by reflection to get the raw SSID bytes; any
			// exception on the way drops to the getBytes fallback below.
			Object wifiSsidObj = get.invoke(mWifiManager.getConnectionInfo());
			Method getByteMethod = wifiSsidObj.getClass().getMethod("getOctets");
			getByteMethod.setAccessible(true);
			ssidByte = (byte[]) getByteMethod.invoke(wifiSsidObj);

            if(null != ssidByte && ssidByte.length > 0){
            	// The raw bytes are returned only if they equal the cleaned SSID encoded as GBK,
            	// or failing that as UTF-8, so a name whose raw bytes are neither of these
            	// encodings of the cleaned string is re-encoded instead.
            	byte[] utf8Bytes = getStringEncode(ssid, "GBK");
            	if(compareByteArray(utf8Bytes, ssidByte)) return ssidByte;
            	else utf8Bytes = getStringEncode(ssid, "UTF-8");
            	if(compareByteArray(utf8Bytes, ssidByte)) return ssidByte;
            }
            // Fallback encodes the cleaned SSID with the platform default charset.
            return ssid.getBytes();
		} catch (Exception ex) {
		}

        return ssid.getBytes();
    }
}
