/*
 * Shows a settings screen with two text inputs for one device parameter and sends the entered
 * values to the server. A sticky NewSetJumpBean event fills the labels. onEventNewSet stores the
 * bean and labels both rows. The OK button packs both inputs into a MixSetBean and shows a
 * confirmation dialog; on confirm, the device type picks one of three server calls, and each call
 * posts its integer result to a matching Handler. The right-hand title button reads the
 * parameter's current value back and shows it under the first input. The OK and read paths do
 * nothing while mBean is null, and it stays null until the event arrives.
 */
package com.welbedex.shinephone.activity.newset;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.welbedex.shinephone.handler.StorageServerHandler;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSetTwoEdittextActivity extends DemoBase {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.tvTitleNote)
    TextView mTvTitleNote;
    @BindView(R.id.tvUnit)
    TextView mTvUnit;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.tvReadContent)
    TextView mTvReadContent;
    @BindView(R.id.tvTitle22)
    TextView mTvTitle22;
    @BindView(R.id.tvTitleNote2)
    TextView mTvTitleNote2;
    @BindView(R.id.tvUnit2)
    TextView mTvUnit2;
    @BindView(R.id.etContent2)
    EditText mEtContent2;
    @BindView(R.id.tvReadContent2)
    TextView mTvReadContent2;
    /**
     * Set only by onEventNewSet; supplies the serial number, parameter id, device type and server
     * type used when reading and writing.
     */
    private NewSetJumpBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_two_edittext);
        ButterKnife.bind(this);
        // Registration comes after ButterKnife.bind because EventBus delivers a pending sticky
        // NewSetJumpBean during register, and onEventNewSet writes to the bound views at once.
        EventBus.getDefault().register(this);

        init();
    }

    private void init() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops holding and calling this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull NewSetJumpBean bean) {
        mBean = bean;

        mTvTitle.setText(bean.getTitle());

        mTvTitle2.setText(bean.getTitles()[0]);
        mTvTitleNote.setText(bean.getRanges()[0]);
        mTvUnit.setText(bean.getUnits()[0]);

        mTvTitle22.setText(bean.getTitles()[1]);
        mTvTitleNote2.setText(bean.getRanges()[1]);
        mTvUnit2.setText(bean.getUnits()[1]);
    }

    @OnClick({R.id.tvRight, R.id.btnOK, R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                readRegist(true);
                break;
            case R.id.btnOK:
                if (mBean == null) {
                    break;
                }
                // Only the first input is passed to isEmpty; the second is sent as typed, even
                // when it trims to an empty string.
                if (isEmpty(mEtContent)) {
                    break;
                }
                // Both values are trimmed, so leading and trailing spaces never reach the server.
                String content = mEtContent.getText().toString().trim();
                String content2 = mEtContent2.getText().toString().trim();
                MixSetBean bean = new MixSetBean();
                bean.setSerialNum(mBean.getDeviceSn());
                bean.setType(mBean.getId());
                bean.setParam1(content);
                bean.setParam2(content2);

                // The confirmation text shows only the first value; for example, a title "Power"
                // and input "50" read "Power:50".
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.警告))
                        .setText(mBean.getTitle() + ":" + content)
                        .setPositive(getString(R.string.all_ok), v -> {
                            // Nothing is sent unless the server type is 0. Device type 0 goes to
                            // the inverter call, 1 and 2 go to the storage call, and 5 goes to the
                            // MAX call; any other type sends nothing.
                            if (mBean.getServerType() == 0) {
                                switch (mBean.getDeviceType()) {
                                    case 0:
                                        serverInvSet(bean);
                                        break;
                                    case 1:
                                    case 2:
                                        serverStorage3kSet(bean);
                                        break;
                                    case 5:
                                        serverMaxSet(bean);
                                        break;
                                }
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    /**
     * Asks the server for the parameter's current value through MyUtils.newSetReadRegist, keyed by
     * serial number, parameter id and a device-type string derived from the bean's device type.
     * showDialog controls both the progress dialog before the request and the success toast
     * afterwards.
     */
    private void readRegist(boolean showDialog) {
        if (mBean != null) {
            NewSetReadBean bean = new NewSetReadBean();
            bean.setSerialNum(mBean.getDeviceSn());
            bean.setParamId(mBean.getId());
            bean.setDevictTypeStr(String.valueOf(MyUtils.getDeviceTypeStrByItemType(mBean.getDeviceType())));
            if (showDialog) {
                Mydialog.Show(this);
            }
            MyUtils.newSetReadRegist(this, bean, (result, msg) -> {
                // Any result other than 1 ends the callback here, with no toast and no change to
                // the read-back text.
                if (result != 1) {
                    return;
                }
                try {
                    if (showDialog) {
                        toast(R.string.all_success);
                    }
                    Gson gson = new Gson();
                    // A reply that fails to parse, or that parses with no msg, throws into the
                    // catch below and leaves the text unchanged. Only param1 is shown; for
                    // example, a param1 of 230 appears as the read-value label followed by
                    // "[230]".
                    NewSetReadValueBean newSetReadValueBean = gson.fromJson(msg, NewSetReadValueBean.class);
                    mTvReadContent.setText(String.format("%s[%s]", getString(R.string.m369读取值), newSetReadValueBean.getMsg().getParam1()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }


    /**
     * Created with the activity. Each inverter callback forwards only its integer result as the
     * message's what code, and the msg text is dropped.
     */
    private Handler handlerInvServer = new InverterServerHandler(this, true);

    /**
     * Sends the inverter setting; the outcome is handled by handlerInvServer, not inside the
     * callback.
     */
    private void serverInvSet(MixSetBean bean) {
        MyControl.invSetServerNew(this, bean, (result, msg) ->
                handlerInvServer.sendEmptyMessage(result)
        );
    }

    /**
     * Receives the MAX call's result code in the same way as the inverter handler.
     */
    private Handler handlerMaxServer = new MaxServerHandler(this);

    /**
     * MAX设置
     */
    private void serverMaxSet(MixSetBean bean) {
        MyControl.invSetMaxServer(this, bean, (result, msg) ->
                handlerMaxServer.sendEmptyMessage(result)
        );
    }

    /**
     * Receives the storage call's result code, used for device types 1 and 2.
     */
    private Handler handlerStorageServer = new StorageServerHandler(this);

    /**
     * 储能设置
     */
    private void serverStorage3kSet(MixSetBean bean) {
        MyControl.storageSetServerNew(this, bean, (result, msg) ->
                handlerStorageServer.sendEmptyMessage(result)
        );
    }
}
