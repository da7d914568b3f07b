/*
 * Runs a form that creates or edits a power plant record: name, install date, country, city,
 * address, coordinates, time zone, plant type, module power, income rate, currency unit and photo.
 * The launching intent's addOrEdit value picks the mode. Mode 2 loads the existing plant from the
 * server and fills the form, while modes 1 and 3 start blank. Pickers, map screens, device
 * location and the camera or gallery each write into the shared plant* fields and their views.
 * addPlant() then checks those fields, copies them into a Powerdata and hands it to
 * UpdateplantUtil, and addHandler or upHandler turns the reply into toasts, an EventBus refresh
 * event and navigation.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ForeignCityBean;
import com.welbedex.shinephone.bean.Powerdata;
import com.welbedex.shinephone.bean.ProvinceCityBean;
import com.welbedex.shinephone.bean.eventbus.MessagePlantEventBean;
import com.welbedex.shinephone.bean.v2.MapLoctionBean;
import com.welbedex.shinephone.bean.v2.TipViewBean;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.map.BaiduMapActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.ImagePathUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PhotoUtil;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.UpdateplantUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.mylhyl.circledialog.CircleDialog;
import com.yalantis.ucrop.UCrop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * One screen serves both adding and editing; the addOrEdit field set in initIntent() decides
 * titles, which header button shows, whether the plant is loaded, and whether saving creates or
 * updates.
 */
