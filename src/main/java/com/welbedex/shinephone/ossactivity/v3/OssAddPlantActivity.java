/*
 * Collects the details of a new plant on one screen and posts them to the server. onCreate binds
 * the views, reads an optional preselected owner from the intent, prepares a one-shot location
 * client and fills the default plant type and install date. Row clicks go through onViewClicked to
 * several pickers: owner and country screens, or a manual location screen, started for a result;
 * popups for the install date and time zone; a dialog for plant type; and the location client.
 * Choices are kept either in fields (mServerId, mPlantType, timeZone, lat, lng) or in view text.
 * addPlant validates them and reads them all into the request parameters.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.v2.ManualLocationActivity;
import com.welbedex.shinephone.adapter.SNAdapter;
import com.welbedex.shinephone.ossactivity.OssGetUserOrPlantActivity;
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

/**
 * 添加电站
 */
public class OssAddPlantActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.llUser)
    LinearLayout mLlUser;
    @BindView(R.id.etPlantName)
    EditText mEtPlantName;
    @BindView(R.id.tvTimeInstall)
    TextView mTvTimeInstall;
    @BindView(R.id.llTimeInstall)
    LinearLayout mLlTimeInstall;
    @BindView(R.id.etPower)
    EditText mEtPower;
    @BindView(R.id.tvTimeZ)
    TextView mTvTimeZ;
    @BindView(R.id.llTimeZ)
    LinearLayout mLlTimeZ;
    @BindView(R.id.tvCountry)
    TextView mTvCountry;
    @BindView(R.id.tvPlantType)
    TextView mTvPlantType;
    @BindView(R.id.llCountry)
    LinearLayout mLlCountry;
    @BindView(R.id.tvLocation)
    TextView mTvLocation;
    @BindView(R.id.llLocation)
    LinearLayout mLlLocation;


    /**
     * Index into plantTypes of the chosen type. It starts at 0, and addPlant sends the index
     * itself as plantType, so the order of plantTypes fixes the values the server receives.
     */
    private int mPlantType;
    /**
     * Labels for the type dialog, built in initView: three entries when getLanguage() returns 0
     * and two otherwise, so mPlantType stays within 0..2 or 0..1.
     */
    private String[] plantTypes;
    /**
     * -1 means no owner has been chosen, and addPlant refuses to post while it holds this value.
     * It is set from the intent extra or from the owner picker's result (request 103).
     */
    private int mServerId = -1;


    private SNAdapter spadapter;
    /**
     * Created on the first selectTimeZone call and reused after that.
     */
    private PopupWindow timeZonePopup;
    /**
     * Offset sent as timezone, as a signed whole number of hours in text. selectTimeZone replaces
     * it with an entry from -12 to 12.
     */
    private String timeZone = "8";
    /**
     * Created on the first getCalender call and reused after that.
     */
    private PopupWindow canlenderPopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initHeaderView and initIntent, which write to bound
        // views. The location client is built here so that it exists before any tap can request a
        // location.
        setContentView(R.layout.activity_oss_add_plant2);
        ButterKnife.bind(this);
        initHeaderView();
        initIntent();
        initLocGaoDe();
        initView();
    }

    /**
     * Pre-fills the owner when the launching screen passes a serverId. Without that extra, or with
     * -1, mServerId stays -1 and the user must pick an owner.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            int serverId = intent.getIntExtra("serverId", -1);
            if (serverId == -1) return;
            mServerId = serverId;
            String userName = intent.getStringExtra("userName");
            mTvUserName.setText(userName);
        }
    }

    private void initView() {
        if (getLanguage() == 0) {
            plantTypes = new String[]{getString(R.string.m户用电站), getString(R.string.m工商业电站), getString(R.string.m扶贫电站)};
        } else {
            plantTypes = new String[]{getString(R.string.m户用电站), getString(R.string.m工商业电站)};
        }
        // The type label starts at entry mPlantType, which is 0 on first run. The install date
        // text uses the yyyy-MM-dd pattern, the same form getCalender writes and addPlant sends as
        // addDate.
        mTvPlantType.setText(plantTypes[mPlantType]);
        mTvTimeInstall.setText(MyUtils.getFormatDate("yyyy-MM-dd", null));
    }

    /**
     * Configures the client for a single fix: once-location with the latest fix, no cache, and an
     * address lookup so the callback can read the city. The listener is attached later, in
     * getLocationReal.
     */
    private void initLocGaoDe() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置是否开启缓存
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setNeedAddress(true);
        //应用定位位置参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client together with the activity.
        if (mLocationClient != null) mLocationClient.onDestroy();
    }

    //定位权限获取回调
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 11004 is the request code that getMyLocation passes. The check is repeated because this
        // callback can report only part of the requested permissions, and the fix starts only when
        // all of PERMISSION_LOCATION is held.
        switch (requestCode) {
            case 11004:
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
                    getLocationReal();
                }
                break;
        }
    }

    private void initHeaderView() {
        // The back image finishes the screen, and the right-hand header text submits the form
        // through addPlant.
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTvTitle(headerView, getString(R.string.all_ok), v -> {
            addPlant();
        });
        setHeaderTitle(headerView, getString(R.string.AddPlantActivity_add_plant));
    }

    /**
     * Checks the owner, plant name, capacity and country in that order. It stops at the first
     * missing value with a toast, so nothing is posted until all four are present.
     */
    private void addPlant() {
        if (mServerId == -1) {
            toast("请选择所属用户");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(mEtPlantName.getText()))) {
            toast("电站名不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(mEtPower.getText()))) {
            toast("装机容量不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(mTvCountry.getText()))) {
            toast(R.string.countryandcity_must_country);
            return;
        }


        // The progress dialog is shown before the post. The success handler hands the server's
        // reply to OssUtils.showOssToastOrDialog.
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssAddNewStation(), new PostUtil.postListener() {
            @Override
            public void LoginError(String errormsg) {

            }

            @Override
            public void Params(Map<String, String> params) {
                // Values are read at send time. serverId, timezone and plantType come from fields,
                // and the rest come from the text currently shown, trimmed.
                params.put("serverId", String.valueOf(mServerId));
                params.put("userName", String.valueOf(mTvUserName.getText()).trim());
                params.put("timezone", timeZone);
                // The index is sent, not the label; for example, picking the second label in
                // plantTypes sends 1.
                params.put("plantType", String.valueOf(mPlantType));

                params.put("plantName", String.valueOf(mEtPlantName.getText()).trim());
                params.put("addDate", String.valueOf(mTvTimeInstall.getText()).trim());
                params.put("country", String.valueOf(mTvCountry.getText()).trim());
                params.put("designPower", String.valueOf(mEtPower.getText()).trim());
                // wd takes the latitude and jd the longitude. With no fix and no manual entry,
                // both stay at their starting value of -1 and go out as the text -1.0.
                params.put("wd", String.valueOf(lat));
                params.put("jd", String.valueOf(lng));
            }

            @Override
            public void success(String json) {
                try {
                    // Reads result and msg from the reply. A missing key or a body that is not
                    // JSON throws, and the exception is only logged.
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    OssUtils.showOssToastOrDialog(OssAddPlantActivity.this, jsonObject.getString("msg"), result, 0, true, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.llUser, R.id.llTimeInstall, R.id.llTimeZ, R.id.llCountry, R.id.llLocation, R.id.llPlantType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llUser:
                selectUser();
                break;
            case R.id.llTimeInstall:
                // The row itself is the anchor, so the calendar opens just below it.
                getCalender(mLlTimeInstall);
                break;
            case R.id.llTimeZ:
                selectTimeZone(mTvTimeZ);
                break;
            case R.id.llCountry:
                // Country and manual location both use request code 102. onActivityResult tells
                // them apart by the result code: 1 for a country, RESULT_OK for a location.
                startActivityForResult(new Intent(this, CountryActivity.class), 102);
                break;
            case R.id.llLocation:
                location();
                break;
            case R.id.llPlantType://类型
                setPlantType();
                break;
        }
    }

    private void setPlantType() {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.m电站类型))
                .setWidth(0.7f)
                .setMaxHeight(0.5f)
                .setGravity(Gravity.CENTER)
                .setItems(plantTypes, (parent, view, position, id) -> {
                    // The dialog position maps straight to mPlantType, which keeps the label and
                    // the index in step.
                    mPlantType = position;
                    mTvPlantType.setText(plantTypes[position]);
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    private void location() {

        // When getLanguage() is not 0, the user chooses automatic, manual or no location. Position
        // 2 and the negative button leave lat and lng unchanged. Manual entry uses request code
        // 102 and reports back with RESULT_OK. Otherwise the code goes straight to the automatic
        // path.
        if (getLanguage() != 0) {
            new CircleDialog.Builder(this)
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.m501选择位置获取方式))
                    .setGravity(Gravity.CENTER)
                    .setItems(new String[]{getString(R.string.m498自动获取), getString(R.string.m499手动输入), getString(R.string.m500不获取)}, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 0) {
                                getMyLocation();
                            } else if (position == 1) {
                                startActivityForResult(new Intent(OssAddPlantActivity.this, ManualLocationActivity.class), 102);
                            }
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show();
        } else {
            getMyLocation();
        }
    }

    /**
     * Starts the fix at once if the permissions are held. Otherwise it asks for them with code
     * 11004, and onPermissionsGranted continues the flow.
     */
    private void getMyLocation() {
        if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            getLocationReal();
        } else {
            EasyPermissions.requestPermissions(this, String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m位置权限)), 11004, PermissionCodeUtil.PERMISSION_LOCATION);
        }
    }

    /**
     * Attaches the listener, shows the progress dialog that the listener will dismiss, and starts
     * the client. With once-location set, a single callback ends the request.
     */
    private void getLocationReal() {
        mLocationClient.setLocationListener(mLocationListener);
        Mydialog.Show(this);
        mLocationClient.startLocation();
    }

    /**
     * Coordinates sent as wd and jd. They stay -1 until a fix or a manual entry replaces them.
     */
    double lat = -1;
    double lng = -1;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Runs once for each started request. It first dismisses the dialog and stops the client,
     * whether or not the fix worked. On success it keeps the coordinates both here and in
     * Cons.regMap, the store the manual screen also fills, and shows them with the city when one
     * is known.
     */
    public AMapLocationListener mLocationListener = location -> {
        Mydialog.Dismiss();
        mLocationClient.stopLocation();
        if (null != location) {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                String city = location.getCity();
                location.getCountry();
                location.getAddress();
                lat = location.getLatitude();
                lng = location.getLongitude();
                Cons.regMap.setRegLng("" + lng);
                Cons.regMap.setRegLat("" + lat);
                // A city that is empty or the literal text null is left out of the label, and
                // Cons.regMap keeps its previous city.
                if (TextUtils.isEmpty(city) || "null".equals(city)) {
                    mTvLocation.setText("(lat:" + lat + ";lng:" + lng + ")");
                } else {
                    Cons.regMap.setRegCity(city);
                    mTvLocation.setText(city + "\n(lat:" + lat + ";lng:" + lng + ")");
                }
            } else {
                // Codes 12 and 13 get a dialog that opens the location settings through
                // MyUtils.openLocation. Any other code gets a dialog whose positive button shows
                // the progress dialog and restarts the client, whose listener is still attached.
                switch (location.getErrorCode()) {
                    case 12:
                    case 13:
                        new CircleDialog.Builder()
                                .setTitle(getString(R.string.utf_open_gprs))
                                .setText(getString(R.string.是否跳转界面进行设置))
                                .setWidth(0.7f)
                                .setNegative(getString(R.string.all_no), null)
                                .setPositive(getString(R.string.all_ok), v -> {
                                    MyUtils.openLocation(mContext);
                                })
                                .show(getSupportFragmentManager());
                        break;
                    default:
                        new CircleDialog.Builder()
                                .setTitle(getString(R.string.geographydata_obtain_no))
                                .setText(getString(R.string.geographydata_obtain_again))
                                .setWidth(0.7f)
                                .setNegative(getString(R.string.all_no), null)
                                .setPositive(getString(R.string.all_ok), v -> {
                                    Mydialog.Show(this);
                                    mLocationClient.startLocation();
                                })
                                .show(getSupportFragmentManager());
                        break;
                }
            }
        }
    };

    /**
     * Builds the offsets -12..12: i runs from 0 to 24 and each entry is i - 12, so position 20
     * holds 8. The list and its listeners are built on every call, while the window is created
     * only once, sized to the anchor's width at that first call.
     */
    public void selectTimeZone(View v) {
        List<String> timezones = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            timezones.add(String.valueOf(i - 12));
        }
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_frg1v2_recyclerview, null);
        ListView lv = contentView.findViewById(R.id.listView1);
        View flCon = contentView.findViewById(R.id.frameLayout);
        // Taps on the frame around the list close the popup.
        flCon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (timeZonePopup != null) {
                    timeZonePopup.dismiss();
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                timeZonePopup.dismiss();
                // Picking position 20 stores 8 in timeZone and shows GMT8. The field, not the
                // label, is what addPlant sends.
                timeZone = timezones.get(position);
                String tz = String.format("GMT%s", timeZone);
                mTvTimeZ.setText(tz);
            }
        });

        spadapter = new SNAdapter(this, timezones);
        lv.setAdapter(spadapter);
        if (timeZonePopup == null) {
            timeZonePopup = new PopupWindow(contentView, v.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            timeZonePopup.setTouchable(true);
            timeZonePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            timeZonePopup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    // Returning false lets touches reach the popup content as usual.
                    return false;
                }
            });
            // Gives the popup a transparent background.
            timeZonePopup.setBackgroundDrawable(new ColorDrawable(0));
            timeZonePopup.setAnimationStyle(R.style.Popup_Anim);

        }
        timeZonePopup.showAsDropDown(v);
    }


    private void selectUser() {
        Intent intent = new Intent(this, OssGetUserOrPlantActivity.class);
        // Type 0 is passed to the picker. Its reply comes back under request code 103, carrying
        // the username and serverId extras that onActivityResult reads.
        intent.putExtra("type", 0);
        startActivityForResult(intent, 103);
    }

    public void getCalender(View v) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.calender_item, null);
        contentView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_background));
        CalendarView calendar = contentView.findViewById(R.id.calendarView);
        // CalendarView months are zero-based, so 1 is added, and values under 10 get a leading
        // zero: month index 2 and day 5 become -03-05 after the year. Picking a day also closes
        // the popup.
        calendar.setOnDateChangeListener((arg0, arg1, arg2, arg3) -> {
            String dates = arg1 + "-" + (((arg2 + 1) < 10) ? "0" + (arg2 + 1) : (arg2 + 1)) + "-" + ((arg3 < 10) ? "0" + (arg3) : (arg3));
            mTvTimeInstall.setText(dates);
            canlenderPopup.dismiss();
        });
        if (canlenderPopup == null) {
            // A full-width popup built on the first call only and reused after that.
            canlenderPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            canlenderPopup.setTouchable(true);
            canlenderPopup.setTouchInterceptor((v13, event) -> false);
            canlenderPopup.setBackgroundDrawable(new ColorDrawable(0));
        }
        canlenderPopup.showAsDropDown(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the owner picker. serverId arrives as text and is parsed into the int that
        // addPlant sends.
        if (requestCode == 103 && data != null) {
            Bundle bundle = data.getExtras();
            String username = bundle.getString("username");
            String sid = bundle.getString("serverId");
            mServerId = Integer.parseInt(sid);
            mTvUserName.setText(username);
        }

        // The manual location screen leaves its values in Cons.regMap.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            String city = Cons.regMap.getRegCity();
            // Latitude is assigned before longitude is parsed. If only the longitude text fails to
            // parse, lat takes the new value and lng keeps its old one.
            try {
                lat = Double.parseDouble(Cons.regMap.getRegLat());
                lng = Double.parseDouble(Cons.regMap.getRegLng());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty or literal "null" city is handled the same way as in the location listener.
            if (TextUtils.isEmpty(city) || "null".equals(city)) {
                mTvLocation.setText("(lat:" + lat + ";lng:" + lng + ")");
            } else {
                mTvLocation.setText(city + "\n(lat:" + lat + ";lng:" + lng + ")");
            }
        }

        // Result code 1 comes from the country list. The localized China label is replaced by the
        // fixed text China before it is stored, and an empty result changes neither the view nor
        // Cons.regMap.
        if (requestCode == 102 && resultCode == 1) {
            String result = data.getStringExtra("country");
            if (getString(R.string.Country_china).equals(result)) {
                result = "China";
            }
            if (!TextUtils.isEmpty(result)) {
                Cons.regMap.setRegCountry(result);
                mTvCountry.setText(result);
            }
        }
    }

}
