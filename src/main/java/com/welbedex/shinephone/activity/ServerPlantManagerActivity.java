/*
 * Shows a server account's power plants as a paged list, with account-wide totals in a collapsing
 * header, and switches between a card list (rvDetail) and a grid table (rvTable) whose columns are
 * indexes into a label array. Every load goes through getData, which posts the page number, page
 * size, search filters and sort code. It then fills the header, replaces or extends mPlantList and
 * rebuilds the table cells from mPlantList and mShowCol. Scroll listeners fetch the next page at
 * the end of either list and use the direction recorded by the app-bar offset listener to expand
 * or collapse the header. Search, column and sort changes reset to page 1 and reload, and picking
 * a plant hands its id back to the caller through setResult before closing. onCreate must call
 * initString before the recycler setups, and initRvSort before initRvTable, because each reads
 * arrays the earlier step fills.
 */
package com.welbedex.shinephone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.shinephone.adapter.RightListAdapter;
import com.welbedex.shinephone.adapter.ServerPlantDetailAdapterV2;
import com.welbedex.shinephone.adapter.ServerPlantListAdapter;
import com.welbedex.shinephone.adapter.ServerSortAdapter;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.bean.ServerPlantSortBean;
import com.welbedex.shinephone.bean.ServerPlantTableListBean;
import com.welbedex.shinephone.bean.ServerRightListBean;
import com.welbedex.shinephone.bean.eventbus.MessagePlantEventBean;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.TypefaceUtils;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 服务器版本 --- 电站管理界面
 */