public class AddPlantV2Activity extends DemoBase {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_map_select)
    ImageView ivMapSelect;
    @BindView(R.id.iv_input_select)
    ImageView ivInputSelect;
    @BindView(R.id.iv_auto_select)
    ImageView ivAutoSelect;
    @BindView(R.id.tv_map_select)
    AutofitTextViewThree tvMapSelect;
    @BindView(R.id.ll_map_select)
    LinearLayout llMapSelect;
    @BindView(R.id.tv_input_select)
    AutofitTextViewThree tvInputSelect;
    @BindView(R.id.tv_auto_select)
    AutofitTextViewThree tvAutoSelect;
    @BindView(R.id.ll_input_select)
    LinearLayout llInputSelect;
    @BindView(R.id.ll_auto_select)
    LinearLayout llAutoSelect;
    @BindView(R.id.tv_ouseholduse_select)
    AutofitTextViewThree tvOuseholduseSelect;
    @BindView(R.id.ll_ouseholduse_select)
    LinearLayout llOuseholduseSelect;
    @BindView(R.id.tv_business_select)
    AutofitTextViewThree tvBusinessSelect;
    @BindView(R.id.ll_business_select)
    LinearLayout llBusinessSelect;
    @BindView(R.id.tv_ground_select)
    AutofitTextViewThree tvGroundSelect;
    @BindView(R.id.ll_ground_select)
    LinearLayout llGroundSelect;
    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.ll_plant_pic)
    LinearLayout llPlantPic;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.ll_plant_picshow)
    LinearLayout llPlantPicshow;
    @BindView(R.id.tv_select_country)
    TextView tvSelectCountry;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.tv_select_latitude)
    TextView tvLatitude;
    @BindView(R.id.et_input_address)
    EditText etInputAddress;
    @BindView(R.id.tv_select_longitude)
    TextView tvLongitude;
    @BindView(R.id.tv_select_zone)
    TextView tvSelectZone;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.ll_select_latitude)
    LinearLayout llSelectLatitude;
    @BindView(R.id.ll_select_longitude)
    LinearLayout llSelectLongitude;
    @BindView(R.id.et_money_income)
    EditText etMoneyIncome;
    @BindView(R.id.editText1)
    EditText editText1;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.et_component_power)
    EditText etComponentPower;
    @BindView(R.id.tv_exception)
    TextView tvException;
    @BindView(R.id.tv_power_component)
    TextView tvPowerG;
    @BindView(R.id.ll_component_power)
    LinearLayout llComponent;

    /**
     * Reused request object that addPlant() fills on every submit; it is created once in
     * initResource(), so fields set by an earlier submit stay on it.
     */
    private Powerdata mPowerdata;
    /**
     * Local file path of the cropped photo, set by handleCropResult(); addPlant() attaches it only
     * when it is non-empty and not the text "null".
     */
    private String plantImg;

    private Unbinder bind;
    /**
     * Fixed list view of timeZone, used both for the default zone and as the items of the time
     * zone picker, so picker index and list index line up.
     */
    private List<String> list;
    /**
     * Minute and second wheels, each holding "0" to "59", shared by the latitude and longitude
     * pickers.
     */
    private List<String> munites;
    private List<String> seconds;
    /**
     * Degree wheel for longitude, "-180" to "180" (361 items); latitudes holds "-90" to "89" (180
     * items).
     */
    private List<String> longitudes;
    private List<String> latitudes;
    private String[] timeZone;
    private List<String> unitList;
    /**
     * Map names built in initViews(); jumpMap() picks the map screen on its own and does not read
     * this array.
     */
    private String[] myMaps;

    /**
     * Always written through setSeletAddressType(), which also restyles the three address buttons
     * and, for value 2, starts a location request.
     */
    private int selectAddress = 1;//1：地图 2:自动定位 3：输入
    /**
     * Always written through setSeletPlantType(), which also sets plantType to one less than this
     * value, as the string the server expects.
     */
    private int selecPlantType = 1;//1：家用 2:工商业 3：地面
    private String plantName = "";
    private String plantDate = "";
    private String plantCountry = "";
    private String plantTimezone = "";
    private String plantType = "";
    private String plantPower = "";
    private String plantCity = "";
    /**
     * Latitude and longitude start as "0" so a plant saved without any location choice still sends
     * a number; map, city picker, degree picker and device location all overwrite them.
     */
    private String plantLat = "0";
    private String plantMoney = "";
    private String plantIncome = "";
    private String accountName = "";
    private String plantAddress = "";
    private String plantLng = "0";
    private String userId = "";
    /**
     * These four values are only read from the loaded plant in update() and sent back by
     * addPlant() in edit mode; the form has no inputs for them.
     */
    private String designCompany = "";
    private String formulaCoal = "";
    private String formulaCo2 = "";
    private String formulaSo2 = "";

    /**
     * 1 is the registration flow with a skip button, 2 edits an existing plant, and any other
     * value (3 in the checks below) adds a plant for the logged-in user. The default when the
     * extra is absent is 1.
     */
    private int addOrEdit;
    private String password;
    /**
     * Request codes for the photo flow; onActivityResult() uses them to tell a gallery pick from a
     * camera shot, while 102 and 103 mark the map and country screens.
     */
    private static final int CODE_GALLERY_REQUEST = 11;
    private static final int CODE_CAMERA_REQUEST = 22;
    /**
     * Output URI of the camera shot, kept in a field because the crop step in onActivityResult()
     * needs the same URI after the camera activity returns.
     */
    private Uri imageUri;
    /**
     * Set to true by the sticky TipViewList event and never cleared here; refreshUI() reads both
     * flags to decide which warning text and red borders to show.
     */
    private boolean powerException = false;
    private boolean locationException = false;
    private String exceptionMsg;
    private String plantId;
    /**
     * Server-side file name of the plant photo, set only by update() and used to build the image
     * URL in refreshUI().
     */
    private String ImagePath;
    /**
     * Parallel lists for the city pickers: provinceList[i] owns the names in cityList[i], and
     * foreignCityS[i] is the name of foreignCityList[i]. getCityList() clears and refills all four
     * on each successful lookup.
     */
    private List<ProvinceCityBean> provinceList;
    private List<List<String>> cityList;
    private List<ForeignCityBean> foreignCityList;
    private List<String> countryList;
    private List<String> foreignCityS;

    //声明mLocationOption对象
    public AMapLocationClient mLocationClient = null;
    /**
     * Both are created in initLocGaoDe(), which runs last in onCreate(), so nothing may start a
     * location request before onCreate() finishes.
     */
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = location -> {
        // The progress dialog is closed first because getLocationReal() opened it, and the client
        // is stopped since it is set to return a single fix.
        Mydialog.Dismiss();
        mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
        if (null != location) {
            //errCode等于0代表定位成功，其他的为定位失败
            if (location.getErrorCode() == 0) {//定位成功回调信息，设置相关消息
                String city = location.getCity();
                location.getCountry();
                String address = location.getAddress();
                // Address and city are written only when present so a partial result does not
                // blank what the user already had; the coordinates are always replaced.
                if (!TextUtils.isEmpty(address)) {
                    etInputAddress.setText(address);
                }
                if (!TextUtils.isEmpty(city)) {
                    plantCity = city;
                    tvSelectCity.setText(city);
                }
                plantLat = String.valueOf(location.getLatitude());//获取纬度
                plantLng = String.valueOf(location.getLongitude());//获取经度
                if (!TextUtils.isEmpty(plantLat)) {
                    tvLatitude.setText(plantLat);
                }
                if (!TextUtils.isEmpty(plantLng)) {
                    tvLongitude.setText(plantLng);
                }
            } else {
                // Codes 12 and 13 offer to open the device location settings; any other failure
                // offers to retry, and the retry shows the progress dialog again before restarting
                // the same client.
                switch (location.getErrorCode()) {
                    case 12:
                    case 13:
                        new CircleDialog.Builder()
                                .setTitle(getString(R.string.utf_open_gprs))
                                .setText(getString(R.string.是否跳转界面进行设置))
                                .setWidth(0.7f)
                                .setNegative(getString(R.string.all_no), null)
                                .setPositive(getString(R.string.all_ok), view -> {
                                    MyUtils.openLocation(mContext);
                                }).show(getSupportFragmentManager());

                        break;
                    default:
                        new CircleDialog.Builder()
                                .setTitle(getString(R.string.geographydata_obtain_no))
                                .setText(getString(R.string.geographydata_obtain_again))
                                .setWidth(0.7f)
                                .setNegative(getString(R.string.all_no), null)
                                .setPositive(getString(R.string.all_ok), view -> {
                                    Mydialog.Show(this);
                                    mLocationClient.startLocation();
                                }).show(getSupportFragmentManager());

                        break;

                }
            }
        }
    };
    /**
     * Receives the create result from UpdateplantUtil.createPlant(): what 0 carries the JSON reply
     * in obj, and what 1 means the request failed. The callback returns false, so the Handler's
     * own handleMessage also runs.
     */
    private Handler addHandler = new Handler(msg -> {
        switch (msg.what) {
            case 0:
                //用来判断添加电站返回的状态码
                Mydialog.Dismiss();
                String json = (String) msg.obj;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    String msg1 = jsonObject.optString("msg");
                    // The refresh event is posted for every reply that parses, before its status
                    // is checked, so listeners refresh on failed creates too.
                    MessagePlantEventBean messagePlantEventBean = new MessagePlantEventBean();
                    messagePlantEventBean.setType(1);
                    EventBus.getDefault().post(messagePlantEventBean);
                    switch (msg1) {
                        // On "200", mode 3 just closes the screen, while the other modes move to
                        // RegisterAddlloggerV2Activity with the new plantId from the reply and the
                        // userId from the intent.
                        case "200":
                            if (addOrEdit == 3) {
                                finish();
                            } else {
                                Intent intent = new Intent(this, RegisterAddlloggerV2Activity.class);
                                intent.putExtra("plantId", jsonObject.optString("plantId"));
                                intent.putExtra("userId", userId);
                                jumpTo(intent, false);
                            }
                            toast(R.string.添加电站成功);
                            break;
                        case "500":
                            toast(R.string.m校验用户失败);
                            break;
                        case "501":
                            toast(R.string.添加失败);
                            break;
                        case "502":
                            toast(R.string.geographydata_change_no_namerepetition);
                            break;
                        case "504":
                            toast(R.string.AddPlantActivity_add_plant_country);
                            break;
                        case "506":
                            toast(R.string.AddPlantActivity_add_plant_num);
                            break;
                        case "507":
                            toast(R.string.powerstation_change_income_messafe);
                            break;
                        case "508":
                            toast(R.string.m电站名不能为null);
                            break;
                        case "509":
                            toast(R.string.m额定功率格式不对);
                            break;
                        default:
                            toast(R.string.添加失败);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                Mydialog.Dismiss();
                toast(R.string.添加失败);
                break;
        }
        return false;
    });

    /**
     * Receives the update result from UpdateplantUtil.updateplant(); unlike addHandler, obj here
     * is already the bare status code string rather than JSON. Codes not listed below close the
     * dialog without any toast.
     */
    private Handler upHandler = new Handler(msg -> {
        switch (msg.what) {
            case 0:
                Mydialog.Dismiss();
                String result = (String) msg.obj;
                switch (result) {
                    case "200":
                        // Only a successful update notifies other screens through EventBus and
                        // closes this one.
                        MessagePlantEventBean messagePlantEventBean = new MessagePlantEventBean();
                        messagePlantEventBean.setType(1);
                        EventBus.getDefault().post(messagePlantEventBean);
                        finish();

                        toast(R.string.m设置成功);
                        break;
                    case "501":
                        toast(R.string.m501修改失败);
                        break;
                    case "502":
                        toast(R.string.geographydata_change_no_namerepetition);
                        break;
                    case "505":
                        toast(R.string.AddPlantActivity_add_plant_country);
                        break;
                    case "507":
                        toast(R.string.powerstation_change_income_messafe);
                        break;
                    case "508":
                        toast(R.string.m电站名不能为null);
                        break;
                    case "509":
                        toast(R.string.m额定功率格式不对);
                        break;
                    case "701":
                        toast(R.string.m7);
                        break;
                }
                break;
            case 1:
                Mydialog.Dismiss();
                toast(R.string.m363设置失败);
                break;
        }
        return false;
    });

    /**
     * The order matters: views are bound before initIntent() writes to them, and initLocGaoDe()
     * runs after refreshViews(). That is safe only because refreshViews() selects address mode 1,
     * which does not touch mLocationClient.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_v2_add_plant);
        bind = ButterKnife.bind(this);
        // Registering here delivers any sticky TipViewList right away, so the exception flags are
        // set before the edit-mode load can reach refreshUI().
        EventBus.getDefault().register(this);
        initViews();
        initIntent();
        initResource();
        initLocation();
        initLocGaoDe();
    }

    /**
     * Sets up a one-shot, battery-saving fix with reverse geocoding and no cached result. The
     * listener is attached later, in getLocationReal(), so this only prepares the client.
     */
    private void initLocGaoDe() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位一次模式
        mLocationOption.setOnceLocation(true);
        // Waits for the most recent fix instead of returning the first one found, which pairs with
        // the one-shot mode set above.
        mLocationOption.setOnceLocationLatest(true);
        //禁止缓存
        mLocationOption.setLocationCacheEnable(false);
        //设置返回逆地址信息
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Sticky, so an event posted before this screen opened still arrives at registration. Flags
     * turn on only when the "marquee_flag" preference is true and the list has items; type 1 marks
     * a power warning and type 2 a location warning.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventTip(TipViewList bean) {
        boolean isFlagMarquee = SharedPreferencesUnit.getInstance(this).getBoolean("marquee_flag");
        if (bean != null && bean.getNewList() != null && bean.getNewList().size() > 0 && isFlagMarquee) {
            for (TipViewBean item : bean.getNewList()) {
                int type = item.getType();
                if (type == 1) {
                    powerException = true;
                } else if (type == 2) {
                    locationException = true;
                }
            }
        }
    }

    /**
     * accountName, userId, unit and password are read as given with no null check; plantMoney
     * starts as the "unit" extra and may later be replaced by a server default or the unit picker.
     */
    private void initIntent() {
        accountName = getIntent().getStringExtra("accountName");
        userId = getIntent().getStringExtra("userId");
        plantMoney = getIntent().getStringExtra("unit");
        addOrEdit = getIntent().getIntExtra("addOrEdit", 1);
        password = getIntent().getStringExtra("password");
        refreshViews();
    }

    /**
     * In mode 1 the country comes from Cons.regMap, and in the third branch from Cons.userBean
     * with a server lookup of that country's default unit. Mode 2 resolves plantId and loads the
     * plant.
     */
    private void refreshViews() {
        tvUnit.setText(plantMoney);
        if (addOrEdit == 1) {
            plantCountry = Cons.regMap.getRegCountry();
            if (!TextUtils.isEmpty(plantCountry)){
                tvSelectCountry.setText(plantCountry);
            }

        }else if (addOrEdit == 2) {
            plantId = getIntent().getStringExtra("pId");
            tvTitle.setText(R.string.m522编辑电站);
            btnNext.setText(R.string.about_cache_ok);
            // If the intent has no "pId", the id saved in Cons.plant from an earlier edit is
            // reused; otherwise the new id replaces the saved one so a later reopen can fall back
            // to it.
            if (TextUtils.isEmpty(plantId)) {
                plantId = Cons.plant;
            }else {
                Cons.plant = plantId;
            }
            refresh();
        }else {
            plantCountry = Cons.userBean.getCounrty();
            if (!TextUtils.isEmpty(plantCountry)){
                tvSelectCountry.setText(plantCountry);
            }

            getUerAgreeUnit(plantCountry);
        }
        // Only the registration flow shows the skip button and hides the back arrow; both edit and
        // user-add modes show the back arrow instead.
        if (addOrEdit != 1) {
            tvRight.setVisibility(View.INVISIBLE);
            ivLeft.setVisibility(View.VISIBLE);
        } else {
            ivLeft.setVisibility(View.INVISIBLE);
            tvRight.setVisibility(View.VISIBLE);
        }
        // Resets both selections to their first option. In edit mode refreshUI() later restores
        // the loaded plant type, but the address mode stays at the map option.
        setSeletAddressType(1);
        setSeletPlantType(1);
    }

    /**
     * Loads the plant being edited. Failures are silent, and the progress dialog shown here is
     * dismissed when the request returns.
     */
    public void refresh() {
        // The request sends only plantId. The reply is turned into a Powerdata with Gson, and then
        // three fields are copied over by their server key names, since those keys differ from the
        // bean's own fields.
        Mydialog.Show(this);
        GetUtil.getParams(new Urlsutil().getPlant, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", plantId);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Gson gson = new Gson();
                    Powerdata powerdata = gson.fromJson(jsonObject.toString(), Powerdata.class);

                    if (powerdata != null) {
                        // JSONObject.get() throws when a key is missing, and the catch below then
                        // drops the whole reply, so none of the form is filled if any of the three
                        // keys is absent.
                        powerdata.setNormalPower(jsonObject.get("nominalPower").toString());
                        powerdata.setFormulaMoneyUnit(jsonObject.get("formulaMoneyUnitId").toString());
                        powerdata.setCreateData(jsonObject.getString("createDateText"));
                        update(powerdata);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    /**
     * Copies the loaded plant into the form fields and then redraws. The server plant type 0 maps
     * to selection 1 and 1 to 2; any other value maps to 3, so on save it goes back as "2".
     */
    private void update(Powerdata mPowerdata) {
        plantName = mPowerdata.getPlantName();
        plantDate = mPowerdata.getCreateData();
        plantCountry = mPowerdata.getCountry();
        plantTimezone = mPowerdata.getTimezone();
        plantType = String.valueOf(mPowerdata.getPlantType());
        switch (mPowerdata.getPlantType()) {
            case 0:
                selecPlantType = 1;
                break;
            case 1:
                selecPlantType = 2;
                break;
            default:
                selecPlantType = 3;
                break;
        }
        plantPower = mPowerdata.getNormalPower();
        plantCity = mPowerdata.getCity();
        plantLat = mPowerdata.getPlant_lat();
        plantMoney = mPowerdata.getFormulaMoneyUnit();
        plantIncome = mPowerdata.getFormulaMoneyStr();
        plantAddress = mPowerdata.getPlantAddress();
        plantLng = mPowerdata.getPlant_lng();
        ImagePath = mPowerdata.getPlantImgName();

        designCompany = mPowerdata.getDesignCompany();
        formulaCoal = mPowerdata.getFormulaCoal();
        formulaCo2 = mPowerdata.getFormulaCo2();
        formulaSo2 = mPowerdata.getFormulaSo2();

        refreshUI();
    }

    private void refreshUI() {
        // Each text field is set only when its value is non-empty and not the literal text "null",
        // which values converted from JSON nulls can become; otherwise the view keeps what it
        // already shows.
        if (!TextUtils.isEmpty(plantName) && !"null".equals(plantName)) {
            editText1.setText(plantName);
        }
        if (!TextUtils.isEmpty(plantDate) && !"null".equals(plantDate)) {
            tvSelectDate.setText(plantDate);
        }
        // Re-applies the current address mode; if it were 2 this call would start another location
        // request.
        setSeletAddressType(selectAddress);
        if (!TextUtils.isEmpty(plantCountry) && !"null".equals(plantCountry)) {
            tvSelectCountry.setText(plantCountry);
        }
        if (!TextUtils.isEmpty(plantCity) && !"null".equals(plantCity)) {
            tvSelectCity.setText(plantCity);
        }
        if (!TextUtils.isEmpty(plantAddress) && !"null".equals(plantAddress)) {
            etInputAddress.setText(plantAddress);
        }
        if (!TextUtils.isEmpty(plantLat) && !"null".equals(plantLat)) {
            tvLatitude.setText(plantLat);
        }
        if (!TextUtils.isEmpty(plantLng) && !"null".equals(plantLng)) {
            tvLongitude.setText(plantLng);
        }
        if (!TextUtils.isEmpty(plantTimezone) && !"null".equals(plantTimezone)) {
            tvSelectZone.setText(plantTimezone);
        }
        if (!TextUtils.isEmpty(plantPower) && !"null".equals(plantPower)) {
            etComponentPower.setText(plantPower);
        }
        setSeletPlantType(selecPlantType);

        if (!TextUtils.isEmpty(plantIncome) && !"null".equals(plantIncome)) {
            etMoneyIncome.setText(getDecimal(plantIncome));
        }


        // With no loaded unit, the default unit for the loaded country is fetched instead.
        if (!TextUtils.isEmpty(plantMoney) && !"null".equals(plantMoney)){
            tvUnit.setText(plantMoney);
        }else {
            getUerAgreeUnit(plantCountry);
        }

        // Edit mode always swaps the empty-photo prompt for the photo view, showing the default
        // plant drawable when there is no image name or no logged-in account name.
        llPlantPic.setVisibility(View.GONE);
        llPlantPicshow.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(ImagePath) || TextUtils.isEmpty(Cons.userBean.getAccountName())) {
            GlideUtils.getInstance().showImageAct(this, R.drawable.plant_img, R.drawable.plant_img,
                    R.drawable.plant_img, ivShow);
        } else {
            // The image URL is the base Urlsutil.getPlantImageInfo followed by the account name, a
            // slash and the image file name.
            GlideUtils.getInstance().showImageAct(this, R.drawable.plant_img, R.drawable.plant_img,
                    String.format("%s%s/%s", Urlsutil.getPlantImageInfo, Cons.userBean.getAccountName(), ImagePath),
                    ivShow);
        }

        // With both warnings the two messages are joined inside parentheses. Whenever any message
        // is set, the block below also gives latitude and longitude a red border, so a power-only
        // warning marks them too.
        if (powerException && locationException) {
            exceptionMsg = "(" + getString(R.string.m555您填写的电站设计功率与逆变器的功率偏差较大) +
                    getString(R.string.m554您尚未填写位置信息) + ")";
            etComponentPower.setBackgroundResource(R.drawable.shape_corner_red_stroke);
            tvPowerG.setTextColor(Color.RED);

            tvLatitude.setBackgroundResource(R.drawable.shape_corner_red_stroke);
            tvLongitude.setBackgroundResource(R.drawable.shape_corner_red_stroke);
        } else if (powerException) {
            exceptionMsg = getString(R.string.m555您填写的电站设计功率与逆变器的功率偏差较大);
            etComponentPower.setBackgroundResource(R.drawable.shape_corner_red_stroke);
            tvPowerG.setTextColor(Color.RED);
        } else if (locationException) {
            exceptionMsg = getString(R.string.m554您尚未填写位置信息);
        }
        if (!TextUtils.isEmpty(exceptionMsg)) {
            tvException.setVisibility(View.VISIBLE);
            tvException.setText(exceptionMsg);
            tvLatitude.setBackgroundResource(R.drawable.shape_corner_red_stroke);
            tvLongitude.setBackgroundResource(R.drawable.shape_corner_red_stroke);
        } else {
            tvException.setVisibility(View.GONE);
        }
    }

    private void initLocation() {
    }

    /**
     * Sets up the fixed wheel data for the time zone, degree, minute and second pickers, and
     * resets the city picker lists to empty.
     */
    private void initResource() {
        //时区
        timeZone = new String[]{"-12", "-11", "-10", "-9", "-8", "-7", "-6", "-5", "-4", "-3", "-2",
                "-1", "0", "+1", "+2", "+3", "+4", "+5", "+6", "+7", "+8", "+9", "+10", "+11", "+12"};
        list = Arrays.asList(timeZone);
        // Index 20 of timeZone is "+8" (index 12 is "0"); this default is replaced right away by
        // the device zone from MyUtils.getTimeZone().
        plantTimezone = list.get(20);
        mPowerdata = new Powerdata();
        unitList = new ArrayList<>();
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        foreignCityList = new ArrayList<>();
        foreignCityS = new ArrayList<>();

        //经纬度初始化
        longitudes = new ArrayList<>();
        // Builds degree strings "-180" to "180"; showLocationPickView() parses them back to
        // doubles, so they must stay plain integers.
        for (int i = -180; i < 181; i++) {
            longitudes.add(String.valueOf(i));
        }
        latitudes = new ArrayList<>();
        for (int i = -90; i < 90; i++) {
            latitudes.add(String.valueOf(i));
        }
        munites = new ArrayList<>();
        seconds = new ArrayList<>();
        for (int i = 0; i < 60; i++) {  // 循环显示分、秒
            munites.add(String.valueOf(i));
            seconds.add(String.valueOf(i));
        }
        // In edit mode this device zone is shown only until the loaded plant's time zone replaces
        // it in refreshUI().
        plantTimezone = MyUtils.getTimeZone();
        tvSelectZone.setText(plantTimezone);
    }

    /**
     * Sets the add-mode defaults; refreshViews() later overwrites the title and button text for
     * edit mode.
     */
    private void initViews() {
        tvTitle.setText(R.string.AddPlantActivity_add_plant);
        tvRight.setText(R.string.m504跳过);
        btnNext.setText(R.string.AddPlantActivity_add_plant);
        tvException.setVisibility(View.GONE);
        String s = getString(R.string.m组件总功率) + "(kW)";
        tvPowerG.setText(s);
        myMaps = new String[]{getString(R.string.m高德地图), getString(R.string.m谷歌地图)};
    }

    /**
     * Highlights one of the three plant type buttons and greys the other two. Values outside 1 to
     * 3 change only selecPlantType, leaving plantType and the styling as they were.
     */
    private void setSeletPlantType(int seletType) {
        selecPlantType = seletType;
        switch (seletType) {
            case 1:
                llOuseholduseSelect.setBackgroundResource(R.drawable.shape_blue_soild_stroke_corner);
                llBusinessSelect.setBackgroundResource(R.drawable.shape_gray_corner_no_stroke);
                llGroundSelect.setBackgroundResource(R.drawable.shape_gray_corner_no_stroke);
                tvOuseholduseSelect.setTextColor(ContextCompat.getColor(this, R.color.headerView));
                tvBusinessSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                tvGroundSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                plantType = String.valueOf(0);
                break;
            case 2:
                llOuseholduseSelect.setBackgroundResource(R.drawable.shape_gray_corner_no_stroke);
                llBusinessSelect.setBackgroundResource(R.drawable.shape_blue_soild_stroke_corner);
                llGroundSelect.setBackgroundResource(R.drawable.shape_gray_corner_no_stroke);
                tvOuseholduseSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                tvBusinessSelect.setTextColor(ContextCompat.getColor(this, R.color.headerView));
                tvGroundSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                plantType = String.valueOf(1);
                break;
            case 3:
                llOuseholduseSelect.setBackgroundResource(R.drawable.shape_gray_corner_no_stroke);
                llBusinessSelect.setBackgroundResource(R.drawable.shape_gray_corner_no_stroke);
                llGroundSelect.setBackgroundResource(R.drawable.shape_blue_soild_stroke_corner);
                tvOuseholduseSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                tvBusinessSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                tvGroundSelect.setTextColor(ContextCompat.getColor(this, R.color.headerView));
                plantType = String.valueOf(2);
                break;
        }
    }

    /**
     * Highlights one of map, auto-locate or manual input. Only value 2 has a side effect: it asks
     * for location permission or starts a fix right away.
     */
    private void setSeletAddressType(int seletType) {
        selectAddress = seletType;
        switch (seletType) {
            case 1:
                llMapSelect.setBackgroundResource(R.drawable.shape_blue_soild_stroke_corner);
                llAutoSelect.setBackgroundResource(R.drawable.shape_gray_corner_no_stroke);
                llInputSelect.setBackgroundResource(R.drawable.shape_gray_corner_no_stroke);
                ivMapSelect.setImageResource(R.drawable.signup_address_map_click);
                ivAutoSelect.setImageResource(R.drawable.signup_address_auto);
                ivInputSelect.setImageResource(R.drawable.signup_address_input);
                tvMapSelect.setTextColor(ContextCompat.getColor(this, R.color.headerView));
                tvAutoSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                tvInputSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                break;
            case 2:
                llMapSelect.setBackgroundResource(R.drawable.shape_gray_corner_no_stroke);
                llAutoSelect.setBackgroundResource(R.drawable.shape_blue_soild_stroke_corner);
                llInputSelect.setBackgroundResource(R.drawable.shape_gray_corner_no_stroke);
                ivMapSelect.setImageResource(R.drawable.signup_address_map);
                ivAutoSelect.setImageResource(R.drawable.signup_address_auto_click);
                ivInputSelect.setImageResource(R.drawable.signup_address_input);
                tvMapSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                tvAutoSelect.setTextColor(ContextCompat.getColor(this, R.color.headerView));
                tvInputSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                getMyLocation();
                break;
            case 3:
                llMapSelect.setBackgroundResource(R.drawable.shape_gray_corner_no_stroke);
                llAutoSelect.setBackgroundResource(R.drawable.shape_gray_corner_no_stroke);
                llInputSelect.setBackgroundResource(R.drawable.shape_blue_soild_stroke_corner);
                ivMapSelect.setImageResource(R.drawable.signup_address_map);
                ivAutoSelect.setImageResource(R.drawable.signup_address_auto);
                ivInputSelect.setImageResource(R.drawable.signup_address_input_click);
                tvMapSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                tvAutoSelect.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                tvInputSelect.setTextColor(ContextCompat.getColor(this, R.color.headerView));
                break;
        }
    }

    /**
     * Without permission the request uses code 11004, and onPermissionsGranted() resumes with
     * getLocationReal() once it is granted.
     */
    private void getMyLocation() {
        if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            getLocationReal();
        } else {
            EasyPermissions.requestPermissions(this,
                    String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m位置权限)),
                    11004, PermissionCodeUtil.PERMISSION_LOCATION);
        }
    }

    /**
     * The listener is attached on every call, so it is in place before the first start even though
     * initLocGaoDe() never sets it.
     */
    private void getLocationReal() {
        mLocationClient.setLocationListener(mLocationListener);
        Mydialog.Show(this);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * The location client is destroyed and pending handler messages are dropped so late network or
     * location replies do not reach unbound views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        addHandler.removeCallbacksAndMessages(null);
        upHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Every listed view is routed here; after the switch the soft keyboard is hidden for every
     * click.
     */
    @OnClick({R.id.ivLeft, R.id.ll_map_select, R.id.ll_input_select, R.id.ll_auto_select,
            R.id.ll_ouseholduse_select, R.id.ll_business_select, R.id.ll_ground_select, R.id.btnNext,
            R.id.ll_select_country, R.id.ll_plant_pic, R.id.ll_plant_picshow, R.id.ll_money_unit,
            R.id.tv_select_city, R.id.ll_select_zone, R.id.ll_select_date,
            R.id.tvRight, R.id.ll_select_latitude, R.id.ll_select_longitude})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                // In the registration flow, back does not close the screen; it logs in with the
                // stored registration name and password instead, which is also what the skip
                // button does.
                if (addOrEdit == 1) {
                    Mydialog.Show(this);
                    MyControl.autoLogin(this, Cons.regMap.getRegUserName(), Cons.regMap.getRegPassword());
                } else {
                    finish();
                }
                break;
            case R.id.ll_auto_select:
                setSeletAddressType(2);
                break;
            case R.id.ll_business_select:
                setSeletPlantType(2);
                break;
            case R.id.ll_ground_select:
                setSeletPlantType(3);
                break;
            case R.id.ll_input_select:
                setSeletAddressType(3);
                break;
            case R.id.ll_map_select:
                setSeletAddressType(1);
                jumpMap();
                break;
            case R.id.ll_money_unit:
                // The unit list is fetched once and cached in unitList; only an empty list
                // triggers another network fetch.
                if (unitList == null || unitList.size() == 0) {
                    getMoneyUnitList();
                } else {
                    showUnitPickView(unitList);
                }
                break;
            case R.id.ll_ouseholduse_select:
                setSeletPlantType(1);
                break;
            case R.id.ll_plant_pic:
            case R.id.ll_plant_picshow:
                setPlantImg();
                break;
            case R.id.ll_select_country:
                // countryList is only ever created empty here and nothing fills it, so every tap
                // opens SelectCountryV2Activity, whose result arrives as request 103.
                if (countryList == null || countryList.size() == 0) {
                    countryList = new ArrayList<>();
                    getCountryList();
                } else {
                    showCountryPickView(countryList);
                }
                break;
            case R.id.ll_select_date:
                showTimePickView();
                break;
            case R.id.ll_select_latitude:
                showLocationPickView(latitudes, munites, seconds, 2);
                break;
            case R.id.ll_select_longitude:
                showLocationPickView(longitudes, munites, seconds, 1);
                break;
            case R.id.ll_select_zone:
                showPickView();
                break;
            case R.id.tvRight:
                MyControl.autoLogin(this, Cons.regMap.getRegUserName(), Cons.regMap.getRegPassword());
                break;
            case R.id.tv_select_city:
                // In map mode, tapping the city opens the map; in the other modes it needs a
                // country first and then loads that country's city list.
                if (selectAddress == 1) {
                    jumpMap();
                } else {
                    if (TextUtils.isEmpty(plantCountry)) {
                        toast(R.string.countryandcity_must_country);
                    }else {
                        getProvenceCity(plantCountry);
                    }
                }
                break;
            case R.id.btnNext:
                addPlant();
                break;
        }
        MyUtils.hideKeyboard(view);
    }

    /**
     * Uses GoogleMapActivity when getLanguage() is not 0 and MyUtils.isGoogleAvailability() is
     * true, and BaiduMapActivity otherwise; both reply to request 102.
     */
    public void jumpMap() {
        Intent intent;
        if (getLanguage() != 0 && MyUtils.isGoogleAvailability(this)) {
            intent = new Intent(this, GoogleMapActivity.class);
        } else {
            intent = new Intent(this, BaiduMapActivity.class);
        }
        // CLEAR_TOP brings back a map screen already on the stack instead of stacking another
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 102);
    }

    /**
     * Shows only year, month and day wheels, starting at the current date; the choice is saved as
     * yyyy-MM-dd.
     */
    public void showTimePickView() {//选择开始时间
        Calendar selectedDate = Calendar.getInstance();
        TimePickerView pvCustomTime = new TimePickerBuilder(AddPlantV2Activity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                // The format uses the configured locale, so the digits follow that locale while
                // the yyyy-MM-dd layout stays fixed.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", getResources().getConfiguration().locale);
                plantDate = sdf.format(date);
                tvSelectDate.setText(plantDate);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setTitleSize(18)
                .setContentTextSize(18)
                .setTitleText(getString(R.string.m596选择时间))
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFF009CFF)
                .setCancelColor(0xFF666666)
                .setTitleBgColor(0xFFFFFFFF)
                .setDividerColor(0xFF666666)
                .setBgColor(0xFFFFFFFF)
                .setTextColorCenter(0xFF666666)
                .setDate(selectedDate)
                .setLabel(getString(R.string.all_time_year), getString(R.string.all_time_month), getString(R.string.all_time_day), "", "", "")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvCustomTime.show();
    }

    /**
     * Single-wheel picker over the fixed time zone list; options1 indexes straight into list.
     */
    public void showPickView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置
                plantTimezone = list.get(options1);
                tvSelectZone.setText(plantTimezone);
            }
        }).setTitleText(getString(R.string.geographydata_timezone))
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFF009CFF)
                .setCancelColor(0xFF666666)
                .setBgColor(0xFFFFFFFF)
                .setTitleSize(22)
                .setDividerColor(0xFF666666)
                .setTextColorCenter(0xFF666666)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Item 0 opens the camera (permission code 11001) and item 1 the gallery (code 11002); when
     * permission is missing, onPermissionsGranted() continues the same action.
     */
    private void setPlantImg() {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.m225请选择))
                .setItems(new String[]{getString(R.string.all_photograph), getString(R.string.all_photo_album)}, (parent, view, position, id) -> {
                    switch (position) {
                        case 0:
                            if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_CAMERA)) {
                                takePicture();
                            } else {
                                EasyPermissions.requestPermissions(this,
                                        String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m相机)),
                                        11001, PermissionCodeUtil.PERMISSION_CAMERA);
                            }
                            break;
                        case 1:
                            if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                                selectPicture();
                            } else {
                                EasyPermissions.requestPermissions(this,
                                        String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m存储)),
                                        11002, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE);
                            }
                            break;
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Checks again that the permission is actually held before going on, since the grant may cover
     * only part of a permission group.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 11001:
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_CAMERA)) {
                    takePicture();
                }
                break;
            case 11002:
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                    selectPicture();
                }
                break;
            case 11004:
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
                    getLocationReal();
                }
                break;
        }
    }

    /**
     * A new output file is created for every shot and its URI kept in imageUri for the crop step.
     */
    public void takePicture() {
        imageUri = PhotoUtil.getImageUri(this, PhotoUtil.getFile());
        PhotoUtil.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
    }

    public void selectPicture() {
        PhotoUtil.openPic(this, CODE_GALLERY_REQUEST);
    }

    /**
     * The photo flow runs in stages: camera or gallery, then UCrop, then handleCropResult().
     * Requests 102 (map) and 103 (country) fill the location fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                // The gallery reply's data URI is cropped directly; a cancelled pick or null data
                // ends the flow quietly.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        PhotoUtil.startCropImageAct(this, data.getData());
                    }
                }
                break;
            case CODE_CAMERA_REQUEST:
                if (resultCode == RESULT_OK) {
                    // The camera result carries no data, so cropping reads from the saved imageUri
                    // and writes to a fresh file from PhotoUtil.getFile().
                    Uri cropImageUri = Uri.fromFile(PhotoUtil.getFile());
                    PhotoUtil.startCrop(this, imageUri, cropImageUri);
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    handleCropResult(data);
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    // Reads "map_location" without a null check on data, since a RESULT_OK reply
                    // from the map screen is expected to carry it.
                    MapLoctionBean bean = data.getParcelableExtra("map_location");
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getCity())) {
                            tvSelectCity.setText(bean.getCity());
                            plantCity = bean.getCity();
                        }
                        if (!TextUtils.isEmpty(bean.getDetail())) {
                            etInputAddress.setText(bean.getDetail());
                        }
                        // Coordinates are rounded to 6 decimal places before being stored, the
                        // same precision showLocationPickView() uses.
                        String lat = MyUtils.roundDouble2String(bean.getLatitude(), 6);
                        String lng = MyUtils.roundDouble2String(bean.getLongitude(), 6);
                        plantLat = String.valueOf(lat);
                        plantLng = String.valueOf(lng);
                        if (!TextUtils.isEmpty(plantLat)) {
                            tvLatitude.setText(plantLat);
                        }
                        if (!TextUtils.isEmpty(plantLng)) {
                            tvLongitude.setText(plantLng);
                        }
                    }
                }
                break;
            case 103:
                // The country screen replies with result code 1 rather than RESULT_OK.
                if (resultCode == 1) {
                    String result = data.getStringExtra("country");
                    // The Chinese-script name or any casing of "china" is stored as "China", so
                    // later comparisons and server calls see one spelling.
                    if (result.equals("中国") || result.toLowerCase().equals("china")) {
                        result = "China";
                    }
                    plantCountry = result;
                    tvSelectCountry.setText(plantCountry);
                }
                break;
        }
    }

    /**
     * Keeps the cropped file's real path for upload and shows it in place of the empty-photo
     * prompt; a missing output URI only shows a failure toast.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            plantImg = ImagePathUtil.getRealPathFromUri(this, resultUri);
            llPlantPic.setVisibility(View.GONE);
            llPlantPicshow.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().showImageAct(this, R.drawable.plant_img, R.drawable.plant_img,
                    plantImg, ivShow);
        } else {
            toast(R.string.all_failed);
        }
    }

    /**
     * Sets JPEG compression with quality 90 for the cropped image.
     *
     * @param uCrop - ucrop builder instance
     * @return - ucrop builder instance
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        return uCrop.withOptions(options);
    }

    /**
     * 添加电站，设置信息
     */
    private void addPlant() {
        // Checks run in a fixed order and stop at the first gap: name, install date, country, time
        // zone, then module power. City, coordinates, address, income and photo are optional.
        plantName = editText1.getText().toString();

        if (TextUtils.isEmpty(plantName)) {
            toast(R.string.m675请填写电站名称);
            return;
        }
        if (TextUtils.isEmpty(plantDate)) {
            toast(R.string.m676请选择安装日期);
            return;
        }
        if (TextUtils.isEmpty(plantCountry)) {
            toast(R.string.m填写电站地址);
            return;
        }
        if (TextUtils.isEmpty(plantTimezone)) {
            toast(R.string.m680选择时区);
            return;
        }
        // Power is read straight from the text box; only emptiness is checked here, and a badly
        // formatted value is left to the server, which addHandler and upHandler map to the 509
        // message.
        plantPower = etComponentPower.getText().toString();
        if (TextUtils.isEmpty(plantPower)) {
            toast(R.string.m请填写组件总功率);
            return;
        }

        mPowerdata.setPlantName(plantName);
        mPowerdata.setCreateData(plantDate);
        mPowerdata.setCountry(plantCountry);
        mPowerdata.setTimeZone(plantTimezone);
        // plantType is always set by setSeletPlantType(), so it holds "0", "1" or "2" and parses
        // safely.
        mPowerdata.setPlantType(Integer.parseInt(plantType));
        mPowerdata.setNormalPower(plantPower);
        mPowerdata.setCity(plantCity);
        mPowerdata.setPlant_lat(plantLat);
        mPowerdata.setPlant_lng(plantLng);
        plantIncome = etMoneyIncome.getText().toString();
        mPowerdata.setFormulaMoney(plantIncome);
        mPowerdata.setFormulaMoneyUnit(plantMoney);
        mPowerdata.setAccountName(accountName);
        plantAddress = etInputAddress.getText().toString();
        // An empty address is sent as an empty string rather than left off.
        if (TextUtils.isEmpty(plantAddress)) {
            plantAddress = "";
        }
        mPowerdata.setPlantAddress(plantAddress);

        // Only edit mode sends back the four values loaded by update(), so they reach the server
        // unchanged although the form cannot edit them.
        if (!(addOrEdit == 1 || addOrEdit == 3)) {
            mPowerdata.setDesignCompany(designCompany);
            mPowerdata.setFormulaCoal(formulaCoal);
            mPowerdata.setFormulaCo2(formulaCo2);
            mPowerdata.setFormulaSo2(formulaSo2);
        }

        // The photo goes along only when one was cropped in this session; otherwise the request
        // carries no image.
        if (!TextUtils.isEmpty(plantImg) && !"null".equals(plantImg)) {
            mPowerdata.setImage1(plantImg);
        }

        // Modes 1 and 3 create a plant and include the intent's password; edit mode updates the
        // plant, and each path reports to its own handler.
        if (addOrEdit == 1 || addOrEdit == 3) {
            mPowerdata.setUserPassword(password);
            UpdateplantUtil.createPlant(this, mPowerdata, addHandler);
        } else {
            UpdateplantUtil.updateplant(this, mPowerdata, upHandler);
        }

    }


    /**
     * Rounds a decimal string to at most two places. For example, "12,345" becomes "12.345",
     * 1234.5 + 0.5 truncates to 1235, and the result is "12.35". Empty input gives "0.00", and an
     * unparseable value comes back as given once any commas have become dots.
     */
    public String getDecimal(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                value = "0.00";
            } else {
                // A comma decimal separator is turned into a dot so Double.parseDouble can read
                // it.
                if (value.contains(",")) {
                    value = value.replace(",", ".");
                }
                int discount = (int) ((Double.parseDouble(value) * 100) + 0.5);
                value = "" + ((double) discount) / 100;
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return value;
    }

    //获取默认货币单位
    private void getUerAgreeUnit(String country) {
                // Fetches the default currency for a country and shows it in tvUnit. Failures are
                // silent, leaving the current unit in place.
                GetUtil.getParams(Urlsutil.getUserAgreeUnit(), new PostUtil.postListener() {
                            @Override
                            public void Params(Map<String, String> params) {
                                // The country name is sent in lower case, so "China" and "china"
                                // ask for the same thing.
                                params.put("country", country.toLowerCase());
                            }

                            @Override
                            public void success(String json) {
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    String result = jsonObject.optString("result");
                                    // Only result "1" is used; the unit is read from
                                    // obj.monetaryUnit and becomes the value addPlant() sends.
                                    if ("1".equals(result)) {
                                        JSONObject obj = jsonObject.optJSONObject("obj");
                                        plantMoney = obj.optString("monetaryUnit");
                                        tvUnit.setText(plantMoney);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            @Override
                            public void LoginError(String str) {

                            }

                    });
    }

    /**
     * Loads every available currency unit, caches it in unitList and opens the picker.
     */
    private void getMoneyUnitList() {
        Mydialog.Show(this, "");
        GetUtil.get(Urlsutil.getMoneyUnit(), new GetUtil.GetListener() {

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Each value of the obj map becomes one picker item, in the order the keys
                    // come back; the keys themselves are dropped.
                    if (jsonObject.optInt("result") == 1) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("obj");
                        Iterator<String> keys = jsonObject1.keys();
                        while (keys.hasNext()) {
                            String unit = jsonObject1.optString(keys.next());
                            unitList.add(unit);
                        }
                        // If the reply's result is not 1, unitList stays empty and the next tap on
                        // the unit row fetches again.
                        showUnitPickView(unitList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {
                toast(R.string.all_failed);
            }
        });
    }

    /**
     * Delegates country choice to another screen; its answer comes back through onActivityResult()
     * as request 103.
     */
    private void getCountryList() {
        Intent intent = new Intent(this, SelectCountryV2Activity.class);
        startActivityForResult(intent, 103);
    }

    private void getProvenceCity(String countryName){
        getCityList(countryName);
    }

    /**
     * Two reply shapes are handled. For China, obj is an array of province objects, each mapping a
     * province name to its cities. For any other country, obj's first element is a flat array of
     * city objects. Each shape opens its own picker.
     */
    private void getCityList(final String countryName){
        Mydialog.Show(this, "");
        GetUtil.getParams(Urlsutil.getCityList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("country",countryName);
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.optInt("result");
                    if (result == 1) {
                        // Lists are cleared only once a successful reply arrives, so a failed
                        // lookup keeps the previous picker data.
                        provinceList.clear();
                        cityList.clear();
                        foreignCityList.clear();
                        foreignCityS.clear();
                        if (countryName.equals("中国") || countryName.toLowerCase().equals("china")) {
                            JSONArray array = jsonObject.optJSONArray("obj");
                            for (int i = 0; i < array.length(); i ++) {
                                ProvinceCityBean bean = new ProvinceCityBean();
                                JSONObject  jsonObject1 = array.optJSONObject(i);
                                // Each array element yields one province bean; if an element held
                                // several keys, the last key read would overwrite the bean's name
                                // and cities.
                                Iterator<String> keys = jsonObject1.keys();
                                while (keys.hasNext()){
                                    String proveinceName = keys.next();
                                    bean.setName(proveinceName);
                                    // This local list shadows the cityList field and holds the
                                    // city beans for one province, with their lat and lon values
                                    // kept as strings.
                                    List<ProvinceCityBean.CityBean> cityList = new ArrayList<>();
                                    JSONArray array1 = jsonObject1.optJSONArray(proveinceName);
                                    for (int j = 0; j < array1.length(); j ++) {
                                        ProvinceCityBean.CityBean cityBean = new ProvinceCityBean.CityBean();
                                        JSONObject jsonObject2 = array1.optJSONObject(j);
                                        cityBean.setName(jsonObject2.optString("city"));
                                        cityBean.setLat(jsonObject2.optString("lat"));
                                        cityBean.setLng(jsonObject2.optString("lon"));
                                        cityList.add(cityBean);
                                    }
                                    bean.setCity(cityList);
                                }
                                provinceList.add(bean);
                            }
                            // Builds the second picker level from the beans, so cityList.get(i)
                            // lists the city names of provinceList.get(i) in the same order.
                            for (int i = 0; i < provinceList.size(); i++) {
                                ArrayList<String> CityList = new ArrayList<>();

                                for (int c = 0; c < provinceList.get(i).getCity().size(); c++) {
                                    String CityName = provinceList.get(i).getCity().get(c).getName();

                                    CityList.add(CityName);
                                }

                                cityList.add(CityList);
                            }
                            showCityPickView();
                        }else {
                            JSONArray array = jsonObject.optJSONArray("obj");
                            // Only the first array inside obj is read, and getJSONArray throws
                            // when it is missing, which the outer catch logs.
                            JSONArray cityArray = array.getJSONArray(0);
                            for (int i = 0; i < cityArray.length(); i ++) {
                                ForeignCityBean bean = new ForeignCityBean();
                                JSONObject  jsonObject1 = cityArray.optJSONObject(i);
                                bean.setCity(jsonObject1.optString("city"));
                                bean.setCnty(jsonObject1.optString("cnty"));
                                bean.setId(jsonObject1.optString("id"));
                                bean.setLat(jsonObject1.optString("lat"));
                                bean.setLon(jsonObject1.optString("lon"));
                                foreignCityS.add(bean.getCity());
                                foreignCityList.add(bean);
                            }
                            showForeginCityPickView();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    /**
     * Single-wheel picker over the given unit names; the chosen one becomes plantMoney and is
     * shown in tvUnit.
     */
    public void showUnitPickView(List<String> list) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置
                plantMoney = list.get(options1);
                tvUnit.setText(plantMoney);
            }
        }).setTitleText(getString(R.string.m550货币单位))
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFF009CFF)
                .setCancelColor(0xFF666666)
                .setBgColor(0xFFFFFFFF)
                .setTitleSize(18)
                .setDividerColor(0xFF666666)
                .setTextColorCenter(0xFF666666)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    public void showCountryPickView(List<String> list) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Both branches end up storing the chosen country, since a differing name replaces
                // it and an equal name is already stored.
                if (TextUtils.isEmpty(plantCountry)) {
                    plantCountry = list.get(options1);
                    tvSelectCountry.setText(plantCountry);
                } else {
                    if (!list.get(options1).equals(plantCountry)) {
                        plantCountry = list.get(options1);
                        tvSelectCountry.setText(plantCountry);
                    }
                }
            }
        }).setTitleText(getString(R.string.countryandcity_must_country))
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFF009CFF)
                .setCancelColor(0xFF666666)
                .setBgColor(0xFFFFFFFF)
                .setTitleSize(22)
                .setDividerColor(0xFF666666)
                .setTextColorCenter(0xFF666666)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Two-level province and city picker over provinceList and cityList; choosing a city also sets
     * the coordinates from that city's entry.
     */
    public void showCityPickView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            String tx = provinceList.get(options1).getPickerViewText();
            String tx1 = cityList.get(options1).get(options2);
            String cityName;
            // When the province and city names match, the name is used once; otherwise they are
            // joined with no separator. For province "A" and city "B", plantCity becomes "AB".
            if (tx.equals(tx1)) {
                cityName = tx;
                plantCity = cityName;
            } else {
                cityName = tx + tx1;
                plantCity = cityName;
            }
            tvSelectCity.setText(cityName);
            // options2 indexes the bean list that was used to build the names in cityList, so the
            // chosen name and its coordinates match.
            List<ProvinceCityBean.CityBean> city = provinceList.get(options1).getCity();
            ProvinceCityBean.CityBean cityBean = city.get(options2);
            plantLat= String.valueOf(cityBean.getLat());
            plantLng= String.valueOf(cityBean.getLng());
            if (!TextUtils.isEmpty(plantLat)) {
                tvLatitude.setText(plantLat);
            }
            if (!TextUtils.isEmpty(plantLng)) {
                tvLongitude.setText(plantLng);
            }
        }).setTitleText(getString(R.string.m678请选择城市))
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        //二级选择器
        pvOptions.setPicker(provinceList, cityList);
        pvOptions.show();
    }

    /**
     * 显示国外城市
     */
    public void showForeginCityPickView() {
        // Single-wheel picker over foreignCityS; options1 also indexes foreignCityList, which
        // holds the same cities with their coordinates.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                ForeignCityBean foreignCityBean = foreignCityList.get(options1);
                if (!TextUtils.isEmpty(foreignCityBean.getCity())) {
                    tvSelectCity.setText(foreignCityBean.getCity());
                }
                plantCity = foreignCityBean.getCity();
                plantLat = String.valueOf(foreignCityBean.getLat());
                plantLng = String.valueOf(foreignCityBean.getLon());
                if (!TextUtils.isEmpty(plantLat)) {
                    tvLatitude.setText(plantLat);
                }
                if (!TextUtils.isEmpty(plantLng)) {
                    tvLongitude.setText(plantLng);
                }
            }
        }).setTitleText(getString(R.string.m678请选择城市))
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFF009CFF)
                .setCancelColor(0xFF666666)
                .setBgColor(0xFFFFFFFF)
                .setTitleSize(18)
                .setDividerColor(0xFF666666)
                .setTextColorCenter(0xFF666666)
                .build();
        pvOptions.setPicker(foreignCityS);
        pvOptions.show();
    }

    /**
     * Three-wheel degree, minute and second picker; type 1 writes longitude and any other value
     * writes latitude. The result is decimal degrees rounded to 6 places. For example, -33° 30'
     * 36" gives 33 + 30/60 + 36/3600 = 33.51 with the sign put back, so -33.51.
     */
    public void showLocationPickView(List<String> degree, List<String> minute, List<String> seconds, final int type) {
        //地址信息三级选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //确认选择三个滚轮的位置
            double v1 = Double.parseDouble(degree.get(options1));
            double v2 = Double.parseDouble(minute.get(options2));
            double v3 = Double.parseDouble(seconds.get(options3));

            // Minutes and seconds move the value away from zero, so a negative degree (south or
            // west) becomes more negative.
            String s = MyUtils.roundDouble2String(Math.copySign(Math.abs(v1) + v2 / 60 + v3 / 3600, v1), 6);
            // The chosen value goes into both the view and the field, because addPlant() reads the
            // plantLat and plantLng fields, not the text views.
            if (type == 1) {
                tvLongitude.setText(s);
                plantLng = s;
            } else {
                plantLat = s;
                tvLatitude.setText(s);
            }
        }).setTitleText(getString(R.string.位置))
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFF009CFF)
                .setCancelColor(0xFF666666)
                .setBgColor(0xFFFFFFFF)
                .setTitleSize(22)
                .setDividerColor(0xFF666666)
                .setTextColorCenter(0xFF666666)
                .setLabels("°", "'", "\"")
                .build();
        //三级选择器
        pvOptions.setNPicker(degree, minute, seconds);
        pvOptions.show();
    }
}
