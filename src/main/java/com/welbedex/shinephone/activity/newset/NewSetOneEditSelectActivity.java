/*
 * Shows one numeric input plus a drop-down choice for a single device setting and sends both to
 * the server. The screen is filled from a sticky NewSetJumpBean posted on EventBus: onEventNewSet
 * copies the title, unit, range and option table, then setDefaultValue pre-fills the input and the
 * choice from the bean's stored JSON. Pressing OK builds a MixSetBean from the typed text and the
 * chosen option, asks for confirmation, then routes it by device type to one MyControl call. That
 * call's callback posts a result code to the matching Handler. The chosen option is kept as the
 * bean's item position, which the picker, the defaults and the OK path all read or write.
 */
package com.welbedex.shinephone.activity.newset;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.InverterServerHandler;
import com.welbedex.shinephone.handler.MaxServerHandler;
import com.welbedex.shinephone.handler.MixServerHandler;
import com.welbedex.shinephone.handler.SpaServerHandler;
import com.welbedex.shinephone.handler.StorageServerHandler;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 单个输入框 + 下拉选择新的设置界面
 */
public class NewSetOneEditSelectActivity extends DemoBase {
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
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.tvUnit)
    TextView mTvUnit;
    @BindView(R.id.tvReadContent2)
    TextView mTvReadContent2;
    /**
     * There is one result Handler per device family, and each server call below posts its outcome
     * code to one of them as the message's what value.
     */
    private Handler handlerInvServer = new InverterServerHandler(this, true);
    private Handler handlerMaxServer = new MaxServerHandler(this);
    private Handler handlerStorageServer = new StorageServerHandler(this);
    private Handler handlerMixServer = new MixServerHandler(this, true);
    private Handler handlerSpaServer = new SpaServerHandler(this, true);

    private NewSetJumpBean mBean;
    /**
     * Row 0 holds the labels shown in the picker. When a second row exists, it holds the value
     * sent for the label at the same index; otherwise the index itself is sent.
     */
    private String[][] mItems;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_one_edit_select);
        ButterKnife.bind(this);
        // Registration comes after binding because a sticky event that was already posted is
        // delivered during register, and its handler writes to the bound views.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching this destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views; being sticky, it also receives a bean that
     * was posted before this screen opened.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull NewSetJumpBean bean) {
        mBean = bean;
        mTvTitle.setText(bean.getTitle());
        mTvTitle2.setText(bean.getTitle());

        mTvUnit.setText(bean.getUnit());
        mTvNoteTitle2.setText(bean.getRange());

        //下拉内容填充
        mItems = bean.getItems();

        //内容默认值
        setDefaultValue();
    }

    /**
     * Reads JSON nested as result, then obj, then an object keyed by device type that holds the
     * setting's values. Any result other than 1 leaves the screen untouched, and a missing key
     * throws, is only logged, and keeps whatever was already shown.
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

            // The option value is stored under the setting id with "_two" appended, so id "x"
            // reads key "x_two".
            String param2 = spObj.getString(String.format("%s_two", mBean.getId()));
            if (!TextUtils.isEmpty(param2)) {
                // With a value row, the stored string is matched against that row: labels
                // {"A","B"} and values {"10","20"} with stored "20" give position 1, and with no
                // match the position keeps its earlier value. Without a value row, the string is
                // parsed as the position itself, and a non-number throws into the catch.
                if (mItems.length == 2) {
                    for (int i = 0; i < mItems[1].length; i++) {
                        if (mItems[1][i].equals(param2)) {
                            mBean.setItemPos(i);
                            break;
                        }
                    }
                } else {
                    //直接位置
                    mBean.setItemPos(Integer.parseInt(param2));
                }

                // Shows the label for the resolved position; a position outside row 0 throws and
                // is only logged.
                mTvContent1.setText(mItems[0][mBean.getItemPos()]);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.tvContent1, R.id.btnOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnOK:
                // Nothing can be sent before the event bean has arrived.
                if (mBean == null) {
                    return;
                }

                // Stops when the helper reports the input or the chosen-option text as empty.
                if (isEmpty(mEtContent, mTvContent1)) {
                    return;
                }
                int index = mBean.getItemPos();
                String param2;
                // Turns the chosen position into the value sent as param2. With labels {"A","B"},
                // values {"10","20"} and position 1 it is "20"; with only a label row it is "1".
                if (mItems.length == 2) {
                    param2 = mItems[1][index];
                } else {
                    param2 = String.valueOf(index);
                }

                String content = mEtContent.getText().toString().trim();
                MixSetBean bean = new MixSetBean();
                bean.setSerialNum(mBean.getDeviceSn());
                bean.setRequestPos(3);
                bean.setType(mBean.getId());
                bean.setParam1(content);
                bean.setParam2(param2);

                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.警告))
                        .setText(mBean.getTitle() + ":" + content)
                        .setPositive(getString(R.string.all_ok), v -> {
                            // Only server type 0 sends anything, and a device type with no case
                            // here closes the dialog without a request.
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
                                    case 4:
                                        serverMixSet(bean);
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
            case R.id.tvContent1:
                //选择下拉项
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.m225请选择))
                        .setItems(mItems[0], (parent, itemView, position, id) -> {
                            // The picked index is stored in the bean so that the OK path reads the
                            // same selection that setDefaultValue may have set.
                            mTvContent1.setText(mItems[0][position]);
                            mBean.setItemPos(position);
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
        }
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

}
