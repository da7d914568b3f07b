/*
 * Shows one plant from an event record on a map and offers navigation to it in an installed map
 * app. The record arrives as JSON under EVENT_JSON: jumpActivity puts it, and initIntent parses it
 * into the name, the address and the mLat/mLng strings. onMapReady then stores the map, starts
 * location handling and drops the plant marker. Fixes flow through onMyLocationChange into
 * mLocation, which the navigation dialog uses as a start point. mMap is assigned only in
 * onMapReady, so every method that touches the map depends on that callback having run.
 */
package com.welbedex.shinephone.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.map.BaiduMap2Activity;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GPSUtil;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class GoogleMap2Activity extends DemoBase implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMyLocationChangeListener {
    /**
     * Intent extra key shared by jumpActivity, which writes the event JSON, and initIntent, which
     * reads it.
     */
    public static String EVENT_JSON = "event_json";
    /**
     * Each goNaviBy method appends its coordinates to one of these URI prefixes. The *_APP package
     * names are what isApplicationInstall checks and what the market page opens.
     */
    private final String BAIDU_MAP_NAVI_URI = "baidumap://map/navi?coord_type=" + Constant.LOCATION_COORTYPE + "&location=";
    private final String GAODE_MAP_NAVI_URI = "androidamap://navi?sourceApplication=";
    private final String GOOGLE_MAP_NAVI_URI = "google.navigation:q=";
    private final String QQ_MAP_NAVI_URI = "qqmap://map/routeplan?type=drive&coord_type=1&referer=YOUR_QQ_MAP_KEY&fromcoord=";
    private final String BAIDU_MAP_APP = "com.baidu.BaiduMap";
    private final String GAODE_MAP_APP = "com.autonavi.minimap";
    private final String GOOGLE_MAP_APP = "com.google.android.apps.maps";
    private final String QQ_MAP_APP = "com.tencent.map";
    private final String QQ_MAP_URL = "http://apis.map.qq.com/uri/v1/routeplan?type=drive&";
    private final String QQ_KEY = "YOUR_QQ_MAP_KEY";

    /**
     * The plant coordinates are kept as strings and spliced straight into the navigation URIs.
     * initIntent replaces these defaults, and onMapReady parses them with Double.parseDouble.
     */
    private String mLng = "0";
    private String mLat = "0";
    private String mAddress = "";
    /**
     * navPackages and navTitles must keep the same order. A dialog position indexes both and also
     * selects the case in jumpLocation: 0 QQ_MAP_APP, 1 BAIDU_MAP_APP, 2 GAODE_MAP_APP, 3
     * GOOGLE_MAP_APP.
     */
    private String[] navPackages = {QQ_MAP_APP,BAIDU_MAP_APP,GAODE_MAP_APP,GOOGLE_MAP_APP}; //跳转APP包名集合
    private String[] navTitles ;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.ivAddress)
    ImageView mIvAddress;
    @BindView(R.id.tvPlantName)
    TextView mTvPlantName;
    @BindView(R.id.tvAddress)
    TextView mTvAddress;

    private GoogleMap mMap;
    private MarkerOptions myLocationMark;
    private Location mLocation;
    private boolean isFirst = true;
    private LatLng mCenterLatlng;
    private OVUserCenterDataBean.EventMessBeanListBean mEventBean;
    private String mEventJson;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Copies the current resource locale into the JVM default and into the base context's
        // resources, so that Locale.getDefault() matches the locale the screen is shown in.
        Locale myLocale = getResources().getConfiguration().locale;
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_google_map2);
        ButterKnife.bind(this);
        // initIntent runs after ButterKnife.bind because it writes to the bound name and address
        // views.
        initIntent();
        navTitles = new String[]{getString(R.string.m腾讯地图),getString(R.string.m百度地图),getString(R.string.m高德地图),getString(R.string.m谷歌地图)};
        // The map loads asynchronously, and mMap is set only when onMapReady is called back.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Called from onMapReady. With the permission already held it enables location at once;
     * otherwise it requests the permission with code 11004, and onPermissionsGranted finishes the
     * job.
     */
    private void getMyLocation() {
        //是否拥有权限
        if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            initNewLocation();
        } else {
            EasyPermissions.requestPermissions(this, String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m位置权限)), 11004, PermissionCodeUtil.PERMISSION_LOCATION);
        }
    }

    /**
     * Needs mMap, which both callers reach only after onMapReady. Turns on the map's own location
     * layer, hides its built-in my-location button and registers this activity for fix updates.
     */
    @SuppressLint("MissingPermission")
    public void initNewLocation() {
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.setOnMyLocationChangeListener(this);
    }

    /**
     * 在当前位置放置标记（仅限中国境内）
     */
    public void moveMyLocation(Location location) {
        if (location == null || GPSUtil.outOfChina(location.getLatitude(), location.getLongitude())) {
            return;
        }

        // GPSUtil.gps84_To_Gcj02 returns a pair read here as index 0 latitude and index 1
        // longitude. The converted point, not the raw fix, becomes the marker position.
        double[] doubles = GPSUtil.gps84_To_Gcj02(location.getLatitude(), location.getLongitude());

        LatLng latlng = new LatLng(doubles[0], doubles[1]);
        placeMarkerOnMap(latlng);
    }

    protected void placeMarkerOnMap(LatLng location) {
        // Only the first call adds a marker. myLocationMark is never cleared, so later positions
        // are ignored.
        if (myLocationMark == null) {
            myLocationMark = new MarkerOptions().position(location);
            mMap.addMarker(myLocationMark);
        }
    }

    private void moveCenter(LatLng location) {
        if (location == null) {
            return;
        }

        mCenterLatlng = location;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mCenterLatlng, 16));
    }

    private void moveCenter(Location location) {
        if (location == null) {
            return;
        }

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        moveCenter(latLng);
    }

    private void initIntent() {
        Intent intent = getIntent();
        mEventJson = intent.getStringExtra(EVENT_JSON);
        // Precondition: the EVENT_JSON extra must hold an event object, because the bean's getters
        // are called right away without a null check.
        mEventBean = new Gson().fromJson(mEventJson, OVUserCenterDataBean.EventMessBeanListBean.class);
        // Java concatenation writes "null" for null parts, so the text is empty only when all
        // three values are empty strings. For example, "A" + "B" + "" gives "AB".
        String address = mEventBean.getCountry()+mEventBean.getCity()+mEventBean.getPlantAddress();
        if(!TextUtils.isEmpty(address)){
            mTvAddress.setText(address);
        }
        mTvPlantName.setText(mEventBean.getPlantName());
        mLng = mEventBean.getPlant_lng();
        mLat = mEventBean.getPlant_lat();
    }

    /**
     * Entry point for other screens. The same JSON string is forwarded unchanged when ivChange
     * switches to BaiduMap2Activity.
     */
    public static void jumpActivity(Activity act, String eventJson) {
        Intent intent = new Intent(act, GoogleMap2Activity.class);
        intent.putExtra(EVENT_JSON, eventJson);
        act.startActivity(intent);
    }


    @OnClick({R.id.ivBack, R.id.ivAddress, R.id.ivChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivAddress:
                try {
                    jumpLocation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivChange:
                // After confirmation it opens BaiduMap2Activity with the same event JSON and
                // finishes this screen, so going back does not return here.
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.reminder))
                        .setWidth(0.7f)
                        .setText(getString(R.string.m切换) + " " + getString(R.string.m高德地图))
                        .setNegative(getString(R.string.all_no), null)
                        .setPositive(getString(R.string.all_ok), v -> {
                            BaiduMap2Activity.jumpActivity(GoogleMap2Activity.this, mEventJson);
                            finish();
                        })
                        .show(getSupportFragmentManager());

                break;
            default:
                break;
        }
    }

    /**
     * Shows navTitles as a list, and the chosen position picks both the package in navPackages and
     * the case below. For example, position 1 with that app installed passes "30.5,114.3" built
     * from mLat and mLng. An app that is not installed gets a confirm dialog that opens its market
     * page instead.
     */
    private void jumpLocation() {
        try {
            new CircleDialog.Builder()
                    .setTitle(getString(R.string.m导航跳转))
                    .setWidth(0.7f)
                    .setGravity(Gravity.CENTER)
                    .setItems(navTitles, (parent, view, position, id) -> {
                        if(isApplicationInstall(navPackages[position])){
                            switch (position) {
                                case 0:
                                    // Uses the device's last fix as the start point. Before the
                                    // first location callback, mLocation is null and nothing opens.
                                    if (mLocation != null) {
                                        goNaviByQQMap(mLocation.getLatitude() + "," + mLocation.getLongitude()+"&tocoord=" + mLat + "," + mLng);
                                    }
                                    break;
                                case 1:
                                    goNaviByBaiDuMap(mLat + "," + mLng);
                                    break;
                                case 2:
                                    // "0" and "2" are passed through unchanged as the dev and
                                    // style query values.
                                    goNaviByGaoDeMap(mLat, mLng, "0", "2");
                                    break;
                                case 3:
                                    goNaviByGoogleMap(mLat, mLng, mAddress);
                                    break;
                                default:
                                    break;
                            }
                        }else{
                            new CircleDialog.Builder()
                                    .setTitle(getString(R.string.温馨提示))
                                    .setWidth(0.7f)
                                    .setText("APP "+getString(R.string.m未安装是否前往下载))
                                    .setNegative(getString(R.string.all_no), null)
                                    .setPositive(getString(R.string.all_ok), v -> launchAppDetail(navPackages[position],""))
                                    .show(getSupportFragmentManager());
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the first installed app in the order BAIDU_MAP_APP, then GAODE_MAP_APP. GOOGLE_MAP_APP
     * is tried only when QQ_MAP_APP is absent. If QQ_MAP_APP is the only one installed, or none
     * are, it does nothing.
     */
    private void navigateForDestination() {
        if (isApplicationInstall(BAIDU_MAP_APP)) {
            Log.e("Tminstore", "已安装百度地图");
            goNaviByBaiDuMap(mLat + "," + mLng);
        } else if (isApplicationInstall(GAODE_MAP_APP)) {
            Log.e("Tminstore", "已安装高德地图");
            goNaviByGaoDeMap(mLat, mLng, "1", "2");
        } else if (!isApplicationInstall(QQ_MAP_APP)) {
            if (isApplicationInstall(GOOGLE_MAP_APP)) {
                Log.e("Tminstore", "已安装谷歌地图");
                goNaviByGoogleMap(mLat, mLng, mAddress);
            }
        }
    }

    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转至腾讯地图网页导航
     *
     * @param startPoint 起点坐标
     * @param endPoint   终点坐标
     * @param policy     路线规划方式
     * @param appName    来源app名称
     */
    private void goNaviByTencentMap(String startPoint, String endPoint, String policy, String appName) {
        // Values are inserted without URL encoding. For example, start "1,2" and end "3,4" give
        // "...from=1,2&to=3,4&policy=...".
        Uri uri = Uri.parse(QQ_MAP_URL + "from=" + startPoint + "&to=" + endPoint + "&policy=" + policy + "&referer=" + appName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);

    }

    /**
     * 跳转至谷歌地图APP导航页
     *
     * @param lat      终点纬度
     * @param lon      终点经度
     * @param gAddress 地址（未使用）
     */
    private void goNaviByGoogleMap(String lat, String lon, String gAddress) {
        Uri gmmIntentUri = Uri.parse(GOOGLE_MAP_NAVI_URI + lat + "," + lon);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // setPackage pins the intent to GOOGLE_MAP_APP, so only that app can receive it.
        // jumpLocation checks that it is installed first.
        mapIntent.setPackage(GOOGLE_MAP_APP);
        startActivity(mapIntent);
    }

    /**
     * 跳转至百度地图APP导航页
     *
     * @param address 终点坐标
     */
    private void goNaviByBaiDuMap(String address) {
        Intent intent = new Intent();
        // address is appended as given, so a plant at "30.5","114.3" yields a URI ending in
        // "&location=30.5,114.3".
        intent.setData(Uri.parse(BAIDU_MAP_NAVI_URI + address));
        startActivity(intent);
    }

    /**
     * 跳转至QQ地图APP导航页
     *
     * @param address 起点及终点坐标
     */
    private void goNaviByQQMap(String address) {
        Intent intent = new Intent();
        // QQ_MAP_NAVI_URI already ends in "fromcoord=", so address must start with the start
        // coordinates and then add "&tocoord=" and the end point, as case 0 builds it.
        intent.setData(Uri.parse(QQ_MAP_NAVI_URI + address));

        startActivity(intent);

    }

    /**
     * 跳转至高德地图APP导航页
     *
     * @param lat  终点纬度
     * @param lon  终点经度
     * @param dev  坐标类型参数
     * @param tyle 导航方式
     */
    private void goNaviByGaoDeMap(String lat, String lon, String dev, String tyle) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        // For example, lat "30.5", lon "114.3", dev "0" and style "2" give GAODE_MAP_NAVI_URI +
        // "Test&lat=30.5&lon=114.3&dev=0&style=2".
        Uri uri = Uri.parse(GAODE_MAP_NAVI_URI + "Test&lat=" + lat + "&lon=" + lon + "&dev=" + dev + "&style=" + tyle);
        i.setData(uri);
        i.setPackage(GAODE_MAP_APP);
        startActivity(i);

    }

    /**
     * 是否安装了该应用
     *
     * @param packagename 包名
     * @return true 安装  false 未安装
     */
    private boolean isApplicationInstall(String packagename) {
        // Asks the package manager whether the app is installed.
        boolean isinstall;
        try {
            // Flags 0 requests no extra package data. Only whether NameNotFoundException is thrown
            // matters.
            getPackageManager().getPackageInfo(packagename, 0);
            isinstall = true;
        } catch (PackageManager.NameNotFoundException e) {
            isinstall = false;
        }
        return isinstall;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 11004:
                //是否拥有权限
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
                    initNewLocation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location == null) {
            return;
        }
        // Every non-null fix is stored for navigation. isFirst is cleared before moveMyLocation,
        // so only the first fix can place a marker, even when that fix is dropped as outside the
        // range.
        mLocation = location;
        if (isFirst) {
            isFirst = false;
            moveMyLocation(location);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setTrafficEnabled(true);
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setCompassEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);

        // Location setup starts here because initNewLocation needs mMap, which is assigned just
        // above.
        getMyLocation();

        //填充电站
        try {
            // Null or non-numeric mLat/mLng throw inside this try. The plant marker and the camera
            // move are then skipped, and the map keeps its default view.
            MarkerOptions markerOption = new MarkerOptions();
            LatLng plantLg = new LatLng(Double.parseDouble(mLat), Double.parseDouble(mLng));
            markerOption.position(plantLg);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.plant_map)));
            mMap.addMarker(markerOption);
            moveCenter(plantLg);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker-click handling.
        return false;
    }
}
