/*
 * Lets the user pick one of eight modes listed in items, enter a value where the mode takes one,
 * and send the choice to the server. onCreate binds the views, builds the items table of labels
 * and hints, then reads the launching intent and preselects the mode stored in the defaultJson
 * reply. selectItem keeps mPositon, the label and the editor's visibility, text and focus in step.
 * setServerTlx later reads those back to build a MixSetBean. Choosing index 3, by hand or from the
 * stored reply, fetches fresh settings and opens TLXCustomPFActivity instead of saving.
 */
package com.welbedex.shinephone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.v2.TLXCustomPFActivity;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.ossv3.TlxSetDataBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import org.json.JSONObject;

public class NewPVRateActivity extends DemoBase {

    /**
     * Row 0 holds the eight labels shown in the picker and row 1 the text or hint for the editor
     * at the same index; selectItem indexes both rows by position, so they must stay the same
     * length.
     */
    private String[][] items;
    private int paramsCount = 3;
    /**
     * Index into items of the mode last chosen; setServerTlx reads it to decide what to send and
     * sends it as param2.
     */
    private int mPositon = 0;

    @BindView(R.id.tvParam1)
    TextView mTvParam1;
    @BindView(R.id.etParam2)
    EditText mEtParam2;
    @BindView(R.id.swTurn)
    Switch mSwTurn;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    /**
     * Both type and deviceType come from the intent; saving only proceeds when deviceType is 20
     * and type is 1, and -1 is the fallback when no deviceType extra is given.
     */
    private int type = 1;
    private String defaultJson;
    private int deviceType = -1;
    private String sn, paramId, title;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pvrate);
        ButterKnife.bind(this);
        // initString must run after binding, since it writes to the views, and before initIntent,
        // whose selectItem call reads items.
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
        // With no stored reply the screen keeps index 0 as set by initString.
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        // The settings object is looked up under a key MyUtils derives from
                        // deviceType; a missing key throws, the catch below prints it, and the
                        // defaults stay in place.
                        String objJson = obj.getJSONObject(MyUtils.getKeyByDeviceType(deviceType)).toString();
                        TlxSetDataBean bean = new Gson().fromJson(objJson, TlxSetDataBean.class);
                        String param1 = bean.getTlx_pf();//数值
                        int param2 = bean.getPfModel();
                        int param3 = bean.getPvPfCmdMemoryState();
                        // Runs before the value is filled in because selectItem clears the editor;
                        // e.g. pfModel 4 shows the editor with hint 0~100, then the switch below
                        // writes tlx_pf into it. A pfModel outside 0..7 throws inside this try,
                        // and 3 also starts jumpPFCustom.
                        selectItem(param2);
                        // Only a stored state of 0 unchecks the switch; any other value leaves it
                        // as the layout set it.
                        if (param3 == 0) {
                            mSwTurn.setChecked(false);
                        }
                        // Only the indices whose editor is visible and editable take the stored
                        // number; index 0 keeps the fixed 1 that selectItem wrote.
                        switch (param2) {
                            case 1:
                            case 4:
                            case 5:
                            case 7:
                                mEtParam2.setText(param1);
                                break;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void jumpPFCustom() {
        // Reads the device's current settings first so the custom page opens with fresh data; the
        // callback stores msg in defaultJson whatever result is, then passes it on.
        MyUtils.getDevcieSetValueTlx(this, sn, 0, new OnHandlerListener() {
            @Override
            public void handlerDeal(int result, String msg) {
                defaultJson = msg;
                Intent intent = new Intent(mContext, TLXCustomPFActivity.class);
                intent.putExtra("title", getString(R.string.m自定义PF曲线));
                intent.putExtra("sn", sn);
                intent.putExtra("paramId", "tlx_custom_pf_curve");
                intent.putExtra("deviceType", 20);
                intent.putExtra("defaultJson",defaultJson);
                startActivity(intent);
            }
        });

    }

    private void initString() {
        mTvTitle.setText(R.string.action_settings);
        mTvRight.setText(R.string.m182保存);

        items = new String[][]{
                {getString(R.string.mPF固定为1), getString(R.string.m设置PF), getString(R.string.m默认PF曲线)
                        , getString(R.string.m自定义PF曲线), getString(R.string.m感性无功百分比), getString(R.string.m容性无功百分比)
                        , getString(R.string.mQv模式), getString(R.string.m设置无功百分比率)},
                {"1", "-0.8~-1/+0.8~+1", "", "", "0~100", "0~100", "", "-100~+100"}

        };
        mTvParam1.setText(items[0][0]);
        mEtParam2.setText(items[1][0]);
        // Index 0 has a fixed value, so the editor starts unfocusable.
        setEditFocus(mEtParam2, false);

    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.tvParam1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // Save does nothing for any other deviceType or type value.
                switch (deviceType) {
                    case 20:
                        switch (type) {
                            case 1:
                                setServerTlx();
                                break;
                        }
                        break;
                }
                break;
            case R.id.tvParam1:
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.m225请选择))
                        .setGravity(Gravity.CENTER)
                        .setMaxHeight(.5f)
                        .setWidth(0.8f)
                        .setNegative(getString(R.string.all_no), null)
                        .setItems(items[0], (parent, view1, position, id) -> selectItem(position))
                        .show(getSupportFragmentManager());
                break;
        }
    }

    public void selectItem(int position) {
        mTvParam1.setText(items[0][position]);
        mPositon = position;
        String[] itemValue = items[1];
        // Indices 2, 3 and 6 take no value: the editor is hidden with 8, the View.GONE value, and
        // paramsCount drops from 3 to 2.
        if (position == 2 || position == 3 || position == 6) {
            paramsCount = 2;
            MyUtils.hideAllView(8, mEtParam2);
        } else {
            paramsCount = 3;
            MyUtils.showAllView(mEtParam2);
        }
        // Index 0 shows its fixed value read-only; the others clear the editor and, when it is
        // visible, make it editable with the row 1 range as hint, e.g. index 7 hints -100~+100.
        if (position == 0) {
            mEtParam2.setText(itemValue[position]);
            setEditFocus(mEtParam2, false);
        } else {
            mEtParam2.setText("");
            if (mEtParam2.getVisibility() == View.VISIBLE) {
                setEditFocus(mEtParam2, true);
                mEtParam2.requestFocus();
                mEtParam2.setHint(itemValue[position]);
            }
        }
        // Selecting index 3 leaves at once for the custom curve page, so each reselection reopens
        // it.
        if (mPositon == 3) {
            jumpPFCustom();
        }

    }


    private void setServerTlx() {
        // Index 3 is saved on its own page, so save just reopens that page.
        if (mPositon == 3) {
            jumpPFCustom();
            return;
        }
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);

        // Indices that need a number stop here when isEmpty reports the editor empty; hidden modes
        // send whatever text selectItem left, an empty string.
        if ((mPositon == 1 || mPositon == 4 || mPositon == 5 || mPositon == 7) && isEmpty(mEtParam2)) {
            return;
        }
        // Example: index 4, text 50, switch on gives param1 50, param2 4, param3 1; index 0 sends
        // the fixed 1 as param1.
        bean.setParam1(String.valueOf(mEtParam2.getText()));
        bean.setParam2(String.valueOf(mPositon));
        bean.setParam3(mSwTurn.isChecked() ? "1" : "0");
        MyControl.tlxSetServer(this, bean, null);
    }

    /**
     * Clearing both focusable flags keeps input away from the editor; enabling also takes focus so
     * typing can start at once.
     */
    private void setEditFocus(EditText editText, boolean focus) {
        editText.setFocusableInTouchMode(focus);
        editText.setFocusable(focus);
        if (focus) {
            editText.requestFocus();
        }
    }
}
