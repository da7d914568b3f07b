/*
 * Lets the user pick one value for a single device setting and send it to the server. The intent
 * carries the title, serial number, parameter ID, device type, setting type and choice labels,
 * plus a JSON string of current settings from which initIntent preselects mPos. The select button
 * opens a list dialog that updates mPos. The finish button turns mPos into a parameter string
 * according to the setting type, asks for confirmation and then sends the request for the device
 * type: mix, spa or tlx. Mix and spa replies are parsed and passed to the matching handler, while
 * the tlx callback does nothing.
 */
package com.welbedex.shinephone.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.MixJKHandler;
import com.welbedex.shinephone.handler.MixServerHandler;
import com.welbedex.shinephone.handler.SpaServerHandler;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

import org.json.JSONObject;

/**
 * 新设备单个参数设置界面
 */
public class DeviceOneSelectActivity extends DemoBase {
    @BindView(R.id.btnSelect)
    Button mBtnSelect;
    @BindView(R.id.btnFinish)
    Button mBtnFinish;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvLine)
    TextView mTvLine;

    private String sn;
    private String defaultJson;
    private String paramId;
    /**
     * Filled by the finish button from mPos and type just before a request is built.
     */
    private String param1; //设置参数
    private String mTitle;
    /**
     * Both default to -1 when absent from the intent, which sends them to the default branches of
     * the switches below.
     */
    private int deviceType = -1;
    private int type = -1;
    /**
     * Index of the chosen entry in mItems; -1 means nothing is chosen yet, which blocks the finish
     * button.
     */
    private int mPos = -1;
    private String[] mItems;
    /**
     * Parameter strings per choice, one row per setting kind: type 0 and 102 use row 0, type 100
     * uses row 1, and tlx type 105 uses row 2.
     */
    private String[][] paramValue;
    private String[][] notes;
    /**
     * Each request kind reports its result to its own handler.
     */
    private Handler handlerMixServer = new MixServerHandler(this, true);
    private Handler handlerSpaServer = new SpaServerHandler(this, true);
    private Handler handlerMixOssJK = new MixJKHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_one_select);
        ButterKnife.bind(this);
        initString();
        // initIntent needs the views bound above, since it may set the select button text and the
        // label.
        initIntent();
        initHeaderView();
    }

    private void initString() {
        String[] str = new String[]{"0000", "0101"};  //开关机

        String[] str1 = new String[]{"0", "1", "3"};

        // Rows 0 and 1 both map index 0 to "0000" and 1 to "0101"; row 2 maps indexes 0, 1, 2 to
        // "0", "1", "3".
        paramValue = new String[][]{str, str, str1};
        notes = new String[][]{{getString(R.string.是否确定开启逆变器),//开关机
                getString(R.string.是否确定关闭逆变器)},//开关机
                {"是否确定开启", "是否确定关闭"}};
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mTitle = mIntent.getStringExtra("title");
            defaultJson = mIntent.getStringExtra("defaultJson");
            sn = mIntent.getStringExtra("sn");
            paramId = mIntent.getStringExtra("paramId");
            deviceType = mIntent.getIntExtra("deviceType", -1);
            type = mIntent.getIntExtra("type", -1);
            mItems = mIntent.getStringArrayExtra("items");
        }
        // Without a default JSON nothing is preselected and mPos stays -1.
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                int result = jsonObject.getInt("result");
                // Only a result of 1 is read; the current value lives under obj, then the key for
                // the device type, then paramId.
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        String value = jsonObject.getJSONObject("obj").getJSONObject(MyUtils.getKeyByDeviceType(deviceType)).getString(paramId);
                        if (!TextUtils.isEmpty(value)) {
                            switch (deviceType) {
                                case 20://tlx
                                    // For tlx type 105 the stored value is one of "0", "1" or "3",
                                    // mapped to its row-2 index, so "3" selects index 2.
                                    if (type == 105) {
                                        switch (value) {
                                            case "0":
                                                mPos = 0;
                                                break;
                                            case "1":
                                                mPos = 1;
                                                break;
                                            case "3":
                                                mPos = 2;
                                                break;
                                        }
                                        break;
                                    }
                                // A tlx setting other than type 105 falls through to the general
                                // mapping below.
                                case 4://mix
                                case 7://spa
                                default:
                                    switch (type) {
                                        case 0:
                                        case 100:
                                        case 102:
                                            // On/off settings accept both the four-digit and the
                                            // one-digit form, so "0101" and "1" both select index
                                            // 1.
                                            if ("0000".equals(value) || "0".equals(value)) {
                                                mPos = 0;
                                            } else if ("0101".equals(value) || "1".equals(value)) {
                                                mPos = 1;
                                            }
                                            break;
                                        default:
                                            // Other settings store the index itself; a non-numeric
                                            // value throws, is caught below and leaves the
                                            // selection as it was.
                                            mPos = Integer.parseInt(value);
                                            break;
                                    }
                                    break;
                            }
                            // Preselect only when the index falls inside the labels array.
                            if (mPos != -1 && mItems != null && mItems.length > mPos) {
                                mBtnSelect.setText(mItems[mPos]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Missing keys or bad JSON are only logged; the screen still opens with nothing
                // chosen.
                e.printStackTrace();
            }
        }

        mTvLine.setText(String.format("%s:", mTitle));
    }

    private void initHeaderView() {
        //头部
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, mTitle);
    }

    @OnClick({R.id.btnFinish, R.id.btnSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFinish:
                if (mPos == -1) {
                    toast(R.string.m257请选择设置值);
                    return;
                }
                //获取参数值
                switch (type) {
                    case 0:
                        param1 = paramValue[type][mPos];
                        break;
                    case 100:
                        param1 = paramValue[1][mPos];
                        break;
                    case 101:
                        param1 = String.valueOf(mPos);
                        break;
                    case 102:
                        param1 = paramValue[0][mPos];
                        break;
                    default:
                        param1 = String.valueOf(mPos);
                }
                // Each branch first asks for confirmation, showing the title and the chosen label;
                // any other device type shows nothing and sends nothing.
                switch (deviceType) {
                    case 4: //mix
                        new CircleDialog.Builder(this)
                                .setWidth(0.7f)
                                .setTitle(getString(R.string.警告))
                                .setText(String.format("%s:%s", mTitle, mItems[mPos]))
                                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Mix types 100 and 101 go through OssUtils; every other
                                        // mix type uses MyControl.
                                        switch (type) {
                                            case 100:
                                                setMixOssJk();
                                                break;
                                            case 101:
                                                setMixOssJk();
                                                break;
                                            default:
                                                setMixServer();
                                                break;
                                        }

                                    }
                                })
                                .setNegative(getString(R.string.all_no), null)
                                .show();
                        break;
                    case 7: //spa
                        new CircleDialog.Builder()
                                .setWidth(.7f)
                                .setTitle(getString(R.string.警告))
                                .setText(String.format("%s:%s", mTitle, mItems[mPos]))
                                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Both branches call the same spa request.
                                        switch (type) {
                                            case 102: //spa开关机
                                                setSPA3000Server();
                                                break;
                                            default:
                                                setSPA3000Server();
                                                break;
                                        }
                                    }
                                })
                                .setNegative(getString(R.string.all_no), null)
                                .show(getSupportFragmentManager());
                        break;
                    case 20: //tlx
                        new CircleDialog.Builder()
                                .setWidth(.7f)
                                .setTitle(getString(R.string.警告))
                                .setText(String.format("%s:%s", mTitle, mItems[mPos]))
                                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (type) {
                                            case 103:
                                                setTlxServer();
                                                break;
                                            case 105:
                                                // For tlx type 105 the index is swapped for its
                                                // row-2 value right before sending, so mPos 2 sends
                                                // "3" rather than "2".
                                                param1 = paramValue[2][mPos];
                                                setTlxServer();
                                                break;
                                            default:
                                                setTlxServer();
                                                break;
                                        }
                                    }
                                })
                                .setNegative(getString(R.string.all_no), null)
                                .show(getSupportFragmentManager());
                        break;
                }
                break;
            case R.id.btnSelect:
                new CircleDialog.Builder(this)
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                                params.animStyle = R.style.MyDialogStyle;
                            }
                        })
                        .setTitle(mTitle)
                        .setGravity(Gravity.CENTER)
                        .setWidth(.7f)
                        .setItems(mItems, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                                mPos = pos;
                                mBtnSelect.setText(mItems[pos]);
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();

                break;
        }
    }

    private void setSPA3000Server() {
        // The parameter ID goes in as the bean's type and the chosen string as param1.
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setParam1(param1);
        MyControl.spaSet(this, bean, new OnHandlerListener() {
            @Override
            public void handlerDeal(int result, String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    String msg = obj.getString("msg");
                    // The reply's msg text is read as an integer message code for
                    // handlerSpaServer; a non-numeric msg or unparsable reply is only logged.
                    final int i = Integer.parseInt(msg);
                    handlerSpaServer.sendEmptyMessage(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setTlxServer() {
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setParam1(param1);
        // The callback does nothing with result or json.
        MyControl.tlxSetServer(this, bean, (result, json) -> { });
    }

    private void setMixServer() {
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setParam1(param1);
        MyControl.mixSet(this, bean, new OnHandlerListener() {
            @Override
            public void handlerDeal(int result, String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    String msg = obj.getString("msg");
                    // Same decoding as the spa reply, sent to handlerMixServer instead.
                    final int i = Integer.parseInt(msg);
                    handlerMixServer.sendEmptyMessage(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setMixOssJk() {
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setParam1(param1);
        OssUtils.mixSet(this, bean, (result, json) -> {
            try {
                JSONObject obj = new JSONObject(json);
                String msg = obj.getString("msg");
                // Here the result code becomes what and the msg text travels as obj.
                final Message message = Message.obtain();
                message.what = result;
                message.obj = msg;
                // handleMessage is called directly, so the handler runs at once on the callback's
                // thread instead of going through the message queue.
                handlerMixOssJK.handleMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
