/*
 * Shows one numeric input for a single device setting, sends the typed value to the server, and
 * can read the setting's current value back. A sticky NewSetJumpBean arriving on EventBus fills
 * the title, range and unit and triggers setDefaultValue, which pre-fills the input from the
 * bean's stored JSON. OK builds a MixSetBean, asks for confirmation, and routes it by device type
 * to one MyControl call whose callback posts the result code to a Handler. The right title button
 * calls readRegist, which fetches the current value and shows it beside the input.
 */
package com.welbedex.shinephone.activity.newset;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.bean.v2.NewSetReadBean;
import com.welbedex.shinephone.bean.v2.NewSetReadValueBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.InverterServerHandler;
import com.welbedex.shinephone.handler.MaxServerHandler;
import com.welbedex.shinephone.handler.MixServerHandler;
import com.welbedex.shinephone.handler.SpaServerHandler;
import com.welbedex.shinephone.handler.StorageServerHandler;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 单个输入框新的设置界面
 */
public class NewSetOneEdittextActivity extends DemoBase {
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.tvTitleNote)
    TextView mTvTitleNote;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.tvUnit)
    TextView mTvUnit;
    @BindView(R.id.tvReadContent)
    TextView mTvReadContent;
    /**
     * Result handlers for the device families; the storage handler also receives the spf5k and
     * sacolar results.
     */
    private Handler handlerInvServer = new InverterServerHandler(this, true);
    private Handler handlerMaxServer = new MaxServerHandler(this);
    private Handler handlerStorageServer = new StorageServerHandler(this);
    private Handler handlerMixServer = new MixServerHandler(this, true);
    private Handler handlerSpaServer = new SpaServerHandler(this, true);

    private NewSetJumpBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_one_edittext);
        ButterKnife.bind(this);
        // Registration follows binding because a sticky bean that was already posted is delivered
        // during register, and its handler writes to the bound views.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread since it updates views, and it receives a bean posted before this
     * screen opened.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull NewSetJumpBean bean) {
        mBean = bean;
        mTvTitle.setText(bean.getTitle());
        mTvTitle2.setText(bean.getTitle());
        mTvTitleNote.setText(bean.getRange());
        mTvUnit.setText(bean.getUnit());

        //内容默认值
        setDefaultValue();
    }

    /**
     * Pre-fills only the input, reading the setting id from the device-type object under obj. It
     * returns early unless result is 1, and any missing key is thrown, logged and ignored.
     */
    private void setDefaultValue() {
        String json = mBean.getDefaultJson();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject outJson = new JSONObject(json);
            int result = outJson.getInt("result");
            if (result != 1) {
                return;
            }

            JSONObject obj = outJson.getJSONObject("obj");
            if (obj == null) {
                return;
            }

            JSONObject spObj = obj.getJSONObject(MyUtils.getKeyByDeviceType(mBean.getDeviceType()));
            String param1 = spObj.getString(mBean.getId());
            if (!TextUtils.isEmpty(param1)) {
                mEtContent.setText(param1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.btnOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:      //读取寄存器值
                readRegist(true);
                break;
            case R.id.btnOK:
                // Nothing can be sent before the event bean has arrived.
                if (mBean == null) {
                    return;
                }

                // Stops when the helper reports the input as empty.
                if (isEmpty(mEtContent)) {
                    return;
                }

                String content = mEtContent.getText().toString().trim();
                // Only the serial number, setting id and typed text are set here; param2 and the
                // request position stay at their defaults.
                MixSetBean bean = new MixSetBean();
                bean.setSerialNum(mBean.getDeviceSn());
                bean.setType(mBean.getId());
                bean.setParam1(content);

                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.警告))
                        .setText(mBean.getTitle() + ":" + content)
                        .setPositive(getString(R.string.all_ok), v -> {
                            // Only server type 0 sends anything. Types 1 and 2 share the storage
                            // path, 19 and 20 share the tlx path, and any other type sends
                            // nothing.
                            if (mBean.getServerType() == 0) {
                                //server
                                switch (mBean.getDeviceType()) {
                                    case 1:
                                    case 2:
                                        serverStorage3kSet(bean);
                                        break;
                                    case 0:
                                        serverInvSet(bean);
                                        break;
                                    case 5:
                                        serverMaxSet(bean);
                                        break;
                                    case 19:
                                    case 20:
                                        serverTlxNew(bean);
                                        break;
                                    case 4:
                                        serverMixSet(bean);
                                        break;
                                    case 3://spf5k储能OM参数设置
                                        serverStorageSPF5kSet(bean);
                                        break;
                                    case 101://sacolar
                                        sacolarSetServerNew(bean);
                                        break;
                                    case 7:
                                        //spa
                                        spa3kSetServerNew(bean);
                                        break;

                                }
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * 读取hold值
     */
    private void readRegist(boolean isShowDialog) {
        // Without the event bean there is no serial number or setting id to read.
        if (mBean == null) {
            return;
        }
        NewSetReadBean bean = new NewSetReadBean();
        bean.setSerialNum(mBean.getDeviceSn());
        bean.setParamId(mBean.getId());
        // The read request carries the device type as a string derived from the bean's item type.
        bean.setDevictTypeStr(String.valueOf(MyUtils.getDeviceTypeStrByItemType(mBean.getDeviceType())));
        // When isShowDialog is false, the read runs without a progress dialog and without the
        // success toast.
        if (isShowDialog) {
            Mydialog.Show(this);
        }
        MyUtils.newSetReadRegist(this, bean, (result, msg) -> {
            // A result other than 1 ends the callback, so the read-value line keeps its previous
            // text.
            if (result != 1) {
                return;
            }

            try {
                if (isShowDialog) {
                    toast(R.string.all_success);
                }

                Gson gson = new Gson();
                // The reply is parsed into a NewSetReadValueBean, and a malformed reply or a
                // missing msg throws into the catch and is only logged.
                NewSetReadValueBean valueBean = gson.fromJson(msg, NewSetReadValueBean.class);
                // Shows the read label followed by the value in brackets; a param1 of 50 shows the
                // label then "[50]".
                mTvReadContent.setText(String.format("%s[%s]", getString(R.string.m369读取值), valueBean.getMsg().getParam1()));

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //inverter
    private void serverInvSet(MixSetBean bean) {
        // The request's result code is forwarded unchanged as the handler's message what.
        MyControl.invSetServerNew(this, bean, (result, msg) -> handlerInvServer.sendEmptyMessage(result));
    }

    //max
    private void serverMaxSet(MixSetBean bean) {
        MyControl.invSetMaxServer(this, bean, (result, msg) -> handlerMaxServer.sendEmptyMessage(result));
    }

    //storage
    private void serverStorage3kSet(MixSetBean bean) {
        MyControl.storageSetServerNew(this, bean, (result, msg) -> handlerStorageServer.sendEmptyMessage(result));
    }

    //mix
    private void serverMixSet(MixSetBean bean) {
        // Mix and spa replies carry their code as a numeric string in the JSON msg field; a
        // missing field or non-numeric text is logged and no message is posted.
        MyControl.mixSet(this, bean, (result, json) -> {
            try {
                String msg = new JSONObject(json).getString("msg");
                int resultMsg = Integer.parseInt(msg);
                handlerMixServer.sendEmptyMessage(resultMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //spf5000
    private void serverStorageSPF5kSet(MixSetBean bean) {
        // spf5k results go to the shared storage handler, as sacolar results do below.
        MyControl.spf5kSetServerNew(this, bean, (result, msg) -> handlerStorageServer.sendEmptyMessage(result));

    }

    //sacolar
    private void sacolarSetServerNew(MixSetBean bean) {
        MyControl.sacolarSetServerNew(this, bean, (result, msg) -> handlerStorageServer.sendEmptyMessage(result));
    }

    //spa
    private void spa3kSetServerNew(MixSetBean bean) {
        MyControl.spaSet(this, bean, (result, json) -> {
            try {
                String msg = new JSONObject(json).getString("msg");
                int resultMsg = Integer.parseInt(msg);
                handlerSpaServer.sendEmptyMessage(resultMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void serverTlxNew(MixSetBean bean) {
        MyControl.tlxSetServer(this, bean, (result, json) -> {
        });
    }

}
