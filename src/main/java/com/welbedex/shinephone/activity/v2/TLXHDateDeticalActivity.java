package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * All real-time values of a TLX-H ("id" extra, its serial) as name/value rows, in the order of the
 * data object of the detail reply. Other devices' screens extend it with their layout, URL and
 * reply object.
 */
public class TLXHDateDeticalActivity extends DemoBase {
    private LinearLayout mLlData;
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId() runs from the base onCreate, so an override must not depend on fields the
        // subclass sets later.
        setContentView(layoutId());
        Bundle bundle = getIntent().getExtras();
        // With no extras deviceId stays null. The title is then empty and the URL ends in
        // "&id=null".
        if (bundle != null) {
            deviceId = bundle.getString("id");
        }
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, deviceId);
        mLlData = findViewById(R.id.llData);
        getData();
    }

    protected int layoutId() {
        return R.layout.activity_tlxh_date_detical;
    }

    /**
     * Subclasses point this at their own detail URL. For example, deviceId "AB12" gives
     * postDetailData_TLX() + "&id=AB12".
     */
    protected String dataUrl(String deviceId) {
        return Urlsutil.postDetailData_TLX() + "&id=" + deviceId;
    }

    /** The reply's object that holds the values. */
    protected String dataKey() {
        return "data";
    }

    private void getData() {
        // The dialog stays until one of the two callbacks dismisses it.
        Mydialog.Show(this);
        GetUtil.get(dataUrl(deviceId), new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    // This throws if the reply has no such object. The catch then leaves the old
                    // rows in place, because removeAllViews comes after the parse.
                    JSONObject data = new JSONObject(json).getJSONObject(dataKey());
                    mLlData.removeAllViews();
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    // One row per key, in the key order of the parsed object. Values are shown as
                    // strings, with "" for a missing key.
                    for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        View row = inflater.inflate(R.layout.item_tlxh_date_detical, mLlData, false);
                        ((TextView) row.findViewById(R.id.tvKey)).setText(key);
                        ((TextView) row.findViewById(R.id.tvValue)).setText(data.optString(key));
                        mLlData.addView(row);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {
                // On an error only the dialog goes away; rows already shown stay.
                Mydialog.Dismiss();
            }
        });
    }
}
