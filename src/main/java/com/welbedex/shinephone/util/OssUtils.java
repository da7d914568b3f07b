package com.welbedex.shinephone.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnCirclerDialogListener;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.ossactivity.v3.OssJKMixSetActivity;

import org.json.JSONObject;

import java.util.Map;

/**
 * Messages of the operations (OSS) screens, whose replies are {"result":1 ok or an error,"msg":text},
 * and small helpers they share.
 */
public class OssUtils {

    public interface circlerDialogListener {
        void onClick();
    }

    /**
     * The order is fixed: group id n is element n - 1. Reordering or inserting renames every later
     * id.
     */
    private static final String[] GROUPS = {"中国", "欧洲", "亚洲", "泰国", "美洲", "非洲", "澳洲", "英国", "其他"};

    public static void showOssToast(Context context, String msg, int result) {
        T.make(msg, context);
    }

    /** type 1: a success (result 1) is a toast, anything else a dialog; type 0: always a dialog. */
    public static void showOssToastOrDialog(Activity act, String msg, int result, int type, boolean isFinish,
                                            OnCirclerDialogListener listener) {
        // The listener runs before finish, so it still sees the activity open.
        if (type == 1 && result == 1) {
            T.make(msg, act);
            if (listener != null) {
                listener.onCirclerPositive();
            }
            if (isFinish) {
                act.finish();
            }
        } else {
            circlerDialog(act, msg, result, isFinish, listener);
        }
    }

    public static void showOssDialog(Activity act, String msg, int result, boolean isFinish,
                                     circlerDialogListener listener) {
        circlerDialog(act, false, msg, result, isFinish, listener);
    }

    public static void circlerDialog(Activity act, String msg, int result, boolean isFinish) {
        MyControl.circlerDialog(act, msg, result, isFinish);
    }

    /** OK calls the listener; with isFinish, OK on result 1 also closes the screen. */
    public static void circlerDialog(final Activity act, String msg, final int result, final boolean isFinish,
                                     final OnCirclerDialogListener listener) {
        circlerDialog(act, false, msg, result, isFinish, () -> {
            if (listener != null) {
                listener.onCirclerPositive();
            }
        });
    }

    /** A message with OK (and Cancel if showCancel); OK calls the listener. */
    public static void circlerDialog(final Activity act, boolean showCancel, String msg, final int result,
                                     final boolean isFinish, final circlerDialogListener listener) {
        // CircleDialog needs a FragmentActivity. For a plain Activity or a finishing one, nothing
        // is shown, the listener never runs and the screen stays open.
        if (!(act instanceof FragmentActivity) || act.isFinishing()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder((FragmentActivity) act)
                .setWidth(0.7f)
                .setText(msg)
                .setPositive(act.getString(R.string.all_ok), v -> {
                    if (listener != null) {
                        listener.onClick();
                    }
                    // The screen closes only after the listener has run, and only on result 1. An
                    // error leaves the screen open.
                    if (isFinish && result == 1) {
                        act.finish();
                    }
                });
        if (showCancel) {
            builder.setNegative(act.getString(R.string.all_no), null);
        }
        builder.show();
    }

    /** As circlerDialog, for a payment status; "9000" is the success status. */
    public static void circlerDialogStr(Activity act, String msg, String resultStatus, boolean isFinish,
                                        OnCirclerDialogListener listener) {
        // Any other status, including null, counts as failure (-1).
        circlerDialog(act, msg, "9000".equals(resultStatus) ? 1 : -1, isFinish, listener);
    }

    public static String[] intToString(int[] values) {
        if (values == null) {
            return null;
        }
        String[] texts = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            texts[i] = String.valueOf(values[i]);
        }
        return texts;
    }

