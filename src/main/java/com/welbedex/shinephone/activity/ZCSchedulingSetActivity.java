/*
 * Lets the user enter a reactive and an active dispatch value for one device, confirm them in a
 * dialog, and send them with MyControl.zcSet. The device comes from a sticky ZCSetBean event,
 * which sets mBean and the titles. The OK button runs setActive, which validates the input and
 * opens the confirmation dialog. Its positive button calls setZCInvParams, which adds the device
 * serial number to the request. The request's callback turns the JSON reply into a Message that
 * handlerInvZC1 maps to a result dialog.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.zc.ZCSetBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ZCSchedulingSetActivity extends DemoBase {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.view_plant)
    View viewPlant;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.et_input_active)
    EditText etInputActive;
    @BindView(R.id.ll_input_active)
    LinearLayout llInputActive;
    @BindView(R.id.et_input_reactive)
    EditText etInputReactive;
    @BindView(R.id.ll_input_reactive)
    LinearLayout llInputReactive;
    /**
     * Device and title delivered by onEventNewSet; it stays null until that event arrives, and
     * setZCInvParams reads its serial number.
     */
    private ZCSetBean mBean;
    /**
     * Type names for the request; only index 0 is passed, so every send uses the first entry.
     */
    private String[] paramNameZC = {"reactive_power", "active_power"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zcscheduling_set);
        ButterKnife.bind(this);
        initViews();

        // Registering after initViews matters: a sticky ZCSetBean already posted is delivered at
        // once, and its title then replaces the settings title set in initViews.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the bus from holding this destroyed activity and from calling
        // it again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a bean posted before this activity starts is still received; MAIN mode allows the
     * direct view updates below.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull ZCSetBean bean) {
        this.mBean = bean;
        tvTitle.setText(bean.getTitle());
        this.tvName.setText(bean.getTitle());
    }

    private void initViews() {
        // Placeholder title, shown only until a ZCSetBean event supplies the real one.
        tvTitle.setText(R.string.action_settings);
    }

    @OnClick({R.id.ivLeft, R.id.btnOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnOk:
                setActive();
                break;
        }
    }

    private void setActive() {
        // Both inputs are trimmed, so text made only of spaces counts as empty in the check below.
        final String active = etInputActive.getText().toString().trim();
        final String reactive = etInputReactive.getText().toString().trim();

        // Both fields are required; if either is blank, the else branch shows a toast and nothing
        // is sent.
        if (!TextUtils.isEmpty(active) && !TextUtils.isEmpty(reactive)) {
            // Reactive values above 500 or below -500 stop here with a toast.
            if (Integer.parseInt(reactive) > 500 || Integer.parseInt(reactive) < -500) {
                toast(R.string.m设置值超出范围);
                return;
            }
            // Combined with the check above, only reactive values from 0 to 500 inclusive go on;
            // for example, -20 passes the first test but stops here. The active value has no range
            // check.
            if (Integer.parseInt(reactive) > 500 || Integer.parseInt(reactive) < 0) {
                toast(R.string.m设置值超出范围);
                return;
            }


            // Temporary carrier for the two values: param1 holds reactive and param2 holds active,
            // and setZCInvParams copies them in that order.
            final MixSetBean bean = new MixSetBean();
            bean.setParam1(reactive);
            bean.setParam2(active);
            // Builds the confirmation text; reactive "200" and active "50" give a kVAR line with
            // 200 and a kW line with 50, joined by a newline.
            String reacitvePower = String.format("%1$s:%2$s kVAR", getString(R.string.m无功调度值), reactive);
            String activePower = String.format("%1$s:%2$s kW", getString(R.string.m有功调度值), active);
            reacitvePower = reacitvePower + "\n" + activePower;
            // Nothing is sent until the user presses the positive button; the negative button
            // passes a null listener, so it just closes the dialog.
            new CircleDialog.Builder()
                    .setWidth(0.7f)
                    .setTitle(getString(R.string.警告))
                    .setText(reacitvePower)
                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setZCInvParams(paramNameZC[0], bean);
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());

        } else {
            toast(R.string.all_blank);
        }

    }

    /**
     * Builds the real request from the device in mBean plus the given type and values, then sends
     * it. This needs onEventNewSet to have run first, because mBean supplies the serial number.
     */
    private void setZCInvParams(String type, MixSetBean value) {
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(mBean.getDeviceSn());
        bean.setType(type);
        bean.setParam1(value.getParam1());
        bean.setParam2(value.getParam2());

        // The callback gets a numeric result code and the raw JSON reply; the code becomes
        // Message.what and the reply's "msg" string becomes Message.obj.
        MyControl.zcSet(this, bean, (result, json) -> {
            try {
                // If the reply is not valid JSON or has no "msg" key, the exception is only
                // printed and no result dialog appears.
                JSONObject object = new JSONObject(json);
                String msg = object.getString("msg");
                Message ms = Message.obtain();
                ms.what = result;
                ms.obj = msg;
                // handleMessage is called directly rather than posted, so the dialog logic runs
                // right away on the thread that runs this callback.
                handlerInvZC1.handleMessage(ms);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Maps a result code to a fixed title and always calls the three-argument circlerDialog. A
     * code not listed keeps the empty title but still shows the dialog.
     */
    private Handler handlerInvZC = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            String title = "";
            switch (msg.what) {
                case 1:
                    title = "\u8bbe\u7f6e\u6210\u529f";
                    break;
                case 0:
                    title = "\u8bbe\u7f6e\u5931\u8d25";
                    break;
                case 3:
                    title = "\u9006\u53d8\u5668\u4e0d\u5728\u7ebf";
                    break;
                case 5:
                    title = "\u91c7\u96c6\u5668\u4e0d\u5728\u7ebf";
                    break;
                case 8:
                    title = "\u53c2\u6570\u503c\u4e0d\u5728\u8303\u56f4\u5185";
                    break;

                case 10:
                    title = "\u8bbe\u7f6e\u7c7b\u578b\u4e3a\u7a7a";
                    break;
                case 11:
                    title = "\u670d\u52a1\u5668\u5730\u5740\u4e3a\u7a7a";
                    break;
                case 12:
                    title = "\u8fdc\u7a0b\u8bbe\u7f6e\u9519\u8bef";
                    break;

                case 2:
                    title = "\u9006\u53d8\u5668\u670d\u52a1\u5668\u9519\u8bef";
                    break;
                case 4:
                    title = "\u91c7\u96c6\u5668\u5e8f\u5217\u53f7\u4e3a\u7a7a";
                    break;
                case 6:
                    title = "\u53c2\u6570ID\u4e0d\u5b58\u5728";
                    break;
                case 7:
                    title = "\u53c2\u6570\u503c\u4e3a\u7a7a";
                    break;
                case 9:
                    title = "\u65f6\u95f4\u53c2\u6570\u9519\u8bef ";
                    break;
                default:
                    break;
            }
            // Sits outside the switch, so it runs for every code, including the default case.
            MyControl.circlerDialog(ZCSchedulingSetActivity.this, title, msg.what);
        }
    };
    /**
     * Used by setZCInvParams. It maps codes 0 to 12 to a title and shows it with the four-argument
     * circlerDialog, passing false. Any other code shows nothing.
     */
    private Handler handlerInvZC1 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            String title;
            switch (msg.what) {
                case 1:
                    title = "\u8bbe\u7f6e\u6210\u529f";
                    MyControl.circlerDialog(ZCSchedulingSetActivity.this, title, msg.what, false);
                    break;
                case 0:
                    title = "\u8bbe\u7f6e\u5931\u8d25";
                    MyControl.circlerDialog(ZCSchedulingSetActivity.this, title, msg.what, false);
                    break;
                case 3:
                    title = "\u9006\u53d8\u5668\u4e0d\u5728\u7ebf";
                    MyControl.circlerDialog(ZCSchedulingSetActivity.this, title, msg.what, false);
                    break;
                case 5:
                    title = "\u91c7\u96c6\u5668\u4e0d\u5728\u7ebf";
                    MyControl.circlerDialog(ZCSchedulingSetActivity.this, title, msg.what, false);
                    break;
                case 8:
                    title = "\u53c2\u6570\u503c\u4e0d\u5728\u8303\u56f4\u5185";
                    MyControl.circlerDialog(ZCSchedulingSetActivity.this, title, msg.what, false);
                    break;

                case 10:
                    title = "\u8bbe\u7f6e\u7c7b\u578b\u4e3a\u7a7a";
                    MyControl.circlerDialog(ZCSchedulingSetActivity.this, title, msg.what, false);
                    break;
                case 11:
                    title = "\u670d\u52a1\u5668\u5730\u5740\u4e3a\u7a7a";
                    MyControl.circlerDialog(ZCSchedulingSetActivity.this, title, msg.what, false);
                    break;
                case 12:
                    title = "\u8fdc\u7a0b\u8bbe\u7f6e\u9519\u8bef";
                    MyControl.circlerDialog(ZCSchedulingSetActivity.this, title, msg.what, false);
                    break;

                case 2:
                    title = "\u9006\u53d8\u5668\u670d\u52a1\u5668\u9519\u8bef";
                    MyControl.circlerDialog(ZCSchedulingSetActivity.this, title, msg.what, false);
                    break;
                case 4:
                    title = "\u91c7\u96c6\u5668\u5e8f\u5217\u53f7\u4e3a\u7a7a";
                    MyControl.circlerDialog(ZCSchedulingSetActivity.this, title, msg.what, false);
                    break;
                case 6:
                    title = "\u53c2\u6570ID\u4e0d\u5b58\u5728";
                    MyControl.circlerDialog(ZCSchedulingSetActivity.this, title, msg.what, false);
                    break;
                case 7:
                    title = "\u53c2\u6570\u503c\u4e3a\u7a7a";
                    MyControl.circlerDialog(ZCSchedulingSetActivity.this, title, msg.what, false);
                    break;
                case 9:
                    title = "\u65f6\u95f4\u53c2\u6570\u9519\u8bef ";
                    MyControl.circlerDialog(ZCSchedulingSetActivity.this, title, msg.what, false);
                    break;
                // A code outside 0 to 12 leaves title unassigned and opens no dialog.
                default:
                    break;
            }
        }
    };
}
