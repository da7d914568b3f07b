/*
 * Screen for a setting whose value is a date and a time joined by one space. A sticky
 * NewSetJumpBean posted on EventBus supplies the title and optional default JSON, from which
 * setDefaultValue fills the date and time fields by splitting on the space. Date and time pickers
 * fill the fields; OK joins them as "date time", asks for confirmation and routes the value by
 * device type to a MyControl call, whose result reaches one of the Handlers. The right title
 * button reads the current value back and splits it the same way into the two read-value views.
 */
package com.welbedex.shinephone.activity.newset;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewSetTimeActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.tvTitle1)
    TextView mTvTitle1;
    @BindView(R.id.tvNoteTitle1)
    TextView mTvNoteTitle1;
    @BindView(R.id.tvContent1)
    TextView mTvContent1;
    @BindView(R.id.tvReadContent1)
    TextView mTvReadContent1;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.tvNoteTitle2)
    TextView mTvNoteTitle2;
    @BindView(R.id.tvContent2)
    TextView mTvContent2;
    @BindView(R.id.tvReadContent2)
    TextView mTvReadContent2;

    /**
     * Null until the sticky event arrives; the OK and read paths check it, and setDefaultValue
     * assumes it is set.
     */
    private NewSetJumpBean mBean;

    /**
     * Inverter, max and storage paths forward the callback's result code, while the mix and spa
     * paths send a code parsed from the reply JSON's "msg" string.
     */
    private Handler handlerInvServer = new InverterServerHandler(this, true);
    private Handler handlerMaxServer = new MaxServerHandler(this);
    private Handler handlerStorageServer = new StorageServerHandler(this);
    private Handler handlerMixServer = new MixServerHandler(this, true);
    private Handler handlerSpaServer = new SpaServerHandler(this, true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_time);
        ButterKnife.bind(this);
        // Registered after binding because registering delivers the sticky bean at once, and
        // onEventNewSet writes into the bound views.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a bean posted before this screen started is still delivered when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull NewSetJumpBean bean) {
        mBean = bean;
        mTvTitle.setText(bean.getTitle());
        // Runs after mBean is assigned because it reads the default JSON and id from it.
        setDefaultValue();
    }

    /**
     * Expects JSON with "result" 1 and an "obj" holding, under a device-type key, the setting id
     * mapped to a "date time" string. A missing key makes getJSONObject or getString throw; the
     * exception is printed and the fields keep their current text.
     */
    private void setDefaultValue() {
        String defaultJson = mBean.getDefaultJson();
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        // The outer key comes from MyUtils.getKeyByDeviceType, and the value
                        // inside it is looked up by the bean's setting id.
                        JSONObject beanJson = obj.getJSONObject(MyUtils.getKeyByDeviceType(mBean.getDeviceType()));
                        String value = beanJson.getString(mBean.getId());
                        if (!TextUtils.isEmpty(value)) {
                            String[] split = value.split(" ");
                            // The part before the space goes to the date field and the part after
                            // it to the time field.
                            mTvContent1.setText(split[0]);
                            mTvContent2.setText(split[1]);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.btnOK, R.id.ivLeft, R.id.tvContent1, R.id.tvContent2, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOK:
                // Both the date and the time must be filled before anything is sent.
                if (mBean != null && !isEmpty(mTvContent1, mTvContent2)){
                    // Joins date and time with one space, the same shape the default and read
                    // paths split on.
                    String content = String.format("%s %s", mTvContent1.getText().toString().trim(), mTvContent2.getText().toString().trim());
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
                                // Only serverType 0 sends; besides the types shared with the
                                // select screen, 4 goes to the mix call, 7 to spa and 19 or 20 to
                                // tlx, and any other type does nothing.
                                if (mBean.getServerType() == 0) {
                                    switch (mBean.getDeviceType()) {
                                        default: break;
                                        case 0:
                                            serverInvSet(bean);
                                            break;
                                        case 5:
                                            serverMaxSet(bean);
                                            break;
                                        case 1:
                                        case 2:
                                            serverStorage3kSet(bean);
                                            break;
                                        case 3:
                                            serverStorageSPF5kSetTime(bean);
                                            break;
                                        case 4:
                                            serverMixSet(bean);
                                            break;
                                        case 7:
                                            spa3kSetServerNew(bean);
                                            break;
                                        case 19:
                                        case 20:
                                            serverTlx(bean);
                                            break;
                                    }
                                }
                            })
                            .setNegative(getString(R.string.all_no), null)
                            .show(getSupportFragmentManager());
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                Mydialog.Show(this);
                readRegist(true);
                break;
            case R.id.tvContent1:
                Calendar c = Calendar.getInstance();
                // The picker opens on today; DatePickerDialog months are zero-based, so picking
                // the 5th of March gives monthOfYear 2 and the text ends in "-03-05".
                DatePickerDialog dialog = new DatePickerDialog(this, (datePicker, year, monthOfYear, dayOfMonth) -> {
                    mTvContent1.setText(String.format("%d-%02d-%02d", year , (monthOfYear + 1) , dayOfMonth));
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.tvContent2:
                Calendar timeCalendar = Calendar.getInstance();
                // 24-hour picker with seconds fixed to 00; 8:05 becomes "08:05:00".
                TimePickerDialog timeDialog = new TimePickerDialog(this, (timePicker, hourOfDay, minute) -> {
                    mTvContent2.setText(String.format("%02d:%02d:00", hourOfDay , minute));
                }, timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE), true);
                timeDialog.show();
                break;
        }
    }

    /**
     * Same read request as the select screen; on result 1 a param1 containing a space is split
     * into the date and time read views, and one without a space is shown whole in the first view.
     */
    private void readRegist(boolean isShowDialog) {
        if (mBean != null){
            NewSetReadBean bean = new NewSetReadBean();
            bean.setSerialNum(mBean.getDeviceSn());
            bean.setParamId(mBean.getId());
            bean.setDevictTypeStr(String.valueOf(MyUtils.getDeviceTypeStrByItemType(mBean.getDeviceType())));
            if (isShowDialog)Mydialog.Show(this);
            MyUtils.newSetReadRegist(this, bean, (result, msg) -> {
                try {
                    if (result == 1) {
                        if (isShowDialog)toast(R.string.all_success);
                        Gson gson = new Gson();
                        NewSetReadValueBean newSetReadValueBean = gson.fromJson(msg, NewSetReadValueBean.class);
                        String param1 = newSetReadValueBean.getMsg().getParam1();
                        if (!TextUtils.isEmpty(param1)) {
                            if (param1.contains(" ")) {
                                // Each half is shown only when it is not empty, so a blank half
                                // leaves that read view unchanged.
                                String[] split = param1.split(" ");
                                if (!TextUtils.isEmpty(split[0]))
                                    mTvReadContent1.setText(String.format("%s[%s]", getString(R.string.m369读取值), split[0]));
                                if (!TextUtils.isEmpty(split[1]))
                                    mTvReadContent2.setText(String.format("%s[%s]", getString(R.string.m369读取值), split[1]));
                            } else {
                                mTvReadContent1.setText(String.format("%s[%s]", getString(R.string.m369读取值), param1));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    private void serverInvSet(MixSetBean bean) {
        MyControl.invSetServerNew(this, bean, (result, msg)
                -> handlerInvServer.sendEmptyMessage(result));
    }
    //MAX
    private void serverMaxSet(MixSetBean bean) {
        MyControl.invSetMaxServer(this, bean
                , (result, msg) -> handlerMaxServer.sendEmptyMessage(result));
    }

    private void serverStorage3kSet(MixSetBean bean) {
        MyControl.storageSetServerNew(this, bean
                , (result, msg) -> handlerStorageServer.sendEmptyMessage(result));
    }

    private void serverMixSet(MixSetBean bean) {
        // Ignores the callback's result and instead parses the reply JSON's "msg" string as the
        // handler code; a missing key or non-numeric msg throws, is printed, and no message is
        // sent.
        MyControl.mixSet(this, bean, (result, json) -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msg = jsonObject.getString("msg");
                int what = Integer.parseInt(msg);
                handlerMixServer.sendEmptyMessage(what);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void serverStorageSPF5kSetTime(MixSetBean bean) {
        MyControl.spf5kSetServerNew(this, bean
                , (result, msg) -> handlerStorageServer.sendEmptyMessage(result));
    }

    private void spa3kSetServerNew(MixSetBean bean) {
        // Same as the mix path but for spa: the code comes from the reply's "msg" field, and parse
        // failures are only printed.
        MyControl.spaSet(this, bean, (result, json) -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msg = jsonObject.getString("msg");
                int what = Integer.parseInt(msg);
                handlerSpaServer.sendEmptyMessage(what);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void serverTlx(MixSetBean bean) {
        MyControl.tlxSetServer(this, bean
                , (result, json) -> {

                });
    }
}
