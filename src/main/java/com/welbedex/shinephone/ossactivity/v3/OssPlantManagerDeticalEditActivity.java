/*
 * Loads one power plant's stored details from the server into an edit form, lets an administrator
 * change them through dialogs, pickers and sub-screens, then posts the values back when the
 * header's OK text is tapped. onCreate reads the intent bean first, which supplies plantId,
 * userName, name and alias, and only then requests the full plant record, because that request
 * needs mPlantId. Shared fields (mPlantType, mUnit, mTimeZone, lat/lng, mCity, mPath1, mPath2)
 * hold the current choices; the fetch callback, the pickers, the location listener and
 * onActivityResult write them, and refresh() reads them with the text fields. Images go from
 * gallery or camera through a crop screen, and mImgType decides which of two image slots receives
 * the cropped path.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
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

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.BigPictureActivity;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.v2.ManualLocationActivity;
import com.welbedex.shinephone.adapter.SNAdapter;
import com.welbedex.shinephone.bean.ossv2.OssPlantManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssPlantManagerDeticalEditBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.AddCQ;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.ImagePathUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PhotoUtil;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 管理员修改电站
 */
public class OssPlantManagerDeticalEditActivity extends DemoBase {


    /**
     * Request code for the gallery pick; its result is handed on to a crop step in
     * onActivityResult.
     */
    private static final int CODE_GALLERY_REQUEST = 101;
    /**
     * Request code for the camera; its value equals the one used to start CountryActivity, so
     * onActivityResult tells the two apart only by resultCode (1 for the country screen, RESULT_OK
     * for the camera).
     */
    private static final int CODE_CAMERA_REQUEST = 102;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.ivPlantImg)
    ImageView mIvPlantImg;
    @BindView(R.id.llPlantImg)
    LinearLayout mLlPlantImg;
    @BindView(R.id.etAlias)
    EditText mEtAlias;
    @BindView(R.id.etPlantName)
    EditText mEtPlantName;
    @BindView(R.id.tvPlantType)
    TextView mTvPlantType;
    @BindView(R.id.tvInstallTime)
    TextView mTvInstallTime;
    @BindView(R.id.llInstallTime)
    LinearLayout mLlInstallTime;
    @BindView(R.id.etPower)
    EditText mEtPower;
    @BindView(R.id.tvLocation)
    TextView mTvLocation;
    @BindView(R.id.llLocation)
    LinearLayout mLlLocation;
    @BindView(R.id.ivLocationImg)
    ImageView mIvLocationImg;
    @BindView(R.id.llLocationImg)
    LinearLayout mLlLocationImg;
    @BindView(R.id.tvUnit)
    TextView mTvUnit;
    @BindView(R.id.etMoney)
    EditText mEtMoney;
    @BindView(R.id.llUnit)
    LinearLayout mLlUnit;
    @BindView(R.id.etMei)
    EditText mEtMei;
    @BindView(R.id.etCO2)
    EditText mEtCO2;
    @BindView(R.id.etSO2)
    EditText mEtSO2;
    @BindView(R.id.tvTimeZ)
    TextView mTvTimeZ;
    @BindView(R.id.llTimeZ)
    LinearLayout mLlTimeZ;
    @BindView(R.id.tvCountry)
    TextView mTvCountry;
    @BindView(R.id.llCountry)
    LinearLayout mLlCountry;
    @BindView(R.id.relativeLayout1)
    RelativeLayout mRelativeLayout1;
    private String[] photoTypes;
    private String[] plantTypes;
    private PopupWindow canlenderPopup;
    private File iconFile;
    private PopupWindow popup;
    private SNAdapter spadapter;
    /**
     * Timezone offset sent as "timezone"; it starts at "8" and is replaced by the server value in
     * getPlantInfo or by a pick in addTimezone.
     */
    private String mTimeZone = "8";
    /**
     * The value -1 means "no coordinate": the location text shows a blank in its place and
     * refresh() sends an empty string for jd/wd.
     */
    double lat = -1, lng = -1;
    private String mCity;
    private File imageFile;
    private Uri imageUri;
    private Uri cropImageUri;
    /**
     * moneyUnit and moneyTitle are parallel arrays of 27 entries each: index i of moneyTitle is
     * displayed and index i of moneyUnit is what gets sent.
     */
    private String[] moneyUnit;
    private String[] moneyTitle;
    /**
     * Stays null until a server unit id matches moneyUnit or the user picks a currency; sent as
     * "zjsy_uint".
     */
    private String mUnit;
    /**
     * Selects the image slot: 1 for the plant image, 2 for the location image. It is set before
     * the photo dialog opens and read when the crop result arrives, so it must not change in
     * between.
     */
    private int mImgType = 1;
    /**
     * Local paths of the chosen images, sent as "file1" and "file2"; an empty string means no
     * image was chosen and also stops the full-size preview from opening.
     */
    private String mPath1 = "";
    private String mPath2 = "";

    /**
     * Intent extra key for the list bean passed in by actionStart.
     */
    public static final String OSS_BEAN = "oss_bean";
    /**
     * Read from the "serverId" extra with -1 when absent, and sent unchanged as "serverId".
     */
    private int mServerId;
    private OssPlantManagerBean.Pager.Data mBean;
    private String mUserName;
    private String mPlantName;
    private String mPlantId;
    /**
     * Index into plantTypes; the same number is shown through plantTypes and sent as "plantType".
     */
    private int mPlantType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_plant_manager_detical_edit);
        ButterKnife.bind(this);
        // initString must run before getPlantInfo, whose callback indexes plantTypes, moneyUnit
        // and moneyTitle.
        initString();
        initHeaderView();
        // initIntent must run before getPlantInfo because the request reads mPlantId; when the
        // extra bean is missing, mPlantId stays null.
        initIntent();
        getPlantInfo();
        // The location client is only built here; it is started later, on demand, from
        // getLocationReal.
        initLocGaoDe();
    }

    /**
     * Configures a single-shot, battery-saving location request with caching off; the same client
     * is reused for every attempt, including the retry offered by the listener.
     */
    private void initLocGaoDe() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置是否开启定位缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // Address data is requested so the result carries the city that the listener copies into
        // mCity.
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Only request code 11004 (location) is handled; grants for the storage (11002) and camera
     * (11001) requests fall through the switch without action. The permission check is repeated
     * because the callback can report a partial grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 11004:
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
                    getLocationReal();
                }
                break;
        }
    }

    /**
     * plantTypes has three entries when getLanguage() returns 0 and two otherwise; a picked
     * position is stored directly as the plant type.
     */
    private void initString() {
        if (getLanguage() == 0) {
            plantTypes = new String[]{getString(R.string.m户用电站), getString(R.string.m工商业电站), getString(R.string.m扶贫电站)};
        } else {
            plantTypes = new String[]{getString(R.string.m户用电站), getString(R.string.m工商业电站)};
        }
        photoTypes = new String[]{getString(R.string.all_photo_album), getString(R.string.all_photograph)};
        // Titles and unit ids line up by index, e.g. position 2 shows "EUR(€)" and sends "euro".
        moneyTitle = new String[]{"RMB(￥)", "USD($)", "EUR(€)", "AUD($A)", "JPY(￥)", "GBP(￡)", "NT($)", "CAD($)", "THP(?)", "INR(Rs)", "NZD($)", " HUF(FT)", "VND(D)", "LAK(K)", "KHR(CR)", "PHP(Ph)",
                "MYR($)", "SGD($)", "BUK(K)", "LKR(S)", "IDR(Rps)", "ISK(I.Kr)", "DKK(D.Kr)", "NOK(N.Kr)", "BRC($)", "ARP(Arg.P)", "ZAR(R)"};
        moneyUnit = new String[]{"rmb", "dallor", "euro", "aud", "jpy", "gbp", "twd", "cad", "thp", "inr", "nzd", "huf", "vnd", "lak", "khr", "php", "myr", "sgd", "buk", "lkr"
                , "idr", "isk", "dkk", "nok", "brc", "arp", "zar"};
    }

    /**
     * The back arrow closes the screen without sending anything; the OK text on the right is the
     * only path to refresh().
     */
    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> {
            finish();
        });
        setHeaderTitle(headerView, getString(R.string.fragment1_edit));
        setHeaderTvTitle(headerView, getString(R.string.all_ok), v -> {
            refresh();
        });
    }

    /**
     * Posts plantId to the plant lookup URL. On result 1 it parses "obj" with Gson and fills every
     * form field; any other result shows the server's msg through OssUtils. Exceptions are caught
     * and logged, so a bad response leaves the form as initIntent set it. LoginError does nothing.
     */
    private void getPlantInfo() {
        PostUtil.post(OssUrls.postOssPlantManageGetPlant(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", mPlantId);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        Gson gson = new Gson();
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        OssPlantManagerDeticalEditBean bean = gson.fromJson(String.valueOf(obj), OssPlantManagerDeticalEditBean.class);
                        if (bean != null) {
                            try {
                                mPlantType = bean.getPlantType();
                                // The server's plantType is used directly as an index into
                                // plantTypes; the list has three entries only when getLanguage()
                                // is 0, so type 2 in other languages throws.
                                mTvPlantType.setText(plantTypes[mPlantType]);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // mPlantType keeps the server's type, so a save without a new
                                // pick sends it back unchanged.
                            }
                            // Overwrites the name initIntent copied from the list bean with the
                            // server's value.
                            mEtPlantName.setText(bean.getPlantName());
                            mTvInstallTime.setText(bean.getCreateDateText());
                            // An empty install date falls back to today in yyyy-MM-dd, the same
                            // format the calendar picker writes.
                            if (TextUtils.isEmpty(bean.getCreateDateText())) {
                                mTvInstallTime.setText(MyUtils.getFormatDate("yyyy-MM-dd", null));
                            }
                            mEtPower.setText(String.valueOf(bean.getNominalPower()));
                            mEtMoney.setText(String.valueOf(bean.getFormulaMoney()));
                            String unitId = bean.getFormulaMoneyUnitId();
                            if (!TextUtils.isEmpty(unitId)) {
                                // The server's unit id is looked up in moneyUnit and its index
                                // picks the title, e.g. "aud" gives index 3 and "AUD($A)". An
                                // unknown id gives -1, which the range check rejects, leaving the
                                // title and mUnit unchanged.
                                List<String> unitList = Arrays.asList(moneyUnit);
                                int index = unitList.indexOf(unitId);
                                if (index < moneyTitle.length && index >= 0) {
                                    mTvUnit.setText(moneyTitle[index]);
                                    mUnit = unitId;
                                }
                            }
                            mEtMei.setText(String.valueOf(bean.getFormulaCoal()));
                            mEtCO2.setText(String.valueOf(bean.getFormulaCo2()));
                            mEtSO2.setText(String.valueOf(bean.getFormulaSo2()));
                            // Shown with a "GMT" prefix (8 becomes "GMT8") while mTimeZone keeps
                            // the bare value for sending.
                            mTvTimeZ.setText(String.format("GMT%s", bean.getTimezone()));
                            mTimeZone = String.valueOf(bean.getTimezone());
                            mTvCountry.setText(bean.getCountry());
                            // An empty country is shown as "China".
                            if (TextUtils.isEmpty(bean.getCountry())) {
                                mTvCountry.setText("China");
                            }
                            mCity = bean.getCity();
                            // lat is parsed before lng, so if only lng fails, lat keeps the new
                            // value and lng stays at -1.
                            try {
                                lat = Double.valueOf(bean.getPlant_lat());
                                lng = Double.valueOf(bean.getPlant_lng());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The city goes on its own line above the coordinates when it is
                            // present and is not the literal text "null"; a coordinate still at -1
                            // prints as a blank, e.g. lat 30.5 with no lng gives "(lat:30.5;lng:
                            // )".
                            if (!TextUtils.isEmpty(mCity) && !"null".equals(mCity)) {
                                mTvLocation.setText(new StringBuilder().append(mCity).append("\n(lat:").append(lat == (-1) ? " " : lat)
                                        .append(";lng:").append(lng == (-1) ? " " : lng).append(")").toString());
                            } else {
                                mTvLocation.setText(new StringBuilder().append("(lat:").append(lat == (-1) ? " " : lat)
                                        .append(";lng:").append(lng == (-1) ? " " : lng).append(")").toString());
                            }

                        }
                    } else {
                        OssUtils.showOssToastOrDialog(OssPlantManagerDeticalEditActivity.this, jsonObject.getString("msg"), result, 1, true, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    //处理电站信息
    public void refresh() {
        // Shows a progress dialog, gathers the form into a map and posts it with AddCQ.postUp; the
        // response's result and msg are handed to MyControl.circlerDialog. Parse errors are only
        // logged and the error callback is empty.
        Mydialog.Show(mContext);
        Map<String, Object> params = new HashMap<>();
        // userName comes from the intent bean; plantName is what the plant name field holds.
        params.put("serverId", String.valueOf(mServerId));
        params.put("plantId", mPlantId);
        params.put("userName", mUserName);
        params.put("plantName", String.valueOf(mEtPlantName.getText()).trim());
        // plantType goes in as an Integer; the map is Object-valued, while the other values are
        // strings or null.
        params.put("plantType", mPlantType);
        params.put("alias", String.valueOf(mEtAlias.getText()).trim());
        params.put("addDate", String.valueOf(mTvInstallTime.getText()).trim());
        params.put("designPower", String.valueOf(mEtPower.getText()).trim());
        params.put("city", mCity);
        params.put("timezone", mTimeZone);
        // jd carries the longitude and wd the latitude; -1 becomes an empty string.
        params.put("jd", lng == -1 ? "" : String.valueOf(lng));
        params.put("wd", lat == -1 ? "" : String.valueOf(lat));
        params.put("zjsy", String.valueOf(mEtMoney.getText()).trim());
        params.put("zjsy_uint", mUnit);
        params.put("coal", String.valueOf(mEtMei.getText()).trim());
        params.put("co2", String.valueOf(mEtCO2.getText()).trim());
        params.put("so2", String.valueOf(mEtSO2.getText()).trim());
        String country = String.valueOf(mTvCountry.getText()).trim();
        // The localized name for China is mapped back to "China", the same value getPlantInfo uses
        // as its default.
        if (getString(R.string.Country_china).equals(country)) {
            country = "China";
        }
        params.put("country", country);
        // Empty paths are sent when no new image was chosen.
        params.put("file1", mPath1);
        params.put("file2", mPath2);

        AddCQ.postUp(OssUrls.postOssPlantManageEdit(), params, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    String msg = jsonObject.getString("msg");
                    MyControl.circlerDialog(OssPlantManagerDeticalEditActivity.this, msg, result, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {

            }
        });
    }

    /**
     * Copies account name, plant id, name and alias from the list bean; with no bean only
     * mServerId is set and the plant id stays null.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mServerId = intent.getIntExtra("serverId", -1);
            mBean = intent.getParcelableExtra(OSS_BEAN);
            if (mBean != null) {
                mUserName = mBean.getAccountName();
                mPlantName = mBean.getPlantName();
                mEtPlantName.setText(mPlantName);
                mPlantId = mBean.getpId();
                mEtAlias.setText(mBean.getAlias());
            }
        }
    }

    /**
     * Starts this screen with the server id and the plant row; the bean is passed as a Parcelable
     * extra.
     */
    public static void actionStart(Activity act, int serverId, OssPlantManagerBean.Pager.Data bean) {
        Intent intent = new Intent(act, OssPlantManagerDeticalEditActivity.class);
        intent.putExtra("serverId", serverId);
        intent.putExtra(OSS_BEAN, bean);
        act.startActivity(intent);
    }

    /**
     * Routes each row or image tap to its picker, dialog or preview.
     */
    @OnClick({R.id.llPlantImg, R.id.llPlantType, R.id.llInstallTime, R.id.llLocation, R.id.llLocationImg, R.id.llUnit, R.id.llTimeZ, R.id.llCountry, R.id.ivPlantImg, R.id.ivLocationImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llPlantImg:
                // The slot is fixed before the photo dialog so the later crop result lands in the
                // plant image.
                mImgType = 1;
                setServicPhoto();
                break;
            case R.id.llPlantType:
                setPlantType();
                break;
            case R.id.llInstallTime:
                getCalender(mLlInstallTime);
                break;
            case R.id.llLocation:
                location();
                break;
            case R.id.llLocationImg:
                mImgType = 2;
                setServicPhoto();
                break;
            case R.id.llUnit:
                // The tapped position indexes both parallel arrays, so the shown title and the
                // stored unit id always come from the same index.
                new CircleDialog.Builder(OssPlantManagerDeticalEditActivity.this).setWidth(0.7f)
                        .setItems(moneyTitle, (parent, view1, position, id) -> {
                            mTvUnit.setText(moneyTitle[position]);
                            mUnit = moneyUnit[position];
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
            case R.id.llTimeZ:
                addTimezone(mLlTimeZ);
                break;
            case R.id.llCountry:
                // CountryActivity's answer comes back through onActivityResult with request code
                // 102.
                Intent intent = new Intent(this, CountryActivity.class);
                startActivityForResult(intent, 102);
                break;
            case R.id.ivPlantImg:
                // The full-size preview opens only after an image has been chosen in this session;
                // BigPictureActivity receives the path and type 1.
                if (!TextUtils.isEmpty(mPath1)) {
                    Intent intent2 = new Intent(mContext, BigPictureActivity.class);
                    intent2.putExtra("path", mPath1);
                    intent2.putExtra("type", 1);
                    startActivity(intent2);
                }
                break;
            case R.id.ivLocationImg:
                if (!TextUtils.isEmpty(mPath2)) {
                    Intent intent3 = new Intent(mContext, BigPictureActivity.class);
                    intent3.putExtra("path", mPath2);
                    intent3.putExtra("type", 1);
                    startActivity(intent3);
                }
                break;
        }
    }

    /**
     * The list length follows initString, so the positions offered always exist in plantTypes; the
     * chosen position becomes mPlantType.
     */
    private void setPlantType() {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.m电站类型))
                .setWidth(0.7f)
                .setMaxHeight(0.5f)
                .setGravity(Gravity.CENTER)
                .setItems(plantTypes,
                        (parent, view, position, id) -> {
                            mPlantType = position;
                            mTvPlantType.setText(plantTypes[position]);
                        })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Offers album or camera; each branch checks its runtime permission and otherwise asks for it
     * with its own request code.
     */
    private void setServicPhoto() {
        new CircleDialog.Builder(OssPlantManagerDeticalEditActivity.this).configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
                params.animStyle = R.style.MyDialogStyle;
            }
        })
                .setItems(photoTypes, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // A file in the public Pictures folder named by the current milliseconds
                        // is prepared here; takePicture later replaces imageUri with its own.
                        imageFile = new File(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                System.currentTimeMillis() + ".jpg");
                        imageUri = Uri.fromFile(imageFile);
                        switch (i) {
                            case 0://相册
                                if (EasyPermissions.hasPermissions(OssPlantManagerDeticalEditActivity.this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                                    selectPicture();
                                } else {
                                    EasyPermissions.requestPermissions(OssPlantManagerDeticalEditActivity.this, String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m存储)),
                                            11002, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE);
                                }
                                break;
                            case 1://拍照
                                if (EasyPermissions.hasPermissions(OssPlantManagerDeticalEditActivity.this, PermissionCodeUtil.PERMISSION_CAMERA)) {
                                    takePicture();
                                } else {
                                    EasyPermissions.requestPermissions(OssPlantManagerDeticalEditActivity.this, String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m相机)),
                                            11001, PermissionCodeUtil.PERMISSION_CAMERA);
                                }
                                break;
                        }
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show();
    }

    /**
     * imageUri becomes the crop source when the camera returns RESULT_OK, so it must be set before
     * the camera starts.
     */
    public void takePicture() {
        imageUri = PhotoUtil.getImageUri(this, PhotoUtil.getFile());
        PhotoUtil.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
    }

    public void selectPicture() {
        PhotoUtil.openPic(this, CODE_GALLERY_REQUEST);
    }

    /**
     * Shows a CalendarView in a drop-down popup; picking a day writes it as yyyy-MM-dd and closes
     * the popup.
     */
    public void getCalender(View v) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.calender_item, null);
        contentView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_background));
        CalendarView calendar = contentView.findViewById(R.id.calendarView);
        calendar.setOnDateChangeListener((view, year1, month1, dayOfMonth) -> {
            // CalendarView months start at 0, hence the +1; month and day are zero-padded, so
            // month1 = 2 and day 5 give "-03-05".
            String dates = new StringBuilder()
                    .append(year1).append("-")
                    .append(((month1 + 1) < 10) ? "0" + (month1 + 1) : (month1 + 1)).append("-")
                    .append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth).toString();
            mTvInstallTime.setText(dates);
            canlenderPopup.dismiss();
        });
        // The popup is created once and then reused for later calls.
        if (canlenderPopup == null) {
            canlenderPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            canlenderPopup.setTouchable(true);
            // Returning false leaves touches unconsumed so the popup's own handling still runs.
            canlenderPopup.setTouchInterceptor((v1, event) -> false);
            canlenderPopup.setBackgroundDrawable(new ColorDrawable(0));
        }
        //显示PopupWindow
        canlenderPopup.showAsDropDown(v);
    }

    /**
     * When getLanguage() is not 0 the user chooses between automatic location, manual entry and
     * none (index 2, which does nothing); otherwise the device location is requested directly.
     */
    private void location() {
        if (getLanguage() != 0) {
            new CircleDialog.Builder(OssPlantManagerDeticalEditActivity.this)
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.m501选择位置获取方式))
                    .setGravity(Gravity.CENTER)
                    .setItems(new String[]{getString(R.string.m498自动获取), getString(R.string.m499手动输入), getString(R.string.m500不获取)}, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i == 0) {
                                getMyLocation();
                            } else if (i == 1) {
                                //手动输入地址
                                Intent intent = new Intent(OssPlantManagerDeticalEditActivity.this, ManualLocationActivity.class);
                                // ManualLocationActivity answers with request code 103, read in
                                // onActivityResult from Cons.regMap.
                                startActivityForResult(intent, 103);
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
     * Starts locating at once if location permission is held; otherwise asks with code 11004,
     * which onPermissionsGranted turns into getLocationReal.
     */
    private void getMyLocation() {
        if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            getLocationReal();
        } else {
            EasyPermissions.requestPermissions(this, String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m位置权限)),
                    11004, PermissionCodeUtil.PERMISSION_LOCATION);
        }
    }

    /**
     * Attaches the listener, shows a progress dialog and starts the single-shot request; the
     * listener dismisses that dialog.
     */
    private void getLocationReal() {
        mLocationClient.setLocationListener(mLocationListener);
        Mydialog.Show(this);
        mLocationClient.startLocation();
    }

    //声明AMapLocationClient对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    //定位回调监听器
    public AMapLocationListener mLocationListener = location -> {

        // Closing the dialog and stopping the client come first, so every outcome, even a null
        // location, ends the wait.
        Mydialog.Dismiss();
        //停止定位
        mLocationClient.stopLocation();
        if (null != location) {
            //errCode等于0代表定位成功，其他的为定位失败
            if (location.getErrorCode() == 0) {
                //解析定位结果
                String city = location.getCity();
                location.getCountry();
                location.getAddress();
                // A successful fix replaces mCity, lat and lng, the values refresh() sends.
                mCity = city;
                lat = location.getLatitude();
                lng = location.getLongitude();
                // Same display rule as getPlantInfo, except both coordinates are always real
                // numbers here.
                if (TextUtils.isEmpty(city) || "null".equals(city)) {
                    mTvLocation.setText("(lat:" + lat + ";lng:" + lng + ")");
                } else {
                    mTvLocation.setText(city + "\n" + "(lat:" + lat + ";lng:" + lng + ")");
                }
            } else {
                // Error codes 12 and 13 offer to open location settings via MyUtils.openLocation;
                // any other code offers a retry that shows the progress dialog again and restarts
                // the same client, whose listener is still attached.
                switch (location.getErrorCode()) {
                    case 12:
                    case 13:
                        new CircleDialog.Builder().setTitle(getString(R.string.utf_open_gprs)).setText(getString(R.string.是否跳转界面进行设置)).setWidth(0.7f)
                                .setNegative(getString(R.string.all_no), null)
                                .setPositive(getString(R.string.all_ok), v -> MyUtils.openLocation(mContext))
                                .show(getSupportFragmentManager());
                        break;
                    default:
                        new CircleDialog.Builder()
                                .setTitle(getString(R.string.geographydata_obtain_no))
                                .setText(getString(R.string.geographydata_obtain_again))
                                .setWidth(0.7f)
                                .setNegative(getString(R.string.all_no), null)
                                .setPositive(getString(R.string.all_ok), v -> {
                                    Mydialog.Show(OssPlantManagerDeticalEditActivity.this);
                                    mLocationClient.startLocation();
                                }).show(getSupportFragmentManager());
                        break;
                }

            }
        }
    };


    /**
     * Releases the location client; it can still be null if onCreate did not reach initLocGaoDe.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 102 is shared by CountryActivity and the camera; only a result code of 1
        // with a non-empty "country" extra updates the country field, and data is read without a
        // null check.
        if (requestCode == 102 && resultCode == 1) {
            String result = data.getStringExtra("country");
            if (!TextUtils.isEmpty(result)) {
                mTvCountry.setText(result);
            }
        }
        // The manual location screen leaves its values in Cons.regMap.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            mCity = Cons.regMap.getRegCity();
            try {
                // If parsing fails, whichever coordinate was not yet assigned keeps its earlier
                // value.
                lat = Double.parseDouble(Cons.regMap.getRegLat());
                lng = Double.parseDouble(Cons.regMap.getRegLng());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(mCity) || "null".equals(mCity)) {
                mTvLocation.setText("(lat:" + lat + ";lng:" + lng + ")");
            } else {
                mTvLocation.setText(mCity + "\n" + "(lat:" + lat + ";lng:" + lng + ")");
            }
        }
        // The picked image's Uri goes to PhotoUtil.startCropImageAct, and the Uri it returns is
        // kept as cropImageUri.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_GALLERY_REQUEST) {
            if (data != null) {
                cropImageUri = PhotoUtil.startCropImageAct(this, data.getData());
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == CODE_CAMERA_REQUEST) {
            cropImageUri = Uri.fromFile(PhotoUtil.getFile());
            PhotoUtil.startCrop(this, imageUri, cropImageUri);
        }
        // A finished crop is routed by UCrop's request code, whether the source was gallery or
        // camera.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(data);
        }
        // Crop errors are detected by result code alone, whatever the request code.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * Opens the Uri through the content resolver and decodes it; any failure is logged and yields
     * null.
     */
    private Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Resolves the crop output Uri to a file path with ImagePathUtil and stores it in the slot
     * picked by mImgType; a null output shows a failure toast instead.
     */
    private void handleCropResult(@NonNull Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            String path = ImagePathUtil.getRealPathFromUri(this, resultUri);
            addFileToRecyclerViewField(path);
            LogUtil.i("path==" + path);
        } else {
            toast(R.string.all_failed);
        }
    }

    /**
     * Logs the UCrop error and shows its message, or a generic failure toast when UCrop reports
     * none.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("TAG", "handleCropError: ", cropError);
            T.toast(cropError.getMessage());
        } else {
            toast(R.string.all_failed);
        }
    }

    private static final String SAMPLE_CROPPED_IMAGE_NAME = "Crop";

    /**
     * Writes the crop into the app cache directory as "Crop" followed by the current milliseconds
     * and ".jpg", after applying advancedConfig.
     */
    private void startCropActivity(@NonNull Uri uri) {
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
        destinationFileName += System.currentTimeMillis() + ".jpg";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = advancedConfig(uCrop);
        uCrop.start(this);
    }

    /**
     * Crops are saved as JPEG at quality 90.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        return uCrop.withOptions(options);
    }


    /**
     * Same as the String overload, using the file's absolute path.
     */
    public void addFileToRecyclerViewField(File file) {
        String path = file.getAbsolutePath();
        switch (mImgType) {
            case 1:
                mPath1 = path;
                GlideUtils.getInstance().showImageAct(this, path, mIvPlantImg);
                break;
            case 2:
                mPath2 = path;
                GlideUtils.getInstance().showImageAct(this, path, mIvLocationImg);
                break;
        }
    }

    /**
     * Stores the path in the slot chosen by mImgType and loads it into the matching ImageView; any
     * other mImgType value stores nothing.
     */
    public void addFileToRecyclerViewField(String filePath) {
        switch (mImgType) {
            case 1:
                mPath1 = filePath;
                GlideUtils.getInstance().showImageAct(this, filePath, mIvPlantImg);
                break;
            case 2:
                mPath2 = filePath;
                GlideUtils.getInstance().showImageAct(this, filePath, mIvLocationImg);
                break;
        }
    }



    /**
     * Builds 25 offsets, i = 0 giving "-12", i = 12 giving "0" and i = 24 giving "12"; positive
     * values carry no plus sign, so 5 shows as "GMT5". A new popup replaces the field on every
     * call.
     */
    public void addTimezone(View v) {
        // 时区列表 -12 到 +12
        final List<String> timezones = new ArrayList<String>();
        for (int i = 0; i < 25; i++) {
            timezones.add(String.valueOf(i - 12));
        }
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_frg1v2_recyclerview, null);
        ListView lv = contentView.findViewById(R.id.listView1);
        View flCon = contentView.findViewById(R.id.frameLayout);
        // Taps on the surrounding frame close the list without changing the timezone.
        flCon.setOnClickListener(v1 -> {
            if (popup != null) {
                popup.dismiss();
            }
        });
        // The list position maps straight to the timezones entry, which becomes mTimeZone and the
        // shown "GMT" text.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            mTimeZone = timezones.get(position);
            mTvTimeZ.setText(String.format("GMT%s", mTimeZone));
        });
        spadapter = new SNAdapter(this, timezones);
        lv.setAdapter(spadapter);
        popup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popup.setTouchable(true);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popup.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // The transparent background and drop-down anchor match the calendar popup; Popup_Anim
        // supplies the show and hide animation.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setAnimationStyle(R.style.Popup_Anim);
        popup.showAsDropDown(v);
    }
}