public class ServerPlantManagerActivity extends DemoBase implements
    AppBarLayout.OnOffsetChangedListener,
    BaseQuickAdapter.OnItemChildClickListener{

    /**
     * These views are bound by ButterKnife.bind in onCreate and are null until that call, which is
     * why onCreate binds before any init step runs.
     */
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCdl;
    @BindView(R.id.ll_Data_container)
    LinearLayout mDataContainer;
    @BindView(R.id.appbarlayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.rv_title)
    RecyclerView mRvTitle;
    @BindView(R.id.rvDetail)
    RecyclerView rvDetail;
    @BindView(R.id.rvSort)
    RecyclerView mRvSort;
    @BindView(R.id.tv_unit2)
    TextView mTvMoneyUnit;
    @BindView(R.id.tv_profit_today_data)
    TextView mTvEtodayMoney;
    @BindView(R.id.tv_currentPac_data)
    TextView mTvCurrentPac;
    @BindView(R.id.tv_eTotal)
    TextView mTvEtotal;
    @BindView(R.id.tv_currentNum)
    TextView nTvCurrentNum;
    @BindView(R.id.tv_ele_today)
    TextView mTvEtoday;
    @BindView(R.id.tv_totalPac_data)
    TextView mTvNominalPower;
    @BindView(R.id.tv_total_profit_data)
    TextView mTvEtotalMoney;
    @BindView(R.id.tv_profit_day)
    TextView tv_profit_day;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivDetail)
    ImageView ivDetail;
    @BindView(R.id.ivTable)
    ImageView ivTable;
    @BindView(R.id.rvTable)
    RecyclerView rvTable;
    @BindView(R.id.ll_table_group)
    LinearLayout llTableGroup;
    @BindView(R.id.srlPull)
    SwipeRefreshLayout srlPull;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tvPlantName)
    TextView mTvPlantName;

    /**
     * Card-list adapter built with mPlantList; getData notifies it after each load, and its item,
     * long and child clicks are wired in initListners.
     */
    private ServerPlantDetailAdapterV2 detailAdapter;
    /**
     * Grid adapter with one item per table cell (plants × shown columns); refreshAdapter replaces
     * its whole data set after each load or delete.
     */
    private ServerPlantListAdapter tableAdaper;
    /**
     * Sort header beans, one per entry of mShowCol; its size is the column count refreshAdapter
     * uses, so initSortString must rebuild it whenever mShowCol changes.
     */
    private List<ServerPlantSortBean> mSortTitle = new ArrayList<>();
    private AppBarLayoutState mState;
    private ServerSortAdapter mSortAdapter;
    private ServerSortAdapter mTitleAdapter;
    private LinearLayoutManager mSortManager;
    private LinearLayoutManager mTitleManager;
    /**
     * Backing list handed to the title adapter; initTableTitleString gives the adapter a freshly
     * built list instead of filling this one.
     */
    private List<ServerPlantSortBean> mTitleList = new ArrayList<>();
    /**
     * Initial grid data; it is cleared on search, clear, sort and column changes, while
     * refreshAdapter swaps in a newly built list.
     */
    private List<ServerPlantTableListBean> mTableList = new ArrayList<>();
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mDetailLayoutManager;
    /**
     * Plants loaded so far across pages: page 1 replaces the list, later pages append to it, and a
     * successful delete removes the matching entry.
     */
    private List<ServerPlantListBean.Plant> mPlantList = new ArrayList<>();
    /**
     * Paging state taken from the server response; a failed or empty load rolls currentPager back
     * by one, never below 1, so the next scroll asks for the same page again.
     */
    private int totalPager;
    private int currentPager = 1;
    private int getPagerSize = 20;
    /**
     * Sort code sent as the order parameter. The start value 1 matches the initial header state,
     * where column 4 is in state 2; the sort click handler maps each sortable column to an
     * odd/even pair of codes.
     */
    private int order = 1;
    private String[] showColTolPlant;
    private String[] swithModes;
    private String[] swithModeNotes;
    /**
     * Indexes into showColTolPlant, in display order, for the grid and both header rows. An int
     * array saved under server_plant_manager_param can replace it, and so can the column picker,
     * whose result gets 0 (plant name) put in front.
     */
    private int[] mShowCol = {0,6,7,8,9,10,11,5,4};
    /**
     * Sortable column indexes. Headers for these start in state 1; other columns keep the bean's
     * default and are ignored by the sort click handler, whose switch only covers 4 to 11.
     */
    private int[] mSortCol= {4,5,7,6,8,10,9,11};
    /**
     * Column whose header starts in state 2, marking it as the active sort at launch; index 4 is
     * the build-date label.
     */
    private int defaultColNum = 4;
    /**
     * Scroll direction taken from the app bar: UP when it leaves the expanded state, DOWN when it
     * leaves the collapsed state, and -1 after a view switch, so neither expand nor collapse fires
     * until the bar moves again.
     */
    private int direction;
    private String mPlantName = "";
    private String mPower = "";
    /**
     * True while a page request is in flight; both scroll listeners skip paging and header moves
     * while it is set.
     */
    private boolean isLoading = false;
    private boolean isTable = false;
    /**
     * Last visible adapter position of whichever list scrolled last, updated in onScrolled; the
     * idle check compares it with the item count to detect the end of the list.
     */
    private int lastVisiblePosition;
    private CustomBasePopupWindow mPopupWindow;
    private RecyclerView mRightRecycler;
    private RightListAdapter mRightAdapter;
    private List<ServerRightListBean> mRightList;
    private ServerPlantListBean plantListBean;
    /**
     * Values for the direction field; onOffsetChanged sets them and the scroll listeners compare
     * against them.
     */
    public static final int RECYCLERVEIW_SCROLL_DIRECTION_UP = 0;
    public static final int RECYCLERVEIW_SCROLL_DIRECTION_DOWN = 1;

    /**
     * 展开 闭合 中间
     */
    private enum AppBarLayoutState {
        /**
         * EXPANDED means offset 0, COLLAPSED means the offset reached the total scroll range, and
         * INTERNEDIATE is anything in between; only onOffsetChanged sets mState.
         */
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    /**
     * Init order matters here. initString fills showColTolPlant and may load a saved mShowCol;
     * initRvSort then builds mSortTitle; and initRvTable uses its size as the grid span count,
     * which GridLayoutManager rejects if it is below 1. The first page is requested last, once
     * every adapter exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_plant_manager);
        ButterKnife.bind(this);
        initString();
        initHeaderView(); //初始化头部
        initRvSort();  //初始化排序集合选项
        initRvTitle();  //初始化Title选项
        initRvTable();
        initRvDetail();
        initListners();
        initRefreshLayout();
        getData(currentPager,getPagerSize,order);  //获取数据
    }

    /**
     * 接收EvenBus事件 更新账户列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPlantMsg(@NonNull MessagePlantEventBean bean) {
        // Type 1 reloads page 1 and the account's plant list, type 2 reloads only the account's
        // plant list, and type 3 reloads only page 1; other types are ignored. A successful delete
        // in this class posts type 2.
        int beanType = bean.getType();
        switch (beanType) {
            case 1: //更新详细列表 和 中部 并更新
                currentPager = 1;
                getData(currentPager, getPagerSize, order);
                MyUtils.obtainPlantListReLogin(this);
                break;
            case 2: //更新账户列表
                currentPager = 1;
                MyUtils.obtainPlantListReLogin(this);
                break;
            case 3: //更新详细列表和中间
                currentPager = 1;
                getData(currentPager, getPagerSize, order);
                break;
            default:
                break;
        }
    }

    /**
     * Pull-to-refresh starts disabled; onOffsetChanged enables it only while the app bar is fully
     * expanded and disables it in every other state.
     */
    private void initRefreshLayout() {
        srlPull.setColorSchemeResources(R.color.headerView);
        srlPull.setEnabled(false);
        srlPull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from page 1 with the current filters and sort code, so the list
                // is replaced rather than extended.
                currentPager = 1;
                getData(currentPager, getPagerSize, order);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        /**
         *  Constant.isRefreshServerPlantList == true
         *  更新账户列表成功后 通知电站列表更新数据
         */
        if(Constant.isRefreshServerPlantList) {
            // The flag is set by editPlant and by a successful delete and is not cleared in this
            // class, so every later resume repeats this reload while it stays true.
            MyUtils.obtainPlantListReLogin(this);
        }
        // Reloads page 1 on every resume. That includes the first resume right after onCreate's
        // own request, and each return from search or the column picker after onActivityResult has
        // already requested page 1.
        currentPager = 1;
        getData(currentPager, getPagerSize, order);

    }

    private void initString() {
        // The digital font is applied to the total-energy figure only.
        TypefaceUtils.updateTypeface(this,mTvEtotal,"fonts/DS-DIGIB.TTF"); //设置字体
        // The label joins daily and total profit with a slash, matching the today/total pair that
        // setPlantAlldata writes into one text view.
        tv_profit_day.setText(String.format("%s/%s",getString(R.string.日收益),getString(R.string.m128总收益)));
        // Column labels at indexes 0 to 11. Every value in mShowCol and mSortCol, and every bean
        // column number, indexes this array, so a stored index outside 0..11 throws when headers
        // or cells are built.
        showColTolPlant = new String[]{
            getString(R.string.powerstation_plantname), //电站名称
            getString(R.string.inverterdevicedata_alias),  //别名
            getString(R.string.m507城市),  //城市
            getString(R.string.geographydata_timezone), //时区
            getString(R.string.m513建站日期), //建站日期
            getString(R.string.m514设备数量), //设备数量
            getString(R.string.InverterAct_current_power), //当前功率
            getString(R.string.m装机功率), //装机功率
            getString(R.string.今日发电), //发电
            getString(R.string.累计发电量), //总发电量
            getString(R.string.m127今日收益), //收益
            getString(R.string.m128总收益) //总收益
        };

        // The two start-screen choices. In the popup's third action, position 0 stores
        // priority_plant and position 1 stores priority_device, and swithModeNotes holds the
        // matching confirmation text at the same position.
        swithModes = new String[]{
            getString(R.string.m532优先进入电站列表),
            getString(R.string.m533优先进入设备列表)
        };

        swithModeNotes = new String[] {
            getString(R.string.m535是否确定优先进入电站列表),
            getString(R.string.m536是否确定优先进入设备列表)
        };

        mRightList = new ArrayList<>();
        // Popup entries are matched to the click switch by position: 0 shows the parameters, 1
        // adds a plant, 2 chooses the start screen.
        String[] rightTitles = {getString(R.string.m516展示参数),getString(R.string.重复25),getString(R.string.m534选择进入方式)};
        int[] rightResId = {R.drawable.oss_station_parameter_icon,R.drawable.oss_power_station,R.drawable.server_exchange};
        for(int i =0 ; i < rightTitles.length ; i++) {
            ServerRightListBean bean = new ServerRightListBean();
            bean.setResIdIcon(rightResId[i]);
            bean.setTitle(rightTitles[i]);
            mRightList.add(bean);
        }

        // A saved column layout replaces the default mShowCol only when the stored string is
        // non-empty, is not "0", and parses to a non-empty int array.
        String jsonParam = SharedPreferencesUnit.getInstance(this).get("server_plant_manager_param");
        if(!TextUtils.isEmpty(jsonParam) && !"0".equals(jsonParam)) {
            int[] mySaveCol = new Gson().fromJson(jsonParam,int[].class);
            if(mySaveCol != null && mySaveCol.length > 0) {
                mShowCol = mySaveCol;
            }
        }
    }

    /**
     * Marks a load in progress, shows the wait dialog and posts the page request with a 45-second
     * timeout. On success it records the server's page numbers, writes the header totals, replaces
     * mPlantList on page 1 or appends to it on later pages, then rebuilds the grid cells. A parse
     * failure or login error rolls currentPager back by one, not below 1, and stops the refresh
     * spinner.
     */
    private void getData(final int toPageNum, final int pageSize, final int order) {
        isLoading = true;
        Mydialog.Show(this);
        PostUtil.postTimeOut(new Urlsutil().getAllPlantListTwo, 45000, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // Unset filters go out as empty strings, because onActivityResult and the clear
                // button normalise them to "".
                params.put("toPageNum",String.valueOf(toPageNum)); //第几页
                params.put("pageSize",String.valueOf(pageSize));  //每页多少个
                params.put("plantName",mPlantName); //电站名
                params.put("nominalPower",mPower); //装机功率
                params.put("order",String.valueOf(order)); //排序
                params.put("language",String.valueOf(getLanguage())); //语言版本
            }
            @Override
            public void success(String json) {
                if (srlPull != null) {
                    srlPull.setRefreshing(false);
                }

                try {
                    isLoading = false;
                    JSONObject jsonObject = new JSONObject(json);
                    Gson gson = new Gson();
                    plantListBean = gson.fromJson(String.valueOf(jsonObject), ServerPlantListBean.class);
                    if(plantListBean != null) {
                        // The page number is taken from the response, not the request, so the
                        // server's value is what the next-page check compares with totalPager.
                        currentPager = plantListBean.getCurrentPageNum(); //第几页
                        totalPager = plantListBean.getTotalPageNum();  //共多少页
                        setPlantAlldata(plantListBean);  //设置设备总数据
                        detailAdapter.notifyDataSetChanged();

                        // Page 1 replaces the list and later pages append to it; with 45 plants
                        // and a page size of 20, pages 1, 2 and 3 leave 20, 40 and 45 entries.
                        if(currentPager == 1) {
                            mPlantList.clear();
                        }
                        mPlantList.addAll(plantListBean.getPlantList());
                        // Applies only when the accumulated list is still empty after this page is
                        // added; on a page above 1 the counter then steps back by one.
                        if(mPlantList.size() == 0) {
                            if(currentPager > 1) {
                                currentPager--;
                            }
                        }
                        // Rebuilds the grid cells from the updated plant list and the current
                        // column layout.
                        refreshAdapter();
                    }
                } catch (Exception e) {
                    // Any parse or binding failure lands here: the counter steps back so the next
                    // scroll requests the same page, and the wait dialog, loading flag and spinner
                    // are all cleared.
                    e.printStackTrace();
                    if(currentPager > 1) {
                        currentPager--;
                    }
                    Mydialog.Dismiss();
                    isLoading = false;
                    if (srlPull != null) {
                        srlPull.setRefreshing(false);
                    }
                }
            }
            @Override
            public void LoginError(String str) {
                // A login error gets the same page rollback as a failed parse, and loading stops
                // so scrolling can trigger requests again.
                if(currentPager > 1) {
                    currentPager--;
                }
                isLoading = false;
                if (srlPull != null) {
                    srlPull.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Flattens plants × columns into one cell list in row-major order: cell i belongs to plant i /
     * cols and shows column mShowCol[i % cols]. With the default nine columns, cell 20 is plant 2
     * at position 2, so it shows mShowCol[2] = 7, the nominal-power label. Zero columns or zero
     * plants make count 0, which gives an empty grid with no division.
     */
    private void refreshAdapter() {
        int cols = mSortTitle.size();
        int rows = mPlantList.size();
        int count = cols * rows;
        // A new list is built and swapped in through replaceData, so cells from an earlier column
        // layout never mix with the new ones.
        List<ServerPlantTableListBean> newList = new ArrayList<>();
        for(int i = 0 ; i < count ; i++) {
            ServerPlantTableListBean newBean = new ServerPlantTableListBean();
            newBean.setPlant(mPlantList.get(i/cols));
            newBean.setColCount(cols);
            int showColnum = i%cols;
            int beanColnum = mShowCol[showColnum];
            newBean.setColNum(beanColnum);
            newBean.setColTitle(showColTolPlant[beanColnum]);
            newList.add(newBean);
        }
        tableAdaper.replaceData(newList);
    }

    @OnClick({
        R.id.llSearch,
        R.id.ivDelete,
        R.id.fragment
    })
    public void DetailAndTable(View view) {
        // Handles three clicks: the list/table toggle, opening search, and clearing the current
        // search.
        switch (view.getId()) {
            case R.id.fragment: //切换
                // Switching views swaps the visible icon and list, and both lists keep their data.
                // lastVisiblePosition and direction are reset because the two scroll listeners
                // share them.
                if(isTable) {
                    ivTable.setVisibility(View.INVISIBLE);
                    ivDetail.setVisibility(View.VISIBLE);
                    isTable = false;
                    llTableGroup.setVisibility(View.INVISIBLE);
                    rvDetail.setVisibility(View.VISIBLE);
                    lastVisiblePosition = 0;
                    direction = -1;
                } else {
                    ivDetail.setVisibility(View.INVISIBLE);
                    ivTable.setVisibility(View.VISIBLE);
                    isTable = true;
                    llTableGroup.setVisibility(View.VISIBLE);
                    rvDetail.setVisibility(View.INVISIBLE);
                    lastVisiblePosition = 0;
                    direction = -1;
                }
                break;
            case R.id.llSearch: //搜索
                // Search runs under request code 1 and receives the current filters as extras;
                // onActivityResult reads the new filters back.
                Intent intent = new Intent(this,ServerPlantSearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("plantName",mPlantName);
                intent.putExtra("nominalPower",mPower);
                startActivityForResult(intent,1);
                break;
            case R.id.ivDelete: //删除
                // Only reacts when a filter is set, so clearing an already empty search does
                // nothing. Otherwise both filters reset and page 1 is fetched without filters.
                if(!TextUtils.isEmpty(mPlantName) || !TextUtils.isEmpty(mPower)) {
                    mPlantName = "";
                    mPower = "";
                    tvSearch.clearComposingText();
                    tvSearch.setText(mPlantName);
                    mPlantList.clear();
                    mTableList.clear();
                    currentPager = 1;
                    getData(currentPager,getPagerSize,order);
                }
                break;
        }
    }

    /**
     * Card list over mPlantList; initListners attaches its listeners later and needs this adapter
     * to exist first.
     */
    private void initRvDetail() {
        mDetailLayoutManager = new LinearLayoutManager(this);
        rvDetail.setLayoutManager(mDetailLayoutManager);
        detailAdapter = new ServerPlantDetailAdapterV2(mPlantList);
        rvDetail.setAdapter(detailAdapter);
    }

    /**
     * Span count equals the number of sort headers, so initRvSort must run first; onActivityResult
     * updates the span when the columns change.
     */
    private void initRvTable() {
        mGridLayoutManager = new GridLayoutManager(this,mSortTitle.size());
        rvTable.setLayoutManager(mGridLayoutManager);
        tableAdaper = new ServerPlantListAdapter(mTableList);
        rvTable.setAdapter(tableAdaper);
    }

    /**
     * Title row over mTitleList using the plain item layout; initTableTitleString then fills it
     * from mShowCol.
     */
    private void initRvTitle() {
        mTitleManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvTitle.setLayoutManager(mTitleManager);
        mTitleAdapter = new ServerSortAdapter(R.layout.server_sort_item,mTitleList);
        mRvTitle.setAdapter(mTitleAdapter);
        initTableTitleString();
    }

    /**
     * Sort row uses the gray-background item layout; its beans are type 1 and drive sorting, while
     * the title row's beans are type 2.
     */
    private void initRvSort() {
        mSortManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSort.setLayoutManager(mSortManager);
        mSortAdapter = new ServerSortAdapter(R.layout.server_sort_item_graybg,mSortTitle);
        mRvSort.setAdapter(mSortAdapter);
        initSortString();
    }

    /**
     * Rebuilds one header bean per shown column: state 1 if the column is in mSortCol, state 2 for
     * defaultColNum (overriding 1), otherwise the bean's default. With the default mShowCol,
     * column 0 stays unsortable, column 4 starts at 2 and the rest at 1. Any state set by earlier
     * sort clicks is lost here, while the order code itself is kept.
     */
    private void initSortString() {
        mSortTitle.clear();
        for(int i = 0 ; i < mShowCol.length ; i++) {
            ServerPlantSortBean bean = new ServerPlantSortBean();
            for(int j = 0 ; j < mSortCol.length ; j++) {
                if(mShowCol[i] == mSortCol[j]) {
                    bean.setOrder(1);
                    break;
                }
            }
            if(mShowCol[i] == defaultColNum) {
                bean.setOrder(2);
            }
            bean.setColNum(mShowCol[i]);
            bean.setText(showColTolPlant[mShowCol[i]]);
            bean.setType(1);
            mSortTitle.add(bean);
            mSortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the same header beans as initSortString but as type 2, in a fresh list handed to the
     * title adapter; later sort clicks change only the sort row's beans, not these.
     */
    private void initTableTitleString() {
        List<ServerPlantSortBean> tableTitleList = new ArrayList<>();
        for(int i = 0 ; i < mShowCol.length ; i++) {
            ServerPlantSortBean bean = new ServerPlantSortBean();
            for(int j = 0 ; j < mSortCol.length ; j++) {
                if(mShowCol[i] == mSortCol[j]) {
                    bean.setOrder(1);
                    break;
                }
            }
            if(mShowCol[i] == defaultColNum) {
                bean.setOrder(2);
            }
            bean.setColNum(mShowCol[i]);
            bean.setText(showColTolPlant[mShowCol[i]]);
            bean.setType(2);
            tableTitleList.add(bean);
            mTitleAdapter.replaceData(tableTitleList);
        }
    }

    private void initHeaderView() {
        // The left image closes the screen; the right image opens the action popup anchored to it.
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView,getString(R.string.电站列表));

        setHeaderImage(headerView, R.drawable.ov_add, Position.RIGHT, v -> {
            rightDialog(v);
        });
    }

    /**
     * The popup and its list are built on first use and reused afterwards. Item positions follow
     * mRightList as built in initString, and every choice dismisses the popup before acting.
     */
    private void rightDialog(View v) {
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist, ActionBar.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void init() {
                    mRightRecycler = mPopView.findViewById(R.id.recycleView);
                    mRightRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    mRightAdapter = new RightListAdapter(R.layout.item_oss_right_list, mRightList);
                    mRightRecycler.setAdapter(mRightAdapter);
                    mRightAdapter.setOnItemClickListener((adapter, view, position) -> {
                        mPopupWindow.dismiss();
                        switch (position) {
                            case 0: //展示参数
                                addParams();
                                break;

                            case 1: //添加电站
                                toddplant();
                                break;
                            case 2: //选择进入方式
                                // Choosing a start screen takes two confirmations: first the
                                // question for that choice, then a notice that it applies after
                                // logging in again. Only after the second is
                                // priority_device_or_plant written, and any position other than 0
                                // is stored as priority_device.
                                new CircleDialog.Builder(ServerPlantManagerActivity.this)
                                    .setGravity(Gravity.CENTER)
                                    .setWidth(0.7F)
                                    .setTitle(getString(R.string.m534选择进入方式))
                                    .setItems(swithModes, (parent, view1, position1, id) -> {
                                            MyControl.circlerDialog(ServerPlantManagerActivity.this,
                                                swithModeNotes[position1],
                                                -1,
                                                () -> {
                                                    MyControl.circlerDialog(ServerPlantManagerActivity.this,
                                                        getString(R.string.m537重新登录后生效),
                                                        -1,
                                                        () -> {
                                                            switch (position1) {
                                                                case 0:
                                                                    SharedPreferencesUnit.getInstance(ServerPlantManagerActivity.this).put("priority_device_or_plant","priority_plant");
                                                                    break;
                                                                case 1:
                                                                    SharedPreferencesUnit.getInstance(ServerPlantManagerActivity.this).put("priority_device_or_plant","priority_device");
                                                                    break;
                                                                default:
                                                                    SharedPreferencesUnit.getInstance(ServerPlantManagerActivity.this).put("priority_device_or_plant","priority_device");
                                                                    break;
                                                            }
                                                        });
                                                });
                                    })
                                    .setNegative(getString(R.string.all_no),null)
                                    .show();
                                break;
                        }
                    });
                }
            };
        }
        mPopupWindow.showAsDowm(v);
    }

    /**
     * When Cons.isflag is set (a demo account, per its toast) only a toast is shown; otherwise the
     * add screen opens in mode 3 with the logged-in account's name and password.
     */
    private void toddplant() {
        if(Cons.isflag) {
            toast(R.string.all_experience); //演示账号，不允许操作
        } else {
            Intent intent = new Intent(this, AddPlantV2Activity.class);
            intent.putExtra("addOrEdit",3); //添加电站
            intent.putExtra("accountName",Cons.userBean.realmGet$accountName());
            intent.putExtra("password",Cons.userBean.getPassword());
            startActivity(intent);
        }
    }

    private void addParams() {
        // Opens the column picker with the current mShowCol; onActivityResult reads the picked
        // columns back under request code 2 and puts column 0 in front.
        ServerParamActivity.actionStartResult(this,6,mShowCol, 2);
    }

    /**
     * Wires the app-bar offset listener, end-of-list paging for both lists, sort clicks and plant
     * clicks; it must run after the adapters are created because it calls their setters.
     */
    private void initListners() {
        mAppBarLayout.addOnOffsetChangedListener(this);
        rvTable.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Grid paging check, where the item count is the number of cells. For example, 20
                // plants × 9 columns = 180 cells, so reaching position 179 on page 1 of 3 requests
                // page 2.
                if (newState ==  RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                    //判断当前是否已经到了最底端
                    if (mGridLayoutManager.getChildCount() > 0
                        && lastVisiblePosition + 1 >= mGridLayoutManager.getItemCount()
                        && currentPager < totalPager) {
                        currentPager++;
                        getData(currentPager, getPagerSize, order);
                    }

                    //仅当滑到顶部时执行下面操作
                    int firstItem = mGridLayoutManager.findFirstVisibleItemPosition();
                    // Header moves use the direction set by onOffsetChanged: moving down with the
                    // first cell visible expands the app bar, and moving up with the first cell
                    // visible collapses it.
                    if(direction == RECYCLERVEIW_SCROLL_DIRECTION_DOWN && firstItem == 0) {
                        mAppBarLayout.setExpanded(true, true);
                    }
                    if(direction == RECYCLERVEIW_SCROLL_DIRECTION_UP && firstItem == 0) {
                        mAppBarLayout.setExpanded(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shared with the card list's listener; the view toggle resets it to 0.
                lastVisiblePosition = mGridLayoutManager.findLastVisibleItemPosition();
            }
        });

        rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Same paging check as the grid, but counted in plants rather than cells.
                if (newState ==  RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                    //判断当前是否已经到了最底端
                    if (mDetailLayoutManager.getChildCount() > 0
                        && lastVisiblePosition + 1 >= mDetailLayoutManager.getItemCount()
                        && currentPager < totalPager) {
                        currentPager++;
                        getData(currentPager, getPagerSize, order);
                    }

                    //仅当滑到顶部时执行下面操作
                    int firstItem = mDetailLayoutManager.findFirstVisibleItemPosition();
                    if(direction == RECYCLERVEIW_SCROLL_DIRECTION_DOWN && firstItem == 0) {
                        mAppBarLayout.setExpanded(true, true);
                    }
                    // Here the collapse needs the first visible card to be past position 0, and it
                    // animates, whereas the grid listener checks for position 0.
                    if(direction == RECYCLERVEIW_SCROLL_DIRECTION_UP && firstItem > 0) {
                        mAppBarLayout.setExpanded(false,true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = mDetailLayoutManager.findLastVisibleItemPosition();
            }
        });


        // Maps the clicked column to a server sort code through an odd/even pair per column
        // (4→1/2, 5→3/4, 7→5/6, 6→7/8, 8→9/10, 10→11/12, 9→13/14, 11→15/16). A header in state 2
        // requests the even code and moves to state 3; any other state requests the odd code and
        // moves to state 2. Clicking column 5 in state 1 sends 3, and a second click sends 4.
        mSortAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(position < mSortAdapter.getItemCount()) {
                ServerPlantSortBean item = (ServerPlantSortBean) mSortAdapter.getItem(position);
                int colNum = item.getColNum();
                int sortType = item.getOrder();
                int myOrder = -1;
                switch (colNum) {
                    case 4:
                        if(sortType == 2) {
                            myOrder = 2;
                        } else {
                            myOrder = 1;
                        }
                        break;
                    case 5:
                        if(sortType == 2) {
                            myOrder = 4;
                        } else {
                            myOrder = 3;
                        }
                        break;
                    case 6:
                        if(sortType == 2) {
                            myOrder = 8;
                        } else {
                            myOrder = 7;
                        }
                        break;
                    case 7:
                        if(sortType == 2) {
                            myOrder = 6;
                        } else {
                            myOrder = 5;
                        }
                        break;
                    case 8:
                        if(sortType == 2) {
                            myOrder = 10;
                        } else {
                            myOrder = 9;
                        }
                        break;
                    case 9:
                        if(sortType == 2) {
                            myOrder = 14;
                        } else {
                            myOrder = 13;
                        }
                        break;
                    case 10:
                        if(sortType == 2) {
                            myOrder = 12;
                        } else {
                            myOrder = 11;
                        }
                        break;
                    case 11:
                        if(sortType == 2) {
                            myOrder = 16;
                        } else {
                            myOrder = 15;
                        }
                        break;
                }

                if(sortType == 2) {
                    sortType = 3;
                } else {
                    sortType = 2;
                }
                // Columns outside 4..11 leave myOrder at -1, so clicking them changes nothing.
                if(myOrder != -1) {
                    // Every header with a nonzero state drops back to 1 and state-0 headers stay
                    // as they are. Only then is the clicked header marked and the list reloaded
                    // from page 1 with the new code.
                    for(ServerPlantSortBean bean : mSortAdapter.getData()) {
                        int sortType1 = bean.getOrder();
                        if(sortType1 != 0) {
                            bean.setOrder(1);
                        }
                    }
                    item.setOrder(sortType);
                    mSortAdapter.notifyDataSetChanged();

                    order = myOrder;
                    currentPager = 1;
                    mPlantList.clear();
                    mTableList.clear();
                    getData(currentPager,getPagerSize,order);
                }
            }
        });


        // Child-view clicks on cards are handled in onItemChildClick.
        detailAdapter.setOnItemChildClickListener(this);

        // Clicking any cell, whatever its column, opens that cell's plant by returning its id to
        // the caller.
        tableAdaper.setOnItemClickListener((adapter, view, position) -> {
            ServerPlantTableListBean bean = (ServerPlantTableListBean) tableAdaper.getItem(position);
            ServerPlantListBean.Plant plant = bean.getPlant();
            if(plant != null) {
                int pId = plant.getId();
                showF1V2(pId);
            }
        });

        // A long press on a cell offers edit, delete or cancel for its plant, and returning true
        // consumes the press. In demo mode every choice, cancel included, only shows the demo
        // toast.
        tableAdaper.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ServerPlantTableListBean bean = (ServerPlantTableListBean) tableAdaper.getItem(position);
                ServerPlantListBean.Plant plant = bean.getPlant();
                if(plant != null) {
                    int pId = plant.getId();
                    new CircleDialog.Builder()
                        .setWidth(0.75F)
                        .setTitle(getString(R.string.m511电站管理))
                        .setGravity(Gravity.CENTER)
                        .setItems(new String[]{
                            getString(R.string.m522编辑电站),
                            getString(R.string.m523删除电站),
                            getString(R.string.all_no)}, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (Cons.isflag) {
                                    toast(R.string.all_experience);
                                } else if (position == 0){
                                    editPlant(String.valueOf(pId));
                                } else if (position == 1) {
                                    deletPlant(pId);
                                }
                            }
                        }).show(getSupportFragmentManager());
                }
                return true;
            }
        });

        /**
         * 详细列表 点击打开详细设备
         */
        detailAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a card returns its plant id to the caller the same way as a grid cell.
            ServerPlantListBean.Plant plant = (ServerPlantListBean.Plant) detailAdapter.getItem(position);
            if(plant != null) {
                int pId = plant.getId();
                showF1V2(pId);
            }
        });

        // Same management dialog as the grid's long press, keyed by the card's plant id.
        detailAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ServerPlantListBean.Plant plant = (ServerPlantListBean.Plant) detailAdapter.getItem(position);
                if(plant != null) {
                    int pId = plant.getId();
                    new CircleDialog.Builder()
                        .setWidth(0.75F)
                        .setTitle(getString(R.string.m511电站管理))
                        .setGravity(Gravity.CENTER)
                        .setItems(new String[]{
                            getString(R.string.m522编辑电站),
                            getString(R.string.m523删除电站),
                            getString(R.string.all_no)}, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (Cons.isflag) {
                                    toast(R.string.all_experience);
                                } else if (position == 0){
                                    editPlant(String.valueOf(pId));
                                } else if (position == 1) {
                                    deletPlant(pId);
                                }
                            }
                        }).show(getSupportFragmentManager());
                }
                return true;
            }
        });
    }

    /**
     * Sets the refresh flag before leaving so onResume reloads the account's plant list on return;
     * the edit screen opens in mode 2 with the plant id as a string.
     */
    private void editPlant(String pId) {
        Constant.isRefreshServerPlantList = true;
        Intent intent = new Intent(this, AddPlantV2Activity.class);
        intent.putExtra("accountName",Cons.userBean.realmGet$accountName());
        intent.putExtra("password",Cons.userBean.getPassword());
        intent.putExtra("addOrEdit",2); //编辑电站
        intent.putExtra("pId",pId);
        startActivity(intent);
    }

    /**
     * Copies the account-wide totals from the response into the header; today's and total money
     * share one view as today/total, matching the label built in initString.
     */
    private void setPlantAlldata(ServerPlantListBean bean) {
        mTvEtotal.setText(String.valueOf(bean.getUsereTotal()));
        nTvCurrentNum.setText(String.valueOf(bean.getPlantNum()));
        mTvEtoday.setText(String.valueOf(bean.getUsereToday()));
        mTvCurrentPac.setText(String.valueOf(bean.getUsercurrentPac()));
        mTvNominalPower.setText(String.valueOf(bean.getUsernominalPower()));
        mTvEtodayMoney.setText(String.format("%s/%s",String.valueOf(bean.getUsereTodayMoney()),String.valueOf(bean.getUsereTotalMoney())));
        mTvMoneyUnit.setText(bean.getMoneyUnitText());
    }

    /**
     * 跳转设备列表
     */
    private void showF1V2(int plantId) {
        // Returns RESULT_OK with the plant id in a plantId extra and closes; nothing is started
        // here, because the intent only carries the result.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("plantId", plantId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    /**
     * 删除电站
     */
    private void deletPlant(int pId) {
        // Ids of -1 are ignored. After confirmation the plant is deleted on the server, and on
        // result 1 the refresh flag is set, a type-2 event asks subscribers to reload the
        // account's plant list, and the plant is dropped locally without refetching the page.
        if (pId != -1) {
            new CircleDialog.Builder()
                    .setWidth(0.75F)
                    .setTitle(getString(R.string.m190警告))
                    .setText(getString(R.string.m523删除电站))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Mydialog.Show(ServerPlantManagerActivity.this);
                            PostUtil.post(new Urlsutil().deletePlant, new PostUtil.postListener() {
                                @Override
                                public void Params(Map<String, String> params) {
                                    params.put("plantId", String.valueOf(pId));
                                }

                                @Override
                                public void success(String json) {
                                    Mydialog.Dismiss();
                                    try {
                                        int result = new JSONObject(json).getInt("result");
                                        // Any result other than 1 shows the failure toast with the
                                        // server's result code.
                                        if (result == 1) {
                                            OssUtils.showOssToast(mContext, getString(R.string.all_success), result);
                                            Constant.isRefreshServerPlantList = true;
                                            MessagePlantEventBean messagePlantEventBean = new MessagePlantEventBean();
                                            messagePlantEventBean.setType(2);
                                            EventBus.getDefault().post(messagePlantEventBean);

                                            // Removes the deleted plant by id and rebuilds the
                                            // grid; the header totals keep their old values until
                                            // the next load.
                                            for(int i = 0 ; i < mPlantList.size() ; i++) {
                                                int id = mPlantList.get(i).getId();
                                                if(pId == id) {
                                                    mPlantList.remove(i);
                                                    detailAdapter.notifyDataSetChanged();
                                                }
                                            }
                                            refreshAdapter();
                                        } else {
                                            OssUtils.showOssToast(mContext, getString(R.string.all_failed), result);
                                        }
                                    } catch (Exception e) {
                                        Mydialog.Dismiss();
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void LoginError(String str) {
                                }
                            });
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Search results come back under request code 1 whenever data is present, whatever the
     * resultCode; missing filters become empty strings before page 1 is reloaded with them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //返回搜索数据
        if (data != null && requestCode == 1) {
            mPlantName = data.getStringExtra("plantName");
            mPower = data.getStringExtra("nominalPower");
            if (TextUtils.isEmpty(mPlantName)) {
                mPlantName = "";
            }
            if (TextUtils.isEmpty(mPower)) {
                mPower = "";
            }
            tvSearch.setText(mPlantName);
            mPlantList.clear();
            mTableList.clear();
            currentPager = 1;
            getData(currentPager, getPagerSize, order);
        }

        //返回选择的展示和排序数据
        if(resultCode == RESULT_OK && requestCode == 2) {
            // The picker's columns come back without the plant-name column, which is put back at
            // index 0. For example, {6,7,8} becomes {0,6,7,8}, giving four header beans and a grid
            // span of 4.
            int[] myShowCol = data.getIntArrayExtra("showCols");
            mShowCol = new int[myShowCol.length + 1];
            mShowCol[0] = 0;
            for(int i = 0 ; i < myShowCol.length ; i++) {
                mShowCol[i+1]=myShowCol[i];
            }
            initSortString();
            initTableTitleString();
            mTableList.clear();
            tableAdaper.notifyDataSetChanged();

            // The span count must match the new column count, or refreshAdapter's row-major cells
            // would wrap onto the wrong rows.
            mGridLayoutManager.setSpanCount(mShowCol.length);
            currentPager = 1;
            getData(currentPager,getPagerSize,order);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset 0 means fully expanded, the only state that enables pull-to-refresh. Between the
        // two ends, direction is set once, on the first in-between offset after a full state: DOWN
        // when coming from COLLAPSED, UP when coming from EXPANDED; it stays unchanged while
        // INTERNEDIATE.
        if (verticalOffset == 0) {
            mState = AppBarLayoutState.EXPANDED;
            srlPull.setEnabled(true);
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            mState = AppBarLayoutState.COLLAPSED;
            srlPull.setEnabled(false);
        } else {
            if (mState != AppBarLayoutState.INTERNEDIATE) {
                if (mState == AppBarLayoutState.COLLAPSED) {
                    direction = RECYCLERVEIW_SCROLL_DIRECTION_DOWN;
                } else if (mState == AppBarLayoutState.EXPANDED) {
                    direction = RECYCLERVEIW_SCROLL_DIRECTION_UP;
                }
            }
            mState = AppBarLayoutState.INTERNEDIATE;
            srlPull.setEnabled(false);
        }
    }

    /**
     * Only card-list children are handled. The warning area opens the event screen with the
     * plant's events as JSON, or an empty string when there are none; the address text or icon
     * opens the plant editor unless in demo mode.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(adapter == detailAdapter) {
            switch (view.getId()) {
                case R.id.vContainerError: //警告图标
                    try {
                        String eventJson = "";
                        ServerPlantListBean.Plant item = (ServerPlantListBean.Plant) detailAdapter.getItem(position);
                        List<OVUserCenterDataBean.EventMessBeanListBean> eventMessBeanList = item.getEventMessBeanList();
                        if(eventMessBeanList != null && eventMessBeanList.size() > 0) {
                            Gson gson = new Gson();
                            eventJson = gson.toJson(eventMessBeanList);
                        }
                        OverViewEventActivity.jumpActivity(this, eventJson);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

                case R.id.tvAddress: //详细地址
                case R.id.ivAddress:
                    try {
                        if (Cons.isflag) {
                            T.toast(R.string.all_experience); //演示账号，不允许操作
                        } else {
                            String plantId = String.valueOf(detailAdapter.getItem(position).getId());
                            editPlant(plantId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }
}
