/*
 * Screen that lets the user pick one value from a list for a device setting, send it to the
 * server, or read the setting's current value back. A sticky NewSetJumpBean posted on EventBus
 * supplies the title, range note, device data and item table; onEventNewSet stores it in mBean and
 * mItems, and every click path reads those fields. Tapping the content view opens a list of
 * mItems[0] and records the chosen index on mBean. OK turns that index into a MixSetBean and,
 * after a confirm dialog, routes it by device type to a MyControl call whose result code goes to a
 * Handler. The right title button reads the value through MyUtils.newSetReadRegist and shows it.
 */
package com.welbedex.shinephone.activity.newset;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.welbedex.shinephone.handler.StorageServerHandler;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSetOneSelectActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.tvTitleNote)
    TextView mTvTitleNote;
    @BindView(R.id.tvReadContent)
    TextView mTvReadContent;

    /**
     * Each server set path forwards its result code here as the message's what value; which
     * Handler receives it depends on the device type branch taken in onViewClicked.
     */
    private Handler handlerInvServer = new InverterServerHandler(this, true);
    private Handler handlerMaxServer = new MaxServerHandler(this);
    private Handler handlerStorageServer = new StorageServerHandler(this);
    /**
     * Null until the sticky event arrives, which the OK and read paths check; the picker also
     * writes the chosen index back into it with setItemPos.
     */
    private NewSetJumpBean mBean;
    /**
     * Row 0 holds the labels shown in the picker; when there are exactly two rows, row 1 holds the
     * value sent for the same index.
     */
    private String[][] mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_one_select);
        ButterKnife.bind(this);
        // Registered after binding because registering delivers the sticky bean at once, and
        // onEventNewSet writes into the bound text views.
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
        mTvTitle2.setText(bean.getTitle());
        mTvTitleNote.setText(bean.getRange());
        mItems = bean.getItems();
    }

    @OnClick({R.id.btnOK, R.id.ivLeft, R.id.tvContent, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOK:
                // Proceeds only when a bean has arrived and DemoBase's isEmpty check passes for
                // the content view, which in this class is filled only by the picker.
                if (mBean != null && !isEmpty(mTvContent)){
                    int itemPos = mBean.getItemPos();
                    String content;
                    // Example: with mItems {{"Off","On"},{"0","1"}} and itemPos 1, param1 is "1"
                    // from row 1; with a one-row table param1 is the index itself as text, here
                    // also "1".
                    if (mItems.length == 2){
                        content = mItems[1][itemPos];
                    }else{
                        content = String.valueOf(itemPos);
                    }
                    MixSetBean bean = new MixSetBean();
                    bean.setSerialNum(mBean.getDeviceSn());
                    bean.setType(mBean.getId());
                    bean.setParam1(content);
                    // Nothing is sent until the user confirms; the dialog shows the setting title
                    // and the label of the chosen item.
                    new CircleDialog.Builder()
                            .setWidth(0.7f)
                            .setGravity(Gravity.CENTER)
                            .setTitle(getString(R.string.警告))
                            .setText(mBean.getTitle() + ":" + mItems[0][itemPos])
                            .setPositive(getString(R.string.all_ok), v -> {
                                // Only serverType 0 sends a request; device types 0, 5, 1 or 2, 3
                                // and 101 each map to one helper, and any other type falls to
                                // default and does nothing.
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
                                            serverStorageSPF5kSet(bean);
                                            break;
                                        case 101:
                                            sacolarSetServerNew(bean);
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
                // Passing true makes readRegist show the progress dialog and toast on success.
                readRegist(true);
                break;
            case R.id.tvContent:
                new CircleDialog.Builder()
                    .setWidth(0.7f)
                    .setGravity(Gravity.CENTER)
                    .setTitle(getString(R.string.m225请选择))
                    .setItems(mItems[0], (parent, itemView, position, id) -> {
                        // Shows the picked label and stores its index so OK can look up both the
                        // label and the value to send.
                        mTvContent.setText(mItems[0][position]);
                        mBean.setItemPos(position);
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * Builds a read request from the bean's serial number, setting id and device type string; on
     * result 1 it parses msg as NewSetReadValueBean and shows param1 in brackets after the read
     * label. Other results do nothing here, and parse errors are printed and ignored.
     */
    private void readRegist(boolean isShowDialog) {
        if (mBean != null){
            NewSetReadBean bean = new NewSetReadBean();
            bean.setSerialNum(mBean.getDeviceSn());
            bean.setParamId(mBean.getId());
            bean.setDevictTypeStr(String.valueOf(MyUtils.getDeviceTypeStrByItemType(mBean.getDeviceType())));
            if (isShowDialog)Mydialog.Show(this);
            MyUtils.newSetReadRegist(this, bean, (result, msg) -> {
                if (result == 1) {
                    try {
                        if (isShowDialog)toast(R.string.all_success);
                        Gson gson = new Gson();
                        NewSetReadValueBean newSetReadValueBean = gson.fromJson(msg, NewSetReadValueBean.class);
                        mTvReadContent.setText(String.format("%s[%s]", getString(R.string.m369读取值), newSetReadValueBean.getMsg().getParam1()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Each set helper hands the bean to its MyControl call and forwards only the result code to a
     * Handler; the callback's msg is not used.
     */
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

    private void serverStorageSPF5kSet(MixSetBean bean) {
        MyControl.spf5kSetServerNew(this, bean
                , (result, msg) -> handlerStorageServer.sendEmptyMessage(result));
    }

    /**
     * Shares the storage handler for its result code.
     */
    private void sacolarSetServerNew(MixSetBean bean) {
        MyControl.sacolarSetServerNew(this, bean
                , (result, msg) -> handlerStorageServer.sendEmptyMessage(result));
    }
}
