/*
 * Shows a paged, filterable list of devices, of one device type at a time, in two switchable
 * views: a grid "table" where each device fills one row of cells, and a plain list. refresh()
 * posts the current filters and page number, merges later pages into earlier ones, rebuilds both
 * adapters from every device loaded so far and updates the per-status counts. The search screen,
 * the column-parameter screen, the status dialog and the sortable header each change the shared
 * filter fields, reset currentPage to 1 and call refresh(). Tapping a device fetches its detail
 * record and opens the detail screen.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssDeviceList3ListAdapter;
import com.welbedex.shinephone.adapter.ossv3.OssDeviceList3TableAdapter;
import com.welbedex.shinephone.adapter.ossv3.OssRightListAdapter;
import com.welbedex.shinephone.adapter.ossv3.OssSortAdapter;
import com.welbedex.shinephone.bean.OssJkDeviceInvDeticalBean;
import com.welbedex.shinephone.bean.OssJkDeviceStorageDeticalBean;
import com.welbedex.shinephone.bean.ossv3.OssDeviceList3MainBean;
import com.welbedex.shinephone.bean.ossv3.OssDeviceManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssDeviceStatusBean;
import com.welbedex.shinephone.bean.ossv3.OssJKDeviceSearchBean;
import com.welbedex.shinephone.bean.ossv3.OssRightListBean;
import com.welbedex.shinephone.bean.ossv3.OssSortBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.ossactivity.OssDeviceDeticalTotalActivity;
import com.welbedex.shinephone.ossactivity.OssParamActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.oss.OssShowColUtil;
import com.welbedex.shinephone.util.v2.OssDeviceManagerUtils;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * <p>
 * 设备管理
 * </p>
 *
 */
public class OssJKDeviceList3Activity extends DemoBase {


