/*
 * Runs a three-step "one-click add" flow for an operator: create a user account on a chosen
 * server, create a plant for a user, then attach a datalogger to a plant. A radio group switches
 * between the three pages, and addType records which page's save action the bottom button runs.
 * Each save posts its form through PostUtil. On success, the returned user name or plant id is
 * copied into the next page's fields and the next tab is checked, so state moves forward one page
 * at a time. Pickers for server, timezone, date, country, location, user and plant write into
 * fields the save methods read, and the screens they start report back through onActivityResult
 * under request codes 101 to 105.
 */
package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.activity.v2.ManualLocationActivity;
import com.welbedex.shinephone.adapter.SNAdapter;
import com.welbedex.shinephone.bean.ossv3.AddPlantBean;
import com.welbedex.shinephone.bean.ossv3.AddUserBean;
import com.welbedex.shinephone.bean.v2.OssServerListBean;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class OssOnclickToAddActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.rgTitle)
    RadioGroup rgTitle;
    @BindView(R.id.rbAdduser)
    RadioButton rbAdduser;
    @BindView(R.id.rbAddPowerStation)
    RadioButton rbAddPowerStation;
    @BindView(R.id.rbAddDevice)
    RadioButton rbAddDevice;
    @BindView(R.id.llAddUser)
    LinearLayout llAddUser;
    @BindView(R.id.llAddStation)
    LinearLayout llAddStation;
    @BindView(R.id.llAddDevice)
    LinearLayout llAddDevice;
    @BindView(R.id.flSelectUser)
    FrameLayout flSelectUser;
    @BindView(R.id.ll_Bottom)
    LinearLayout ll_Bottom;
    @BindView(R.id.tv_bottom_text)
    TextView bottomText;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.llSelectServer)
    LinearLayout llSelectServer;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPassWord)
    EditText etPassWord;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvPlantType)
    TextView mTvPlantType;
    @BindView(R.id.tvUser)
    AutoFitTextView tvUser;
    @BindView(R.id.tvTime)
    AutoFitTextView tvTime;
    @BindView(R.id.etStationName)
    EditText etStationName;
    @BindView(R.id.etCapacity)
    EditText etCapacity;
    @BindView(R.id.tvStation_User)
    AutoFitTextView tvStation_User;
    @BindView(R.id.tvStation_Station)
    AutoFitTextView tvStation_Station;
    @BindView(R.id.etSerialNumber)
    EditText etSerialNumber;
    @BindView(R.id.etCheckCode)
    EditText etCheckCode;
    @BindView(R.id.tvServer)
    AutoFitTextView tvServer;
    @BindView(R.id.tvTimeZone1)
    AutoFitTextView tvTimeZone1;//时区
    @BindView(R.id.tvTimeZone2)
    AutoFitTextView tvTimeZone2;//时区

    /**
     * Current page: 1 user, 2 plant, 3 device. It is set only by onCheckedChanged and read by the
     * save and skip buttons in cancel.
     */
    private int addType = 1;
    private PopupWindow timeZonePopup1;
    private PopupWindow timeZonePopup2;
    /**
     * Built on the first call to getCalender and reused afterwards, so its listener is the one
     * attached on that first call.
     */
    private PopupWindow canlenderPopup;
    private int serverId = -1;
    /**
     * Server chosen on the user page; -1 means none, and addNewUser refuses to post. After a user
     * is created it is copied into addPlantServerId, and passPager2 may copy it into
     * addDeviceServerId.
     */
    private int addUserServerId = -1;
    /**
     * Server of the plant page's owning user. It is set by a successful user creation or by the
     * user picker when currentPager is 2; while it is -1, addNewStation refuses to post.
     */
    private int addPlantServerId = -1;
    /**
     * Server of the device page's user; -1 blocks both addNewDevice and scan. It is filled from
     * plant creation, passPager2 or the user picker with currentPager 3.
     */
    private int addDeviceServerId = -1;
    private String addUserUserName;//添加用户用户名
    private String addPlantUserName;//添加电站用户名
    private String addDeviceUserName;//添加设备用户名
    private String mplantName;
    /**
     * UTC offset as text from "-12" to "12". Both timezone pickers write this one field, and both
     * the user and plant requests send it, so a choice on either page applies to both; passPager2
     * resets it to "8".
     */
    private String timeZone = "8";
    /**
     * Plant the device is added to; -1 means none, which blocks addNewDevice and scan. It is set
     * from a plant creation response or from the plant picker (request 104).
     */
    private int pId = -1;
    /**
     * Either 2 or 3, set by selectUser, so that the request 103 result updates the plant page or
     * the device page respectively.
     */
    private int currentPager;
    private String barcode;
    /**
     * Index into plantTypes. It starts at 0 and is sent as the plantType parameter, so the server
     * receives the position, not the label.
     */
    private int mPlantType;
    /**
     * Has three entries when getLanguage() is 0 and two otherwise; setPlantType offers only these
     * entries, so mPlantType stays within range.
     */
    private String[] plantTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_onclick_to_add);
        // Binding must come before initViews and the click handlers, because they use the injected
        // views.
        ButterKnife.bind(this);
        initHeaderView();
        initViews();
        // The location client is created here, before any tap can reach getLocationReal, which
        // uses mLocationClient without a null check.
        initLocGaoDe();
    }

    /**
     * 初始化高德地图
     */
    private void initLocGaoDe() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否返回最新地址信息，默认为false，sdk会返回上次缓存的信息
        mLocationOption.setOnceLocationLatest(true);
        //关闭缓存
        mLocationOption.setLocationCacheEnable(false);
        //设置是否返回地址信息，默认true
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location SDK client; the null check covers the field's initial null value.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setHeaderTitle(headerView, "一键添加");
    }

    private void initViews() {
        // Language 0 adds a third plant type; other languages get only the first two.
        if (this.getLanguage() == 0) {
            plantTypes = new String[]{
                    getString(R.string.m户用电站), getString(R.string.m工商业电站), getString(R.string.m扶贫电站)
            };
        }else {
            plantTypes = new String[]{
                    getString(R.string.m户用电站), getString(R.string.m工商业电站)
            };
        }
        // mPlantType is still 0 here, so the first type is shown as the default.
        mTvPlantType.setText(plantTypes[mPlantType]);
        // The user page starts visible to match the initial addType of 1.
        llAddUser.setVisibility(View.VISIBLE);
        llAddStation.setVisibility(View.GONE);
        llAddDevice.setVisibility(View.GONE);
        rgTitle.setOnCheckedChangeListener(this);
    }

    //获取定位
    private void getMyLocation() {
        // When getLanguage() is not 0, the user chooses between automatic location (position 0)
        // and manual entry (position 1, request 101). The third item and the negative button do
        // nothing; language 0 goes straight to automatic location.
        if (getLanguage() != 0) {
            new CircleDialog.Builder(this)
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.m501选择位置获取方式))
                    .setGravity(Gravity.CENTER)
                    .setItems(new String[]{getString(R.string.m498自动获取),getString(R.string.m499手动输入), getString(R.string.m500不获取)}, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 0) {
                                getLocation();
                            } else if (position == 1) {
                                Intent intent = new Intent(OssOnclickToAddActivity.this,ManualLocationActivity.class);
                                startActivityForResult(intent, 101);
                            }
                        }
                    }).setNegative(getString(R.string.all_no), null)
                    .show();
        }else {
            getLocation();
        }
    }
    private void getLocation() {
        // Starts the fix only if location permission is held. Otherwise it asks for permission
        // with request code 11004 and a rationale built by inserting the location permission name
        // into the format string.
        if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            //有权限
            getLocationReal();
        } else {
            EasyPermissions.requestPermissions(this,
                    String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m位置权限)),
                    11004, PermissionCodeUtil.PERMISSION_LOCATION);
        }
    }
    private void getLocationReal() {
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //获取坐标地址
        Mydialog.Show(this);
        mLocationClient.startLocation();
    }
    //定位客户端
    public AMapLocationClient mLocationClient = null;
    //声明定位参数配置类
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Start at -1. They are replaced by an automatic fix in onLocationChanged or by parsed manual
     * values in onActivityResult, and addNewStation sends them as wd and jd.
     */
    double lat = -1;
    double lng = -1;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Dismissed before anything else, so the dialog closes on every outcome, including a
            // null location.
            Mydialog.Dismiss();
            //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
            mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            if (location != null) {
                int errorCode = location.getErrorCode();
                // Error code 0 means success; any other code goes to the dialogs below.
                if (errorCode == 0) {
                    String city = location.getCity();//城市信息
                    location.getCountry();//国家信息
                    location.getAddress();
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                    // Coordinates are also stored as strings in the shared Cons.regMap, alongside
                    // the fields used by addNewStation.
                    Cons.regMap.setRegLng(lng + "");
                    Cons.regMap.setRegLat(lat + "");
                    // The city can be empty or the literal text "null"; in both cases only the
                    // coordinates are shown, for example "(lat:30.5;lng:114.3)".
                    if (!TextUtils.isEmpty(city)&&!"null".equals(city)) {
                        Cons.regMap.setRegCity(city);
                        tvLocation.setText(city + "(lat:" + lat + ";lng:" + lng + ")");
                    } else {
                        tvLocation.setText("(lat:" + lat + ";lng:" + lng + ")");
                    }
                } else {
                    //以下请参考定位错误码表获取错误原因，并根据定位错误码说明解决定位错误
                    switch (errorCode) {

                        // Codes 12 and 13 share one branch, which offers to open the system
                        // location settings through MyUtils.openLocation.
                        case 12:
                        case 13://GPS和网络定位权限未同意以后弹出申请相关权限
                            new CircleDialog.Builder().setTitle(getString(R.string.utf_open_gprs))
                                    .setText(getString(R.string.是否跳转界面进行设置))
                                    .setWidth(0.7f)
                                    .setNegative(getString(R.string.all_no),null)
                                    .setPositive(getString(R.string.all_ok), v-> MyUtils.openLocation(mContext))
                                    .show(getSupportFragmentManager());
                            break;
                        // Any other error code offers a retry. It shows the progress dialog again
                        // and restarts the same client, whose listener is still attached.
                        default:
                            new CircleDialog.Builder().setTitle(getString(R.string.geographydata_obtain_no))
                                    .setText(getString(R.string.geographydata_obtain_again))
                                    .setWidth(0.7f)
                                    .setNegative(getString(R.string.all_no),null)
                                    .setPositive(getString(R.string.all_ok),v -> {
                                        Mydialog.Show(OssOnclickToAddActivity.this);
                                        mLocationClient.startLocation();
                                    })
                                    .show(getSupportFragmentManager());
                                    break;
                    }
                }
            }
        }
    };

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each case sets addType, enlarges and colours its own button, shows its layout and hides
        // the other two. The bottom bar with the skip prompt is shown on the user and plant pages
        // and hidden on the device page.
        switch (i) {
            case R.id.rbAdduser:
                addType = 1;
                rbChecked(rbAdduser, llAddUser);
                rbUnChecked(rbAddPowerStation, llAddStation);
                rbUnChecked(rbAddDevice, llAddDevice);
                bottomText.setText("已有用户？");
                ll_Bottom.setVisibility(View.VISIBLE);
                break;
            case R.id.rbAddPowerStation:
                addType = 2;
                rbUnChecked(rbAdduser, llAddUser);
                rbChecked(rbAddPowerStation, llAddStation);
                rbUnChecked(rbAddDevice, llAddDevice);
                ll_Bottom.setVisibility(View.VISIBLE);
                bottomText.setText("已有电站？");
                break;
            case R.id.rbAddDevice:
                addType = 3;
                rbUnChecked(rbAdduser, llAddUser);
                rbUnChecked(rbAddPowerStation, llAddStation);
                rbChecked(rbAddDevice, llAddDevice);
                ll_Bottom.setVisibility(View.GONE);
                // The save button is renamed for the device page.
                btnSave.setText("添加");
                break;
        }
    }

    /**
     * Highlights the selected tab using the header text colour and the size_18 dimension, which is
     * applied in pixels.
     */
    private void rbChecked(RadioButton rb, View view) {
        rb.setTextColor(getResources().getColor(R.color.headerView_text));
        rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_18));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Greys a tab back to the size_14 dimension and hides its page.
     */
    private void rbUnChecked(RadioButton rb, View view) {
        rb.setTextColor(getResources().getColor(R.color.note_bg_white));
        rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_14));
        view.setVisibility(View.GONE);
    }

    //跳过pager1
    private void passPager1() {
        //已有用户
        addUserServerId = -1;
        addUserUserName = null;
    }

    //跳过pager2
    private void passPager2() {
        // Skipping the plant page clears its owning user and resets the shared timezone to "8".
        addPlantUserName = null;
        addPlantServerId = -1;
        timeZone = "8";//清空时区信息
        // If the user page still holds a server id, that server and the user page's name become
        // the device page's user. The server id is set when a server is picked and cleared by
        // passPager1; the name stays null until a user has been created.
        if (addUserServerId != -1) {
            addDeviceServerId = addUserServerId;
            addDeviceUserName = addUserUserName;
            tvStation_User.setText(addDeviceUserName);
        }
    }

    //重新加载第三页数据
    private void initPager3() {
        // Clears the user page's created name, the plant selection and the device page's labels
        // and inputs. Setting pId to -1 makes addNewDevice and scan refuse until a plant is picked
        // again, while addDeviceServerId and addDeviceUserName keep their values.
        addUserUserName = null;
        serverId = -1;
        pId = -1;
        mplantName = null;
        tvStation_Station.setText("选择电站");
        tvStation_User.setText("选择用户");
        etSerialNumber.setText("");
        etCheckCode.setText("");
    }

    @OnClick({R.id.llSelectServer, R.id.llSelectTimeZone})
    public void addUserOnclick(View view) {
        switch (view.getId()) {
            case R.id.llSelectServer:
                selectServer(llSelectServer);
                break;
            case R.id.llSelectTimeZone:
                // Opens the user page's timezone list anchored at its label.
                selectTimeZone(tvTimeZone1);
                break;
        }
    }

    /**
     * Handles taps on the plant page. flAddUser jumps back to the user page, and llBelongUser
     * picks an existing user for this page.
     */
    @OnClick({R.id.llPlantType, R.id.tvLocation, R.id.llInstallation, R.id.llCountry, R.id.llTimeZone2, R.id.flAddUser, R.id.llBelongUser})
    public void addPlantOnclick(View view) {
        switch (view.getId()) {
            case R.id.llPlantType:
                setPlantType();
                break;
            case R.id.tvLocation:
                getMyLocation();
                break;
            case R.id.llCountry:
                // Request 102 comes back in onActivityResult with a "country" extra.
                startActivityForResult(new Intent(this, CountryActivity.class), 102);
                break;
            case R.id.llInstallation:
                getCalender(tvTime);
                break;
            case R.id.llTimeZone2:
                selectTimeZone2(tvTimeZone2);
                break;
            case R.id.flAddUser:
                rgTitle.check(rbAdduser.getId());
                break;
            case R.id.llBelongUser:
                // Passing 2 makes the chosen user fill the plant page's owner.
                selectUser(2);
                break;
        }
    }

    /**
     * Handles taps on the device page: pick a user, jump to the user or plant page, or pick a
     * plant.
     */
    @OnClick({R.id.ll_addDevice_adduser, R.id.flAddPlant, R.id.flAddUser2, R.id.ll_addDevice_addplant})
    public void addDeviceOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_addDevice_adduser:
                selectUser(3);
                break;
            case R.id.flAddUser2:
                rgTitle.check(rbAdduser.getId());
                break;
            case R.id.flAddPlant:
                rgTitle.check(rbAddPowerStation.getId());
                break;
            case R.id.ll_addDevice_addplant:
                // A plant can only be listed once a device-page user is known, because selectPlant
                // sends that user name and server id.
                if (TextUtils.isEmpty(addDeviceUserName)) {
                    toast("请先选择用户");
                } else {
                    selectPlant(addDeviceUserName, addDeviceServerId);
                }

                break;
        }
    }

    @OnClick({R.id.btnSave, R.id.btnCancel, R.id.tvPass})
    public void cancel(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.tvPass:
                // On the user page, skip switches to the plant page and clears the user page's
                // state. On any other page it runs passPager2 first, so the device page's user
                // label is set before that page is shown.
                if (addType == 1) {
                    //已有用户，直接添加电站
                    rgTitle.check(rbAddPowerStation.getId());
                    passPager1();
                } else {
                    //已有电站，添加设备
                    passPager2();
                    rgTitle.check(rbAddDevice.getId());
                }
                break;
            case R.id.btnSave:
                // The save button runs the create call for whichever page addType says is showing.
                switch (addType) {
                    case 1:
                        //添加用户
                        addNewUser();
                        break;
                    case 2:
                        //添加电站
                        addNewStation();
                        break;
                    case 3:
                        //添加设备
                        addNewDevice();
                        break;
                }
                break;
        }
    }

    @OnClick(R.id.btnScan)
    public void scan(View view) {
        // Scanning needs a user and a plant first, because the scan result is posted at once in
        // onActivityResult using addDeviceServerId and pId.
        if (addDeviceServerId == -1) {
            toast("请选择用户");
        } else if (pId == -1) {
            toast("请选择电站");
        } else {
            Intent intent = new Intent();
            intent.setClass(OssOnclickToAddActivity.this, MipcaActivityCapture.class);
            // CLEAR_TOP drops any activities above an existing capture instance instead of
            // stacking a new one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request 105 carries the scanned text back in a "result" extra.
            startActivityForResult(intent, 105);
        }

    }

    /**
     * 1.选择服务器，获取列表
     */
    public void selectServer(View v) {
        // Does nothing when no OSS login data is held in Cons.
        if (Cons.mOssLoginBean != null) {
            final List<OssServerListBean> serverList = Cons.mOssLoginBean.getServerList();
            final List<String> items = new ArrayList<>();
            // Labels are built in the same order as serverList, so the tapped index i selects the
            // matching server; each label reads like "Name(url)", using the Chinese name for
            // language 0 and the English name otherwise.
            for (OssServerListBean bean : serverList) {
                StringBuilder sb = new StringBuilder();
                //判断语言
                if (getLanguage() == 0) {
                    sb.append(bean.getCnName());
                } else {
                    sb.append(bean.getEnName());
                }
                sb.append("(").append(bean.getUrl()).append(")");
                items.add(String.valueOf(sb));
            }

            new CircleDialog.Builder(this)
                    .setWidth(0.7f)
                    .setGravity(Gravity.CENTER)
                    .setTitle(getString(R.string.m选择服务器地址))
                    .setItems(items, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Only the user page's server id is set here; the other pages get
                            // their server from the chosen or created user.
                            addUserServerId = serverList.get(i).getId();
                            tvServer.setText(items.get(i));
                        }
                    }).show();
        }

    }

    /**
     * 2.选择时区
     */
    public void selectTimeZone(View v) {
        //-12~12
        final List<String> timezones = new ArrayList<String>();
        // 25 entries from i - 12: i = 0 gives "-12", i = 12 gives "0" and i = 24 gives "12".
        for (int i = 0; i < 25; i++) {
            timezones.add(String.valueOf(i - 12));
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_frg1v2_recyclerview, null);
        ListView lv = contentView.findViewById(R.id.listView1);
        // The surrounding frame closes the popup when tapped. The null check is needed because the
        // popup is only created further down.
        View flCon = contentView.findViewById(R.id.frameLayout);
        flCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeZonePopup1 != null) {
                    timeZonePopup1.dismiss();
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The popup already exists by the time a list item can be tapped.
                timeZonePopup1.dismiss();
                // Writes the shared timeZone, so the user and plant requests both pick up this
                // choice.
                timeZone = timezones.get(i);
                // Shown without a plus sign, for example "GMT8" or "GMT-5".
                tvTimeZone1.setText(String.format("GMT%s", timeZone));
            }
        });
        SNAdapter spadapter = new SNAdapter(OssOnclickToAddActivity.this, timezones);
        lv.setAdapter(spadapter);

        // Only the first call builds the popup, so it keeps the view inflated on that call; views
        // and adapters made on later calls are not attached.
        if (timeZonePopup1 == null) {
            timeZonePopup1 = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            timeZonePopup1.setTouchable(true);
            timeZonePopup1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            timeZonePopup1.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returning false leaves touches to normal dispatch.
                    return false;
                }
            });
            // A transparent background drawable, which PopupWindow needs before it will dismiss on
            // outside touches on older platform versions.
            timeZonePopup1.setBackgroundDrawable(new ColorDrawable(0));
            timeZonePopup1.setAnimationStyle(R.style.Popup_Anim);
        }
        // Shown below the anchor view passed in.
        timeZonePopup1.showAsDropDown(v);
    }


    /**
     * Same list and popup setup as selectTimeZone, but for the plant page. It uses its own popup
     * and label, yet writes the same timeZone field.
     */
    public void selectTimeZone2(View v) {
        //-12~12
        final List<String> timezones = new ArrayList<String>();
        for (int i = 0; i < 25; i++) {
            timezones.add(String.valueOf(i - 12));
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_frg1v2_recyclerview, null);
        ListView lv = contentView.findViewById(R.id.listView1);
        View flCon = contentView.findViewById(R.id.frameLayout);
        flCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeZonePopup2 != null) {
                    timeZonePopup2.dismiss();
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                timeZonePopup2.dismiss();
                timeZone = timezones.get(i);
                tvTimeZone2.setText(String.format("GMT%s", timeZone));
            }
        });
        SNAdapter spadapter = new SNAdapter(OssOnclickToAddActivity.this, timezones);
        lv.setAdapter(spadapter);
        if (timeZonePopup2 == null) {
            timeZonePopup2 = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            timeZonePopup2.setTouchable(true);
            timeZonePopup2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            timeZonePopup2.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
            timeZonePopup2.setBackgroundDrawable(new ColorDrawable(0));
            timeZonePopup2.setAnimationStyle(R.style.Popup_Anim);
        }
        timeZonePopup2.showAsDropDown(v);
    }

    /**
     * Opens the list screen in user mode (type 0). currentPager records which page receives the
     * result of request 103.
     */
    private void selectUser(int pager) {
        currentPager = pager;
        Intent intent = new Intent(OssOnclickToAddActivity.this, OssGetUserOrPlantActivity.class);
        intent.putExtra("type", 0);
        startActivityForResult(intent, 103);
    }

    /**
     * Opens the same list screen in plant mode (type 1), filtered by user name and server; the
     * parameter hides the serverId field. The result comes back under request 104.
     */
    private void selectPlant(String username, int serverId) {
        Intent intent = new Intent(OssOnclickToAddActivity.this, OssGetUserOrPlantActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("userName", username);
        intent.putExtra("serverId", serverId);
        startActivityForResult(intent, 104);
    }

    public void getCalender(View v) {
        View contentView = LayoutInflater.from(OssOnclickToAddActivity.this).inflate(R.layout.calender_item, null);
        CalendarView calendar = (CalendarView) contentView.findViewById(R.id.calendarView);
        calendar.setBackgroundColor(getResources().getColor(R.color.gray_background));
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarView, int i, int i1, int i2) {
                // The month arrives zero-based, so 1 is added, and month and day are padded to two
                // digits: month index 2 and day 5 give "-03-05" after the year.
                String dates = i + "-" + ((i1 + 1 < 10) ? ("0" + (i1 + 1)) : (i1 + 1)) + "-" + ((i2 < 10) ? ("0" + i2) : i2);
                tvTime.setText(dates);
                // Only the popup built on the first call receives this listener, since later calls
                // reuse it.
                canlenderPopup.dismiss();
            }
        });

        if (canlenderPopup == null) {
            canlenderPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            canlenderPopup.setTouchable(true);
            canlenderPopup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
            canlenderPopup.setBackgroundDrawable(new ColorDrawable(0));
        }
        canlenderPopup.showAsDropDown(v);
        //隐藏键盘
        MyUtils.hideKeyboard(v);
    }


    /**
     * 添加设备
     */
    private void addNewDevice() {
        //1>用户名
        if (addDeviceServerId == -1) {
            // Checked in order: user, plant, serial number, then check code; only the first
            // failing rule is reported.
            toast("请选择用户名");
        } else if (pId == -1) {
            toast("请选择电站");
        } else {
            //3>采集器序列号
            final String datalog = etSerialNumber.getText().toString().trim();
            //4>采集器验证码
            final String validCode = etCheckCode.getText().toString().trim();

            if (TextUtils.isEmpty(datalog)) {
                toast("序列号不能为空");
            } else if(TextUtils.isEmpty(validCode)){
                toast("采集器验证码不能为空");
            } else {
                // The progress dialog is shown before the request is posted.
                Mydialog.Show(this);
                PostUtil.post(OssUrls.postOssAddDevice(), new PostUtil.postListener() {
                    @Override
                    public void Params(Map<String, String> params) {
                        //为服务器添加设备准备参数
                        params.put("serverId", String.valueOf(addDeviceServerId));
                        params.put("pId", String.valueOf(pId));
                        params.put("datalog", datalog);
                        params.put("validCode", validCode);
                    }

                    @Override
                    public void success(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int result = jsonObject.getInt("result");
                            // The server's message is shown whatever the result; the screen closes
                            // only on result 1.
                            OssUtils.showOssToastOrDialog(OssOnclickToAddActivity.this, jsonObject.getString("msg"), result, 1, false, null);
                            if (result == 1) {
                                finish();
                            }
                        } catch (Exception e) {
                            // A missing "result" or "msg" key, or JSON that cannot be parsed, ends
                            // up here.
                            toast("添加失败，请重试!");
                        }
                    }

                    @Override
                    public void LoginError(String response) {

                    }

                });
            }
        }
    }

    /**
     * 电站类型
     */
    private void setPlantType() {
        // Selecting a type stores its index and shows its label; the negative button leaves both
        // unchanged.
        new CircleDialog.Builder()
                .setTitle(getString(R.string.m电站类型))
                .setWidth(0.7f)
                .setMaxHeight(0.5f)
                .setGravity(Gravity.CENTER)
                .setItems(plantTypes, (parent, view, position, id) -> {
                    mPlantType = position;
                    mTvPlantType.setText(plantTypes[position]);
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * 添加电站
     */
    private void addNewStation() {
        //1>所属用户
        final String userName = tvUser.getText().toString().trim();
        //2>电站名称
        final String plantName = etStationName.getText().toString().trim();
        //3>所在国家
        final String country = tvCountry.getText().toString().trim();
        //4>装机容量
        final String designPower = etCapacity.getText().toString().trim();
        //5>安装时间
        final String data = tvTime.getText().toString();

        // Checked in order: owner, name, install date, capacity, country; only the first failing
        // rule is reported.
        if (addPlantServerId == -1) {
            toast("请选择所属用户");
        } else if (TextUtils.isEmpty(plantName)) {
            toast("请输入电站名称");
        } else if (TextUtils.isEmpty(data)) {
            toast("请选择安装时间");
        } else if (TextUtils.isEmpty(designPower)) {
            toast("请输入装机容量");
        } else if (TextUtils.isEmpty(country)) {
            toast("请选择国家");
        } else {
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssAddNewStation(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("serverId", String.valueOf(addPlantServerId));
                    // May hold a name from user creation or from the user picker, whichever set
                    // addPlantServerId last.
                    params.put("userName", addPlantUserName);
                    params.put("plantType", String.valueOf(mPlantType));
                    // Sends the shared timezone, which either picker may have set.
                    params.put("timezone", timeZone);
                    params.put("plantName", plantName);
                    params.put("addDate", data);
                    params.put("country", country);
                    params.put("designPower", designPower);
                    // lat and lng stay -1 unless a location was obtained through the map SDK or
                    // entered manually, so -1 is sent when no location was taken.
                    params.put("wd", "" + lat);
                    params.put("jd", "" + lng);
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");
                        OssUtils.showOssToastOrDialog(OssOnclickToAddActivity.this, jsonObject.getString("msg"), result, 1, false, null);
                        if (result == 1) {
                            JSONObject obj = jsonObject.getJSONObject("obj");
                            Gson gson = new Gson();
                            AddPlantBean bean = gson.fromJson(String.valueOf(obj), AddPlantBean.class);
                            if (bean != null) {
                                // Carries this plant's owner and server to the device page so the
                                // user can add a device straight away.
                                addDeviceServerId = addPlantServerId;
                                addDeviceUserName = addPlantUserName;
                                pId = bean.getPlantId();
                                // Falls back to the owner label when the plant page had no stored
                                // user name.
                                if (TextUtils.isEmpty(addDeviceUserName)) {
                                    //direct addPlant ,no addUser
                                    addDeviceUserName = userName;
                                }
                                tvStation_User.setText(addDeviceUserName);//第三页用户名
                                mplantName = bean.getPlantName();
                                // Falls back to the entered plant name when the response has none.
                                if (TextUtils.isEmpty(mplantName)) {
                                    mplantName = plantName;
                                }
                                // The plant label changes only when the response carried an id
                                // other than -1.
                                if (pId != -1) {
                                    tvStation_Station.setText(mplantName);
                                }
                                // Checking the device tab runs onCheckedChanged, which shows the
                                // device page.
                                rgTitle.check(rbAddDevice.getId());
                            }
                        }
                    } catch (Exception e) {
                        // A missing "obj" or a failed Gson mapping is reported here the same way
                        // as a parse failure.
                        e.printStackTrace();
                        toast("添加失败，请重试!");
                    }
                }

                @Override
                public void LoginError(String response) {

                }

            });
        }
    }

    /**
     * 添加用户
     */
    private void addNewUser() {
        // The empty and match checks use the untrimmed text, while the request sends the account
        // and passwords trimmed; the phone number is sent as typed.
        final String userName = etAccount.getText().toString();
        final String password = etPassWord.getText().toString();
        final String passwordtwo = etConfirmPassword.getText().toString();
        final String phone = etPhone.getText().toString();

        // Checked in order: server, account, password, confirmation match, phone; only the first
        // failing rule is reported.
        if (addUserServerId == -1) {
            toast("未选择服务器");
        } else if (TextUtils.isEmpty(userName)) {
            toast("账号不能为空");
        } else if (TextUtils.isEmpty(password)) {
            toast("密码不能为空");
        } else if (!password.equals(passwordtwo)) {
            toast("密码不一致");
        } else if (TextUtils.isEmpty(phone)) {
            toast("手机号不能为空");
        } else {
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssAddNewUser(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("serverId", String.valueOf(addUserServerId));
                    params.put("userName", userName.trim());
                    params.put("password", password.trim());
                    params.put("passwordtwo", passwordtwo.trim());
                    params.put("timezone", timeZone);
                    // Email, company and iCode are always sent as empty strings.
                    params.put("email", "");
                    params.put("company", "");
                    params.put("phone", phone);
                    params.put("iCode", "");
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");
                        OssUtils.showOssToastOrDialog(OssOnclickToAddActivity.this, jsonObject.getString("msg"), result, 1, false, null);
                        if (result == 1) {
                            //获取用户信息后更新数据，切换电站添加页面
                            JSONObject obj = jsonObject.getJSONObject("obj");
                            Gson gson = new Gson();
                            AddUserBean bean = gson.fromJson(String.valueOf(obj), AddUserBean.class);
                            if (bean != null) {
                                // The returned user name becomes the plant page's owner; if it is
                                // empty, the trimmed account text is used instead.
                                addUserUserName = bean.getUserName();
                                addPlantUserName = addUserUserName;
                                if (TextUtils.isEmpty(addPlantUserName)) {
                                    //返回的用户名为空时使用输入的账号
                                    addPlantUserName = userName.trim();
                                }
                                tvUser.setText(addPlantUserName);//第二页用户名
                                // The new user's server becomes the plant page's server, which
                                // clears addNewStation's first check.
                                addPlantServerId = addUserServerId;
                                // Switches to the plant page so the next save creates a plant for
                                // this user.
                                rgTitle.check(rbAddPowerStation.getId());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        toast("添加失败，请重试!");
                    }
                }

                @Override
                public void LoginError(String response) {

                }

            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //手动定位
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                String city = Cons.regMap.getRegCity();
                String lat = Cons.regMap.getRegLat();
                String lng = Cons.regMap.getRegLng();
                try {
                    // If either string does not parse, both fields keep their previous values, but
                    // the label below still shows the raw strings.
                    double manualLat = Double.parseDouble(lat);
                    double manualLng = Double.parseDouble(lng);
                    this.lat = manualLat;
                    this.lng = manualLng;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(city) && !"null".equals(city)) {
                    tvLocation.setText(city + "(lat:" + lat + ";lng:" + lng + ")");
                } else {
                    tvLocation.setText("(lat:" + lat + ";lng:" + lng + ")");
                }

            }else if(resultCode == 1){
                String result = data.getStringExtra("city");
                Cons.regMap.setRegCity(result);
                tvLocation.setText(result);
            }
        }
        //选择国家
        if (requestCode == 102 && resultCode == 1) {
            String result = data.getStringExtra("country");
            // The localized China name is replaced by "China" before it is stored and shown.
            if (getString(R.string.Country_china).equals(result)) {
                result = "China";
            }
            // An empty country result leaves the current selection unchanged.
            if (!TextUtils.isEmpty(result)) {
                Cons.regMap.setRegCountry(result);
                tvCountry.setText(result);
            }
        }
        //选择用户
        if (requestCode == 103 && data != null) {
            Bundle bundle = data.getExtras();
            // The server id arrives as a string and is parsed to an int; currentPager decides
            // whether the plant page or the device page receives the user.
            String sid = bundle.getString("serverId");
            if (currentPager == 2) {
                addPlantUserName = bundle.getString("username");
                addPlantServerId = Integer.parseInt(sid);
                tvUser.setText(addPlantUserName);
            } else if (currentPager == 3) {
                addDeviceUserName = bundle.getString("username");
                addDeviceServerId = Integer.parseInt(sid);
                tvStation_User.setText(addDeviceUserName);
            }
        }
        //选择电站
        if (requestCode == 104 && data != null) {
            Bundle bundle = data.getExtras();
            // The plant id arrives as a string and is parsed into pId; this also clears the -1
            // guard in addNewDevice and scan.
            String plantId = bundle.getString("pId");
            pId = Integer.parseInt(plantId);
            mplantName = bundle.getString("plantName");
            tvStation_Station.setText(mplantName);
        }
        //scan
        if (requestCode == 105 && data != null) {
            Bundle bundle = data.getExtras();
            // The scanned text is kept in barcode and posted at once as the datalogger serial.
            barcode = bundle.getString("result");
            PostUtil.post(OssUrls.postOssAddDevice(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    //为服务器添加设备准备参数
                    params.put("serverId", String.valueOf(addDeviceServerId));
                    params.put("pId", String.valueOf(pId));
                    params.put("datalog", barcode);
                    // The check code is derived from the scanned text by AppUtils.validateWebbox
                    // instead of being typed in.
                    params.put("validCode", AppUtils.validateWebbox(barcode));
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");
                        // On result 1 the screen finishes before the message is shown. Parse
                        // errors are ignored without any message.
                        if (result == 1) {
                            finish();
                        }
                        OssUtils.showOssToastOrDialog(OssOnclickToAddActivity.this, jsonObject.getString("msg"), result, 1, false, null);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void LoginError(String response) {

                }

            });
        }
        // The base class gets every result after this class has handled its own request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
