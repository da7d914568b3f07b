/*
 * Screen for one export-limit device setting. It reads the serial, parameter id, title and an
 * optional default JSON from the intent, and uses them to pre-fill a mode label plus a
 * value-and-unit group. On save it sends the mode code, the value and the unit index in a
 * MixSetBean through MyControl.tlxSetServer. mPosition is shared state: it is the code sent to the
 * server, while the label uses a clamped copy of it. initString must run before initIntent because
 * selectItem and setUnit index into the items and mUnits arrays it builds.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.mylhyl.circledialog.CircleDialog;

import org.json.JSONObject;

/**
 * 防逆流
 */
public class BackFlowActivity extends DemoBase {

    /**
     * Chooses the save routine when the right header button is pressed; only 1 does anything, and
     * the intent defaults it to 1.
     */
    private int type = 1;
    private String sn;
    private String paramId;
    private String defaultJson;
    private String title;
    private int deviceType = -1;
    private String[] items;
    private String[] mUnits;
    /**
     * Index into mUnits, sent as param3 on save; it starts at 1, the second unit, until setUnit
     * changes it.
     */
    private int nowUnitPos = 1;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.tvParam1)
    TextView mTvParam1;
    @BindView(R.id.etParam2)
    EditText mEtParam2;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.tvUnit)
    TextView mTvUnit;
    @BindView(R.id.groupParam2)
    View mGroupParam2;
    @BindView(R.id.vContainer)
    View mVContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_flow);
        ButterKnife.bind(this);
        // Must come first so that items and mUnits exist before initIntent calls selectItem and
        // setUnit.
        initString();
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        sn = intent.getStringExtra("sn");
        paramId = intent.getStringExtra("paramId");
        title = intent.getStringExtra("title");
        defaultJson = intent.getStringExtra("defaultJson");
        mTvTitle2.setText(title);
        deviceType = intent.getIntExtra("deviceType", -1);
        // Pre-fill needs result == 1 and an obj holding a child keyed by device type. Any parse or
        // lookup failure is caught below and leaves the defaults from initString.
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        // getJSONObject throws when the device-type key is absent, which lands in
                        // the catch instead of yielding null.
                        String objJson = obj.getJSONObject(MyUtils.getKeyByDeviceType(deviceType)).toString();
                        TlxSetDataBean bean = new Gson().fromJson(objJson, TlxSetDataBean.class);
                        int param1 = bean.getExportLimit();
                        String param2 = bean.getExportLimitPowerRateStr();
                        // Stored value 2 becomes mPosition 1, and 3 stays 3 with label items[2].
                        // For example, a saved limit of 3 shows the third item and re-sends 3.
                        selectItem(param1, 1);
                        if (param1 != 0) {
                            mEtParam2.setText(param2);
                            // A loaded limit always shows the first unit, the percentage one,
                            // whatever unit was saved before.
                            setUnit(0);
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
        items = new String[]{getString(R.string.m关闭), getString(R.string.m使能电表1), getString(R.string.m使能CT)};
        mUnits = new String[]{getString(R.string.m306功率百分比) + "(%)", getString(R.string.all_power_w)};
        mTvParam1.setText(items[0]);
        // mPosition is still 0 here, so the value group starts hidden until a mode is chosen.
        setVisibleEtParam(mPosition);
    }

    /**
     * Position 0 hides the value and unit group; any other code, including 3, shows it.
     */
    private void setVisibleEtParam(int position) {
        if (position == 0) {
            MyUtils.hideAllView(View.GONE, mGroupParam2);
        } else {
            MyUtils.showAllView(mGroupParam2);
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.tvParam1, R.id.vUnit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvParam1:
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.m225请选择))
                        .setGravity(Gravity.CENTER)
                        .setMaxHeight(0.5f)
                        .setWidth(0.8f)
                        .setNegative(getString(R.string.all_no), null)
                        .setItems(items, (parent, view1, position, id) -> selectItem(position, 2))
                        .show(getSupportFragmentManager());
                break;
            case R.id.tvRight:
                switch (type) {
                    case 1:
                        setServerTlx();
                        break;
                }
                break;
            case R.id.vUnit:
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.m225请选择))
                        .setGravity(Gravity.CENTER)
                        .setMaxHeight(0.5f)
                        .setWidth(0.8f)
                        .setNegative(getString(R.string.all_no), null)
                        .setItems(mUnits, (parent, view1, position, id) -> {
                            // The chosen index is kept in nowUnitPos and sent as param3 on save.
                            setUnit(position);
                        })
                        .show(getSupportFragmentManager());
                break;
            default:
        }
    }

    /**
     * position must be 0 or 1 because it indexes mUnits directly.
     */
    public void setUnit(int position) {
        nowUnitPos = position;
        mTvUnit.setText(mUnits[position]);
    }

    /**
     * Mode code sent as param1 on save: 0, 1 or 3 after selectItem, or a stored server value as
     * loaded.
     */
    private int mPosition;

    /**
     * The type parameter hides the field of the same name. 1 means a value loaded from the server,
     * and 2 means a dialog index where the third choice is sent as 3.
     */
    private void selectItem(int position, int type) {
        switch (type) {
            case 1:
                mPosition = position;
                if (position == 2) {
                    mPosition = 1;
                }
                break;
            case 2:
                mPosition = position;
                if (position == 2) {//使能CT提交值为3
                    mPosition = 3;
                }
                break;
            default:
                break;
        }
        if (mPosition == 0) {
            // Clearing the field makes a switched-off mode send an empty param2.
            mEtParam2.setText("");
        }
        // mPosition can be 3, so it is clamped to the last item to stay inside
        // items.
        mTvParam1.setText(items[mPosition > 2 ? 2 : mPosition]);
        setVisibleEtParam(mPosition);
    }

    private void setServerTlx() {
        if ((mPosition > 0 && isEmpty(mEtParam2))) {//当开关打开，百分比为空时，屏蔽提交
            return;
        } else {
            MixSetBean bean = new MixSetBean();
            bean.setSerialNum(sn);
            bean.setType(paramId);
            // The mode, the field text and the unit index all go as strings. For example, CT mode
            // at 50 percent sends "3", "50" and "0".
            bean.setParam1(String.valueOf(mPosition));
            bean.setParam2(String.valueOf(mEtParam2.getText()));
            bean.setParam3(String.valueOf(nowUnitPos));
            // No callback is passed, so the screen takes no action of its own after the request.
            MyControl.tlxSetServer(BackFlowActivity.this, bean, null);
        }
    }
}
