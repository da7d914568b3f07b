/*
 * Lets the user pick a point on an AMap map and returns it to the caller as a MapLoctionBean under
 * MAP_LOCATION, with the point's coordinates and the city, country and address found by reverse
 * geocoding. Once location permission is held, initNewLocation installs the map listeners. The
 * first location fix centres the map. Each finished camera move stores the centre in mCenterLatlng
 * and starts a reverse geocode, whose callback fills centerBean and the marker text. Typed text
 * fetches input tips and the search button runs a POI search; both fill one suggestion list, and
 * tapping an entry moves the map there.
 */
package com.welbedex.shinephone.map;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.v2.MapSearchAdapter;
import com.welbedex.shinephone.bean.v2.MapLoctionBean;
import com.welbedex.shinephone.bean.v2.MapSearchBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the listener for reverse geocoding, POI search and input tips; those callbacks act
 * only on result code 1000, and any other code leaves the list and marker text as they were.
 */
public class BaiduMapActivity extends DemoBase implements GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {
    public static final String MAP_LOCATION = "map_location";

    double lat = -1;
    double lng = -1;

    private MapView mMapView = null;

    private AMap aMap;
    /**
     * Cleared on the first non-null fix, so later fixes only update mLocation and do not pull the
     * camera back from where the user moved it.
     */
    private boolean isFirst = true;
    /**
     * Latest location fix, used by the reset button; null until the first fix arrives.
     */
    private Location mLocation;
    MyLocationStyle myLocationStyle;

    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.ivReset)
    ImageView mIvReset;
    @BindView(R.id.tvMarker)
    TextView mTvMarker;
    private String cityCenter = "";
    private GeocodeSearch geocodeSearch;
    private PoiSearch poiSearch;
    /**
     * Holds city, country and address from the latest successful reverse geocode; created lazily
     * by that callback or by the confirm button, so it may carry only coordinates.
     */
    private MapLoctionBean centerBean;
    /**
     * The chosen point: set by moveCenter and by each finished camera move, and read by the
     * reverse-geocode callback and the confirm button.
     */
    private LatLng mCenterLatlng;
    @BindView(R.id.etSearch)
    EditText mEtSearch;
    @BindView(R.id.search)
    SearchView mSearch;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.flSearch)
    FrameLayout mFlSearch;
    @BindView(R.id.poiSugRV)
    RecyclerView mPoiSugRV;
    private MapSearchAdapter mAdapter;
    private List<MapSearchBean> mList;
    /**
     * Created on the first camera stop and then reused, with only its point replaced.
     */
    private RegeocodeQuery regeocodeQuery;
    private Inputtips inputTips;

    /**
     * When false, the next non-empty text change skips the tip request once and sets this back to
     * true; the suggestion click sets it false before writing text into the field.
     */
    private boolean isAddFinLoc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        ButterKnife.bind(this);
        initView();
        // Must run before initListener, which registers the item click listener on mAdapter and
        // would otherwise find it null.
        initRecyclerView();
        initListener();
        mMapView = (MapView) findViewById(R.id.bmapView);
        // The MapView has to receive onCreate with the saved state before getMap is called on it.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Language 0 selects Chinese for both map labels and search results; any other value
        // selects English.
        if (getLanguage() == 0) {
            aMap.setMapLanguage("zh_cn");
            ServiceSettings.getInstance().setLanguage("zh-CN");
        } else {
            aMap.setMapLanguage("en");
            ServiceSettings.getInstance().setLanguage("en");
        }
        // Runs last, because initNewLocation configures aMap, which is only assigned above.
        getMyLocation();
    }

    /**
     * 移动地图中心点
     * 设置
     *
     * @param target
     */
    private void moveCenter(LatLng target) {
        // A null target is ignored; otherwise the centre is recorded and the camera jumps there at
        // zoom 15.
        if (target != null) {
            mCenterLatlng = target;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mCenterLatlng, 15.0f));
        }
    }

    /**
     * 移动地图中心点
     * 设置
     *
     * @param location
     */
    private void moveCenter(Location location) {
        if (location != null) {
            LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
            moveCenter(target);
        }
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        mAdapter = new MapSearchAdapter(mList);
        mPoiSugRV.setLayoutManager(new LinearLayoutManager(this));
        mPoiSugRV.setAdapter(mAdapter);
    }


    /**
     * 输入过滤
     */
    private void initListener() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // Clearing the field empties the suggestion list without a request.
                if (TextUtils.isEmpty(content)) {
                    mAdapter.replaceData(new ArrayList<>());
                } else {
                    if (isAddFinLoc) {
                        InputtipsQuery inputquery = new InputtipsQuery(content, "");
                        // One Inputtips object is kept; later keystrokes only swap its query, so
                        // results keep arriving in onGetInputtips.
                        if (inputTips == null) {
                            inputTips = new Inputtips(BaiduMapActivity.this, inputquery);
                            inputTips.setInputtipsListener(BaiduMapActivity.this);
                        } else {
                            inputTips.setQuery(inputquery);
                        }
                        inputTips.requestInputtipsAsyn();
                    } else {
                        isAddFinLoc = true;
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Set before setText below: setText fires afterTextChanged, which sees false, skips
            // the tip request for the chosen address and resets the flag to true.
            isAddFinLoc = false;
            MapSearchBean info = mAdapter.getItem(position);
            // Clears the list so the tapped suggestions disappear once one is chosen.
            mAdapter.replaceData(new ArrayList<>());
            LatLng pt = info.getPt();
            moveCenter(pt);
            mEtContent.setText(info.getAddress());
            // For example, address X, province P, city C, district D and longitude 116.397128 give
            // "X", a blank line, then "PCD | <longitude label>:116.397128 <latitude
            // label>:<latitude>"; %f prints six decimals.
            String format = String.format("%s\n\n%s%s%s | %s:%f %s:%f"
                    , info.getAddress(), info.getProvince(), info.getCity(), info.getDistrict()
                    , getString(R.string.geographydata_longitude), pt.longitude
                    , getString(R.string.geographydata_latitude), pt.latitude);
            mTvMarker.setText(format);
        }
        );
    }

    /**
     * 初始化定位相关代码
     */
    public void initNewLocation() {
        //初始化地理编码查询
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        myLocationStyle = new MyLocationStyle();

        // Location updates are requested every 15 * 1000 = 15000 ms.
        myLocationStyle.interval(15*1000);
        myLocationStyle.myLocationType(5);
        View view = LayoutInflater.from(this).inflate(R.layout.item_gaode_icon, null);
        // The marker icon is drawn from the inflated item_gaode_icon layout instead of the default
        // dot.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(view));

        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        // The reset button in the title bar takes the place of the built-in location button.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        //设置定位蓝点s
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(location -> {
            if (location != null) {
                mLocation = location;
                if (isFirst){
                    isFirst=false;
                    moveCenter(location);
                }
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Every stop of the camera, whether dragged by the user or moved by moveCenter,
                // re-reads the centre and reverse-geocodes it.
                LatLng target = cameraPosition.target;
                LogUtil.i("移动后的位置："+target);
                if (target != null) {
                    mCenterLatlng = new LatLng(target.latitude,target.longitude);
                    if (regeocodeQuery == null) {
                        // Searches within radius 100 of the point; the query is built once and
                        // later only re-pointed.
                        regeocodeQuery = new RegeocodeQuery(new LatLonPoint(target.latitude, target.longitude), 100f, "autonavi");
                    } else {
                        regeocodeQuery.setPoint(new LatLonPoint(target.latitude, target.longitude));
                    }
                    // The result arrives asynchronously in onRegeocodeSearched, which reads
                    // mCenterLatlng as set just above.
                    geocodeSearch.getFromLocationAsyn(regeocodeQuery);
                }
            }
        });
    }

    private void initView() {
        mTvRight.setText(R.string.all_ok);
        mTvTitle.setText(R.string.plantadmin_location);
    }

    @OnClick({R.id.ivLeft, R.id.ivReset, R.id.btnSearch, R.id.tvRight, R.id.flSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivReset:
                // Does nothing until a first fix has arrived.
                if (mLocation != null) {
                    moveCenter(mLocation);
                }

                break;
            case R.id.btnSearch:
                break;
            case R.id.flSearch:
                // Re-enables tip requests so text typed after a search is handled normally.
                isAddFinLoc = true;
                // The progress dialog is dismissed in onPoiSearched.
                Mydialog.Show(this);
                String content = mEtContent.getText().toString().trim();
                PoiSearch.Query query = new PoiSearch.Query(content, "", "");
                // Asks for the first page of up to 100 results.
                query.setPageSize(100);
                query.setPageNum(1);
                if (poiSearch == null) {
                    poiSearch = new PoiSearch(this, query);
                    poiSearch.setOnPoiSearchListener(this);
                } else {
                    poiSearch.setQuery(query);
                }
                poiSearch.searchPOIAsyn();
                break;
            case R.id.tvRight:
                Intent intent = new Intent();
                // The bean keeps whatever the last reverse geocode filled in; its coordinates are
                // then overwritten with the current centre, which can be newer than that geocode
                // result.
                if (centerBean == null) {
                    centerBean = new MapLoctionBean();
                }
                if (mCenterLatlng != null) {
                    centerBean.setLatitude(mCenterLatlng.latitude);
                    centerBean.setLongitude(mCenterLatlng.longitude);
                }
                intent.putExtra(MAP_LOCATION, centerBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            // The same request code that getMyLocation passes; permission is checked again because
            // only part of the requested set may have been granted.
            case 11004:
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {

                    initNewLocation();
                }
                break;
        }
    }

    /**
     * 定位
     */
    private void getMyLocation() {
        // Without permission, the map listeners are installed only later, in onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            initNewLocation();
        } else {
            //没有权限说明
            EasyPermissions.requestPermissions(this,
                    String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m位置权限)), 11004, PermissionCodeUtil.PERMISSION_LOCATION);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView needs each lifecycle call forwarded so it can pause, resume, save state and
        // free its resources along with the activity.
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Dismisses the progress dialog here as well, although the camera moves that trigger
        // reverse geocoding do not show it.
        Mydialog.Dismiss();
        if (rCode == 1000) {
            RegeocodeAddress adds = result.getRegeocodeAddress();
            if (adds != null) {

                String address = adds.getFormatAddress();
                cityCenter = adds.getCity();
                if (centerBean == null) {
                    centerBean = new MapLoctionBean();
                }
                centerBean.setCity(cityCenter);
                centerBean.setCountry(adds.getCountry());
                centerBean.setDetail(address);

                // Same format as a clicked suggestion, but with the coordinates from mCenterLatlng
                // rather than from the result.
                String format = String.format("%s\n\n%s%s%s | %s:%f %s:%f"
                        , address, adds.getProvince(), adds.getCity(), adds.getDistrict()
                        , getString(R.string.geographydata_longitude), mCenterLatlng.longitude
                        , getString(R.string.geographydata_latitude), mCenterLatlng.latitude);
                mTvMarker.setText(format);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        Mydialog.Dismiss();
        if (rCode == 1000) {
            List<GeocodeAddress> list = result.getGeocodeAddressList();

            // A null or empty result list leaves the current suggestions in place.
            if (list != null && list.size() > 0) {
                List<MapSearchBean> newList = new ArrayList<>();
                for (GeocodeAddress geoInfo : list) {
                    MapSearchBean bean = new MapSearchBean();
                    bean.setAddress(geoInfo.getFormatAddress());
                    bean.setCity(geoInfo.getCity());
                    bean.setDistrict(geoInfo.getDistrict());
                    LatLonPoint point = geoInfo.getLatLonPoint();
                    // Each address becomes a suggestion without a province, so the marker text for
                    // it begins with city and district only.
                    bean.setPt(new LatLng(point.getLatitude(), point.getLongitude()));
                    newList.add(bean);

                }

                mAdapter.replaceData(newList);
            }

        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        Mydialog.Dismiss();
        if (rCode == 1000) {
            ArrayList<PoiItem> resultList = poiResult.getPois();
            // As with geocoding, no results leaves the old suggestions shown.
            if (resultList != null && resultList.size() > 0) {
                List<MapSearchBean> newList = new ArrayList<>();
                for (PoiItem geoInfo : resultList) {
                    MapSearchBean bean = new MapSearchBean();
                    bean.setAddress(geoInfo.getTitle());
                    bean.setProvince(geoInfo.getProvinceName());
                    bean.setCity(geoInfo.getCityName());
                    // The business area fills the district slot of the suggestion.
                    bean.setDistrict(geoInfo.getBusinessArea());
                    bean.setUid(geoInfo.getPoiId());
                    LatLonPoint point = geoInfo.getLatLonPoint();
                    bean.setPt(new LatLng(point.getLatitude(), point.getLongitude()));
                    newList.add(bean);

                }

                mAdapter.replaceData(newList);
            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        Mydialog.Dismiss();

    }


    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {

        if (rCode == 1000) {
            if (list != null && list.size() > 0) {
                List<MapSearchBean> newList = new ArrayList<>();
                for (Tip info : list) {
                    // Tips without a POI id or a point are dropped, so a list made only of such
                    // tips clears the suggestions.
                    if (!TextUtils.isEmpty(info.getPoiID()) && info.getPoint() != null) {
                        MapSearchBean bean = new MapSearchBean();
                        String address = info.getAddress();
                        if (TextUtils.isEmpty(address)) {
                            // A tip with no address is labelled with its name.
                            address = info.getName();
                        }
                        bean.setAddress(address);
                        // Province and city are blanked, so the marker text for a tapped tip shows
                        // only the district before the coordinates.
                        bean.setProvince("");
                        bean.setCity("");
                        bean.setDistrict(info.getDistrict());
                        bean.setUid(info.getPoiID());
                        LatLonPoint point = info.getPoint();
                        bean.setPt(new LatLng(point.getLatitude(), point.getLongitude()));
                        newList.add(bean);

                    }
                }

                mAdapter.replaceData(newList);
            }
        }

    }
}
