package com.welbedex.shinephone.activity;

import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard of a ZC inverter (invType 3): the same screen as InverterDetailActivity, with the
 * parameters and live data posted for the device id and answered inside "obj".
 */
public class InverterZCDetailActivity extends InverterDetailActivity {

    @Override
    protected String getParamsUrl() {
        return Urlsutil.postGetParamsZC();
    }

    @Override
    protected String getDetailUrl() {
        return Urlsutil.postGetDetailDataZC();
    }

    @Override
    protected String getDataDeviceType() {
        // Type key passed on to the data screen.
        return "inverter_zc";
    }

    @Override
    protected Class<?> getDataActivity() {
        return ZCInverterdevicedataActivity.class;
    }

    /**
     * Posts only the device id. The listener always receives a call, but gets null on a login
     * error, on unparsable JSON or when "obj" is absent.
     */
    @Override
    protected void requestData(String url, final OnJsonListener listener) {
        PostUtil.post(url, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("id", deviceId);
            }

            @Override
            public void success(String json) {
                JSONObject obj = null;
                try {
                    // optJSONObject gives null when "obj" is missing or is not an object.
                    obj = new JSONObject(json).optJSONObject("obj");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onJson(obj);
            }

            @Override
            public void LoginError(String str) {
                listener.onJson(null);
            }
        });
    }

    // The subscriber index names these methods on this class, so they are declared here too.
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeleteDiviceMsg msg) {
        super.editName(msg);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeviceEditNameSucessMsg msg) {
        super.editName(msg);
    }
}