    /**
     * Bound by ButterKnife in onCreate, then looked up again and reassigned in initHeaderView.
     */
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.rvMain)
    RecyclerView mRvMain;
    @BindView(R.id.tvStatusType)
    AutoFitTextView mTvStatusType;
    @BindView(R.id.tvStatusCount)
    AutoFitTextView mTvStatusCount;
    @BindView(R.id.rvSort)
    RecyclerView mRvSort;
    @BindView(R.id.rvMainHeader)
    RecyclerView mRvMainHeader;
    @BindView(R.id.rvList)
    RecyclerView mRvList;
    @BindView(R.id.ivTable)
    ImageView mIvTable;
    @BindView(R.id.ivList)
    ImageView mIvList;
    @BindView(R.id.ll_Main)
    View ll_Main;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    /**
     * Header beans for the sortable header row: one serial column plus one per entry of mShowCol,
     * rebuilt by initSorList.
     */
    private List<OssSortBean> mSortList;
    private LinearLayoutManager mSortManager;
    private OssSortAdapter mSortAdapter;

    /**
     * One bean per grid cell, not per device; the grid has mShowCol.length + 1 spans, so each
     * device takes exactly one row.
     */
    private List<OssDeviceList3MainBean> mMainList;
    private GridLayoutManager mGridLayoutManager;
    private OssDeviceList3TableAdapter mMainAdapter;

    private OssDeviceList3ListAdapter mListAdapter;
    private LinearLayoutManager mListManager;
    /**
     * Devices for the list view; refresh() replaces its contents through mListAdapter.replaceData
     * with every device loaded so far.
     */
    private List<OssDeviceManagerBean.Pager.Data> mListList;

    /**
     * Accumulated server response: page 1 replaces it and later pages are merged into it, so it
     * always holds everything loaded since the last reset to page 1.
     */
    private OssDeviceManagerBean mDeviceBean;

    /**
     * Built lazily inside the popup's init() on the first rightDialog call and reused after that.
     */
    private RecyclerView rightRecycler;
    private List<OssRightListBean> rightList;
    private OssRightListAdapter rightAdapter;
    private CustomBasePopupWindow mPopupWindow;
    /**
     * Request code for OssParamActivity; onActivityResult reads the chosen columns back under
     * "showCols".
     */
    private final int request_oss_params = 200;
    /**
     * Request code for OssJKDeviceSearchActivity; onCreate also passes it when it replays a search
     * that arrived with the launch intent.
     */
    private final int REQUEST_OSS_DEVICE_SEARCH = 201;
    private LinearLayoutManager mMainHeaderManager;
    private OssSortAdapter mMainHeaderAdapter;
    private List<OssSortBean> mMainHeaderList;
    /**
     * Shared by the grid and list scroll listeners, whichever scrolled last; the view toggles
     * reset it to 0 so one view's position cannot trigger paging in the other.
     */
    private int lastVisibleItem;
    /**
     * 1-based page sent to the server; every failure path steps it back by one so the next scroll
     * asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Set when a page comes back with no devices, which stops both scroll listeners from asking
     * for further pages.
     */
    private boolean isLastPage = false;

    /*搜索参数*/
    private int[] mShowCol = {2, 5, 6, 4, 7,};
    /**
     * Column numbers that may be sorted; initSorList checks against it only for device type 1.
     */
    private int[] mSortCol = {4, 5, 9, 10, 11, 12, 13,};
    /**
     * Title arrays indexed by column number minus one, one array per device type 1, 2 and 3.
     */
    private String[] showColTolInv;
    private String[] showColTolStorage;
    private String[] showColTolMix;
    private int defaultColNum = 5;
    /**
     * 1, 2 or 3; it picks the title array, the status arrays and the column set for every screen
     * and request.
     */
    private int deviceType = 1;
    private int lineType = 2;
    /**
     * Sort code sent as "order"; the header click handler sets it from the clicked column and the
     * search screen can replace it.
     */
    private String order = "7";
    /**
     * Only deviceStatus is given an initial value here; the other filters stay null until a search
     * result sets them.
     */
    private String iCode, plantName, userName, deviceSn, city, ratedPower, deviceStatus = "";
    private int otherType = -1;

    /**
     * Parallel arrays per device type: status codes sent to the server, their titles and, in the
     * matching statusNum array, their counts.
     */
    private String[] statusInv, statusTitleInv, statusStor, statusTitleStor, statusMix, statusTitleMix;
    /**
     * Set by onActivityResult and the status dialog, then read and cleared by initDeviceStatusNum
     * after the next response to decide how the status label is refreshed.
     */
    private boolean isFlagDeviceType = false, isFlagDeviceStatus = false;
    private int[] statusNumInv, statusNumStor, statusNumMix;
    /**
     * Status beans for the open status dialog; position i here matches line i of dialogList.
     */
    List<OssDeviceStatusBean> newList;
    List<String> dialogList;

    /**
     * Binding must come first because initString already writes to mTvStatusType; initString runs
     * before the header lists are built because they read its title arrays, and both adapters must
     * exist before initListener attaches click handlers to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_jkdevice_list3);
        ButterKnife.bind(this);

        initString();
        //启动参数
        initIntent();

        initHeaderView();
        initRvSort();
        initRvMain();
        initRvList();
        initListener();
        // A search started from the operator's home comes with its result.
        if (getIntent().hasExtra(OssJKDeviceSearchActivity.OSS_SEARCH_BEAN)) {
            // Replays the launch intent as a search result, so the filters it carries are applied
            // and loaded through the same path as a search returned later.
            onActivityResult(REQUEST_OSS_DEVICE_SEARCH, RESULT_OK, getIntent());
        } else {
            refresh();
        }
    }

    /**
     * Replaces the default columns only when the launch intent carries a non-empty array;
     * otherwise the values {2, 5, 6, 4, 7} stay.
     */
    private void initIntent() {
        int[] shows = getIntent().getIntArrayExtra("showCols");
        if (shows != null && shows.length > 0) {
            mShowCol = shows;
        }
    }

    /**
     * Starts the screen with a device type and an explicit column set under the "showCols" key
     * that initIntent reads.
     */
    public static void actionStart(Activity act, int deviceType, int[] showCols) {
        Intent intent = new Intent(act, OssJKDeviceList3Activity.class);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("showCols", showCols);
        act.startActivity(intent);
    }

    /**
     * Creates the popup once and reuses it on later taps; its list comes from rightList, which
     * initString fills with two entries.
     */
    private void rightDialog(View v) {
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void init() {
                    rightRecycler = (RecyclerView) mPopView.findViewById(R.id.recycleView);
                    rightRecycler.setLayoutManager(new LinearLayoutManager(OssJKDeviceList3Activity.this.mContext));
                    rightAdapter = new OssRightListAdapter(R.layout.item_oss_right_list, rightList);
                    rightRecycler.setAdapter(rightAdapter);

                    rightAdapter.setOnItemClickListener((adapter, view, position) -> {
                        mPopupWindow.dismiss();
                        // Position 0 opens the column-parameter screen; position 1 opens the
                        // add-device screen, except for a browse account, which only gets a toast.
                        switch (position) {
                            case 0:
                                addParams();
                                break;

                            case 1:
                                if (Cons.mOssLoginBean.isBrowseAccount()) {
                                    toast(R.string.all_experience);
                                } else {
                                    jumpTo(OssJKDeviceAddActivity.class, false);
                                }
                                break;
                        }
                    });
                }
            };
        }
        mPopupWindow.showAsDowm(v);
    }

    private void initListener() {
        // Table-cell taps resolve the device behind the cell: bean.getDeviceType() holds the
        // filter type 1 to 3, and adding 2 maps it to 3 to 5, the values jumpDetical expects; a
        // device whose type is "6" is sent as 6 instead.
        mMainAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(position < mMainAdapter.getItemCount()) {
                OssDeviceList3MainBean bean = mMainAdapter.getItem(position);
                OssDeviceManagerBean.Pager.Data totalBean = bean.getTotalBean();

                int deviceType = bean.getDeviceType() + 2;
                if("6".equals(totalBean.getType())) {
                    deviceType = 6;
                }

                jumpDetical(totalBean.getDeviceSn(), deviceType);
            }
        });

        // Same mapping as the table view; refresh() wrote the filter type into each device as a
        // string, so for type 1 the call is jumpDetical(sn, 3).
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(position < mListAdapter.getItemCount()) {
                OssDeviceManagerBean.Pager.Data totalBean = mListAdapter.getItem(position);

                int deviceType = Integer.parseInt(totalBean.getDeviceType()) + 2;
                if("6".equals(totalBean.getType())) {
                    deviceType = 6;
                }

                jumpDetical(totalBean.getDeviceSn(), deviceType);
            }
        });

        // Loads the next page once scrolling stops with the last visible cell at the end of the
        // grid; for 18 cells the check passes when lastVisibleItem is 17.
        mRvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 >= mGridLayoutManager.getItemCount()) {
                    LogUtil.i(lastVisibleItem + "-------" + mGridLayoutManager.getItemCount());
                    if(!isLastPage) {
                        currentPage++;
                        refresh();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
            }
        });

        // Same paging rule for the list view, measured in devices rather than cells.
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 >= mListManager.getItemCount()
                        && !isLastPage) {
                    currentPage++;
                    refresh();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mListManager.findLastVisibleItemPosition();
            }
        });

        // Each sortable column has two order codes: a tap on a column whose sortType is not 4
        // sends the first and sets it to 4, a tap while it is 4 sends the second and sets it to 3.
        // For column 12 with sortType 2 the first tap sends order 7 and the next sends 8.
        mSortAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(position < mSortAdapter.getItemCount()) {
                OssSortBean item = mSortAdapter.getItem(position);

                int colNum = item.getColNum();
                int sortType = item.getSortType();
                int myOrder = -1;
                // Columns outside this switch leave myOrder at -1, so tapping them changes
                // nothing.
                switch (colNum) {
                    case 4:
                        myOrder = sortType != 4 ? 11 : 12;
                        break;

                    case 5:
                        myOrder = sortType != 4 ? 9 : 10;
                        break;

                    case 9:
                        myOrder = sortType != 4 ? 1 : 2;
                        break;

                    case 10:
                        myOrder = sortType != 4 ? 3 : 4;
                        break;

                    case 11:
                        myOrder = sortType != 4 ? 5 : 6;
                        break;

                    case 12:
                        myOrder = sortType != 4 ? 7 : 8;
                        break;

                    case 13:
                        myOrder = sortType != 4 ? 13 : 14;
                        break;
                }

                sortType = sortType != 4 ? 4 : 3;

                if(myOrder != -1) {
                    // Resets every other sortable column to 2 before marking the tapped one, so
                    // only one column shows a direction; columns with sortType 0 are left alone.
                    for (OssSortBean bean : mSortAdapter.getData()) {
                        int currentSortType = bean.getSortType();
                        if(currentSortType != 0) {
                            bean.setSortType(2);
                        }
                    }

                    item.setSortType(sortType);
                    mSortAdapter.notifyDataSetChanged();

                    order = String.valueOf(myOrder);
                    // A new order restarts paging so the grid is rebuilt from page 1.
                    currentPage = 1;
                    refresh();
                }
            }
        });
    }

    /**
     * Takes the display type 3 to 6 and converts it back for the request: 3 to 5 become 1 to 3 and
     * 6 becomes 4. The same display type picks which array in the response holds the detail
     * record.
     */
    private void jumpDetical(String sn, int deviceType) {
        Mydialog.Show(this,"");
        PostUtil.post(OssUrls.postOssDeviceInfoV3(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("deviceSn", sn);
                int type = deviceType - 2;
                if(deviceType == 6) type = 4;
                params.put("deviceType", String.valueOf(type));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        JSONArray arr = null;
                        String keyList = "";
                        switch (deviceType) {
                            case 3:
                                keyList = "invList";
                                break;

                            case 4:
                                keyList = "storageList";
                                break;

                            case 5:
                                keyList = "mixList";
                                break;

                            case 6:
                                keyList = "maxList";
                                break;
                        }
                        // Only types 3 to 6 name an array; any other type leaves arr null and
                        // shows the no-detail dialog.
                        if (!TextUtils.isEmpty(keyList)) arr = obj.getJSONArray(keyList);

                        // Only the first element of the array is read. Types 3 and 6 parse it as
                        // the inverter detail bean and types 4 and 5 as the storage bean; both get
                        // serverId and serverUrl from the enclosing object.
                        if (arr != null && arr.length() > 0) {
                            Intent intent = new Intent(mContext, OssDeviceDeticalTotalActivity.class);
                            switch (deviceType) {
                                case 3:
                                case 6:
                                    OssJkDeviceInvDeticalBean bean = new Gson().fromJson(arr.getJSONObject(0).toString(), OssJkDeviceInvDeticalBean.class);
                                    bean.setServerId(obj.optInt("serverId"));
                                    bean.setServerUrl(obj.optString("serverUrl"));
                                    intent.putExtra("bean", bean);

                                    break;

                                case 4:
                                case 5:
                                    OssJkDeviceStorageDeticalBean bean2 = new Gson().fromJson(arr.getJSONObject(0).toString(), OssJkDeviceStorageDeticalBean.class);
                                    bean2.setServerId(obj.optInt("serverId"));
                                    bean2.setServerUrl(obj.optString("serverUrl"));
                                    intent.putExtra("bean", bean2);

                                    break;
                            }
                            intent.putExtra("deviceType", deviceType);
                            startActivity(intent);
                        } else {
                            MyControl.circlerDialog(OssJKDeviceList3Activity.this, getString(R.string.mD_暂无设备详情数据), 1, false);
                        }
                    } else if (result == 22){
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                    } else {
                        MyControl.circlerDialog(OssJKDeviceList3Activity.this, getString(R.string.mD_暂无设备详情数据), result, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Mydialog.Dismiss();
                    MyControl.circlerDialog(OssJKDeviceList3Activity.this, getString(R.string.mD_暂无设备详情数据), 1, false);
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    /**
     * One span per shown column plus one for the serial column; with five shown columns the grid
     * has 6 spans.
     */
    private void initRvMain() {
        mGridLayoutManager = new GridLayoutManager(this, mShowCol.length + 1);
        mRvMain.setLayoutManager(mGridLayoutManager);
        mMainList = new ArrayList<>();
        mMainAdapter = new OssDeviceList3TableAdapter(mMainList);
        mRvMain.setAdapter(mMainAdapter);
    }

    private void initRvList() {
        mListManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(mListManager);
        mListList = new ArrayList<>();
        mListAdapter = new OssDeviceList3ListAdapter(mListList);
        mRvList.setAdapter(mListAdapter);
        // The empty view goes in the list's parent, so a filter with no matches shows it instead
        // of a blank list.
        mListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRvList.getParent());
    }

    /**
     * Sends every filter field plus currentPage and order; callers set currentPage to 1 first when
     * filters change, and the scroll listeners increment it first to load more.
     */
    private void refresh() {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssDeviceManageList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("lineType", String.valueOf(lineType));
                params.put("page", String.valueOf(currentPage));
                params.put("deviceType", String.valueOf(deviceType));
                params.put("order", order);
                params.put("iCode", iCode);
                params.put("deviceStatus", deviceStatus);
                params.put("userName", userName);
                params.put("deviceSn", deviceSn);
                params.put("city", city);
                params.put("ratedPower", ratedPower);
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");
                        if (result == 1) {
                            JSONObject obj = jsonObject.getJSONObject("obj");
                            Gson gson = new Gson();
                            OssDeviceManagerBean bean = gson.fromJson(String.valueOf(obj), OssDeviceManagerBean.class);
                            if (bean != null) {
                                // Status counts are refreshed from each page's response, including
                                // later pages.
                                initDeviceStatusNum(bean);
                                // Devices in this page alone; an empty page marks the end of
                                // paging.
                                List<OssDeviceManagerBean.Pager.Data> nowAllDevice = OssDeviceManagerUtils.getAllDevice(bean);
                                if(currentPage > 1) {
                                    // Later pages are merged into the accumulated bean by
                                    // OssDeviceManagerUtils, which matches data by server id.
                                    mDeviceBean = OssDeviceManagerUtils.getAllDeviceBeanByServerId(mDeviceBean, bean);
                                } else {
                                    mDeviceBean = bean;
                                }
                                List<OssDeviceManagerBean.Pager.Data> allDevice = OssDeviceManagerUtils.getAllDevice(mDeviceBean);
                                // No devices at all: the page step is undone, paging stops and
                                // both adapters keep their previous contents.
                                if(allDevice == null) {
                                    if (currentPage > 1) {
                                        currentPage--;
                                    }
                                    isLastPage = true;
                                } else {
                                    for (OssDeviceManagerBean.Pager.Data itemList : allDevice) {
                                        // Stamps the current filter type on each device; the click
                                        // handlers later read it back to pick the detail type.
                                        itemList.setDeviceType(String.valueOf(deviceType));
                                    }

                                    int cols = mShowCol.length + 1;
                                    int rows = allDevice.size();
                                    // The grid is rebuilt from all accumulated devices, not just
                                    // the new page. Cell i belongs to device i / cols and shows
                                    // column i % cols: with cols 6 and 3 devices there are 18
                                    // cells, and cell 7 is device 1, column 1.
                                    int count = cols * rows;
                                    List<OssDeviceList3MainBean> newList = new ArrayList<>();

                                    for (int i = 0; i < count; i++) {
                                        OssDeviceList3MainBean newBean = new OssDeviceList3MainBean();
                                        newBean.setTotalBean(allDevice.get(i / cols));
                                        newBean.setColCount(cols);
                                        newBean.setDeviceType(deviceType);
                                        // Column 0 of each row is the serial cell; the others map
                                        // to mShowCol[i % cols - 1], so with the default columns
                                        // cell 7 gets column number 2 and title showColTolInv[1].
                                        if(i % cols == 0) {
                                            newBean.setColTitle(getString(R.string.dataloggers_list_serial));
                                            newBean.setColNum(0);
                                        } else {
                                            newBean.setColNum(mShowCol[i % cols - 1]);
                                            switch (deviceType) {
                                                case 1:
                                                    try {
                                                        // A column number outside the title array throws
                                                        // here; the cell then has no title and only the
                                                        // stack trace is printed.
                                                        newBean.setColTitle(showColTolInv[newBean.getColNum() - 1]);
                                                    } catch (Exception e) {e.printStackTrace();}
                                                    newBean.setTotalTitle(showColTolInv);
                                                    break;

                                                case 2:
                                                    try {
                                                        newBean.setColTitle(showColTolStorage[newBean.getColNum() - 1]);
                                                    } catch (Exception e) {e.printStackTrace();}
                                                    newBean.setTotalTitle(showColTolStorage);
                                                    break;

                                                case 3:
                                                    try {
                                                        newBean.setColTitle(showColTolMix[newBean.getColNum() - 1]);
                                                    } catch (Exception e) {e.printStackTrace();}
                                                    newBean.setTotalTitle(showColTolMix);
                                                    break;
                                            }
                                        }
                                        newList.add(newBean);
                                    }

                                    // Both views are replaced in full rather than appended, so
                                    // switching views never needs a reload.
                                    mMainAdapter.replaceData(newList);
                                    mListAdapter.replaceData(allDevice);

                                    // An empty page rolls currentPage back so a later scroll asks
                                    // for the same page again instead of skipping past it.
                                    if(nowAllDevice.size() == 0) {
                                        if (currentPage > 1) {
                                            currentPage--;
                                        }
                                        isLastPage = true;
                                    } else {
                                        isLastPage = false;
                                    }
                                }
                            }
                        } else {
                            // Non-1 results show the server message and undo the page step.
                            OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                            if (currentPage > 1) {
                                currentPage--;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse failures also undo the page step.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        Mydialog.Dismiss();
                    }
                }
            }

            @Override
            public void LoginError(String msg) {
                // A login error only undoes the page step.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }

    /**
     * Copies the response counts into the current type's count array, in the same order as its
     * status codes and titles, then updates the status label.
     */
    private void initDeviceStatusNum(OssDeviceManagerBean bean) {
        OssDeviceManagerBean.Pager.Nums num = OssDeviceManagerUtils.getAllNums(bean);
        if (num != null) {
            switch (deviceType) {
                case 1:
                    statusNumInv[0] = num.getTotalNum();
                    statusNumInv[1] = num.getOnlineNum();
                    statusNumInv[2] = num.getFaultNum();
                    statusNumInv[3] = num.getLostNum();
                    statusNumInv[4] = num.getWaitNum();
                    // After a device-type change the label always returns to the first title and
                    // the total count, and both flags are cleared.
                    if (isFlagDeviceType) {
                        isFlagDeviceType = false;
                        isFlagDeviceStatus = false;
                        mTvStatusType.setText(statusTitleInv[0]);
                        mTvStatusCount.setText(num.getTotalNum() + "");
                    } else {
                        isFlagDeviceStatus = false;
                        // For inverters the label is always re-synced: an empty status shows index
                        // 0, otherwise the entry whose code equals deviceStatus. If no code
                        // matches, the label keeps its previous text.
                        for (int i = 0; i < statusInv.length; i++) {
                            if (TextUtils.isEmpty(deviceStatus)) {
                                mTvStatusType.setText(statusTitleInv[0]);
                                mTvStatusCount.setText(statusNumInv[0] + "");
                                break;
                            } else if (deviceStatus.equals(statusInv[i])) {
                                mTvStatusType.setText(statusTitleInv[i]);
                                mTvStatusCount.setText(statusNumInv[i] + "");
                                break;
                            }
                        }
                    }
                    break;

                case 2:
                    statusNumStor[0] = num.getTotalNum();
                    statusNumStor[1] = num.getOnlineNum();
                    statusNumStor[2] = num.getFaultNum();
                    statusNumStor[3] = num.getLostNum();
                    statusNumStor[4] = num.getChargeNum();
                    statusNumStor[5] = num.getDischargeNum();
                    if (isFlagDeviceType) {
                        isFlagDeviceType = false;
                        isFlagDeviceStatus = false;
                        mTvStatusType.setText(statusTitleStor[0]);
                        mTvStatusCount.setText(num.getTotalNum() + "");
                    } else {
                        // Storage only re-syncs the label when a search or the status dialog set
                        // the flag; otherwise the label keeps its text while the counts still
                        // change.
                        if (isFlagDeviceStatus) {
                            isFlagDeviceStatus = false;
                            for (int i = 0; i < statusStor.length; i++) {
                                if (TextUtils.isEmpty(deviceStatus)) {
                                    mTvStatusType.setText(statusTitleStor[0]);
                                    mTvStatusCount.setText(statusNumStor[0] + "");
                                    break;
                                } else if (deviceStatus.equals(statusStor[i])) {
                                    mTvStatusType.setText(statusTitleStor[i]);
                                    mTvStatusCount.setText(statusNumStor[i] + "");
                                    break;
                                }
                            }
                        }
                    }
                    break;

                case 3:
                    statusNumMix[0] = num.getTotalNum();
                    statusNumMix[1] = num.getOnlineNum();
                    statusNumMix[2] = num.getFaultNum();
                    statusNumMix[3] = num.getLostNum();
                    statusNumMix[4] = num.getWaitNum();
                    statusNumMix[5] = num.getSelfCheck();
                    if (isFlagDeviceType) {
                        isFlagDeviceType = false;
                        isFlagDeviceStatus = false;
                        mTvStatusType.setText(statusTitleMix[0]);
                        mTvStatusCount.setText(num.getTotalNum() + "");
                    } else {
                        // Mixed devices follow the same flag rule as storage, with six statuses
                        // including the self-check count.
                        if (isFlagDeviceStatus) {
                            isFlagDeviceStatus = false;
                            for (int i = 0; i < statusMix.length; i++) {
                                if (TextUtils.isEmpty(deviceStatus)) {
                                    mTvStatusType.setText(statusTitleMix[0]);
                                    mTvStatusCount.setText(statusNumMix[0] + "");
                                    break;
                                } else if (deviceStatus.equals(statusMix[i])) {
                                    mTvStatusType.setText(statusTitleMix[i]);
                                    mTvStatusCount.setText(statusNumMix[i] + "");
                                    break;
                                }
                            }
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Both header rows scroll horizontally and share OssSortAdapter; only mSortAdapter gets a
     * click handler in initListener.
     */
    private void initRvSort() {
        mSortManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSort.setLayoutManager(mSortManager);
        mSortList = new ArrayList<>();
        mMainHeaderManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        mRvMainHeader.setLayoutManager(mMainHeaderManager);
        mMainHeaderList = new ArrayList<>();
        mSortAdapter = new OssSortAdapter(mSortList);
        mRvSort.setAdapter(mSortAdapter);
        mMainHeaderAdapter = new OssSortAdapter(mMainHeaderList);
        mRvMainHeader.setAdapter(mMainHeaderAdapter);
        initSorList();
    }

    /**
     * Rebuilds both header rows from mShowCol and deviceType; it runs again whenever the columns
     * or the device type change, before the grid span count is updated.
     */
    private void initSorList() {
        mSortList.clear();
        for (int i = 0; i < mShowCol.length + 1; i++) {
            OssSortBean bean = new OssSortBean();
            if (i == 0) {
                bean.setTitle(getString(R.string.dataloggers_list_serial));
            } else {
                int myI = i - 1;
                switch (deviceType) {
                    case 1:
                        try {
                            bean.setTitle(showColTolInv[mShowCol[myI] - 1]);
                        } catch (Exception e) {e.printStackTrace();}

                        // Only type 1 marks sortable columns: a match with mSortCol gets sortType
                        // 2 and its colNum, which the header click handler maps to an order code.
                        for (int j = 0; j < mSortCol.length; j++) {
                            if (mShowCol[myI] == mSortCol[j]) {
                                bean.setSortType(2);
                                bean.setColNum(mShowCol[myI]);
                                break;
                            }
                        }
                        break;

                    case 2:
                        try {
                            bean.setTitle(showColTolStorage[mShowCol[myI] - 1]);
                        } catch (Exception e) {e.printStackTrace();}
                        break;

                    case 3:
                        try {
                            bean.setTitle(showColTolMix[mShowCol[myI] - 1]);
                        } catch (Exception e) {e.printStackTrace();}
                        break;
                }
            }
            mSortList.add(bean);
        }

        // A second header row with the same titles but no sort state.
        mMainHeaderList.clear();
        for (int i = 0; i < mShowCol.length + 1; i++) {
            OssSortBean bean = new OssSortBean();
            if (i == 0) {
                bean.setTitle(getString(R.string.dataloggers_list_serial));
            } else {
                int myI = i - 1;
                switch (deviceType) {
                    case 1:
                        try {
                            bean.setTitle(showColTolInv[mShowCol[myI] - 1]);
                        } catch (Exception e) {e.printStackTrace();}
                        break;

                    case 2:
                        try {
                            bean.setTitle(showColTolStorage[mShowCol[myI] - 1]);
                        } catch (Exception e) {e.printStackTrace();}
                        break;

                    case 3:
                        try {
                            bean.setTitle(showColTolMix[mShowCol[myI] - 1]);
                        } catch (Exception e) {e.printStackTrace();}
                        break;
                }
            }
            mMainHeaderList.add(bean);
        }

        // Both adapters hold these same lists, so a notify is enough for them to show the rebuilt
        // headers.
        if(mSortAdapter != null) mSortAdapter.notifyDataSetChanged();
        if(mMainHeaderAdapter != null) mMainHeaderAdapter.notifyDataSetChanged();
    }

    /**
     * Title arrays are indexed by column number minus one, so column 1 is the first entry; the
     * popup menu entries and the status arrays are built here too.
     */
    private void initString() {
        showColTolInv = new String[]{"类型", "别名", "安装商", "所属电站", "所属用户", "城市", "采集器",
                "最后更新时间", "状态", "额定功率", "今日发电量", "累计发电量", "当前功率"};

        showColTolStorage = new String[]{"别名", "安装商", "所属电站", "所属用户", "采集器",
                "最后更新时间", "状态", "充电", "放电", "城市"};

        showColTolMix = new String[]{"别名", "安装商", "所属电站", "所属用户", "采集器",
                "最后更新时间", "状态", "充电", "放电", "今日发电量", "总输出电量", "当前功率", "额定功率", "城市"};

        rightList = new ArrayList<>();
        String[] rightTitles = {"展示参数", "添加设备"};
        int[] rightResId = {R.drawable.oss_station_parameter_icon, R.drawable.oss_device_icon};
        // rightTitles and rightResId are paired by index; their order matches the positions
        // handled in rightDialog.
        for (int i = 0; i < rightTitles.length; i++) {
            OssRightListBean bean = new OssRightListBean();
            bean.setResIdIcon(rightResId[i]);
            bean.setTitle(rightTitles[i]);
            rightList.add(bean);
        }

        // 逆变器
        statusInv = new String[]{"", "1", "3", "-1", "0",};
        statusTitleInv = new String[]{"全部", "在线", "故障", "离线", "等待"};
        statusNumInv = new int[]{0, 0, 0, 0, 0};

        // 储能
        statusStor = new String[]{"", "-2", "3", "-1", "1", "2",};
        statusTitleStor = new String[]{"全部", "在线", "故障", "离线", "充电", "放电"};
        statusNumStor = new int[]{0, 0, 0, 0, 0, 0};

        // 混合型
        statusMix = new String[]{"", "5", "3", "-1", "0", "1",};
        statusTitleMix = new String[]{"全部", "在线", "故障", "离线", "等待", "自检"};
        statusNumMix = new int[]{0, 0, 0, 0, 0, 0};
        // Starts the label at the first inverter title because deviceType starts at 1.
        mTvStatusType.setText(statusTitleInv[0]);
    }

    /**
     * Left image closes the screen; right image opens the popup anchored to that image.
     */
    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, view -> finish());
        setHeaderTitle(headerView, "设备管理");
        setHeaderImage(headerView, R.drawable.add_shebei, Position.RIGHT, this::rightDialog);
    }

    /**
     * Passes the current type and columns so the parameter screen starts from what is shown now.
     */
    private void addParams() {
        OssParamActivity.actionStartResult(this, deviceType, mShowCol, request_oss_params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // New columns mean new header titles, a new span count and a reload from page 1;
                // the span count must match mShowCol.length + 1 or rows would mix cells from
                // different devices.
                case request_oss_params:
                    mShowCol = data.getIntArrayExtra("showCols");
                    currentPage = 1;
                    initSorList();
                    mMainList.clear();
                    mGridLayoutManager.setSpanCount(mShowCol.length + 1);

                    refresh();
                    break;

                case REQUEST_OSS_DEVICE_SEARCH:
                    if (data != null) {
                        OssJKDeviceSearchBean bean = data.getParcelableExtra("oss_search_bean");
                        if (bean != null) {
                            // A new device type loads that type's saved column set from
                            // OssShowColUtil and flags the change, so the next response resets the
                            // status label to the total.
                            if (deviceType != bean.getDeviceType()) {
                                isFlagDeviceType = true;
                                switch (bean.getDeviceType()) {
                                    case 1:
                                        mShowCol = OssUtils.stringToInt(OssShowColUtil.ossShowCol.getDm_invapp());
                                        break;

                                    case 2:
                                        mShowCol = OssUtils.stringToInt(OssShowColUtil.ossShowCol.getDm_storageapp());
                                        break;

                                    case 3:
                                        mShowCol = OssUtils.stringToInt(OssShowColUtil.ossShowCol.getDm_mixapp());
                                        break;
                                }

                                deviceType = bean.getDeviceType();
                                initSorList();
                                mMainList.clear();
                                mGridLayoutManager.setSpanCount(mShowCol.length + 1);
                            } else {
                                isFlagDeviceType = false;
                            }
                            // The flag lets initDeviceStatusNum re-sync the status label for
                            // storage and mixed types after the reload.
                            if (deviceStatus != bean.getDeviceStatus()) {
                                isFlagDeviceStatus = true;
                            } else {
                                isFlagDeviceStatus = false;
                            }
                            // Every filter, including order and lineType, is taken from the
                            // returned bean, then paging restarts at page 1.
                            deviceSn = bean.getDeviceSn();
                            city = bean.getCity();
                            userName = bean.getUserName();
                            lineType = bean.getLineType();
                            iCode = bean.getiCode();
                            otherType = bean.getOtherType();
                            ratedPower = bean.getRatedPower();
                            deviceStatus = bean.getDeviceStatus();
                            order = bean.getOrder();
                            currentPage = 1;
                            refresh();
                        }
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.llSearch, R.id.llStatus, R.id.ivTable, R.id.ivList})
    public void onClick(View view) {
        // The two views stay loaded; toggling only swaps which of them and which toggle icon are
        // visible.
        switch (view.getId()) {
            case R.id.ivList:
                MyUtils.hideAllView(View.INVISIBLE, mIvList, ll_Main);
                MyUtils.showAllView(mIvTable, mRvList);
                lastVisibleItem = 0;
                break;

            case R.id.ivTable:
                MyUtils.hideAllView(View.INVISIBLE, mIvTable, mRvList);
                MyUtils.showAllView(mIvList, ll_Main);
                lastVisibleItem = 0;
                break;

            case R.id.llSearch:
                // Packs the current filters so the search screen opens prefilled; the result
                // returns under REQUEST_OSS_DEVICE_SEARCH.
                OssJKDeviceSearchBean bean = new OssJKDeviceSearchBean();
                bean.setLineType(lineType);
                bean.setOrder(order);
                bean.setDeviceType(deviceType);
                bean.setiCode(iCode);
                bean.setPlantName(plantName);
                bean.setUserName(userName);
                bean.setDeviceSn(deviceSn);
                bean.setCity(city);
                bean.setRatedPower(ratedPower);
                bean.setOtherType(otherType);
                OssJKDeviceSearchActivity.actionStartForResult(this, bean, REQUEST_OSS_DEVICE_SEARCH);
                break;

            case R.id.llStatus:
                // Builds the dialog lines from the current type's parallel arrays; a title with
                // count 12 is shown as "title(12)", and newList keeps the bean behind each line.
                newList = new ArrayList<>();
                dialogList = new ArrayList<>();
                switch (deviceType) {
                    case 1:
                        for (int i = 0; i < statusInv.length; i++) {
                            OssDeviceStatusBean statusBean = new OssDeviceStatusBean();
                            statusBean.setTitle(statusTitleInv[i]);
                            statusBean.setDeviceStatus(statusInv[i]);
                            statusBean.setDeviceNum(statusNumInv[i]);
                            newList.add(statusBean);
                            dialogList.add(String.format("%s(%d)", statusBean.getTitle(), statusBean.getDeviceNum()));
                        }
                        break;

                    case 2:
                        for (int i = 0; i < statusStor.length; i++) {
                            OssDeviceStatusBean statusBean = new OssDeviceStatusBean();
                            statusBean.setTitle(statusTitleStor[i]);
                            statusBean.setDeviceStatus(statusStor[i]);
                            statusBean.setDeviceNum(statusNumStor[i]);
                            newList.add(statusBean);
                            dialogList.add(String.format("%s(%d)", statusBean.getTitle(), statusBean.getDeviceNum()));
                        }
                        break;

                    case 3:
                        for (int i = 0; i < statusMix.length; i++) {
                            OssDeviceStatusBean statusBean = new OssDeviceStatusBean();
                            statusBean.setTitle(statusTitleMix[i]);
                            statusBean.setDeviceStatus(statusMix[i]);
                            statusBean.setDeviceNum(statusNumMix[i]);
                            newList.add(statusBean);
                            dialogList.add(String.format("%s(%d)", statusBean.getTitle(), statusBean.getDeviceNum()));
                        }
                        break;
                }

                new CircleDialog.Builder(this)
                        .setWidth(0.7f)
                        .setTitle("请选择设备状态")
                        .setGravity(Gravity.CENTER)
                        .setItems(dialogList, (parent, itemView, position, id) -> {
                            // Picking a status shows its title and last known count at once, then
                            // reloads from page 1 with the flag set so the label is re-synced from
                            // the new counts.
                            if (newList != null) {
                                OssDeviceStatusBean selectedBean = newList.get(position);
                                deviceStatus = selectedBean.getDeviceStatus();
                                mTvStatusType.setText(selectedBean.getTitle());
                                mTvStatusCount.setText(String.valueOf(selectedBean.getDeviceNum()));
                                currentPage = 1;
                                isFlagDeviceStatus = true;
                                refresh();
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
        }
    }
}
