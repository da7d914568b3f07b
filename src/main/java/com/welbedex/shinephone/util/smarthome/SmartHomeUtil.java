/*
 * Static helpers for a Tuya-based smart home feature. Account login, logout and registration go
 * through the TuyaUser singleton with the country code from Cons. Device commands are put into a
 * map, turned into JSON by mapToJsonString and published to a TuyaDevice, and the result is passed
 * on to an OperationListener. A second group works on raw bytes: createKey makes random 4-byte
 * keys and keeps the latest in the shared newkeys field, decodeKey XORs data with such a key,
 * getCheckSum sums a frame, and bytesToHexString and bytetoString render bytes as text. The
 * remaining methods format numbers, times and resource URIs.
 */
package com.welbedex.shinephone.util.smarthome;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.Log;

import com.welbedex.shinephone.util.Cons;
import com.tuya.smart.android.device.utils.DevUtil;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class SmartHomeUtil {
    public static final String TUYA_DEMO = "sum home";
    public static byte [] commonkeys = {0x00,0x00,0x00,0x00};
    /**
     * Holds the latest key from createKey and starts as a fresh 4-byte array; createKey swaps the
     * reference, so an array read earlier through getNewkeys still holds the old key.
     */
    public static byte [] newkeys = new byte[4];
    /**
     * Receives the outcome of a published command; if the pre-send check in sendCommand rejects
     * the command, neither method is called.
     */
    public  interface OperationListener {
        void sendCommandError(String errorCode,String errorMessage);
        void sendCommandSucces();
    }
    /**
     * map集合转json
     * @param map
     * @return
     */
    public static String mapToJsonString(Map<String,Object> map) {
        // Each map entry becomes one JSON member, so a map holding "1" to true gives {"1":true}.
        JSONObject json = new JSONObject(map);
        return json.toString();
    }

    public static boolean isLoginTuya(){
        return TuyaUser.getUserInstance().isLogin();
    }

    public static void logoutTuya(){
        TuyaUser.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                Log.d("devlog", "退出成功");
            }
            @Override
            public void onError(String errorCode, String error) {
                Log.d("devlog", "退出失败：" + error);
            }
        });

    }
    /**
     * 注册
     * @param context
     * @param userName
     * @param password
     */
    public static void registerTuya(Context context,String userName,String password,IRegisterCallback iRegisterCallback){
        // The outcome is reported only through iRegisterCallback, not through a return value.
        TuyaUser.getUserInstance().registerAccountWithUid(Cons.getCountryCode(), userName, password,
                iRegisterCallback);
    }


    /**
     * 登入
     * @param context
     * @param userName
     * @param password
     * @param iLoginCallback
     */
    public static void loginTuya(Context context,String userName,String password,ILoginCallback iLoginCallback){
        TuyaUser.getUserInstance().loginWithUid(Cons.getCountryCode(), userName,
                password, iLoginCallback);
    }

    /**
     * 忘记密码
     * @param context
     * @param userName
     * @param password
     * @param resetPasswordCallback
     */
    public static void resetTuyaPassWord(Context context,String userName,String password,IRegisterCallback resetPasswordCallback){
        TuyaUser.getUserInstance().registerAccountWithUid(Cons.getCountryCode(), userName, password,
                resetPasswordCallback);
    }

   /**
     * 发送命令到tuya设备
     * @param dpId
     * @param value
     */
    public static void sendCommand(final String dpId, final Object value, final String mDevId, TuyaDevice mTuyaDevice, final OperationListener listener){
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(dpId,value);
        // If the check rejects the command, the method returns without publishing and without
        // notifying the listener.
        if (!DevUtil.checkSendCommond(mDevId, mDevId, hashMap)) {
            return;
        }
        // For dpId "1" and value true the published string is {"1":true}.
        String commandStr = SmartHomeUtil.mapToJsonString(hashMap);
        mTuyaDevice.publishDps(commandStr, new IControlCallback() {
            @Override
            public void onError(String code, String error) {
                listener.sendCommandError(code, error);
            }

            @Override
            public void onSuccess() {
                listener.sendCommandSucces();
            }
        });
    }

    /**
     * 发送命令到tuya设备
     * @param hashMap
     */
    public static void sendCommand( final LinkedHashMap<String, Object> hashMap, final String mDevId, TuyaDevice mTuyaDevice, final OperationListener listener){
        // Several data points are checked and published together as one JSON object, so they
        // succeed or fail as a single call.
        if (!DevUtil.checkSendCommond(mDevId, mDevId,  hashMap)) {
            return;
        }
        String commandStr = SmartHomeUtil.mapToJsonString(hashMap);
        mTuyaDevice.publishDps(commandStr, new IControlCallback() {
            @Override
            public void onError(String code, String error) {
                listener.sendCommandError(code, error);
            }

            @Override
            public void onSuccess() {
                listener.sendCommandSucces();
            }
        });
    }


    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        for (byte str : src) {
            // Masking with 0xFF maps negative bytes into 0..255 so they are not sign-extended, and
            // single digits get a leading zero: {0x0A, (byte)0xFF} gives "0AFF".
            String hv = Integer.toHexString(str & 0xFF);
            if (hv.length() == 1) {
                hv = '0' + hv;
            }
            stringBuilder.append(hv.toUpperCase());
        }
        return stringBuilder.toString();
    }


    /**
     * 用4字节秘钥对字节码逐位异或（原地修改）
     * @param src 需处理的字节码
     * @param key
     * @return
     */
    public static byte[] decodeKey(byte[] src, byte[] key) {
        // A null src gives null; otherwise src itself is changed and returned. key needs at least
        // 4 bytes because i % 4 cycles through 0..3: src {0x10,0x20,0x30,0x40,0x50} with key
        // {0x01,0x02,0x03,0x04} becomes {0x11,0x22,0x33,0x44,0x51}. Running it again with the same
        // key restores the input, since XOR undoes itself.
        if (src == null) {
            return null;
        }
        int length = src.length;
        for (int i = 0; i < length; i++) {
            src[i] = (byte) (src[i] ^ (key[i % 4]));
        }
        return src;
    }

    /**
     * 生成新秘钥
     * @return
     */
    public static byte [] createKey(){
        // SecureRandom fills the four bytes, and the same array is both stored in newkeys and
        // returned, so writing to the returned array also changes what getNewkeys yields.
        SecureRandom randomno = new SecureRandom();
        byte [] nbyte = new byte[4];
        randomno.nextBytes(nbyte);
        setNewkeys(nbyte);
        return nbyte;
    }

    /**
     * @return 获取最新秘钥
     */
    public static byte[] getNewkeys() {
        return newkeys;
    }

    private static void setNewkeys(byte[] newkeys) {
        SmartHomeUtil.newkeys = newkeys;
    }

    /**
     * 计算校验和
     * @param buffer
     * @return
     */
    public static byte getCheckSum(byte[] buffer) {
        // Adds every byte except the last two as signed values and keeps the low 8 bits, which
        // equals the unsigned sum mod 256: {0x01,0x02,(byte)0xFF,a,b} gives 1+2-1 = 2. A buffer
        // shorter than three bytes gives 0.
        int sum = 0;
        int length = buffer.length;
        for (int i = 0; i < length-2; i++) {
            sum = sum + buffer[i];
        }
        return (byte)(sum & 0xFF);
    }

    /**
     * 字节转ascll
     * @param bytearray
     * @return
     */
    public static String bytetoString(byte[] bytearray) {
        // Any exception, including one from a null array, leaves the result as the empty string.
        String result = "";
        int length = 0;
        try {
            length = bytearray.length;
            for (int i = 0; i < bytearray.length; i++) {
                // The first zero byte ends the text: {0x41,0x42,0x00,0x43} gives "AB".
                if (bytearray[i] == 0) {
                    length = i;
                    break;
                }
            }
            result = new String(bytearray, 0, length, "ascii");

        } catch (Exception e) {
        }
        return result;
    }

    public static String showDouble(double d) {
        // Keeps at most five decimals and drops trailing zeros: 2.0 gives "2" and 1.234567 gives
        // "1.23457".
        DecimalFormat df =   new DecimalFormat( "0.#####");
        return  df.format(d);
    }

    public static String getUserId(){
        // Cons.userBean must already be set, or this throws.
        String userId = Cons.userBean.getAccountName();
        return userId;
    }

    public static String getResourcesUri(@NonNull Context context, @DrawableRes int id){
        Resources resources = context.getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" +
                resources.getResourcePackageName(id) +
                "/" +
                resources.getResourceTypeName(id) +
                "/" +
                resources.getResourceEntryName(id);
        return uriPath;
    }
    /**
     * 将时间戳转为字符串
     *
     * @param ms:毫秒           yyyy-MM-dd HH:mm:ss--yyyy-MM-dd
     */
    public static String getTimeByMills(long ms, String strFormat) {
        Date date = new Date(ms);
        // ms counts milliseconds since the epoch; the pattern is used as given, with the device's
        // default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
        String time = sdf.format(date);
        return time;
    }

    /**
     * 获取dp点
     * @param devId
     * @param dpId
     */
    public static Object getDps(String devId,String dpId){
        // The value comes back as a plain Object, so the caller must know the data point's type to
        // cast it.
        return  TuyaUser.getDeviceInstance().getDp(devId,dpId);
    }
}
