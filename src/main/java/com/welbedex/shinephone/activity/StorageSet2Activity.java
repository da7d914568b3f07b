package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.newset.NewSetOneEdittextActivity;
import com.welbedex.shinephone.activity.newset.NewSetOneSelectActivity;
import com.welbedex.shinephone.adapter.NewSetTypeV1Adapter;
import com.welbedex.shinephone.bean.NewPwdBean;
import com.welbedex.shinephone.bean.NewSetTypeBeanV1;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnHandlerStrListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** Settings of a type-1 storage unit: on/off and the maximum charge current. */
public class StorageSet2Activity extends DemoBase {

    RecyclerView mRecyclerView;
    private NewSetTypeV1Adapter mAdapter;
    private View headerView;
    private String sn;
    private FragmentActivity act;
    /**
     * Labels of the settings: datas[i] and paramName[i] describe the same setting, and the
     * position passed to setStorage indexes both arrays.
     */
    private String[] datas;
    private String[] paramName = {
            "storage_cmd_on_off",
            "storage_max_charge_current"
    };

    /**
     * Starts from the app-wide flag and is cleared after one correct entry, so later taps on this
     * screen skip the prompt.
     */
    private boolean needPwd = Constant.isNeedPwd;
    private String setPwd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_set_sacolar);
        mRecyclerView = findViewById(R.id.recycleView);
        // The intent must carry extras with "serialNum"; with no extras at all, getExtras()
        // returns null and this line throws.
        sn = getIntent().getExtras().getString("serialNum");
        act = this;
        // initRecyclerView must run before SetListeners and getPWD, because both use mAdapter and
        // the reply handler reads datas.
        initHeaderView();
        initRecyclerView();
        SetListeners();
        getPWD();
    }

    /**
     * Asks for password kind 1. The reply's msg is the device password, and obj.enable flags each
     * setting by its paramName. Until the reply arrives, or if it cannot be parsed, the list stays
     * empty.
     */
    public void getPWD() {

        MyControl.getPasswordByDeviceV2(this, 1, new OnHandlerStrListener() {
            @Override
            public void handlerDealStr(String result) {
                try {
                    NewPwdBean resultBean = new Gson().fromJson(result, NewPwdBean.class);
                    setPwd = resultBean.getMsg();
                    HashMap<String,String> enable = resultBean.getObj().getEnable();
                    List<NewSetTypeBeanV1> newList = new ArrayList<>();

                    // only show the settings the server reports as enabled ("1")
                    for (int i = 0; i < datas.length; i++) {
                        // A setting absent from the map yields null and stays hidden.
                        String flag = enable.get(paramName[i]);
                        if ("1".equals(flag)){
                            NewSetTypeBeanV1 bean = new NewSetTypeBeanV1();
                            // Keeps the original index because hidden rows shift adapter
                            // positions. For example, with only the charge current enabled,
                            // adapter row 0 carries pos 1.
                            bean.setPos(i);
                            bean.setTitle(datas[i]);
                            bean.setFlag(true);
                            bean.setType(paramName[i]);
                            newList.add(bean);
                        }
                    }

                    mAdapter.replaceData(newList);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initRecyclerView() {

        datas = new String[]{
                getString(R.string.storage_on_off),
                getString(R.string.storage_max_charge_current)
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NewSetTypeV1Adapter(R.layout.item_oss_datalogset, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.storageset_title));
    }

    private void SetListeners() {
        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // Demo accounts get a toast and no settings page.
            if (Cons.isflag && !Constant.isOss2Server) {
                toast(R.string.all_experience);
            } else {
                int position = mAdapter.getItem(pos).getPos();
                if (needPwd) {
                    matchUserPwd(setPwd, position);
                }else {
                    setStorage(position);
                }
            }
        });
    }

    private void matchUserPwd(String pwd, int position) {
        MyUtils.showSetPwd(this, (text, v) -> {
            // Compared with the password taken from getPWD's reply.
            if (text.equals(pwd)) {
                needPwd = false;
                setStorage(position);
            }else {
                MyControl.circlerDialog(this, getString(R.string.password_prompt), -1, false);
            }
        });
    }

    private void setStorage(int position) {

        Class clazz = null;
        NewSetJumpBean bean = new NewSetJumpBean();
        bean.setDeviceSn(sn);
        bean.setTitle(datas[position]);
        bean.setId(paramName[position]);
        bean.setPosition(position);
        bean.setDeviceType(1);
        switch (position){
            case 0:
                clazz = NewSetOneSelectActivity.class;
                // Option 0 is close, option 1 is open.
                bean.setItems(new String[][]{{
                        getString(R.string.all_close),
                        getString(R.string.all_open)
                }});
                break;
            case 1:
                clazz = NewSetOneEdittextActivity.class;
                bean.setUnit("A");
                // The range is only display text passed to the next page.
                bean.setRange("(10A~100A)");
                break;
            default:
                break;
        }
        // Positions other than 0 and 1 open nothing.
        if (clazz != null){
            // Posted sticky so the opened page can still read the bean after it registers; it must
            // be posted before the jump.
            EventBus.getDefault().postSticky(bean);
            jumpTo(clazz,false);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
