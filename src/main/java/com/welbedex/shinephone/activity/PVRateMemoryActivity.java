/*
 * Shows a settings screen that fills an active-rate field and a memory switch from a JSON string
 * passed in the launching intent, then on save sends the entered rate and the switch state to the
 * server. onCreate binds the views, sets the fixed title texts, then reads the intent extras; the
 * save button only sends anything when the intent's type is 1.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.ossv3.TlxSetDataBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.json.JSONObject;

public class PVRateMemoryActivity extends DemoBase{

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.tvParam1)
    TextView mTvParam1;
    @BindView(R.id.etParam2)
    EditText mEtParam2;
    @BindView(R.id.swTurn)
    Switch mSwTurn;
    /**
     * Defaults to 1 and is replaced by the "type" extra; only the value 1 leads to a save request.
     */
    private int type = 1;

    private String sn;
    private String paramId ;
    //title标题
    private String title ;
    private String defaultJson;
    /**
     * Stays -1 when the extra is absent; it picks which nested key of "obj" holds this device's
     * settings.
     */
    private int deviceType = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pvrate_memory);
        // Binding must come before initString and initIntent, since both write to the bound views.
        ButterKnife.bind(this);
        initString();
        initIntent();
    }

    private void initIntent() {
        final Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        sn = intent.getStringExtra("sn");
        paramId = intent.getStringExtra("paramId");
        title = intent.getStringExtra("title");
        defaultJson = intent.getStringExtra("defaultJson");
        deviceType = intent.getIntExtra("deviceType", -1);

        mTvTitle2.setText(title);

        // Expects a shape like {"result":1,"obj":{<device key>:{...}}}; any other result leaves
        // the views as the layout set them, and a missing key or bad JSON throws and is caught
        // below, possibly after the rate was already filled.
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                final int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        final String objJson = obj.getJSONObject(MyUtils.getKeyByDeviceType(deviceType)).toString();
                        Gson gson = new Gson();
                        TlxSetDataBean bean = gson.fromJson(objJson, TlxSetDataBean.class);
                        String param1 = bean.getActiveRate();
                        mEtParam2.setText(param1);
                        int param2 = bean.getPvPfCmdMemoryState();
                        // Only a state of exactly 0 unchecks the switch; any other value leaves
                        // its layout default.
                        if (param2==0){
                            mSwTurn.setChecked(false);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initString() {
        mTvTitle.setText(R.string.action_settings);
        mTvRight.setText(R.string.m182保存);
    }



    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.tvParam1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // Any type other than 1 makes the save button do nothing.
                switch (type) {
                    case 1:
                        setServerTlx();
                        break;
                }
                break;
        }
    }
    private void setServerTlx(){
        // Stops without sending when isEmpty reports the rate field as empty.
        if(isEmpty(mEtParam2)){
            return;
        }
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setParam1(String.valueOf(mEtParam2.getText()));
        // A checked switch is sent as "1" and an unchecked one as "0", matching the state read at
        // load.
        bean.setParam2((mSwTurn.isChecked()?"1":"0"));
        MyControl.tlxSetServer(this, bean, null);
    }
}
