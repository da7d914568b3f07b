package com.welbedex.shinephone.bean.smarthome;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Device list of one type, read from the reply {"code", "errMsg", "data": [{"devId", "name"}]};
 * mDevsDetailInfoMsgId tells which request the reply answers.
 */
public class DevsDetailInfoBean {
    public String code;
    public String errMsg;
    public All all = new All();
    public int mDevsDetailInfoMsgId;

    public DevsDetailInfoBean(String json, int msgId) {
        mDevsDetailInfoMsgId = msgId;
        try {
            // A missing "code" or "errMsg" key gives "" through optString, not null.
            JSONObject object = new JSONObject(json);
            code = object.optString("code");
            errMsg = object.optString("errMsg");
            // If "data" is missing or not an array, all.devs stays null rather than becoming an
            // empty list.
            JSONArray data = object.optJSONArray("data");
            if (data != null) {
                all.devs = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    // An entry that is not an object throws and lands in the catch. Devices added
                    // before it stay in all.devs.
                    JSONObject item = data.getJSONObject(i);
                    Dev dev = new Dev();
                    dev.devId = item.optString("devId");
                    dev.name = item.optString("name");
                    all.devs.add(dev);
                }
            }
        } catch (Exception e) {
            // Any parse failure is reported as code "1" with the exception message in errMsg.
            code = "1";
            errMsg = e.getMessage();
        }
    }

    public static class All {
        public List<Dev> devs;
    }

    public static class Dev {
        public String devId;
        public String name;
        /**
         * These flags are never read from the reply; they start false and belong to the caller.
         */
        public boolean isAddItem;
        public boolean isLogin;
        public boolean isSelected;
    }
}
