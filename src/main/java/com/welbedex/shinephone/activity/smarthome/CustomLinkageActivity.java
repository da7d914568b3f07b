/*
 * Builds a linkage rule from a name, a power limit, an optional timing with weekday repeat, a
 * chosen meter and a list of device settings, then sends it to the server as one JSON request.
 * Device settings arrive as EventBus messages and are merged into the adapter by device id. The
 * timing and the socket work mode come back through onActivityResult. Fields such as loopType,
 * loopValue, timeValue, isTime, mainId and socketPriorityBean hold the draft until save. A socket
 * device shows the work-mode row and blocks saving until a priority is chosen; a server code of 0
 * posts a refresh message and closes the screen.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.LinkageDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshLinkageMsg;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.LinkageBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CommonPopupWindow;
import com.mylhyl.circledialog.CircleDialog;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomLinkageActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Request codes that onActivityResult compares against to route each returned result to its
     * branch.
     */
    public static final int REQUEST_ICON_CODE = 1;
    public static final int REQUEST_TIMING_CODE = 2;

    /**
     * Used for the socket work-mode screen, which is started both from the popup and from the
     * socket setting row.
     */
    public static final int REQUEST_SOCKETSET_CODE = 3;

   @BindView(R.id.textview3)
   TextView textview3;
   @BindView(R.id.textview)
   TextView textview;
   @BindView(R.id.tv_ammeter_name)
   TextView tvAmmeterName;
   @BindView(R.id.cl_select_ammeter)
   ConstraintLayout clAmmeter;
   @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivTimging)
    ImageView ivTimging;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvWeeks)
    TextView tvWeeks;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.et_power)
    EditText etPower;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.socket_setting)
    RelativeLayout mRlsocketSet;

    @BindView(R.id.socket_model)
    TextView tvSocketModel;

    @BindView(R.id.iv_icon1)
    ImageView ivSocketWork;

    private LinkageDeviceAdapter mLinkageDeviceAdapter;
    private String linkageName;
    /**
     * Seven localized weekday labels filled in initResource; label j names character j of
     * loopValue in setRepeatUI.
     */
    private String[] weeks;

    /**
     * Timing draft returned by the timing screen. loopType -1 means a single run, 0 means every
     * day, and any other value makes setRepeatUI read weekday flags from loopValue.
     */
    private String timeValue;
    private int loopType;
    private String loopValue;
    private boolean isSetTimeCycle;
    /**
     * Timing switch toggled between 0 and 1 by setStatus; sent as isTime, and when 1 save requires
     * a non-empty timeValue.
     */
    private int  isTime;

    /**
     * Serial of the selected meter, starting as the first list entry and replaced by
     * selectorAmmeter; sent as mainId.
     */
    private String mainId;
    private String mainHost;
    /**
     * Created on the first showPop call and reused afterwards.
     */
    private CommonPopupWindow socketWorkWindow;
    /**
     * Read from the intent in initIntent; initViews reads element 0, so the list must hold at
     * least one meter.
     */
    private List<AmmeterBean> ammeterList;


    /**
     * Null until the socket work-mode screen returns one; while null, a socket in the device list
     * blocks save and triggers the popup.
     */
    private LinkageBean.DataBean.PriorityBean socketPriorityBean;


    /**
     * The call order matters: initIntent fills ammeterList before initViews reads it, and
     * initRecyclerView creates the adapter before initListeners attaches the click listener to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_linkage);
        ButterKnife.bind(this);
        initIntent();
        EventBus.getDefault().register(this);
        initViews();
        initRecyclerView();
        initResource();
        initListeners();
    }

    private void initIntent() {
        ammeterList = getIntent().getParcelableArrayListExtra("ammeterlist");
    }

    private void initListeners() {
        mLinkageDeviceAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Runs on the main thread because it changes the adapter and views; messages with a type other
     * than 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull MessageScenesLinkageBean states) {
        if (states.getType() == 1) {
            SceneLinkageDevSettingBean bean = states.getBean();
            setRvDevice(bean);
        }

    }

    /**
     * Merges a device setting into the list by device id. With ids A and B listed, a bean for B
     * replaces index 1 and a bean for C is appended as a third row.
     */
    private void setRvDevice(SceneLinkageDevSettingBean bean) {
        String devIdBack = bean.getDevId();
        List<SceneLinkageDevSettingBean> data = mLinkageDeviceAdapter.getData();
        if (data.size() > 0) {
            int i1=-1;
            for (int i = 0; i < data.size(); i++) {
                SceneLinkageDevSettingBean sceneLinkageDevSettingBean = data.get(i);
                String devId = sceneLinkageDevSettingBean.getDevId();
                // devIdBack is the receiver of equals, so an incoming bean must carry a non-null
                // device id.
                if (devIdBack.equals(devId)) {
                  i1=i;
                    break;
                }
            }
            if (i1!=-1){
                data.set(i1,bean);
                mLinkageDeviceAdapter.notifyDataSetChanged();
            }else {
                mLinkageDeviceAdapter.addData(bean);
            }
        } else {
            mLinkageDeviceAdapter.addData(bean);
        }
        // devType is likewise the receiver of equals and must be non-null.
        String devType = bean.getDevType();
        if (devType.equals("socket")) {
            // The not-set label is written only when the row was hidden, so an existing mode label
            // stays when another socket arrives.
            if (mRlsocketSet.getVisibility() == View.GONE) {
                tvSocketModel.setText(R.string.m185未设置);
                mRlsocketSet.setVisibility(View.VISIBLE);
            }
            // Prompts for a work mode only while none has been chosen.
            if (socketPriorityBean==null)
                showPop();
        }
        tvSocketModel.setMaxLines(1);
    }

    private void showPop() {
       if (socketWorkWindow==null){
           socketWorkWindow = new CommonPopupWindow(CustomLinkageActivity.this, R.layout.linkage_socket_work_pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
               @Override
               protected void initView() {
                   View view = getContentView();
                  view.findViewById(R.id.ivClose).setOnClickListener(v ->
                          socketWorkWindow.getPopupWindow().dismiss()
                  );
                  // Opens the selection screen with the current priority and closes the popup; the
                  // answer is handled in the REQUEST_SOCKETSET_CODE branch.
                  view.findViewById(R.id.btnSetting).setOnClickListener(v -> {
                      Intent intent = new Intent(CustomLinkageActivity.this, SocketWorkSelectActivity.class);
                      intent.putExtra("priority", socketPriorityBean);
                      startActivityForResult(intent, REQUEST_SOCKETSET_CODE);
                      socketWorkWindow.getPopupWindow().dismiss();
                  });
               }

               @Override
               protected void initEvent() {
               }
           };
       }
        // The decor view serves as the anchor, so the popup sits at the bottom of the whole
        // window.
        View view = getWindow().getDecorView();
        socketWorkWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so events stop reaching this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initResource() {
        isSetTimeCycle = false;
        isTime = 0;

        // The order of these labels must match the character positions of loopValue.
        weeks = new String[]{getString(R.string.m35), getString(R.string.m36), getString(R.string.m37),
                getString(R.string.m38), getString(R.string.m39), getString(R.string.m40),
                getString(R.string.m41)};
        mainHost = Urlsutil.GetUrl();
        if (!mainHost.contains("http")) mainHost = "http://" + mainHost;

    }


    private void initRecyclerView() {
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        mLinkageDeviceAdapter = new LinkageDeviceAdapter(R.layout.item_linkage_device, new ArrayList<>());
        rvDevice.setAdapter(mLinkageDeviceAdapter);
        // The empty view is clickable and opens the same device picker as the add button.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvDevice, false);
        emptyView.findViewById(R.id.clEmpty).setOnClickListener(v->toAddDevice());
        ((TextView) emptyView.findViewById(R.id.tvEmptyAdd)).setText(R.string.m273暂无设备点击添加);
        mLinkageDeviceAdapter.setEmptyView(emptyView);
        // The same dimension is used for the divider width and height.
        int div = getResources().getDimensionPixelSize(R.dimen.xa10);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(ContextCompat.getColor(this, R.color.iphone_background), div, div);
        rvDevice.addItemDecoration(defaultItemDecoration);
    }

    private void initViews() {
        tvTitle.setText(R.string.m373自定义);
        ivTimging.setImageResource(R.drawable.smarthome_off);
        tvTime.setText(R.string.m185未设置);
        tvWeeks.setText(R.string.m185未设置);
        mRlsocketSet.setVisibility(View.GONE);
        // Reads index 0 without a check, which relies on the precondition noted at ammeterList.
        mainId = ammeterList.get(0).getDeviceSn();
        // The meter picker row shows only when there is more than one meter to choose from.
        if (ammeterList.size()>1){
            clAmmeter.setVisibility(View.VISIBLE);
            tvAmmeterName.setText(ammeterList.get(0).getDeviceName());
        }else {
            clAmmeter.setVisibility(View.GONE);

        }
        // Prefills the power limit with 1500, which upLinkageData later parses as an int.
        etPower.setText(String.valueOf(1500));

        textview3.setText(">");
    }
    /**
     * Shows the time and a repeat label. For loopType 2 and loopValue "1010000", characters 0 and
     * 2 are '1', so the label is weeks[0] and weeks[2] joined by a comma.
     */
    private void setRepeatUI() {
        tvTime.setText(timeValue);

        StringBuilder loopStyle = new StringBuilder();
        if(loopType == -1)
            loopStyle = new StringBuilder(getString(R.string.m384单次));
        else if(loopType == 0){
            loopStyle = new StringBuilder(getString(R.string.m186每天));
        }else if (loopValue.equals("1111111")) {
            loopStyle = new StringBuilder(getString(R.string.m186每天));
        } else {
            // each character of loopValue flags one weekday
            char[] weekBinaryString = loopValue.toCharArray();
            for (int j = 0; j < weekBinaryString.length; j++) {
                String s1 = String.valueOf(weekBinaryString[j]);
                if (s1.equals("1")) {
                    loopStyle.append(weeks[j]).append(",");
                }
            }
        }

        String cycleDay = loopStyle.toString();
        // Removes the comma left after the last weekday appended.
        if (cycleDay.endsWith(",")) {
            cycleDay = cycleDay.substring(0, cycleDay.length() - 1);
        }
        tvWeeks.setText(cycleDay);
    }

    @OnClick({ R.id.ivLeft, R.id.ivTimging, R.id.ivAddDevice, R.id.clTime, R.id.btnSave ,R.id.cl_select_ammeter,R.id.socket_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivTimging:
                setStatus();
                break;
            case R.id.ivAddDevice:
                toAddDevice();
                break;
            case R.id.btnSave:
                // While Cons.isflag is true, saving is refused and message m7 is shown instead.
                if (!Cons.isflag) {
                    upLinkageData();
                } else {
                    T.make(R.string.m7, this);
                }
                break;
            case R.id.clTime:
                toSetTiming();
                break;
            case R.id.cl_select_ammeter:
                selectorAmmeter();
                break;
            case R.id.socket_setting:
                // Same request as the popup's setting button, so both paths return through one
                // result branch.
                Intent intent = new Intent(this, SocketWorkSelectActivity.class);
                intent.putExtra("priority", socketPriorityBean);
                startActivityForResult(intent, REQUEST_SOCKETSET_CODE);
                break;
        }
    }

    private void setStatus() {
        if(isTime == 0){
            isTime = 1;
        } else {
            isTime = 0;
        }

        // The icon mirrors isTime: on for 1, off for 0.
        ivTimging.setImageResource(isTime == 1 ? R.drawable.smarthome_on : R.drawable.smarthome_off);
    }

    private void toAddDevice() {
        Intent intent = new Intent(this, MyAllDeviceActivity.class);
        // Captures the current name into linkageName, which toEditConfig later forwards as
        // sceneName.
        linkageName = etName.getText().toString();
        intent.putExtra("linkageName", linkageName);
        intent.putExtra("sceneceOrLinkage", 2);
        intent.putExtra("activity", CustomLinkageActivity.class.getName());
        jumpTo(intent, false);
    }

    private void toSetTiming() {
        Intent intent = new Intent(this, SmartTimingActivity.class);
        Bundle bundle = new Bundle();
        // Sends the current timing draft to the timing screen; its reply comes back under
        // REQUEST_TIMING_CODE.
        bundle.putBoolean("isSetTimeCycle", isSetTimeCycle);
        bundle.putString("timeValue", timeValue);
        bundle.putInt("loopType", loopType);
        bundle.putString("loopValue", loopValue);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_TIMING_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a child screen keeps the earlier
        // draft.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ICON_CODE) {
                String iconName = data.getStringExtra("iconName");
                Integer integer = SmartHomeConstant.getmScenesPickIcons().get(iconName);
            }

            if (requestCode == REQUEST_TIMING_CODE) {
                // A missing loopType falls back to -1, which setRepeatUI shows as a single run.
                loopType = data.getIntExtra("loopType", -1);
                loopValue = data.getStringExtra("loopValue");
                timeValue = data.getStringExtra("timeValue");
                isSetTimeCycle = data.getBooleanExtra("isSetTimeCycle", false);
                setRepeatUI();
            }
            if (requestCode == REQUEST_SOCKETSET_CODE) {
                socketPriorityBean = data.getParcelableExtra("priority");
                // A null priority leaves the row untouched. A type outside 0 to 3 shows the row
                // but keeps its previous label and icon.
                if (socketPriorityBean != null) {
                    mRlsocketSet.setVisibility(View.VISIBLE);
                    int type = socketPriorityBean.getType();
                    switch (type) {
                        case 0:
                            tvSocketModel.setText(R.string.m410常开模式);
                            ivSocketWork.setImageResource(R.drawable.mod_power);
                            break;
                        case 1:
                            tvSocketModel.setText(R.string.m412普通模式);
                            ivSocketWork.setImageResource(R.drawable.mod_nomal);
                            break;
                        case 2:
                            tvSocketModel.setText(R.string.m414省电模式);
                            ivSocketWork.setImageResource(R.drawable.mod_save);
                            break;
                        case 3:
                            tvSocketModel.setText(R.string.m416自定义模式);
                            ivSocketWork.setImageResource(R.drawable.mod_diy);
                            break;
                    }
                    tvSocketModel.setMaxLines(1);
                }
            }
        }
    }

    /**
     * Checks run in order: name, time when timing is on, power text, int parse, non-empty device
     * list, then a socket priority when a socket is listed. The first failure shows a toast or the
     * popup and stops.
     */
    private void upLinkageData() {
        linkageName = etName.getText().toString();
        if (TextUtils.isEmpty(linkageName)) {
            toast(R.string.m419联动名称未设置);
        }else if(isTime == 1 && TextUtils.isEmpty(timeValue)){
            toast(R.string.m394时间未设置);
        }else {
            String s = etPower.getText().toString();
            if (TextUtils.isEmpty(s)) {
                toast(R.string.m420并网功率输入有误);
                return;
            }
            // Non-numeric or out-of-int-range text is reported as an input error.
            int limitValue;
            // Non-numeric text or a number outside the int range is reported as a power input
            // error.
            try {
                limitValue = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                toast(R.string.m420并网功率输入有误);
                return;
            }
            // The limit type is fixed to "greater"; only the value comes from input.
            String limitType = "greater";
            List<SceneLinkageDevSettingBean> conf = mLinkageDeviceAdapter.getData();
            if (!conf.isEmpty()) {
                boolean hashSocket=false;
                for (SceneLinkageDevSettingBean devSettingBean : conf) {
                    String devType = devSettingBean.getDevType();
                    if (devType.equals("socket")) {
                        hashSocket=true;
                        break;
                    }
                }
                // A listed socket without a chosen work mode stops the save and reopens the popup.
                if (hashSocket) {
                    if (socketPriorityBean == null) {
                        showPop();
                        return;
                    }
                }
                // The loading dialog is shown before the request is built and posted.
                Mydialog.Show(this);
                JSONObject jsonObject = new JSONObject();
                try {
                    String key = SmartTaskEnum.UPDATELINKAGE.getKey();
                    String value = SmartTaskEnum.UPDATELINKAGE.getValue();
                    jsonObject.put(key, value);
                    jsonObject.put("lan", getLanguage());
                    jsonObject.put("limitValue", limitValue);
                    jsonObject.put("limitType", limitType);
                    jsonObject.put("loopType", loopType);
                    jsonObject.put("loopValue", loopValue);
                    jsonObject.put("name", linkageName);
                    // Each saved linkage is sent with status 0.
                    jsonObject.put("status", 0);
                    jsonObject.put("isTime", isTime);
                    jsonObject.put("timeValue", timeValue);

                    jsonObject.put("mainId", mainId);
                    jsonObject.put("mainHost", mainHost);

                    jsonObject.put("userId", SmartHomeUtil.getUserId());


                    JSONArray jsonArray = new JSONArray();
                    // conf is non-empty at this point because of the earlier check, so the conf
                    // key is always included.
                    if (conf.size() > 0) {
                        for (SceneLinkageDevSettingBean devSettingBean : conf) {
                            // Each bean goes through Gson and back into a JSONObject so it is
                            // nested as an object, not as a quoted string.
                            String json = new Gson().toJson(devSettingBean);
                            JSONObject devConfig = new JSONObject(json);
                            jsonArray.put(devConfig);
                        }
                        jsonObject.put("conf", jsonArray);
                    }


                    // The priority key is left out when no work mode was chosen, which can pass
                    // the checks above only when no socket is listed.
                    if (socketPriorityBean != null) {
                        String s1 = new Gson().toJson(socketPriorityBean);
                        JSONObject socketObject = new JSONObject(s1);
                        jsonObject.put("priority", socketObject);
                    }


                    String s1 = jsonObject.toString().replace("\\/", "/");
                    PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), s1, new PostJsonListener() {
                        @Override
                        public void success(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int code = jsonObject.getInt("code");
                                // On code 0 the list screen is told to refresh through EventBus
                                // and this screen finishes.
                                if (code == 0) {
                                    FreshLinkageMsg msg = new FreshLinkageMsg();
                                    EventBus.getDefault().post(msg);
                                    finish();
                                }
                                // The server's data text is shown for every code, success
                                // included; a reply without code or data only prints the
                                // exception.
                                String data = jsonObject.getString("data");
                                T.make(data, CustomLinkageActivity.this);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void error(String err) {
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                toast(R.string.m422联动设备不能为空);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so the bean and the row refer to the same
        // device.
        SceneLinkageDevSettingBean devSettingBean = mLinkageDeviceAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ivDown:
                // Moving rows is left to the adapter's itemDown and itemUp.
                mLinkageDeviceAdapter.itemDown(position);
                break;
            case R.id.ivUp:
                mLinkageDeviceAdapter.itemUp(position);
                break;
            case R.id.rlEdit:
                toEditConfig(devSettingBean);
                break;
            case R.id.rlDelete:
                deleteDevice(position);
                break;
        }
    }

    /**
     * Asks for confirmation, then removes the row and rescans the remaining devices to decide
     * whether the socket row stays visible.
     */
    private void deleteDevice(int pos) {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.dataloggers_declte_prompt))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    mLinkageDeviceAdapter.remove(pos);
                        boolean hashSocket=false;
                        for (int j = 0; j < mLinkageDeviceAdapter.getData().size(); j++) {
                            SceneLinkageDevSettingBean bean = mLinkageDeviceAdapter.getData().get(j);
                            String devType = bean.getDevType();
                            if (devType.equals("socket")) {
                                hashSocket=true;
                                break;
                            }
                        }
                        // socketPriorityBean is not cleared here, so a socket added later reuses
                        // the chosen mode without the popup.
                        if (hashSocket){
                            mRlsocketSet.setVisibility(View.VISIBLE);
                        }else{
                            mRlsocketSet.setVisibility(View.GONE);
                        }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    private void toEditConfig(SceneLinkageDevSettingBean devSettingBean) {
        Intent intent = new Intent(this, DevSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("settingBean", devSettingBean);
        // linkageName holds the name as of the last toAddDevice or upLinkageData call, and is null
        // if neither has run.
        bundle.putString("sceneName", linkageName);
        bundle.putString("activityName",CustomLinkageActivity.class.getName());
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }

    /**
     * Lists meter names in ammeterList order so that a picked position maps back to the same
     * meter.
     */
    public void selectorAmmeter() {
        List<String> devIds = new ArrayList<>();
            for (int i = 0; i < ammeterList.size(); i++) {
                devIds.add(ammeterList.get(i).getDeviceName());
            }

        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.geographydata_changetimezone))
                .setGravity(Gravity.CENTER)
                .setMaxHeight(0.45F)
                .setItems(devIds, (parent, view, position, id) -> {
                    // The picked position indexes both devIds and ammeterList, so the serial and
                    // the shown name stay paired.
                    mainId = ammeterList.get(position).getDeviceSn();
                    tvAmmeterName.setText(devIds.get(position));
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }
}
