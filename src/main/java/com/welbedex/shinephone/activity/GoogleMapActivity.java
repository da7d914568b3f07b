package com.welbedex.shinephone.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.v2.MapSearchAdapter;
import com.welbedex.shinephone.bean.v2.MapLoctionBean;
import com.welbedex.shinephone.bean.v2.MapSearchBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Google map screen for picking a plant location, used for the non-default languages: the camera
 * centre (under the fixed ivCenter pin) is looked up after every move, and tvRight returns it as
 * a MapLoctionBean under MAP_LOCATION, as BaiduMapActivity does.
 */
public class GoogleMapActivity extends DemoBase implements OnMapReadyCallback, GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener {
    /**
     * Result extra key. The caller reads a MapLoctionBean from it after RESULT_OK.
     */
    public static final String MAP_LOCATION = "map_location";

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.headerView)
    LinearLayout mHeaderView;
    @BindView(R.id.ivCenter)
    ImageView mIvCenter;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.flSearch)
    FrameLayout mFlSearch;
    @BindView(R.id.llSearch)
    LinearLayout mLlSearch;
    @BindView(R.id.poiSugRV)
    RecyclerView mPoiSugRV;
    @BindView(R.id.etSearch)
    EditText mEtSearch;
    @BindView(R.id.search)
    SearchView mSearch;
    @BindView(R.id.btnSearch)
    Button mBtnSearch;
    @BindView(R.id.ivReset)
    ImageView mIvReset;
    @BindView(R.id.tvMarker)
    AutoFitTextView mTvMarker;

    private GoogleMap mMap;
    private Location mLocation;
    private boolean isFirst = true;
    private LatLng mCenterLatlng;
    private MapLoctionBean centerBean;
    private GeocodeSearch geocodeSearch;
    private RegeocodeQuery regeocodeQuery;
    private Inputtips inputTips;
    private MapSearchAdapter mAdapter;
    // Cleared when a suggestion is picked, so the setText that follows asks for no new tips.
    private boolean isAddFinLoc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map);
        ButterKnife.bind(this);
        mTvRight.setText(R.string.all_ok);
        mTvTitle.setText(R.string.plantadmin_location);
        // The AMap search services answer in English here, for geocoding, reverse geocoding and
        // input tips.
        ServiceSettings.getInstance().setLanguage(ServiceSettings.ENGLISH);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        initRecyclerView();
        initListener();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Everything that touches mMap waits for onMapReady.
        mapFragment.getMapAsync(this);
    }

    private void initRecyclerView() {
        mAdapter = new MapSearchAdapter(new ArrayList<>());
        mPoiSugRV.setLayoutManager(new LinearLayoutManager(this));
        mPoiSugRV.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // This must be cleared before the setText below. The TextWatcher then skips the tip
            // request once and sets the flag back.
            isAddFinLoc = false;
            MapSearchBean info = mAdapter.getItem(position);
            // The list is cleared before moving, so the picked entry is not shown again.
            mAdapter.replaceData(new ArrayList<>());
            // The move ends in camera idle, which reverse-geocodes the new centre for the marker
            // text.
            moveCenter(new LatLng(info.getPt().latitude, info.getPt().longitude));
            mEtContent.setText(info.getAddress());
        });
    }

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
                // Empty or blank input only clears the suggestions; no request is sent.
                if (TextUtils.isEmpty(content)) {
                    mAdapter.replaceData(new ArrayList<>());
                } else if (isAddFinLoc) {
                    InputtipsQuery inputquery = new InputtipsQuery(content, "");
                    // One Inputtips object is reused; later keystrokes only replace its query.
                    if (inputTips == null) {
                        inputTips = new Inputtips(GoogleMapActivity.this, inputquery);
                        inputTips.setInputtipsListener(GoogleMapActivity.this);
                    } else {
                        inputTips.setQuery(inputquery);
                    }
                    // Each non-blank change sends a request. The results arrive in onGetInputtips.
                    inputTips.requestInputtipsAsyn();
                } else {
                    // The skip lasts one change only, so typing after a pick asks for tips again.
                    isAddFinLoc = true;
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);
        // Each time the camera comes to rest, its centre is looked up for the marker text.
        mMap.setOnCameraIdleListener(() -> {
            LatLng target = mMap.getCameraPosition().target;
            // The centre is stored before the lookup, so tvRight can return coordinates even if
            // the lookup fails.
            mCenterLatlng = target;
            if (regeocodeQuery == null) {
                // The query is built once with a 100 radius and the "gps" coordinate type; later
                // idles only move its point.
                regeocodeQuery = new RegeocodeQuery(new LatLonPoint(target.latitude, target.longitude), 100f, "gps");
            } else {
                regeocodeQuery.setPoint(new LatLonPoint(target.latitude, target.longitude));
            }
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        });
        // This runs after the idle listener is set, so the first recentring is already looked up.
        getMyLocation();
    }

    private void getMyLocation() {
        if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            initNewLocation();
        } else {
            // 11004 is the request code that onPermissionsGranted checks.
            EasyPermissions.requestPermissions(this, String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m位置权限)), 11004, PermissionCodeUtil.PERMISSION_LOCATION);
        }
    }

    public void initNewLocation() {
        // This is reached only after the location permission check passes.
        mMap.setMyLocationEnabled(true);
        // The built-in button is hidden; ivReset does the same job with the last known fix.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Only the first fix recentres the map; later ones are kept for ivReset.
        mMap.setOnMyLocationChangeListener(location -> {
            if (location != null) {
                mLocation = location;
                if (isFirst) {
                    isFirst = false;
                    moveCenter(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // mMap may still be null if the grant arrives before onMapReady; initNewLocation would
        // then fail.
        if (requestCode == 11004 && mMap != null && EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            initNewLocation();
        }
    }

    private void moveCenter(LatLng target) {
        if (target != null && mMap != null) {
            // This jumps at zoom 16 without animation. The camera idle listener then updates the
            // marker.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 16));
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.flSearch, R.id.ivReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivReset:
                if (mLocation != null) {
                    moveCenter(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()));
                }
                break;
            case R.id.flSearch:
                // An explicit search re-enables tips, in case a suggestion pick left the flag
                // cleared.
                isAddFinLoc = true;
                String content = mEtContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // onGeocodeSearched dismisses the dialog, on success and failure alike.
                    Mydialog.Show(this);
                    geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(content, ""));
                }
                break;
            case R.id.tvRight:
                Intent intent = new Intent();
                // Until a lookup succeeds, the bean has no city, country or detail. Until the
                // camera has first come to rest, it has no coordinates either.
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
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the success code of the AMap search services. mCenterLatlng is checked because
        // the marker text formats it.
        if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null && mCenterLatlng != null) {
            RegeocodeAddress adds = result.getRegeocodeAddress();
            if (centerBean == null) {
                centerBean = new MapLoctionBean();
            }
            // Only the address fields come from here; tvRight writes the coordinates when the
            // result is returned.
            centerBean.setCity(adds.getCity());
            centerBean.setCountry(adds.getCountry());
            centerBean.setDetail(adds.getFormatAddress());
            // %f prints six decimals for both coordinates.
            mTvMarker.setText(String.format("%s\n\n%s %s %s | %s:%f %s:%f"
                    , adds.getFormatAddress(), adds.getDistrict(), adds.getCity(), adds.getProvince()
                    , getString(R.string.geographydata_longitude), mCenterLatlng.longitude
                    , getString(R.string.geographydata_latitude), mCenterLatlng.latitude));
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        Mydialog.Dismiss();
        // On a failed or empty reply, the previous list stays.
        if (rCode == 1000 && result != null && result.getGeocodeAddressList() != null) {
            List<MapSearchBean> newList = new ArrayList<>();
            for (GeocodeAddress geoInfo : result.getGeocodeAddressList()) {
                MapSearchBean bean = new MapSearchBean();
                bean.setAddress(geoInfo.getFormatAddress());
                bean.setCity(geoInfo.getCity());
                bean.setDistrict(geoInfo.getDistrict());
                LatLonPoint point = geoInfo.getLatLonPoint();
                bean.setPt(new com.amap.api.maps.model.LatLng(point.getLatitude(), point.getLongitude()));
                newList.add(bean);
            }
            mAdapter.replaceData(newList);
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        if (rCode == 1000 && list != null) {
            List<MapSearchBean> newList = new ArrayList<>();
            for (Tip info : list) {
                // Tips without a POI id or a point are skipped, since the map could not move to
                // them.
                if (!TextUtils.isEmpty(info.getPoiID()) && info.getPoint() != null) {
                    MapSearchBean bean = new MapSearchBean();
                    // The address falls back to the tip's name when it is empty.
                    bean.setAddress(TextUtils.isEmpty(info.getAddress()) ? info.getName() : info.getAddress());
                    bean.setProvince("");
                    bean.setCity("");
                    bean.setDistrict(info.getDistrict());
                    bean.setUid(info.getPoiID());
                    bean.setPt(new com.amap.api.maps.model.LatLng(info.getPoint().getLatitude(), info.getPoint().getLongitude()));
                    newList.add(bean);
                }
            }
            mAdapter.replaceData(newList);
        }
    }
}
