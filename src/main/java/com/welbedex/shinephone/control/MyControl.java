package com.welbedex.shinephone.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.handler.TlxServerHandler;
import com.welbedex.shinephone.listener.OnCirclerDialogListener;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.listener.OnHandlerStrListener;
import com.welbedex.shinephone.listener.OnViewEnableListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;

import org.json.JSONObject;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Result dialogs, device settings sent to the server, and small account and device helpers.
 *
 * A device setting is posted as serialNum, type and param1..paramN (the MixSetBean's non-null
 * fields) and answered {"result":1 or an error code,"msg":"200" or 501..512, 701}. mixSet, spaSet
 * and zcSet give the listener the result and the whole reply; the *New/Max calls give the code in
 * msg and the reply; tlxSetServer shows the code's text itself.
 */
public class MyControl {

    /** Shows msg; with isFinish, OK on a success code (200 or 1) closes the screen. */
    public static void circlerDialog(final Activity act, String msg, final int code, final boolean isFinish) {
        showDialog(act, msg, () -> {
            // Both 200 and 1 count as success, because replies carry either the code in msg or the
            // result value.
            if (isFinish && (code == 200 || code == 1)) {
                act.finish();
            }
        });
    }

    public static void circlerDialog(Activity act, String msg, int code) {
        circlerDialog(act, msg, code, false);
    }

    /**
     * code is not used here; only the listener decides what OK does.
     */
    public static void circlerDialog(Activity act, String msg, int code, OnCirclerDialogListener listener) {
        showDialog(act, msg, listener);
    }

    private static void showDialog(Activity act, String msg, final OnCirclerDialogListener listener) {
        // A missing or finishing activity gets no dialog, and the listener is then never called.
        if (act == null || act.isFinishing()) {
            return;
        }
        // CircleDialog needs a FragmentActivity; other activities fall back to a platform
        // AlertDialog with the same OK behaviour.
        if (act instanceof FragmentActivity) {
            new CircleDialog.Builder((FragmentActivity) act)
                    .setWidth(0.7f)
                    .setText(msg)
                    .setPositive(act.getString(R.string.all_ok), v -> {
                        if (listener != null) {
                            listener.onCirclerPositive();
                        }
                    })
                    .show();
        } else {
            new AlertDialog.Builder(act)
                    .setMessage(msg)
                    .setPositiveButton(R.string.all_ok, (d, w) -> {
                        if (listener != null) {
                            listener.onCirclerPositive();
                        }
                    })
                    .show();
        }
    }

    //---------------------------------------------------------------- device settings

    public static void mixSet(Activity act, MixSetBean bean, OnHandlerListener listener) {
        deviceSet(act, Urlsutil.postSetMix(), params(bean), false, listener);
    }

    public static void spaSet(Activity act, MixSetBean bean, OnHandlerListener listener) {
        deviceSet(act, Urlsutil.postSetSpa(), params(bean), false, listener);
    }

    /** The listener gets the reply's result: 1 done, 0 failed, 3, 5, 8, 10 to 12 the reasons. */
    public static void zcSet(Activity act, MixSetBean bean, OnHandlerListener listener) {
        deviceSet(act, Urlsutil.postSetZC(), params(bean), false, listener);
    }

    /** Shows the result through a TlxServerHandler; the listener, if any, is told as well. */
    public static void tlxSetServer(final Activity act, MixSetBean bean, final OnHandlerListener listener) {
        // The code always comes from msg, so the handler gets 501 for msg "501", or -1 when msg is
        // not a number.
        deviceSet(act, Urlsutil.postSetTlx(), params(bean), true, (result, json) -> {
            if (act instanceof FragmentActivity) {
                // A new handler is made for each reply; on a plain Activity no text is shown and
                // only the listener hears of it.
                new TlxServerHandler((FragmentActivity) act).sendEmptyMessage(result);
            }
            if (listener != null) {
                listener.handlerDeal(result, json);
            }
        });
    }

    public static void invSetServerNew(Activity act, MixSetBean bean, OnHandlerListener listener) {
        deviceSet(act, Urlsutil.postSetInverter(), params(bean), true, listener);
    }

    public static void invSetMaxServer(Activity act, MixSetBean bean, OnHandlerListener listener) {
        deviceSet(act, Urlsutil.postSetMax(), params(bean), true, listener);
    }

    public static void storageSetServerNew(Activity act, MixSetBean bean, OnHandlerListener listener) {
        deviceSet(act, Urlsutil.postSetStorage(), params(bean), true, listener);
    }

    public static void spf5kSetServerNew(Activity act, MixSetBean bean, OnHandlerListener listener) {
        deviceSet(act, Urlsutil.postSetSpf5k(), params(bean), true, listener);
    }

    public static void sacolarSetServerNew(Activity act, MixSetBean bean, OnHandlerListener listener) {
        deviceSet(act, Urlsutil.postSetSacolar(), params(bean), true, listener);
    }

    public static void sacolarStorageSetServer(Activity act, String sn, String type, String param1, String param2,
                                               String param3, String param4, OnHandlerListener listener) {
        // Null params are still added as JSON nulls, and deviceSet skips those, so they are simply
        // not sent.
        JsonObject p = new JsonObject();
        p.addProperty("serialNum", sn);
        p.addProperty("type", type);
        p.addProperty("param1", param1);
        p.addProperty("param2", param2);
        p.addProperty("param3", param3);
        p.addProperty("param4", param4);
        deviceSet(act, Urlsutil.postSetSacolarStorage(), p, true, listener);
    }

