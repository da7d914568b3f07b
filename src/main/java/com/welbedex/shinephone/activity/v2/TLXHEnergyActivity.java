package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixStatusBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.Map;

import org.json.JSONObject;

/**
 * Energy of a TLX-H: real-time PV power, the power the meter sees at the grid point (export
 * positive, import negative) and the dry contact's state. Extras: "id" (serial), "plantId".
 */
public class TLXHEnergyActivity extends DemoBase {
    @BindView(R.id.tvRealTimePower)
    TextView mTvRealTimePower;
    @BindView(R.id.tvFluxPower)
    TextView mTvFluxPower;
    @BindView(R.id.llDryStatus)
    LinearLayout mLlDryStatus;
    @BindView(R.id.llFlowPower)
    LinearLayout mLlFlowPower;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    private String deviceId;
    private String plantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlxhenergy);
        // Binding has to follow setContentView, or the @BindView fields find no views.
        ButterKnife.bind(this);
        // A missing extra gives null, which is sent as the request parameter as is.
        deviceId = getIntent().getStringExtra("id");
        plantId = getIntent().getStringExtra("plantId");
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, deviceId);
        // The two requests run independently. Each fills only its own row, so one failing leaves
        // the other unaffected.
        getSystemStatus();
        getDryContact();
    }

    private void getSystemStatus() {
        PostUtil.post(Urlsutil.postSystemStatus_TLXH(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", plantId);
                params.put("id", deviceId);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Any result other than 1 leaves both power texts as the layout set them.
                    if (jsonObject.getInt("result") != 1) {
                        return;
                    }
                    MixStatusBean bean = new Gson().fromJson(jsonObject.getJSONObject("obj").toString(), MixStatusBean.class);
                    mTvRealTimePower.setText(String.format("%sW", bean.getPpv()));
                    // Export shows positive and import negative. For example, pactogrid 300 gives
                    // "300.0W"; pactogrid 0 and pactouser 150 give "-150.0W".
                    float flux = bean.getPactogrid() > 0 ? bean.getPactogrid() : -bean.getPactouser();
                    mTvFluxPower.setText(String.format("%sW", flux));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
            }
        });
    }

    /** The dry contact row shows whether the contact function is enabled in the settings. */
    private void getDryContact() {
        MyUtils.getDevcieSetValueTlx(this, deviceId, 0, (result, json) -> {
            try {
                // Any result other than 1 leaves the dry contact row unchanged.
                if (result != 1) {
                    return;
                }
                // optString gives "" when the key is absent.
                String enable = new JSONObject(json).getJSONObject("obj").getJSONObject(MyUtils.getKeyByDeviceType(20))
                        .optString("tlx_dry_contact_enable");
                TextView tvDryStatus = mLlDryStatus.findViewById(R.id.tvDryStatus);
                // Only "1" shows enabled. Any other value, including "", shows disabled.
                tvDryStatus.setText("1".equals(enable) ? R.string.m88使能 : R.string.m89禁止);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
