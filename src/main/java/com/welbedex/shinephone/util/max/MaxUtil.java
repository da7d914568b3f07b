package com.welbedex.shinephone.util.max;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.bean.max.MaxErrorBean;
import com.welbedex.shinephone.util.T;

import java.util.Locale;

/**
 * Entry to the local debugging tool and the checks of its replies.
 */
public class MaxUtil {
    /** Request code of the Wi-Fi settings opened by showJumpWifiSet; callers go on to the tool when it returns. */
    public static final int REQUEST_WIFI_SET = 107;

    /**
     * Opens the code scanner for the device's Wi-Fi name; the scan comes back to the caller's
     * onActivityResult under requestCode with the extra "result".
     */
    public static void jumpMaxAct(Activity act, int requestCode) {
        Intent intent = new Intent(act, MipcaActivityCapture.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("activity", "MaxActivity");
        act.startActivityForResult(intent, requestCode);
    }

    /** Asks with msg whether to open the Wi-Fi settings to join the device's network. */
    public static void showJumpWifiSet(final Activity act, String msg) {
        // CircleDialog.Builder takes a FragmentActivity; other activities go straight to the
        // settings without asking.
        if (!(act instanceof FragmentActivity)) {
            openWifiSettings(act);
            return;
        }
        new CircleDialog.Builder((FragmentActivity) act)
                .setWidth(0.7f)
                .setTitle(act.getString(R.string.温馨提示))
                .setText(msg)
                .setNegative(act.getString(R.string.all_no), null)
                .setPositive(act.getString(R.string.all_ok), v -> openWifiSettings(act))
                .show();
    }

    private static void openWifiSettings(Activity act) {
        try {
            // The result comes back under REQUEST_WIFI_SET. A device without a Wi-Fi settings
            // screen gets the hint as a toast instead.
            act.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_WIFI_SET);
        } catch (ActivityNotFoundException e) {
            T.make(R.string.m连接wifi, act);
        }
    }

    /** True for a correct reply to a function-6 write. */
    public static boolean checkReceiverFull(byte[] bytes) {
        // checkModbus runs first, so bytes[1] is read only on a frame of at least 5 bytes; a null
        // or short array gives false.
        return ModbusUtil.checkModbus(bytes) && (bytes[1] & 0xFF) == 0x06;
    }

    /** True for a correct reply to a function-16 write; says so when it is not. */
    public static boolean isCheckFull10(Context context, byte[] bytes) {
        // Same order as checkReceiverFull: the function byte is read only after the frame checks
        // out.
        boolean ok = ModbusUtil.checkModbus(bytes) && (bytes[1] & 0xFF) == 0x10;
        if (!ok) {
            T.make(R.string.all_failed, context);
        }
        return ok;
    }

    /** Text of an error code below 200 (the device's older code table). */
    public static String getErrContentByCode(Context context, int code) {
        return String.format(Locale.ENGLISH, "Error %d", code);
    }

    /** Text of an error code from 200 up (the newer table). */
    public static String getErrContentByCodeNew(Context context, int code) {
        return String.format(Locale.ENGLISH, "Error %d", code);
    }

    /** When the error happened, as yyyy-MM-dd HH:mm:ss; a two-digit year counts from 2000. */
    public static String getMaxErrTimeByErrBean(MaxErrorBean bean) {
        // A year of 99 or less gets 2000 added; 100 and up is used as is. Month and the time parts
        // are zero-padded to two digits.
        int year = bean.getYear() < 100 ? 2000 + bean.getYear() : bean.getYear();
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d %02d:%02d:%02d", year, bean.getMonth(),
                bean.getDay(), bean.getHour(), bean.getMinute(), bean.getSecond());
    }
}
