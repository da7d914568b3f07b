package com.welbedex.shinephone.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welbedex.shinephone.bean.Powerdata;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Creates or updates a plant on the user's server as a multipart form, with the plant picture
 * (Powerdata.image1, a file path) attached when one was picked. The reply goes to the handler:
 * what 0 with the reply (createPlant: the JSON text; updateplant: its "msg" code), what 1 on a
 * network failure.
 */
public class UpdateplantUtil {

    public static void createPlant(Activity act, Powerdata data, Handler handler) {
        Map<String, Object> params = plantParams(data);
        params.put("userName", nullToEmpty(data.getAccountName()));
        params.put("password", nullToEmpty(data.getUserPassword()));
        send(act, url("addPlant"), params, handler, false);
    }

    public static void updateplant(Activity act, Powerdata data, Handler handler) {
        Map<String, Object> params = plantParams(data);
        params.put("plantId", nullToEmpty(Cons.plant));
        send(act, url("updatePlant"), params, handler, true);
    }

    private static Map<String, Object> plantParams(Powerdata data) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("plantName", nullToEmpty(data.getPlantName()));
        params.put("plantType", String.valueOf(data.getPlantType()));
        params.put("createDate", nullToEmpty(data.getCreateData()));
        params.put("designCompany", nullToEmpty(data.getDesignCompany()));
        params.put("nominalPower", nullToEmpty(data.getNormalPower()));
        params.put("country", nullToEmpty(data.getCountry()));
        params.put("city", nullToEmpty(data.getCity()));
        params.put("timezone", nullToEmpty(data.getTimeZone()));
        params.put("plant_lat", nullToEmpty(data.getPlant_lat()));
        params.put("plant_lng", nullToEmpty(data.getPlant_lng()));
        params.put("plantAddress", nullToEmpty(data.getPlantAddress()));
        params.put("formulaMoney", nullToEmpty(data.getFormulaMoney()));
        params.put("formulaMoneyUnit", nullToEmpty(data.getFormulaMoneyUnit()));
        params.put("formulaCoal", nullToEmpty(data.getFormulaCoal()));
        params.put("formulaCo2", nullToEmpty(data.getFormulaCo2()));
        params.put("formulaSo2", nullToEmpty(data.getFormulaSo2()));
        // AddCQ sends a String naming an existing file as that file.
        params.put("plantImg", nullToEmpty(data.getImage1()));
        return params;
    }

    private static void send(Activity act, String url, Map<String, Object> params, final Handler handler, final boolean codeOnly) {
        Mydialog.Show(act);
        AddCQ.postUp(url, params, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                Object obj = json;
                if (codeOnly) {
                    try {
                        obj = new JSONObject(json).optString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(1);
                        return;
                    }
                }
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = obj;
                handler.sendMessage(msg);
            }

            @Override
            public void error(String msg) {
                handler.sendEmptyMessage(1);
            }
        });
    }

    private static String url(String name) {
        String host = Urlsutil.GetUrl();
        return (host.startsWith("http") ? host : "http://" + host) + "/" + name;
    }

    private static String nullToEmpty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }
}