    /** The bean's non-null fields but requestPos, which only the screen uses. */
    private static JsonObject params(MixSetBean bean) {
        // The bean must not be null. Gson leaves out null fields by default, so only the params
        // that were set are sent.
        JsonObject p = new Gson().toJsonTree(bean).getAsJsonObject();
        // Removing an absent key does nothing, so a bean without requestPos passes unchanged.
        p.remove("requestPos");
        return p;
    }

    /** codeInMsg: the listener's result is the code in msg (-1 if not a number), else "result". */
    private static void deviceSet(final Activity act, String url, final JsonObject params, final boolean codeInMsg,
                                  final OnHandlerListener listener) {
        // Nothing in this method hides the progress dialog again.
        Mydialog.Show(act);
        PostUtil.post(url, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                    // getAsString on a JSON null would throw, so nulls are skipped rather than
                    // sent.
                    if (!e.getValue().isJsonNull()) {
                        map.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }

            @Override
            public void success(String json) {
                // -1 stays when the reply is not JSON or msg is not a number, and the listener is
                // still called. On the result path, optInt gives 0 for a missing or non-numeric
                // result, not -1.
                int result = -1;
                try {
                    JSONObject obj = new JSONObject(json);
                    if (codeInMsg) {
                        // trim lets " 501" parse as 501; an empty msg throws and leaves -1.
                        result = Integer.parseInt(obj.optString("msg").trim());
                    } else {
                        result = obj.optInt("result");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.handlerDeal(result, json);
                }
            }

            @Override
            public void LoginError(String str) {
                // On a network error only a toast appears; the listener is never called.
                T.make(R.string.Xutil_network_err, act);
            }
        });
    }

    /**
     * Settings password and enabled settings of a device kind (3 mix, 4 spa, 5 tlx, 7 zc, 22
     * sacolar): {"msg":password,"obj":{"enable":{paramName:"1"}}}, given whole to the listener.
     */
    public static void getPasswordByDeviceV2(final Activity act, final int deviceKind, final OnHandlerStrListener listener) {
        Mydialog.Show(act);
        PostUtil.post(Urlsutil.postGetSetPassword(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("deviceType", String.valueOf(deviceKind));
                // With no logged-in user, an empty userName is sent rather than failing here.
                params.put("userName", Cons.userBean == null ? "" : Cons.userBean.getAccountName());
            }

            @Override
            public void success(String json) {
                // The reply goes to the listener unparsed. Unlike deviceSet, there is no null
                // check, so listener must not be null.
                listener.handlerDealStr(json);
            }

            @Override
            public void LoginError(String str) {
                // As with deviceSet, the listener is not called on a network error.
                T.make(R.string.Xutil_network_err, act);
            }
        });
    }

    //---------------------------------------------------------------- account and device helpers

    /** Logs in on the current server, e.g. right after registering. */
    public static void autoLogin(Activity act, String userName, String pwd) {
        MyUtils.serverLogin(act, Urlsutil.GetUrl(), userName, pwd, new OnViewEnableListener());
    }

    /** Opens the datalogger's network setup (ShineWifiSetActivity, started by name). */
    public static void configWifiServer(Activity act, int type, String datalogType, String jumpType, String sn) {
        // The screen is started by class name, so renaming or moving the activity fails at run
        // time, not at compile time.
        Intent intent = new Intent().setClassName(act, "com.welbedex.shinephone.activity.ShineWifiSetActivity");
        intent.putExtra("type", type);
        intent.putExtra("deviceType", datalogType);
        intent.putExtra("jumpType", jumpType);
        intent.putExtra("sn", sn);
        act.startActivity(intent);
    }

    /** Offers the phone's Wi-Fi settings, to join the device's network. */
    public static void showJumpWifiSet(final Activity act) {
        // This overload ignores the -1; OK always opens the Wi-Fi settings.
        circlerDialog(act, act.getString(R.string.m270是否跳转连接WiFi), -1,
                () -> act.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
    }

    public static String getFormatDate(String pattern, Date date) {
        return MyUtils.getFormatDate(pattern, date);
    }

    /**
     * Maps a region code to a calling code. Regions can share a code: US and CA both give 1.
     */
    private static final String[][] PHONE_CODES = {{"CN", "86"}, {"US", "1"}, {"CA", "1"}, {"GB", "44"},
            {"DE", "49"}, {"FR", "33"}, {"IT", "39"}, {"ES", "34"}, {"NL", "31"}, {"PL", "48"}, {"TR", "90"},
            {"GR", "30"}, {"PT", "351"}, {"JP", "81"}, {"TH", "66"}, {"AU", "61"}, {"IN", "91"}, {"BR", "55"},
            {"ZA", "27"}};

    /** From the device's region: type 1 the country's English name, type 2 its phone code. */
    public static String getCountryAndPhoneCodeByCountryCode(Activity act, int type) {
        // getLocales needs API 24; the first locale is the preferred one.
        Locale locale = act.getResources().getConfiguration().getLocales().get(0);
        if (type == 1) {
            // The name is in English whatever the app's language, e.g. "Germany" for region DE.
            return locale.getDisplayCountry(Locale.ENGLISH);
        }
        for (String[] code : PHONE_CODES) {
            // A locale without a region has an empty country and matches no entry.
            if (code[0].equals(locale.getCountry())) {
                return code[1];
            }
        }
        // Regions that are not listed fall back to 1.
        return "1";
    }
}
