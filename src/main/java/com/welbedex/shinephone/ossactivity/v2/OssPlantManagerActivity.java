package com.welbedex.shinephone.ossactivity.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv2.OssPlantManagerAdapter;
import com.welbedex.shinephone.adapter.ossv3.OssPlantList3TableAdapter;
import com.welbedex.shinephone.adapter.ossv3.OssRightListAdapter;
import com.welbedex.shinephone.adapter.ossv3.OssSortAdapter;
import com.welbedex.shinephone.bean.ossv2.OssPlantManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssPlantManagerV3Bean;
import com.welbedex.shinephone.bean.ossv3.OssRightListBean;
import com.welbedex.shinephone.bean.ossv3.OssSortBean;
import com.welbedex.shinephone.ossactivity.OssParamActivity;
import com.welbedex.shinephone.ossactivity.v3.OssAddPlantActivity;
import com.welbedex.shinephone.ossactivity.v3.OssPlantManagerDeticalEditActivity;
import com.welbedex.shinephone.ossactivity.v3.OssPlantSearchActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.CustomBasePopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 电站管理: paged plant list of all servers, as a list or as a table of chosen columns.
 */
public class OssPlantManagerActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.etSearch)
    EditText mEtSearch;
    @BindView(R.id.llSearch)
    View llSearch;
    @BindView(R.id.ivList)
    ImageView mIvList;
    @BindView(R.id.ivTable)
    ImageView mIvTable;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rvMain)
    RecyclerView mRvMain;
    @BindView(R.id.ll_Main)
    View ll_Main;
    @BindView(R.id.rvSort)
    RecyclerView mRvSort;
    @BindView(R.id.rvMainHeader)
    RecyclerView mRvMainHeader;

    private final int REQUEST_PLANT_SEARCH = 200;
    private final int request_oss_params = 201;

    private OssPlantManagerAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private OssPlantList3TableAdapter mMainAdapter;
    private GridLayoutManager mGridLayoutManager;
    private OssSortAdapter mSortAdapter;
    private OssSortAdapter mMainHeaderAdapter;
    private List<OssSortBean> mSortList;
    private List<OssSortBean> mMainHeaderList;
    /**
     * Plants of all pages loaded so far, with the server id of each at the same index.
     */
    private List<OssPlantManagerBean.Pager.Data> mPlants = new ArrayList<>();
    /**
     * Kept parallel to mPlants: both lists are cleared and appended together, so editPlant reads
     * the plant and its server id at the same index.
     */
    private List<Integer> mServerIds = new ArrayList<>();

    private CustomBasePopupWindow mPopupWindow;
    private RecyclerView rightRecycler;
    private List<OssRightListBean> rightList;
    private OssRightListAdapter rightAdapter;

    /**
     * Column numbers are 1-based indexes into showColTolPlant, so 13 gives "所属用户" and 6 gives
     * "设备数量". This default is replaced by the intent extra or by the parameter screen's result.
     */
    private int[] mShowCol = {13, 6, 7, 8, 9, 12, 5, 11};
    private String[] showColTolPlant;
    private int currentPage = 1;
    private boolean isLastPage = false;
    private int lastVisibleItem;

    /*搜索参数*/
    private int mGroupId = -1;
    private String mCity, mPlantName, mDesignPower, mIcode, mUserName;

    public static void actionStart(Activity act, int[] showCols) {
        Intent intent = new Intent(act, OssPlantManagerActivity.class);
        intent.putExtra("showCols", showCols);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_plant_manager);
        ButterKnife.bind(this);
        // Order matters. initString fills showColTolPlant before initRvSort reads titles from it.
        // initIntent sets mShowCol before the sort bar and grid derive their column count from it.
        initString();
        initIntent();
        initHeaderView();
        initRecyclerView();
        initRvSort();
        initRvMain();
        initListener();
        refresh();
    }

    private void initIntent() {
        // A missing or empty extra keeps the default columns.
        int[] shows = getIntent().getIntArrayExtra("showCols");
        if (shows != null && shows.length > 0) {
            mShowCol = shows;
        }
    }

    private void initString() {
        showColTolPlant = new String[]{"分组名称", "别名", "城市", "时区", "建站日期", "设备数量", "设计功率",
                "今日发电量", "累计发电量", "日发电量下限值", "安装商", "资金收益", "所属用户"};
        rightList = new ArrayList<>();
        String[] rightTitles = {"展示参数", "添加电站"};
        int[] rightResId = {R.drawable.oss_station_parameter_icon, R.drawable.oss_station_adduser_icon};
        for (int i = 0; i < rightTitles.length; i++) {
            OssRightListBean bean = new OssRightListBean();
            bean.setResIdIcon(rightResId[i]);
            bean.setTitle(rightTitles[i]);
            rightList.add(bean);
        }
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderImage(headerView, R.drawable.add_shebei, Position.RIGHT, this::rightDialog);
        setHeaderTitle(headerView, getString(R.string.m511电站管理));
    }

    private void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new OssPlantManagerAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
    }

    private void initRvSort() {
        mRvSort.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvMainHeader.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSortList = new ArrayList<>();
        mMainHeaderList = new ArrayList<>();
        mSortAdapter = new OssSortAdapter(mSortList);
        mRvSort.setAdapter(mSortAdapter);
        mMainHeaderAdapter = new OssSortAdapter(mMainHeaderList);
        mRvMainHeader.setAdapter(mMainHeaderAdapter);
        initSortList();
    }

    private void initSortList() {
        mSortList.clear();
        mMainHeaderList.clear();
        // The loop runs one past mShowCol because column 0 is always the plant name; entry i takes
        // the title of mShowCol[i - 1]. The sort bar and table header get identical but separate
        // title lists.
        for (int i = 0; i < mShowCol.length + 1; i++) {
            OssSortBean bean = new OssSortBean();
            OssSortBean header = new OssSortBean();
            String title = getString(R.string.powerstation_plantname);
            if (i != 0) {
                title = getColTitle(mShowCol[i - 1]);
            }
            bean.setTitle(title);
            header.setTitle(title);
            mSortList.add(bean);
            mMainHeaderList.add(header);
        }
        mSortAdapter.notifyDataSetChanged();
        mMainHeaderAdapter.notifyDataSetChanged();
    }

    private String getColTitle(int colNum) {
        // An unknown column number yields an empty title rather than an index error.
        if (colNum >= 1 && colNum <= showColTolPlant.length) {
            return showColTolPlant[colNum - 1];
        }
        return "";
    }

    private void initRvMain() {
        // The span count is columns + 1, so each plant fills exactly one grid row. It must be
        // reset whenever mShowCol changes.
        mGridLayoutManager = new GridLayoutManager(this, mShowCol.length + 1);
        mRvMain.setLayoutManager(mGridLayoutManager);
        mMainAdapter = new OssPlantList3TableAdapter(new ArrayList<>());
        mRvMain.setAdapter(mMainAdapter);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The list adapter holds a copy of mPlants, so its positions map straight to plant
            // indexes.
            if (position < mPlants.size()) {
                editPlant(position);
            }
        });
        mMainAdapter.setOnItemClickListener((adapter, view, position) -> {
            int cols = mShowCol.length + 1;
            // Table cells are row-major, so position / cols is the plant index. With 8 chosen
            // columns, cols is 9 and cell 20 belongs to plant 2.
            if (position / cols < mPlants.size()) {
                editPlant(position / cols);
            }
        });
        // Both views share one listener and one lastVisibleItem. GridLayoutManager is a
        // LinearLayoutManager, so the instanceof covers table mode too. There the position counts
        // cells and is compared against the cell count.
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null
                        && lastVisibleItem + 1 >= adapter.getItemCount() && !isLastPage) {
                    // The page is advanced before the request. Every failure path steps it back,
                    // so the next scroll asks for the same page again.
                    currentPage++;
                    refresh();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                }
            }
        };
        mRecyclerView.addOnScrollListener(listener);
        mRvMain.addOnScrollListener(listener);
    }

    private void editPlant(int position) {
        OssPlantManagerDeticalEditActivity.actionStart(this, mServerIds.get(position), mPlants.get(position));
    }

    /**
     * Requests page currentPage, 20 at a time, with the current search filters; groupId -1 means
     * no group was chosen.
     */
    private void refresh() {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssPlantManageList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("pageSize", "20");
                params.put("page", String.valueOf(currentPage));
                params.put("plantName", mPlantName);
                params.put("userName", mUserName);
                params.put("iCode", mIcode);
                params.put("groupId", String.valueOf(mGroupId));
                params.put("city", mCity);
                params.put("designPower", mDesignPower);
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        OssPlantManagerBean bean = new Gson().fromJson(
                                String.valueOf(jsonObject.getJSONObject("obj")), OssPlantManagerBean.class);
                        // Page 1 replaces everything loaded so far; later pages append.
                        if (currentPage == 1) {
                            mPlants.clear();
                            mServerIds.clear();
                        }
                        int count = 0;
                        if (bean != null && bean.getPagers() != null) {
                            // The reply groups plants by server. Each pager's plants are flattened
                            // in order, each tagged with that pager's serverId. A pager with null
                            // datas contributes nothing.
                            for (OssPlantManagerBean.Pager pager : bean.getPagers()) {
                                if (pager.getDatas() == null) continue;
                                for (OssPlantManagerBean.Pager.Data data : pager.getDatas()) {
                                    mPlants.add(data);
                                    mServerIds.add(pager.getServerId());
                                    count++;
                                }
                            }
                        }
                        // An empty page steps the counter back and stops further paging. Only a
                        // later non-empty load or a new search clears isLastPage. On page 1 the
                        // lists are already cleared, so the empty view shows.
                        if (count == 0) {
                            if (currentPage > 1) currentPage--;
                            isLastPage = true;
                        } else {
                            isLastPage = false;
                        }
                        // Both adapters are rebuilt from all loaded plants, not only from the new
                        // page.
                        showPlants();
                    } else {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                        if (currentPage > 1) currentPage--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (currentPage > 1) currentPage--;
                }
            }

            @Override
            public void LoginError(String msg) {
                if (currentPage > 1) currentPage--;
            }
        });
    }

    /**
     * Builds cols cells per plant: cell 0 is the plant name, and cell k shows column mShowCol[k -
     * 1]. With 8 columns and 3 plants that is 27 cells; cell 10 is plant 1, column mShowCol[0].
     */
    private void showPlants() {
        int cols = mShowCol.length + 1;
        List<OssPlantManagerV3Bean> newList = new ArrayList<>();
        for (int i = 0; i < cols * mPlants.size(); i++) {
            OssPlantManagerV3Bean newBean = new OssPlantManagerV3Bean();
            newBean.setTotalBean(mPlants.get(i / cols));
            newBean.setColCount(cols);
            if (i % cols == 0) {
                newBean.setColNum(0);
                newBean.setColTitle(getString(R.string.powerstation_plantname));
            } else {
                newBean.setColNum(mShowCol[i % cols - 1]);
                newBean.setColTitle(getColTitle(newBean.getColNum()));
                newBean.setTotalTitle(showColTolPlant);
            }
            newList.add(newBean);
        }
        mMainAdapter.replaceData(newList);
        // The list adapter gets its own copy, so later clear or add calls on mPlants do not change
        // what it shows until the next replace.
        mAdapter.replaceData(new ArrayList<>(mPlants));
    }

    private void rightDialog(View v) {
        // The popup and its list are built on first use and reused afterwards.
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist, LinearLayout.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void init() {
                    rightRecycler = (RecyclerView) mPopView.findViewById(R.id.recycleView);
                    rightRecycler.setLayoutManager(new LinearLayoutManager(OssPlantManagerActivity.this.mContext));
                    rightAdapter = new OssRightListAdapter(R.layout.item_oss_right_list, rightList);
                    rightRecycler.setAdapter(rightAdapter);
                    rightAdapter.setOnItemClickListener((adapter, view, position) -> {
                        mPopupWindow.dismiss();
                        switch (position) {
                            case 0:
                                OssParamActivity.actionStartResult(OssPlantManagerActivity.this, 5, mShowCol, request_oss_params);
                                break;
                            case 1:
                                // Browse accounts may not add plants; the popup is already
                                // dismissed when the toast shows.
                                if (Cons.mOssLoginBean != null && Cons.mOssLoginBean.isBrowseAccount()) {
                                    toast(R.string.all_experience);
                                    return;
                                }
                                jumpTo(OssAddPlantActivity.class, false);
                                break;
                        }
                    });
                }
            };
        }
        mPopupWindow.showAsDowm(v);
    }

    @OnClick({R.id.llSearch, R.id.ivList, R.id.ivTable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                OssPlantSearchActivity.actionStartResult(this, mUserName, mCity, mPlantName, mDesignPower, REQUEST_PLANT_SEARCH);
                break;
            case R.id.ivTable:
                // List positions count plants and table positions count cells, so switching views
                // resets the scroll marker.
                MyUtils.hideAllView(View.INVISIBLE, mIvTable, mRecyclerView);
                MyUtils.showAllView(mIvList, ll_Main);
                lastVisibleItem = 0;
                break;
            case R.id.ivList:
                MyUtils.hideAllView(View.INVISIBLE, mIvList, ll_Main);
                MyUtils.showAllView(mIvTable, mRecyclerView);
                lastVisibleItem = 0;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data are ignored.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_PLANT_SEARCH) {
            // A search replaces every filter, including nulls for cleared fields, and restarts
            // from page 1.
            mGroupId = data.getIntExtra(OssPlantSearchActivity.OSS_PLANT_GROUP, -1);
            mCity = data.getStringExtra(OssPlantSearchActivity.OSS_PLANT_CITY);
            mPlantName = data.getStringExtra(OssPlantSearchActivity.OSS_PLANT_NAME);
            mDesignPower = data.getStringExtra(OssPlantSearchActivity.OSS_PLANT_POWER);
            mIcode = data.getStringExtra("iCode");
            mUserName = data.getStringExtra("username");
            mEtSearch.setText(mPlantName);
            currentPage = 1;
            refresh();
        } else if (requestCode == request_oss_params) {
            int[] cols = data.getIntArrayExtra(OssParamActivity.SHOWCOLS);
            // An empty or missing column set keeps the current columns. Otherwise titles, span
            // count and cells are rebuilt from the loaded plants without a new request.
            if (cols != null && cols.length > 0) {
                mShowCol = cols;
                initSortList();
                mGridLayoutManager.setSpanCount(mShowCol.length + 1);
                showPlants();
            }
        }
    }
}
