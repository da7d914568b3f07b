/*
 * Shows and saves a four-point custom power-factor curve for an inverter. On creation it builds
 * four blank rows in a list adapter. If the launching intent carries a settings response in
 * `defaultJson` whose `result` is 1, it fills each row from it. The object it reads sits under a
 * key that depends on `deviceType`. Each row holds a load-percentage value and a PF value.
 * Pressing the right title button sends the rows' current values to the server as eight ordered
 * parameters, but only when `deviceType` is 20.
 */
package com.welbedex.shinephone.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.v2.TLXCustomPFAdapter;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.ossv3.TlxSetDataBean;
import com.welbedex.shinephone.bean.v2.TLXCusPFBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TLXCustomPFActivity extends DemoBase {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    private TLXCustomPFAdapter mAdapter;
    private List<TLXCusPFBean> mList;
    private int type = 1;
    private String sn;
    private String paramId;
    private String title;
    private String defaultJson;
    private int deviceType = -1;

    /**
     * Number of curve points. `initIntent` and `setServerTlx` both read rows 0 to 3 by index, so
     * they depend on this being 4.
     */
    private int mCount = 4;

    /**
     * Sets up the list, then reads the intent extras, then fills the rows from `defaultJson`. The
     * blank rows must exist before parsing, because the parser writes into them through
     * `mAdapter.getItem`.
     */
    private void initIntent() {
        LinearLayoutManager layoutMgr = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(layoutMgr);
        mList = new ArrayList<>();
        mAdapter = new TLXCustomPFAdapter(R.layout.item_tlx_custom_pf, mList);
        mRecycleView.setAdapter(mAdapter);

        // Footer placeholder below the last row.
        View footView = LayoutInflater.from(this).inflate(R.layout.item_placeholder, mRecycleView, false);
        mAdapter.addFooterView(footView);


        List<TLXCusPFBean> newList = new ArrayList<>();
        for (int i = 0; i < mCount; i++) {
            TLXCusPFBean bean = new TLXCusPFBean();
            // Titles the rows as the localized point label plus a 1-based index, e.g. the third
            // row ends in "3".
            bean.setTitle(String.format("%s%d", getString(R.string.m点), (i + 1)));
            bean.setPowerPer("");
            bean.setPowerPoint("");
            newList.add(bean);
        }
        mAdapter.replaceData(newList);


        // `type` defaults to 1 and `deviceType` to -1 when the extras are absent. With -1, the
        // save button does nothing.
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        sn = intent.getStringExtra("sn");
        paramId = intent.getStringExtra("paramId");
        title = intent.getStringExtra("title");
        defaultJson = intent.getStringExtra("defaultJson");
        deviceType = intent.getIntExtra("deviceType", -1);

        // Fill the four curve points from the current device settings
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                // Any parse problem, such as bad JSON, a missing `result` or `obj`, or no object
                // under the device key, lands in the catch below. The rows then keep their blank
                // values.
                JSONObject response = new JSONObject(defaultJson);
                int result = response.getInt("result");
                if (result == 1) {
                    JSONObject obj = response.getJSONObject("obj");
                    if (obj != null) {
                        String dataJson = obj.getJSONObject(MyUtils.getKeyByDeviceType(deviceType)).toString();
                        TlxSetDataBean jsonBean = new Gson().fromJson(dataJson, TlxSetDataBean.class);

                        String param11 = jsonBean.getTlx_pflinep1_lp();
                        String param12 = jsonBean.getTlx_pflinep1_pf();
                        String param21 = jsonBean.getTlx_pflinep2_lp();
                        String param22 = jsonBean.getTlx_pflinep2_pf();
                        String param31 = jsonBean.getTlx_pflinep3_lp();
                        String param32 = jsonBean.getTlx_pflinep3_pf();
                        String param41 = jsonBean.getTlx_pflinep4_lp();
                        String param42 = jsonBean.getTlx_pflinep4_pf();

                        // Row i takes `pflinep{i+1}`: `_lp` goes into `powerPer` and `_pf` into
                        // `powerPoint`.
                        TLXCusPFBean bean1 = mAdapter.getItem(0);
                        TLXCusPFBean bean2 = mAdapter.getItem(1);
                        TLXCusPFBean bean3 = mAdapter.getItem(2);
                        TLXCusPFBean bean4 = mAdapter.getItem(3);

                        bean1.setPowerPer(param11);
                        bean1.setPowerPoint(param12);
                        bean2.setPowerPer(param21);
                        bean2.setPowerPoint(param22);
                        bean3.setPowerPer(param31);
                        bean3.setPowerPoint(param32);
                        bean4.setPowerPer(param41);
                        bean4.setPowerPoint(param42);
                        // The beans are changed in place, so the adapter must be told to redraw
                        // them.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mTvTitle.setText(title);
        mTvRight.setText(R.string.m182保存);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `ButterKnife.bind` must run before `initIntent`, which uses the bound `mRecycleView` and
        // title views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlxcustom_pf);
        ButterKnife.bind(this);
        initIntent();
    }



    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.ivLeft:
                    finish();
                    break;
                case R.id.tvRight:
                    // Only device type 20 has a save path. Every other value makes the save button
                    // a no-op.
                    switch (deviceType) {
                        case 20:
                            setServerTlx();
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Packs the four rows into one request. The serial goes in as serial, `paramId` as type, and
     * the request position is 8.
     */
    private void setServerTlx() {

        final MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setRequestPos(8);

        TLXCusPFBean bean1 = mAdapter.getItem(0);
        TLXCusPFBean bean2 = mAdapter.getItem(1);
        TLXCusPFBean bean3 = mAdapter.getItem(2);
        TLXCusPFBean bean4 = mAdapter.getItem(3);

        // Parameters alternate per point. For example, point 1's load percentage is `param1` and
        // its PF is `param2`, and point 4's pair is `param7` and `param8`.
        bean.setParam1(bean1.getPowerPer());
        bean.setParam2(bean1.getPowerPoint());
        bean.setParam3(bean2.getPowerPer());
        bean.setParam4(bean2.getPowerPoint());
        bean.setParam5(bean3.getPowerPer());
        bean.setParam6(bean3.getPowerPoint());
        bean.setParam7(bean4.getPowerPer());
        bean.setParam8(bean4.getPowerPoint());

        // The request is sent with no result listener passed from here.
        MyControl.tlxSetServer(this, bean, null);
    }

}