    /** Texts that are not numbers become 0. */
    public static int[] stringToInt(String[] texts) {
        if (texts == null) {
            return null;
        }
        int[] values = new int[texts.length];
        for (int i = 0; i < texts.length; i++) {
            try {
                // A null element throws and becomes 0 like any other bad text. For example, {"12",
                // " 3 ", "x", null} gives {12, 3, 0, 0}.
                values[i] = Integer.parseInt(texts[i].trim());
            } catch (Exception e) {
                values[i] = 0;
            }
        }
        return values;
    }

    /** Name of a work order's area group, ids 1 to 9 as the order form gives them. */
    public static String getGroupById(Context context, int groupId) {
        // For example, id 3 gives "亚洲". Id 0, a negative id or 10 gives "".
        return groupId >= 1 && groupId <= GROUPS.length ? GROUPS[groupId - 1] : "";
    }

    /**
     * A mix setting sent through the OSS host to the device's server, the one the settings menu
     * was opened for (OssJKMixSetActivity.mServerId), which finds the device by serialNum; the
     * listener gets the reply's result and the whole reply.
     */
    public static void mixSet(final Activity act, MixSetBean bean, final OnHandlerListener listener) {
        ossSet(act, OssUrls.postOssMixSet(), OssJKMixSetActivity.mServerId, bean, listener);
    }

    /**
     * Asks to confirm the setting shown as text, then sends it: a MAX's on the server maxServerId,
     * or (maxServerId null) a Mix's; the reply's result and msg go to the handler.
     */
    public static void confirmSet(final FragmentActivity act, String text, final MixSetBean bean,
                                  final Integer maxServerId, final Handler handler) {
        new CircleDialog.Builder()
                .setWidth(0.7f)
                .setGravity(Gravity.CENTER)
                .setTitle(act.getString(R.string.警告))
                .setText(text)
                .setPositive(act.getString(R.string.all_ok), view -> {
                    // The reply's msg is sent as obj and its result as what. handleMessage is
                    // called directly, so it runs on the thread that calls handlerDeal rather than
                    // being queued. If the reply has no msg or isn't JSON, the handler is never
                    // called.
                    OnHandlerListener listener = (result, json) -> {
                        try {
                            Message message = Message.obtain();
                            message.what = result;
                            message.obj = new JSONObject(json).getString("msg");
                            handler.handleMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    };
                    // A null id means a Mix, sent to the server held in
                    // OssJKMixSetActivity.mServerId.
                    if (maxServerId == null) {
                        mixSet(act, bean, listener);
                    } else {
                        maxSet(act, maxServerId, bean, listener);
                    }
                })
                .setNegative(act.getString(R.string.all_no), null)
                .show(act.getSupportFragmentManager());
    }

    /** As mixSet, for a MAX on the server serverId. */
    private static void maxSet(final Activity act, int serverId, MixSetBean bean, final OnHandlerListener listener) {
        ossSet(act, OssUrls.postOssMaxSet(), serverId, bean, listener);
    }

    private static void ossSet(final Activity act, String url, final int serverId, MixSetBean bean,
                               final OnHandlerListener listener) {
        // Every bean field becomes a request parameter. Gson omits null fields by default, so
        // those are not sent.
        final JsonObject params = new Gson().toJsonTree(bean).getAsJsonObject();
        // requestPos is a local field and is never sent.
        params.remove("requestPos");
        Mydialog.Show(act);
        PostUtil.post(url, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                    // getAsString fails on a nested object or a multi-element array, so bean
                    // fields sent here must be primitives.
                    map.put(e.getKey(), e.getValue().getAsString());
                }
                // Put after the bean fields, so it overrides any bean field named serverId.
                map.put("serverId", String.valueOf(serverId));
            }

            @Override
            public void success(String json) {
                // A reply that isn't JSON gives -1. A JSON reply without result gives 0 from
                // optInt. The listener is called in both cases.
                int result = -1;
                try {
                    result = new JSONObject(json).optInt("result");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                listener.handlerDeal(result, json);
            }

            @Override
            public void LoginError(String str) {
                // On a network error only a toast is shown; the listener is not called.
                T.make(R.string.Xutil_network_err, act);
            }
        });
    }
}
