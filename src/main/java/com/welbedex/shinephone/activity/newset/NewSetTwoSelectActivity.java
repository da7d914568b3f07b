/*
 * Shows a settings screen where a value for one device parameter is picked from a list and sent to
 * the server after confirmation. A sticky NewSetJumpBean event supplies the title and a
 * two-dimensional item table. Tapping the first content field lists the table's first row, and the
 * chosen position is stored back into the bean. The OK button turns that position into the value
 * to send: either the matching entry of the table's second row, or the index itself. It then
 * routes the value by device type to an inverter or MAX server call, whose result is posted to a
 * Handler. The right-hand title button reads the current value back.
 */
package com.welbedex.shinephone.activity.newset;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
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
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSetTwoSelectActivity extends DemoBase {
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
     * Null until onEventNewSet runs. It also carries the selected list position from the picker
     * dialog to the OK button.
     */
    private NewSetJumpBean mBean;
    /**
     * Row 0 holds the labels shown in the picker. When a second row exists, it holds the value
     * sent for the label at the same index.
     */
    private String[][] mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_two_select);
        ButterKnife.bind(this);
        // Registered after binding because a pending sticky event is delivered during register,
        // and its handler writes to the views.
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

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull NewSetJumpBean bean) {
        mBean = bean;

        mTvTitle.setText(bean.getTitle());

        mTvTitle2.setText(bean.getTitle());
        mItems = bean.getItems();
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.btnOK, R.id.tvContent1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                Mydialog.Show(NewSetTwoSelectActivity.this);
                readRegist(true);
                break;
            case R.id.btnOK:
                if (mBean == null) {
                    break;
                }
                // Both content fields are passed to isEmpty before anything is built.
                if (isEmpty(mTvContent1, mTvContent2)) {
                    break;
                }
                // itemPos is the position saved by the picker below. For example, with labels
                // {"Low","High"} and values {"10","20"}, picking "High" stores 1 and sends "20".
                // With only the label row, picking "High" sends "1".
                int itemPos = mBean.getItemPos();
                String content;
                if (mItems.length == 2) {
                    content = mItems[1][itemPos];
                } else {
                    content = String.valueOf(itemPos);
                }

                MixSetBean bean = new MixSetBean();
                bean.setSerialNum(mBean.getDeviceSn());
                bean.setType(mBean.getId());
                // Only param1 is filled; this screen sends a single value.
                bean.setParam1(content);

                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.警告))
                        .setText(mBean.getTitle() + ":" + content)
                        .setPositive(getString(R.string.all_ok), v -> {
                            // Only server type 0 sends anything, and then only for device type 0
                            // (inverter call) or 5 (MAX call); other device types send nothing.
                            if (mBean.getServerType() == 0) {
                                switch (mBean.getDeviceType()) {
                                    case 0:
                                        serverInvSet(bean);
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
            case R.id.tvContent1:
                // Lists row 0 of the item table. The chosen position both sets the visible text
                // and is saved in mBean for the OK button.
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.m225请选择))
                        .setItems(mItems[0], (AdapterView<?> parent, View view1, int position, long id) -> {
                            mTvContent1.setText(mItems[0][position]);
                            mBean.setItemPos(position);
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * Requests the parameter's current value for the bean's serial number and id; showDialog
     * decides whether a progress dialog is shown and whether success is toasted. A result other
     * than 1 returns silently. A successful reply is parsed with Gson, and its param1 appears
     * under the first field; a parse failure is printed and ignored.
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
                if (result != 1) {
                    return;
                }
                try {
                    if (showDialog) {
                        toast(R.string.all_success);
                    }
                    Gson gson = new Gson();
                    NewSetReadValueBean newSetReadValueBean = gson.fromJson(msg, NewSetReadValueBean.class);
                    mTvReadContent1.setText(String.format("%s[%s]", getString(R.string.m369读取值), newSetReadValueBean.getMsg().getParam1()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Receives the inverter call's integer result as the message's what code; the msg text is not
     * forwarded.
     */
    private Handler handlerInvServer = new InverterServerHandler(this, true);

    private void serverInvSet(MixSetBean bean) {
        MyControl.invSetServerNew(this, bean, (result, msg) ->
                handlerInvServer.sendEmptyMessage(result));
    }

    /**
     * Receives the MAX call's result code the same way.
     */
    private Handler handlerMaxServer = new MaxServerHandler(this);

    /**
     * MAX设置
     */
    private void serverMaxSet(MixSetBean bean) {
        MyControl.invSetMaxServer(this, bean, (result, msg) ->
                handlerMaxServer.sendEmptyMessage(result));
    }
}
