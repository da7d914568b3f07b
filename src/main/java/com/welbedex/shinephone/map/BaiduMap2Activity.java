/*
 * Shows one plant's position on an AMap map and hands navigation off to an installed map app.
 * onCreate parses the event JSON from the launching intent into the plant name, address and
 * lat/lng strings, sets the map language, then either starts the location layer (permission held)
 * or shows the plant marker and requests location permission, with onPermissionsGranted resuming
 * the first path. The isFirst flag is shared by both paths so the plant marker is added once.
 * Tapping the address opens a chooser over four apps backed by the parallel arrays navTitles and
 * navPackages, and the switch button restarts the screen as GoogleMap2Activity with the same JSON.
 */
package com.welbedex.shinephone.map;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.ServiceSettings;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.GoogleMap2Activity;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BaiduMap2Activity extends DemoBase {
    /**
     * Intent extra key: jumpActivity writes the event JSON under it and initIntent reads it back.
     */
    public static String EVENT_JSON = "event_json";
    MyLocationStyle myLocationStyle;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.tvPlantName)
    TextView mTvPlantName;
    @BindView(R.id.tvAddress)
    TextView mTvAddress;
    @BindView(R.id.ivAddress)
    ImageView mIvAddress;
    private AMap aMap;
    private LatLng mCenterLatlng;
    /**
     * Latest fix from the map's location listener; if none has arrived when initNewLocation runs,
     * it is seeded with the plant's own coordinates, so QQ navigation then starts at the plant.
     */
    private Location mLocation;
    private OVUserCenterDataBean.EventMessBeanListBean mEventBean;
    /**
     * Raw JSON kept alongside the parsed bean so it can be forwarded unchanged to
     * GoogleMap2Activity.
     */
    private String mEventJson;
    private final String BAIDU_MAP_NAVI_URI = "baidumap://map/navi?coord_type=" + Constant.LOCATION_COORTYPE + "&location=";
    private final String GAODE_MAP_NAVI_URI = "androidamap://navi?sourceApplication=";
    private final String GOOGLE_MAP_NAVI_URI = "google.navigation:q=";
    private final String QQ_MAP_NAVI_URI = "qqmap://map/routeplan?type=drive&coord_type=1&referer=YOUR_QQ_MAP_KEY&fromcoord=";

    private final String BAIDU_MAP_APP = "com.baidu.BaiduMap";
    private final String GAODE_MAP_APP = "com.autonavi.minimap";
    private final String GOOGLE_MAP_APP = "com.google.android.apps.maps";
    private final String QQ_MAP_APP = "com.tencent.map";

    private final String QQ_MAP_URL = "http://apis.map.qq.com/uri/v1/routeplan?type=drive&";
    private final String QQ_KEY="YOUR_QQ_MAP_KEY";
    /**
     * Plant coordinates as text, default "0", overwritten by initIntent; they are parsed with
     * Double.parseDouble for the marker and inserted verbatim into navigation URIs.
     */
    private String mLng = "0", mLat = "0", mAddress = "";
    /**
     * Parallel arrays: chooser row i shows navTitles[i] and launches the app in navPackages[i], in
     * the order QQ, Baidu, Gaode, Google; the switch in jumpLocation depends on this order.
     */
    private String[] navTitles, navPackages = {QQ_MAP_APP, BAIDU_MAP_APP, GAODE_MAP_APP, GOOGLE_MAP_APP};
    @BindView(R.id.ivChange)
    ImageView mIvChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map2);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind because it writes to the bound TextViews, and precede
        // getMyLocation because that reads mLat and mLng.
        initIntent();
        navTitles = new String[]{
                getString(R.string.m腾讯地图),
                getString(R.string.m百度地图),
                getString(R.string.m高德地图),
                getString(R.string.m谷歌地图)};
        // MapView must receive onCreate with the saved state before getMap; onResume, onPause and
        // onDestroy below forward the rest of the lifecycle.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // A language code of 0 selects Chinese for both map tiles and the search service; any
        // other value selects English.
        if (getLanguage() == 0) {
            aMap.setMapLanguage(AMap.CHINESE);
            ServiceSettings.getInstance().setLanguage(ServiceSettings.CHINESE);
        } else {
            aMap.setMapLanguage(AMap.ENGLISH);
            ServiceSettings.getInstance().setLanguage(ServiceSettings.ENGLISH);
        }
        getMyLocation();
        // The switch-to-Google button appears only when Google services are available; INVISIBLE
        // keeps its space in the layout.
        if (MyUtils.isGoogleAvailability(this)) {
            MyUtils.showAllView(mIvChange);
        } else {
            MyUtils.hideAllView(View.INVISIBLE, mIvChange);
        }
    }
    /**
     * Set to false once the plant marker is on the map, so initNewLocation after a permission
     * grant only recentres instead of adding a second marker.
     */
    private boolean isFirst=true;
    private void getMyLocation() {
        // Without permission the marker is shown at once and request code 11004 is used, which
        // onPermissionsGranted matches to call initNewLocation.
        if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            initNewLocation();
        } else {
            showPlantMarker();
            EasyPermissions.requestPermissions(this,
                    String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m位置权限)),
                    11004, PermissionCodeUtil.PERMISSION_LOCATION);
        }
    }

    /**
     * 初始化定位蓝点，并在地图上标记电站位置
     */
    public void initNewLocation() {
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        // 15000 ms means the location dot refreshes every 15 seconds.
        myLocationStyle.interval(15000);//连续定位间隔（毫秒）
        myLocationStyle.myLocationType(5);
        // The inflated view is rendered into a bitmap for the location icon, so it needs no
        // parent.
        View view = LayoutInflater.from(this).inflate(R.layout.item_gaode_icon, null);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(view));// 设置自定义定位图标
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setMyLocationEnabled(true);


        // Each non-null fix replaces mLocation; null fixes are ignored, keeping the previous or
        // seeded value.
        aMap.setOnMyLocationChangeListener(location -> {
            if (location != null) {
                mLocation = location;
            }
        });
        try {
            //地图定位点
            MarkerOptions markerOption = new MarkerOptions();
            // A non-numeric or null coordinate throws here and the catch below drops the marker
            // and the recentre.
            LatLng plantLg = new LatLng(Double.parseDouble(mLat), Double.parseDouble(mLng));
            markerOption.position(plantLg);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.plant_map)));
            if (isFirst) {
                aMap.addMarker(markerOption);
                isFirst = false;
            }
            // Runs on every call, so the camera returns to the plant even when the marker is
            // skipped.
            moveCenter(plantLg);
            if (mLocation == null) {
                mLocation = new Location("");
                mLocation.setLatitude(Double.parseDouble(mLat));
                mLocation.setLongitude(Double.parseDouble(mLng));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used only when permission is missing; it adds the marker unconditionally and clears isFirst
     * so a later initNewLocation does not repeat it.
     */
    private void showPlantMarker() {
        try {
            LatLng plantLg = new LatLng(Double.parseDouble(mLat), Double.parseDouble(mLng));
            aMap.addMarker(new MarkerOptions().position(plantLg)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.plant_map))));
            isFirst = false;
            moveCenter(plantLg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remembers the target and jumps the camera there without animation at zoom level 15.
     */
    private void moveCenter(LatLng location) {
        if (location != null) {
            mCenterLatlng = location;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mCenterLatlng, 15));
        }
    }

    private void moveCenter(Location location) {
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            moveCenter(latLng);
        }
    }

    private void initIntent() {
        Intent intent = getIntent();//获取intent中携带的数据
        mEventJson = intent.getStringExtra(EVENT_JSON);
        mEventBean = new Gson().fromJson(mEventJson, OVUserCenterDataBean.EventMessBeanListBean.class);
        // Parts are joined with no separator, e.g. "China" + "Shenzhen" + "Road 1" gives
        // "ChinaShenzhenRoad 1"; the label keeps its layout text only when all three are empty.
        String address = mEventBean.getCountry() + mEventBean.getCity() + mEventBean.getPlantAddress();
        if (!TextUtils.isEmpty(address)) {
            mTvAddress.setText(address);
        }
        mTvPlantName.setText(mEventBean.getPlantName());

        // Kept as strings because they are both parsed into a LatLng and appended as-is to
        // navigation URIs.
        mLng = mEventBean.getPlant_lng();
        mLat = mEventBean.getPlant_lat();
    }

    /**
     * Entry point for other screens: packs the event JSON under EVENT_JSON and starts this
     * activity.
     */
    public static void jumpActivity(Activity act, String eventJson) {
        Intent intent = new Intent(act, BaiduMap2Activity.class);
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
                    // Exceptions from building or showing the chooser are printed and leave the
                    // screen unchanged.
                    jumpLocation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivChange:
                // On confirm the Google map screen starts with the same JSON and this one
                // finishes, so the two do not stack.
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.reminder))
                        .setWidth(0.7f)
                        .setText(getString(R.string.m切换) + " " + getString(R.string.m谷歌地图))
                        .setNegative(getString(R.string.all_no), null)
                        .setPositive(getString(R.string.all_ok), v -> {
                            GoogleMap2Activity.jumpActivity(this, mEventJson);
                            finish();
                        })
                        .show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    private void jumpLocation() {
        //--------------- 在选项中展示list 里面是String类型-----------------
        try {
            new CircleDialog.Builder()
                    .setTitle(getString(R.string.m导航跳转))
                    .setWidth(0.7f)
                    .setGravity(Gravity.CENTER)
                    .setItems(navTitles, (parent1, view, position, id) -> {
                        // Install check uses the package at the same index as the tapped title; a
                        // missing app leads to an offer to open its store page instead.
                        if (isApplicationInstall(navPackages[position])) {
                            switch (position) {
                                case 0:
                                    // Route runs from the current fix to the plant: a fix at
                                    // 22.5,114.0 and a plant at 22.6,114.1 give
                                    // "22.5,114.0&tocoord=22.6,114.1"; with no fix the plant is
                                    // used as both ends.
                                    if (mLocation != null) {
                                        goNaviByQQMap(mLocation.getLatitude()+","+mLocation.getLongitude()+"&tocoord="+  mLat + "," + mLng);
                                    } else {
                                        goNaviByQQMap(mLat+","+mLng+"&tocoord="+  mLat + "," + mLng);
                                    }
                                    break;
                                case 1:
                                    // Baidu takes a single "lat,lng" destination in the coordinate
                                    // type fixed by BAIDU_MAP_NAVI_URI.
                                    goNaviByBaiDuMap(mLat + "," + mLng);
                                    break;
                                case 2:
                                    // Gaode receives the plant's latitude and longitude plus dev
                                    // "0" and style "2", passed as-is into its URI.
                                    goNaviByGaoDeMap(mLat, mLng, "0", "2");
                                    break;
                                case 3:
                                    goNaviByGoogleMap(mLat, mLng, mAddress);
                                    break;
                            }
                        } else {
                            new CircleDialog.Builder()
                                    .setTitle(getString(R.string.温馨提示))
                                    .setWidth(0.7f)
                                    .setText("APP " + getString(R.string.m未安装是否前往下载))
                                    .setNegative(getString(R.string.all_no), null)
                                    .setPositive(getString(R.string.all_ok), v -> launchAppDetail(navPackages[position], ""))
                                    .show(getSupportFragmentManager());
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Map resources are released along with the activity.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    private void navigateForDestination() {
        if (isApplicationInstall(BAIDU_MAP_APP)) {
            Log.e("Tminstore", "已安装百度地图");
            this.goNaviByBaiDuMap(mLat + "," + mLng);
            return;
        }
        if (isApplicationInstall(GAODE_MAP_APP)) {
            Log.e("Tminstore", "已安装高德地图");
            this.goNaviByGaoDeMap(mLat, mLng, "1", "2");
            return;
        }
        if (!isApplicationInstall(QQ_MAP_APP) && isApplicationInstall(GOOGLE_MAP_APP)) {
            Log.e("Tminstore", "已安装谷歌地图");
            this.goNaviByGoogleMap(mLat, mLng, mAddress);
            return;
        }
    }

    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // NEW_TASK flag starts the store in its own task rather than this activity's.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 腾讯地图规划路线
     *
     * @param policy 规划策略
     */
    private void goNaviByTencentMap(String startPoint, String endPoint, String policy, String appName) {
        Uri uri = Uri.parse("http://apis.map.qq.com/uri/v1/routeplan?" +
                "type=drive&from=" + startPoint +
                "&to=" + endPoint +
                "&policy=" + policy +
                "&referer=" + appName);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * 调用谷歌客户端进行导航
     */
    private void goNaviByGoogleMap(String lat, String lon, String address) {
        // Builds google.navigation:q=lat,lon and pins the intent to the Google Maps package, so
        // only that app can handle it.
        Uri uri = Uri.parse("google.navigation:q=" + lat + "," + lon);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    /**
     * 调用百度地图客户端进行导航
     *
     * @param address 目的地址，坐标系为Constant.LOCATION_COORTYPE,格式：lat,lon
     */
    private void goNaviByBaiDuMap(String address) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(BAIDU_MAP_NAVI_URI + address));
        startActivity(intent);
    }

    /**
     * 腾讯地图调路线
     */
    private void goNaviByQQMap(String address) {
        Intent intent = new Intent();
        // The argument supplies fromcoord and the tocoord segment together, e.g.
        // "22.5,114.0&tocoord=22.6,114.1".
        intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&coord_type=1&referer=YOUR_QQ_MAP_KEY&fromcoord=" + address));
        startActivity(intent);
    }

    /**
     * 调用高德客户端进行导航
     *
     * @param dev 坐标是否偏移
     * @param sty 算路方式
     */
    private void goNaviByGaoDeMap(String lat, String lon, String dev, String sty) {
        StringBuilder builder = new StringBuilder(GAODE_MAP_NAVI_URI);
        builder.append("Test");
        builder.append("&lat=" + lat);
        builder.append("&lon=" + lon);
        builder.append("&dev=" + dev);
        builder.append("&style=" + sty);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = Uri.parse(builder.toString());
        intent.setData(uri);
        // Pinning to the Gaode package keeps other apps from answering the androidamap scheme.
        intent.setPackage(GAODE_MAP_APP);
        startActivity(intent);
    }

    private boolean isApplicationInstall(String packageName) {
        // Install detection asks the package manager whether the package is known.
        try {
            // Flags 0 requests only basic package info; any exception other than
            // NameNotFoundException propagates to the caller.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 11004 matches the request in getMyLocation; location permission is checked again
        // because a grant can cover only part of the requested group.
        switch (requestCode) {
            case 11004:
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
                    initNewLocation();
                }
                break;
            default:
                break;
        }
    }
}
