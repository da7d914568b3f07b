/*
 * Shows the account's plants from a paged server query in two switchable views: a vertical detail
 * list and a grid table in which each cell is one plant paired with one column. getData posts the
 * page number, page size, sort code and search filters. It then fills the header totals and either
 * replaces (page 1) or extends mPlantList, which the detail adapter holds directly and from which
 * refreshAdapter rebuilds the table cells. mShowCol is the shared column layout: it drives the
 * sort header, the table header, the grid span count and each cell's column, so all four must be
 * rebuilt together when it changes. Scrolling to the end of either view loads the next page, and
 * the app bar's collapse state sets both the scroll direction and whether pull-to-refresh is
 * enabled.
 */
package com.welbedex.shinephone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.AddPlantV2Activity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.ServerParamActivity;
import com.welbedex.shinephone.activity.ServerPlantSearchActivity;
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
 * 电站列表
 */
public class PlantListFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, BaseQuickAdapter.OnItemChildClickListener{

    // 记录AppBarLayout的状态
    private enum AppBarLayoutState {
        /**
         * EXPANDED and COLLAPSED are the two resting positions of the app bar; INTERNEDIATE covers
         * every offset between them, and onOffsetChanged reads the state being left to work out
         * which way the bar is moving.
         */
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }
    /**
     * Values stored in direction. The view toggle also sets direction to -1, which matches neither
     * constant, so no automatic expand or collapse happens until the app bar moves again.
     */
    public static final int RECYCLERVEIW_SCROLL_DIRECTION_UP = 0;
    public static final int RECYCLERVEIW_SCROLL_DIRECTION_DOWN = 1;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.ll_empty_view)
    View llEmptyView;
    @BindView(R.id.tv_currentPac_data)
    TextView mTvCurrentPac;
    @BindView(R.id.ll_Data_container)
    LinearLayout mDataContainer;
    @BindView(R.id.rv_title)
    RecyclerView mRvTitle;
    @BindView(R.id.rvTable)
    RecyclerView rvTable;
    @BindView(R.id.rvSort)
    RecyclerView mRvSort;
    @BindView(R.id.rvDetail)
    RecyclerView rvDetail;
    @BindView(R.id.ll_table_group)
    LinearLayout llTableGroup;
    @BindView(R.id.tv_eTotal)
    TextView mTvEtotal;
    @BindView(R.id.srlPull)
    SwipeRefreshLayout srlPull;
    @BindView(R.id.appbarlayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivDetail)
    ImageView ivDetail;
    @BindView(R.id.ivTable)
    ImageView ivTable;
    @BindView(R.id.tv_profit_day)
    TextView tv_profit_day;
    @BindView(R.id.tv_ele_today)
    TextView mTvEtoday;
    @BindView(R.id.tvPlantName)
    TextView mTvPlantName;
    @BindView(R.id.tv_currentNum)
    TextView nTvCurrentNum;
    @BindView(R.id.tv_totalPac_data)
    TextView mTvNominalPower;
    @BindView(R.id.tv_profit_today_data)
    TextView mTvEtodayMoney;
    @BindView(R.id.tv_unit2)
    TextView mTvMoneyUnit;
    @BindView(R.id.tv_total_profit_data)
    TextView mTvEtotalMoney;
    private GridLayoutManager mGridLayoutManager;
//排序rv标题
    private ServerSortAdapter mSortAdapter;
    private LinearLayoutManager mSortManager;
    //表格标题
    private ServerSortAdapter mTitleAdapter;
    private LinearLayoutManager mTitleManager;
    /**
     * One entry per mShowCol value, built by initSortString; its size is the column count used for
     * the grid span and for refreshAdapter's cell arithmetic.
     */
    private List<ServerPlantSortBean> mSortTitle = new ArrayList<>();
    //表格标题
    private List<ServerPlantSortBean> mTitleList = new ArrayList<>();
    //    表格参数
    private List<ServerPlantTableListBean> mTableList = new ArrayList<>();
    /**
     * All plants loaded so far across pages. The detail adapter was built on this same list
     * object, so changes show there after notifyDataSetChanged, while the table needs
     * refreshAdapter.
     */
    private List<ServerPlantListBean.Plant> mPlantList = new ArrayList<>();
    /**
     * 1-based page last requested or received; success overwrites it with the server's page
     * number, and a failure or an empty result steps it back one.
     */
    private int currentPager = 1;
    private int getPagerSize = 20;
    /**
     * Sort code sent to the server; the sort header maps each sortable column to a pair of codes
     * from 1 to 16, e.g. build date uses 1 and 2.
     */
    private int order = 1;
    private ServerPlantListAdapter   tableAdaper;
    private ServerPlantListBean plantListBean;
    private int totalPager;
    /**
     * Indexes into showColTolPlant, in display order. The default shows name (0), current power
     * (6), installed power (7), today's and total energy (8, 9), today's and total profit (10,
     * 11), device count (5) and build date (4).
     */
    private int[] mShowCol = {0, 6, 7, 8, 9, 10, 11, 5, 4};
    /**
     * Columns the server can sort by; column 0 is absent, so its header gets no sort state and the
     * sort handler maps it to no code.
     */
    private int[] mSortCol = {4, 5, 7, 6, 8, 10, 9, 11};
    private LinearLayoutManager mDetailLayoutManager;
    /**
     * Column 4 (build date) starts with header order 2, so the first click on it sends sort code 2
     * rather than 1.
     */
    private int defaultColNum = 4;
    private String[] showColTolPlant;

    /**
     * Set when a request starts and cleared in success; while it is set, the scroll listeners
     * request no further page.
     */
    private boolean isLoading = false;
    private RightListAdapter mRightAdapter;
    private CustomBasePopupWindow mPopupWindow;
    private List<ServerRightListBean> mRightList;
    private RecyclerView mRightRecycler;
    private String mPlantName = "";
    private String mPower = "";
    private String[] swithModes;
    private String[] swithModeNotes;
    /**
     * True while the grid table is shown, false while the detail list is shown.
     */
    private boolean isTable=false;
    private ServerPlantDetailAdapterV2 detailAdapter;
    private AppBarLayoutState mState;
    /**
     * Last visible adapter position, written by whichever list is scrolling. Both listeners share
     * it, so the view toggle resets it to 0; otherwise an index left by one list could trigger
     * paging in the other.
     */
    private int lastVisiblePosition;
    private boolean isCroll = false;
    private int direction;
    private Unbinder unbinder;

    /**
     * Handles taps on child views of detail rows only. An address tap opens the edit screen for
     * that plant unless Cons.isflag is set, and an error-area tap opens the event screen with the
     * plant's events serialized as JSON.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == detailAdapter) {
            switch (view.getId()) {
                case R.id.ivAddress:
                case R.id.tvAddress://修改地址

                    try {
                        if (Cons.isflag) {
                            T.toast(R.string.all_experience);
                            return;
                        }
                        // The id goes out as a string because editPlant puts it into the intent as
                        // a string extra.
                        String plantId = String.valueOf(detailAdapter.getItem(position).getId());
                        editPlant(plantId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.vContainerError:
                    try {
                        // Stays empty when the plant has no events, so the event screen still
                        // opens and receives an empty string.
                        String eventJson = "";
                        ServerPlantListBean.Plant plantBean = detailAdapter.getItem(position);
                        List<OVUserCenterDataBean.EventMessBeanListBean> eventMessBeanList = plantBean.getEventMessBeanList();

                        if (eventMessBeanList != null && eventMessBeanList.size() > 0) {
                            Gson gson = new Gson();
                            eventJson = gson.toJson(eventMessBeanList);
                        }
                        OverViewEventActivity.jumpActivity(getActivity(), eventJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * The init order matters. initString loads any saved column list into mShowCol before
     * initRvSort and initRvTitle build headers from it. initRvSort must fill mSortTitle before
     * initRvTable uses its size as the span count, since GridLayoutManager rejects a span below 1.
     * initListners needs every adapter already created, and the first page is requested last.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plant_list, container, false);
        unbinder = ButterKnife.bind(PlantListFragment.this, view);
        // Registered once per created view and unregistered in onDestroyView; EventBus throws if
        // the same subscriber registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        initString();//初始化所有的string
        initHeaderView();//初始化头部
        initRvSort();//初始化排序
        initRvTitle();//初始化标题
        initRvTable();//table数据
        initRvDetail();
        initListners();
        initRefreshLayout();
        getData(currentPager, getPagerSize, order);//获取数据
        return view;

    }


    /**
     * Every handled type resets the page to 1. Type 1 reloads and calls
     * MyUtils.obtainPlantListReLogin, type 2 only calls that, and type 3 only reloads; other types
     * are ignored. deletPlant posts type 2, and because this fragment is registered it receives
     * its own event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPlantMsg(@NonNull final MessagePlantEventBean bean) {
        int beanType = bean.getType();
        switch (beanType) {
            case 1://刷新
                currentPager = 1;
                getData(currentPager, getPagerSize, order);
                MyUtils.obtainPlantListReLogin(getActivity());
                break;
            case 2://不刷新电站集合
                currentPager = 1;
                MyUtils.obtainPlantListReLogin(getActivity());
                break;
            case 3:
                currentPager = 1;
                getData(currentPager, getPagerSize, order);
                break;
        }

    }

    /**
     * Pull-to-refresh starts disabled and onOffsetChanged switches it on only when the app bar is
     * fully expanded. A downward drag therefore expands the bar first, and a refresh starts only
     * from the top.
     */
    private void initRefreshLayout() {
        srlPull.setColorSchemeResources(R.color.headerView);
        srlPull.setEnabled(false);//默认禁用
        srlPull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPager = 1;
                getData(currentPager, getPagerSize, order);

            }
        });

    }

    /**
     * Builds the localized column titles, the two entry-mode options with their confirmation texts
     * and the three popup menu entries. It then replaces mShowCol with a column list saved in
     * preferences when one exists. It must run before the header builders, since they index
     * showColTolPlant by mShowCol.
     */
    private void initString() {
        TypefaceUtils.updateTypeface(getContext(), mTvEtotal, "fonts/DS-DIGIB.TTF");
        tv_profit_day.setText(String.format("%s/%s", getString(R.string.日收益), getString(R.string.m128总收益)));
        // An entry's array position is the column number used everywhere else (mShowCol, mSortCol,
        // the sort switch), so entries must not be reordered.
        showColTolPlant = new String[]{
                getString(R.string.powerstation_plantname),                  //电站名称0
                getString(R.string.inverterdevicedata_alias),                //别名1
                getString(R.string.m507城市),//城市2
                getString(R.string.geographydata_timezone),                      //时区3
                getString(R.string.m513建站日期),                      //创建日期4
                getString(R.string.m514设备数量),//设备数量5
                getString(R.string.InverterAct_current_power),                    //当前功率6
                getString(R.string.m装机功率),                  //装机功率7
                getString(R.string.今日发电),         //今日发电8
                getString(R.string.累计发电量),                //累计发电9
                getString(R.string.m127今日收益),//今日收益10
                getString(R.string.m128总收益),                       //总收益11
        };
        swithModes = new String[]{
                getString(R.string.m532优先进入电站列表),
                getString(R.string.m533优先进入设备列表)
        };
        swithModeNotes = new String[]{
                getString(R.string.m535是否确定优先进入电站列表),
                getString(R.string.m536是否确定优先进入设备列表)
        };
        mRightList = new ArrayList<>();
        // Menu positions 0, 1 and 2 are tied to the switch in rightDialog: show parameters, add
        // plant, choose entry mode.
        String[] rightTitles = {getString(R.string.m516展示参数), getString(R.string.重复25), getString(R.string.m534选择进入方式)};
        int[] rightResId = {R.drawable.oss_station_parameter_icon, R.drawable.oss_power_station, R.drawable.server_exchange};
        for (int i = 0; i < rightTitles.length; i++) {
            ServerRightListBean bean = new ServerRightListBean();
            bean.setResIdIcon(rightResId[i]);
            bean.setTitle(rightTitles[i]);
            mRightList.add(bean);
        }
        String jsonParam = SharedPreferencesUnit.getInstance(getActivity()).get("server_plant_manager_param");
        // An empty value or "0" is ignored. A parsed non-empty array is used as it stands, without
        // the name column being put in front as onActivityResult does.
        if (!TextUtils.isEmpty(jsonParam) && !"0".equals(jsonParam) ) {
            int[] mySaveCol = new Gson().fromJson(jsonParam, int[].class);
            if (mySaveCol != null && mySaveCol.length > 0) {
                mShowCol = mySaveCol;
            }
        }
    }

    /**
     * Shows the progress dialog and marks loading, then posts the page request with the current
     * name and power filters. The arguments are final because the Params callback fills the form
     * later. On success, currentPager and totalPager come from the server, the header totals are
     * filled and the plants are merged into mPlantList before the table is rebuilt.
     */
    private void getData(final int toPageNum, final int pageSize, final int order) {
        Mydialog.Show(getActivity());
        isLoading = true;
        // 45*1000 is passed as the request timeout.
        PostUtil.postTimeOut(new Urlsutil().getAllPlantListTwo, 45*1000, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("toPageNum", String.valueOf(toPageNum));
                map.put("pageSize", String.valueOf(pageSize));
                map.put("plantName", mPlantName);
                map.put("nominalPower", mPower);
                map.put("order", String.valueOf(order));
                map.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String data) {
                // The response can arrive after the view is gone and ButterKnife's unbind has
                // cleared the fields, so the refresh layout is null-checked.
                if (srlPull != null) {
                    srlPull.setRefreshing(false);
                }
                try {
                    isLoading=false;
                    JSONObject obj = new JSONObject(data);
                    Gson gson = new Gson();
                    // Parsing into JSONObject first makes malformed text throw into the catch
                    // block, which then handles it like a failed page.
                    plantListBean = gson.fromJson(String.valueOf(obj), ServerPlantListBean.class);
                    if (plantListBean != null) {
                        // The server's page numbers replace the local ones, so paging follows what
                        // the server actually returned.
                        currentPager = plantListBean.getCurrentPageNum();
                        totalPager = plantListBean.getTotalPageNum();
                        setPlantAlldata(plantListBean);
                        //适配器刷新
                        detailAdapter.notifyDataSetChanged();
                        // Page 1 replaces the list and later pages append to it. The detail
                        // list lays out its rows on its next pass, after this change.
                        if (currentPager == 1) {
                            mPlantList.clear();
                        }
                        mPlantList.addAll(plantListBean.getPlantList());
                        // The list is empty here only when nothing was kept from earlier pages and
                        // this page returned none. E.g. page 3 returning nothing after a clear
                        // steps back to 2 and keeps the empty view hidden, while an empty page 1
                        // shows it.
                        if(mPlantList.size()==0){
                            if (currentPager > 1) {
                                currentPager--;
                            }
                            if(currentPager<=1) {
                                showEmptyView();
                            }else{
                                hideEmptyView();
                            }
                        }else{
                            hideEmptyView();
                            // The detail list already sees the merged plants through the shared
                            // list; the table needs its cells regenerated.
                            refreshAdapter();//刷新表格
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Stepping back lets the next end-of-list scroll ask for the failed page
                    // again, because the scroll handler increments currentPager before calling
                    // getData.
                    if (currentPager > 1) {
                        currentPager--;
                    }
                    isLoading=false;
                    if (srlPull != null) {
                        srlPull.setRefreshing(false);
                    }
                    try{
                        showEmptyView();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    Mydialog.Dismiss();
                }
            }

            @Override
            public void LoginError(String result) {
                if (srlPull != null) {
                    srlPull.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Swaps the refresh layout for the empty placeholder; hideEmptyView reverses both
     * visibilities.
     */
    private void showEmptyView() {
        llEmptyView.setVisibility(View.VISIBLE);
        srlPull.setVisibility(View.GONE);
    }

    private void hideEmptyView() {
        llEmptyView.setVisibility(View.GONE);
        srlPull.setVisibility(View.VISIBLE);
    }

    /**
     * Flattens plants times columns into grid cells in row-major order: cell i belongs to plant i
     * / col and shows column mShowCol[i % col]. With 9 columns and 20 plants it makes 180 cells,
     * and cell 10 is plant 1 showing column mShowCol[1] = 6. col comes from mSortTitle, which has
     * one entry per mShowCol value, and it must equal the grid span count or rows wrap across
     * plants.
     */
    private void refreshAdapter() {

        int col = mSortTitle.size();
        int showlang = mPlantList.size();
        int totlaShow = col * showlang;
        //重新生成表格数据
        List<ServerPlantTableListBean> newlist = new ArrayList<>();
        for (int i = 0; i < totlaShow; i++) {
            ServerPlantTableListBean newBean = new ServerPlantTableListBean();
            newBean.setPlant(mPlantList.get(i / col));//每行对应一个电站
            newBean.setColCount(col);//总列数
            int showColnum = i % col;
            int beanColnum = mShowCol[showColnum];
            newBean.setColNum(beanColnum);
            newBean.setColTitle(showColTolPlant[beanColnum]);
            newlist.add(newBean);
        }
        tableAdaper.replaceData(newlist);
    }

    /**
     * R.id.fragment toggles between the table and the detail list, llSearch opens the search
     * screen, ivDelete clears the filters and view_click opens the add-plant screen.
     */
    @OnClick({R.id.llSearch, R.id.ivDelete, R.id.fragment,R.id.view_click})
    public void DetailAndTable(View view) {
        switch (view.getId()) {
            case R.id.fragment:
                if(isTable){
                    // INVISIBLE keeps each hidden view's layout size, so both views stay laid out
                    // while only one is visible.
                    ivTable.setVisibility(View.INVISIBLE);
                    ivDetail.setVisibility(View.VISIBLE);
                    isTable = false;
                    llTableGroup.setVisibility(View.INVISIBLE);
                    rvDetail.setVisibility(View.VISIBLE);
                    lastVisiblePosition = 0;
                    direction = -1;//重置滚动方向
                }else{
                    ivDetail.setVisibility(View.INVISIBLE);
                    ivTable.setVisibility(View.VISIBLE);
                    isTable = true;
                    llTableGroup.setVisibility(View.VISIBLE);
                    rvDetail.setVisibility(View.INVISIBLE);
                    lastVisiblePosition = 0;
                    direction = -1;//重置滚动方向
                }
                break;
            case R.id.llSearch://进入搜索
                Intent intent = new Intent(getActivity(), ServerPlantSearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("plantName", mPlantName);
                intent.putExtra("nominalPower", mPower);
                // Request code 1 matches the search branch of onActivityResult, which reads
                // plantName and nominalPower back.
                startActivityForResult(intent, 1);
                break;
            case R.id.ivDelete://清空条件
                // With both filters already empty there is nothing to clear, so no reload is made.
                if (TextUtils.isEmpty(mPlantName) && TextUtils.isEmpty(mPower)) {
                    return;
                }
                mPlantName = "";
                mPower = "";
                tvSearch.clearComposingText();
                tvSearch.setText(mPlantName);
                // Clearing before the request means the next success starts from an empty list,
                // even if the page it reports is above 1.
                mPlantList.clear();
                mTableList.clear();
                currentPager = 1;
                getData(currentPager, getPagerSize, order);//清空查询条件
                break;
            case R.id.view_click://加号
                if (Cons.isflag) {
                    T.make(R.string.m7, getContext());
                } else {
                    Intent mIntent = new Intent(getActivity(), AddPlantV2Activity.class);
                    // addOrEdit 3 is also what toddplant sends; editPlant sends 2 along with a
                    // plant id.
                    mIntent.putExtra("addOrEdit", 3);
                    mIntent.putExtra("accountName", Cons.userBean.realmGet$accountName());
                    mIntent.putExtra("password", Cons.userBean.getPassword());
                    startActivity(mIntent);
                }
                break;
        }

    }

    /**
     * The detail adapter holds mPlantList itself, so getData's clear and addAll change what it
     * shows without a new adapter.
     */
    private void initRvDetail() {
        mDetailLayoutManager = new LinearLayoutManager(getActivity());
        rvDetail.setLayoutManager(mDetailLayoutManager);
        detailAdapter = new ServerPlantDetailAdapterV2(mPlantList);
        rvDetail.setAdapter(detailAdapter);
    }

    //设置列表默认参数
    private void initRvTable() {
        // The span count equals the column count, so each grid row holds one plant's cells;
        // mSortTitle must already be filled by initRvSort.
        mGridLayoutManager = new GridLayoutManager(getActivity(), mSortTitle.size());

        rvTable.setLayoutManager(mGridLayoutManager);
        tableAdaper = new ServerPlantListAdapter(mTableList);
        rvTable.setAdapter(tableAdaper);
    }

    //表格标题
    private void initRvTitle() {
        // The title row is a horizontal list built from the same kind of beans as the sort row,
        // but with type 2 and a different item layout.
        mTitleManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvTitle.setLayoutManager(mTitleManager);
        mTitleAdapter = new ServerSortAdapter(R.layout.server_sort_item, mTitleList);
        mRvTitle.setAdapter(mTitleAdapter);
        initTableTitleString();//默认排序
    }

    private void initRvSort() {
        mSortManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvSort.setLayoutManager(mSortManager);
        mSortAdapter = new ServerSortAdapter(R.layout.server_sort_item_graybg, mSortTitle);
        mRvSort.setAdapter(mSortAdapter);
        initSortString();//默认排序
    }

    /**
     * Builds one header bean per shown column. Columns also in mSortCol get order 1, and the
     * default column gets order 2, which overwrites the 1 it already got because 4 is in mSortCol.
     * Other columns receive no setOrder call. The list is cleared first because onActivityResult
     * calls this again when the columns change.
     */
    private void initSortString() {
        mSortTitle.clear();
        for (int i = 0; i < mShowCol.length; i++) {
            ServerPlantSortBean bean = new ServerPlantSortBean();
            for (int j = 0; j < mSortCol.length; j++) {
                if (mShowCol[i] == mSortCol[j]) {
                    bean.setOrder(1);
                    break;
                }
            }
            if (mShowCol[i] == defaultColNum) {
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
     * Follows the same order rules as initSortString, but uses type 2 and collects into a fresh
     * list that replaces the title adapter's data.
     */
    private void initTableTitleString() {
        List<ServerPlantSortBean> tableTitleList = new ArrayList<>();
        for (int i = 0; i < mShowCol.length; i++) {
            ServerPlantSortBean bean = new ServerPlantSortBean();
            for (int j = 0; j < mSortCol.length; j++) {
                if (mShowCol[i] == mSortCol[j]) {
                    bean.setOrder(1);
                    break;
                }
            }
            if (mShowCol[i] == defaultColNum) {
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
        TextView tvTitle = headerView.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.电站列表));
        ImageView iv = headerView.findViewById(R.id.ivRight);
        iv.setImageResource(R.drawable.ov_add);
        iv.setOnClickListener(v -> {
            rightDialog(v);
        });

    }

    /**
     * The popup and its menu are built on the first tap and reused; later taps only show it again
     * under the header icon.
     */
    private void rightDialog(View v) {
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(getActivity(), R.layout.item_oss_serverlist, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void init() {
                    mRightRecycler = mPopView.findViewById(R.id.recycleView);
                    mRightRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mRightAdapter = new RightListAdapter(R.layout.item_oss_right_list, mRightList);
                    mRightRecycler.setAdapter(mRightAdapter);
                    mRightAdapter.setOnItemClickListener((adapter, view, position) -> {
                        mPopupWindow.dismiss();
                        switch (position) {
                            case 0://展示参数
                                addParams();
                                break;
                            case 1://添加电站
                                toddplant();
                                break;
                            case 2://进入方式
                                // Choosing a mode opens two confirmations in turn, and the
                                // preference is written only after both are accepted. Position 0
                                // stores priority_plant, and any other position stores
                                // priority_device.
                                new CircleDialog.Builder()
                                        .setGravity(Gravity.CENTER)
                                        .setWidth(0.7f)
                                        .setTitle(getString(R.string.m534选择进入方式))
                                        .setItems(swithModes, (parent, view1, position1, id) -> {
                                            MyControl.circlerDialog(getActivity(), swithModeNotes[position1], -1, () -> {
                                                MyControl.circlerDialog(getActivity(), getString(R.string.m537重新登录后生效), -1, () -> {
                                                    switch (position1) {
                                                        case 0:
                                                            SharedPreferencesUnit.getInstance(getActivity()).put("priority_device_or_plant", "priority_plant");
                                                            break;
                                                        case 1:
                                                            SharedPreferencesUnit.getInstance(getActivity()).put("priority_device_or_plant", "priority_device");
                                                            break;
                                                        default:
                                                            SharedPreferencesUnit.getInstance(getActivity()).put("priority_device_or_plant", "priority_device");
                                                            break;
                                                    }
                                                });
                                            });
                                        })
                                        .setNegative(getString(R.string.all_no), null)
                                        .show(getFragmentManager());
                                break;
                        }
                    });
                }
            };
        }
        mPopupWindow.showAsDowm(v);
    }

    /**
     * Opens the same add screen as the plus view in DetailAndTable, with the same Cons.isflag
     * check in front of it.
     */
    private void toddplant() {
        if (Cons.isflag) {
            T.make(R.string.all_experience, getActivity());
        } else {
            Intent intent = new Intent(getActivity(), AddPlantV2Activity.class);
            intent.putExtra("accountName", Cons.userBean.realmGet$accountName());
            intent.putExtra("addOrEdit", 3);
            intent.putExtra("password", Cons.userBean.getPassword());
            startActivity(intent);
        }
    }

    /**
     * Passes the current mShowCol to the parameter screen. onActivityResult's request code 2
     * branch reads a showCols array back and puts column 0 in front of it.
     */
    private void addParams() {//展示参数
        ServerParamActivity.actionStartResult(this, 6, mShowCol, 2);
    }

    /**
     * Wires paging and app-bar behaviour to both lists, the sort header's click-to-sort, and click
     * and long-press actions on table cells and detail rows.
     */
    private void initListners() {
        mAppBarLayout.addOnOffsetChangedListener(this);//应用透明拖动监听
        rvTable.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only when scrolling settles, and skipped while a page is in
                // flight so one settle does not send a second request for the same page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滚动
                    if(isLoading){
                        return;
                    }
                    if (mGridLayoutManager.getChildCount() > 0) {
                        // With 20 plants at 9 columns the grid has 180 cells. Resting with cell
                        // 179 visible gives 180 >= 180, so page 2 is requested when currentPager
                        // is below totalPager.
                        if (lastVisiblePosition + 1 >= mGridLayoutManager.getItemCount()) {
                            if (currentPager < totalPager) {
                                currentPager++;
                                getData(currentPager, getPagerSize, order);
                            }
                        }
                    }
                    // Uses the direction set by onOffsetChanged: with the grid at its first item,
                    // a downward drag finishes expanding the app bar and an upward drag finishes
                    // collapsing it.
                    int firstItem = mGridLayoutManager.findFirstVisibleItemPosition();
                    if (direction == RECYCLERVEIW_SCROLL_DIRECTION_DOWN && firstItem == 0) {
                        mAppBarLayout.setExpanded(true, true);
                    }
                    if (direction == RECYCLERVEIW_SCROLL_DIRECTION_UP && firstItem == 0) {
                        mAppBarLayout.setExpanded(false, true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 最后一个可见的ITEM
                lastVisiblePosition = mGridLayoutManager.findLastVisibleItemPosition();
            }
        });
        rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滚动
                    if(isLoading){
                        return;
                    }
                    if (mDetailLayoutManager.getChildCount() > 0) {
                        // Same end check as the table, counted in rows: with 20 plants, resting
                        // with row 19 visible requests the next page.
                        if (lastVisiblePosition + 1 >= mDetailLayoutManager.getItemCount()) {
                            if (currentPager < totalPager) {
                                currentPager++;
                                getData(currentPager, getPagerSize, order);
                            }
                        }
                    }
                    int firstItem = mDetailLayoutManager.findFirstVisibleItemPosition();
                    if (direction == RECYCLERVEIW_SCROLL_DIRECTION_DOWN && firstItem == 0) {
                        mAppBarLayout.setExpanded(true, true);
                    }
                    // Unlike the table, the detail list collapses the bar only after it has
                    // scrolled past its first item.
                    if (direction == RECYCLERVEIW_SCROLL_DIRECTION_UP && firstItem > 0) {
                        mAppBarLayout.setExpanded(false, true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 最后一个可见的ITEM
                lastVisiblePosition = mDetailLayoutManager.findLastVisibleItemPosition();
            }
        });
        //排序
        mSortAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Maps the clicked column and its current header order to a server sort code: order 2
            // gives the even code and any other order the odd one. E.g. current power (6) at order
            // 1 sends 7, then 8 on the next click. Column 0 and any column outside the switch
            // leave myOrder at -1, so nothing changes.
            if (position < mSortAdapter.getItemCount()) {
                ServerPlantSortBean item = mSortAdapter.getItem(position);
                if (item != null) {
                    int colNum = item.getColNum();
                    int sortType = item.getOrder();
                    int myOrder = -1;
                    switch (colNum) {
                        case 4://建站日期
                            if (sortType == 2)
                                myOrder = 2;
                            else
                                myOrder = 1;
                            break;
                        case 5://设备数量
                            if (sortType == 2)
                                myOrder = 4;
                            else
                                myOrder = 3;
                            break;
                        case 6://当前功率
                            if (sortType == 2)
                                myOrder = 8;
                            else
                                myOrder = 7;
                            break;
                        case 7://装机功率
                            if (sortType == 2)
                                myOrder = 6;
                            else
                                myOrder = 5;
                            break;
                        case 8://今日发电量
                            if (sortType == 2)
                                myOrder = 10;
                            else
                                myOrder = 9;
                            break;
                        case 9://累计发电量
                            if (sortType == 2)
                                myOrder = 14;
                            else
                                myOrder = 13;
                            break;
                        case 10://今日收益
                            if (sortType == 2)
                                myOrder = 12;
                            else
                                myOrder = 11;
                            break;
                        case 11://总收益
                            if (sortType == 2)
                                myOrder = 16;
                            else
                                myOrder = 15;
                            break;
                        default:
                            break;
                    }
                    // The header order then advances: 0 or 1 becomes 2, 2 becomes 3, and anything
                    // else, including 3, becomes 2. Repeated clicks therefore alternate between 2
                    // and 3, and the code sent alternates between the column's two codes.
                    switch (sortType) {
                        case 0:
                            sortType = 2;
                            break;
                        case 1:
                            sortType = 2;
                            break;
                        case 2:
                            sortType = 3;
                            break;
                        default:
                            sortType = 2;
                            break;
                    }
                    if (myOrder != -1) {

                        // Every header with a nonzero order is reset to 1 first, so only the
                        // clicked column shows an active state; columns at order 0 stay
                        // unsortable.
                        for (ServerPlantSortBean bean : mSortAdapter.getData()) {
                            int beanOrder = bean.getOrder();
                            //可排序的列恢复原样
                            if (beanOrder != 0) {
                                bean.setOrder(1);
                            }
                        }
                        item.setOrder(sortType);
                        mSortAdapter.notifyDataSetChanged();
                        order = myOrder;
                        // A new sort restarts from page 1 with empty lists, so plants sorted two
                        // different ways are never mixed.
                        currentPager = 1;
                        mPlantList.clear();
                        mTableList.clear();
                        getData(currentPager, getPagerSize, order);
                    }
                }
            }
        });
        tableAdaper.setOnItemClickListener((adapter, view, position) -> {
            // Any cell in a row opens the same plant, since refreshAdapter gives every cell its
            // plant.
            ServerPlantTableListBean bean = tableAdaper.getItem(position);
            ServerPlantListBean.Plant plant = bean.getPlant();
            if (plant != null) {
                int pId = plant.getId();//电站ID
                showF1V2(pId);
            }
        });
        //表格长按
        tableAdaper.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-pressing a cell offers edit and delete for that cell's plant; position 2
                // runs neither action.
                ServerPlantTableListBean bean = tableAdaper.getItem(position);
                ServerPlantListBean.Plant plant = bean.getPlant();
                if (plant != null) {
                    int pId = plant.getId();//电站ID
                    new CircleDialog.Builder(getActivity())
                            .setWidth(0.75f)
                            .setTitle(getString(R.string.m511电站管理))
                            .setGravity(Gravity.CENTER)
                            .setItems(new String[]{getString(R.string.m522编辑电站), getString(R.string.m523删除电站), getString(R.string.all_no)}, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                    if (Cons.isflag) {
                                        T.make(R.string.all_experience, getActivity());
                                    } else {
                                        if (position == 0) {
                                            editPlant(String.valueOf(pId));
                                        } else if (position == 1) {
                                            deletPlant(pId);
                                        }
                                    }
                                }
                            })
                            .show();
                }
                return false;
            }
        });
        detailAdapter.setOnItemClickListener((adapter, view, position) -> {
                    ServerPlantListBean.Plant plant = detailAdapter.getItem(position);
                    if (plant != null) {
                        int pId = plant.getId();//电站ID
                        showF1V2(pId);
                    }
                }
        );
        // Child-view taps go to onItemChildClick, which acts only when the adapter is
        // detailAdapter.
        detailAdapter.setOnItemChildClickListener(this);
        detailAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Offers the same edit and delete menu as the table's long press, for the row's
                // plant.
                ServerPlantListBean.Plant plant = detailAdapter.getItem(position);
                if (plant != null) {
                    int pId = plant.getId();//电站ID
                    new CircleDialog.Builder(getActivity())
                            .setWidth(0.75f)
                            .setTitle(getString(R.string.m511电站管理))
                            .setGravity(Gravity.CENTER)
                            .setItems(new String[]{getString(R.string.m522编辑电站), getString(R.string.m523删除电站), getString(R.string.all_no)}, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                    if (Cons.isflag) {
                                        T.make(R.string.all_experience, getActivity());
                                    } else {
                                        if (position == 0) {
                                            editPlant(String.valueOf(pId));
                                        } else if (position == 1) {
                                            deletPlant(pId);
                                        }
                                    }
                                }
                            })
                            .show();
                }
                return false;
            }
        });
    }

    /**
     * Sets Constant.isRefreshServerPlantList before opening the editor in mode 2, with the plant
     * id and the account name and password taken from Cons.userBean.
     */
    private void editPlant(String plantId) {
        Constant.isRefreshServerPlantList = true;
        Intent intent = new Intent(getActivity(), AddPlantV2Activity.class);
        intent.putExtra("accountName", Cons.userBean.realmGet$accountName());
        intent.putExtra("password", Cons.userBean.getPassword());
        intent.putExtra("addOrEdit", 2);
        intent.putExtra("pId", plantId);
        startActivity(intent);
    }

    /**
     * Copies the server's account totals into the header. Profit is shown as today/total to match
     * the label built in initString, e.g. 12.5 and 300 give "12.5/300".
     */
    private void setPlantAlldata(ServerPlantListBean plantListBean) {

        mTvEtotal.setText(String.valueOf(plantListBean.getUsereTotal()));
        nTvCurrentNum.setText(String.valueOf(plantListBean.getPlantNum()));
        mTvEtoday.setText(String.valueOf(plantListBean.getUsereToday()));
        mTvCurrentPac.setText(String.valueOf(plantListBean.getUsercurrentPac()));
        mTvNominalPower.setText(String.valueOf(plantListBean.getUsernominalPower()));
        mTvEtodayMoney.setText(String.format("%s/%s", String.valueOf(plantListBean.getUsereTodayMoney()), String.valueOf(plantListBean.getUsereTotalMoney())));
        mTvMoneyUnit.setText(plantListBean.getMoneyUnitText());

    }

    /**
     * The host must be MainActivity or the cast throws; the plant id is stored on it before its
     * showF1V2 runs.
     */
    private void showF1V2(int plantId) {
        MainActivity main = (MainActivity) getActivity();
        main.mPlantId = String.valueOf(plantId);
        main.showF1V2();
    }


    /**
     * An id of -1 returns at once without a dialog. After the confirm tap the delete is posted.
     * Result 1 marks the server list for refresh, posts a type 2 plant event, removes the plant
     * from mPlantList and rebuilds the table; any other result shows the failure toast with that
     * code.
     */
    private void deletPlant(final int pId) {
        if (pId == -1) {
            return;
        }
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.m190警告))
                .setText(getString(R.string.m523删除电站))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Mydialog.Show(getActivity());
                        PostUtil.post(new Urlsutil().deletePlant, new PostUtil.postListener() {
                            @Override
                            public void Params(Map<String, String> map) {
                                map.put("plantId", String.valueOf(pId));
                            }

                            @Override
                            public void success(String data) {
                                Mydialog.Dismiss();
                                try {
                                    JSONObject obj = new JSONObject(data);
                                    int result = obj.getInt("result");
                                    if (result == 1) {
                                        OssUtils.showOssToast(getActivity(), getString(R.string.all_success), result);
                                        Constant.isRefreshServerPlantList = true;
                                        MessagePlantEventBean messagePlantEventBean = new MessagePlantEventBean();
                                        messagePlantEventBean.setType(2);
                                        EventBus.getDefault().post(messagePlantEventBean);
                                        // Removing from the shared list updates the detail view
                                        // directly, and refreshAdapter then rebuilds the grid
                                        // cells from the shorter list.
                                        for (int i = 0; i < mPlantList.size(); i++) {
                                            int id = mPlantList.get(i).getId();
                                            if (pId == id) {
                                                mPlantList.remove(i);
                                                detailAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        refreshAdapter();//刷新表格
                                    } else {
                                        OssUtils.showOssToast(getActivity(), getString(R.string.all_failed), result);
                                    }

                                } catch (Exception e) {
                                    Mydialog.Dismiss();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void LoginError(String result) {

                            }
                        });
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getFragmentManager());

    }

    /**
     * The search branch runs for any result code as long as data is present; the column branch
     * runs only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case 1://搜索返回数据
                    mPlantName = data.getStringExtra("plantName");
                    mPower = data.getStringExtra("nominalPower");
                    // Missing extras become empty strings, so the next request and the delete
                    // button's emptiness check see the same value.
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
                    break;
            }
        }

        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 2:
                        // Column 0 is put in front of the chosen columns, e.g. {6, 7} becomes {0,
                        // 6, 7}, so the plant name always leads each row.
                        int[] myShowCol = data.getIntArrayExtra("showCols");
                        //更新展示列
                        mShowCol = new int[myShowCol.length + 1];
                        //第一列固定为电站名称
                        mShowCol[0] = 0;
                        for (int i = 0; i < myShowCol.length; i++) {
                            mShowCol[i + 1] = myShowCol[i];
                        }
                        // Both headers and the span count are rebuilt before the reload, because
                        // refreshAdapter sizes rows from mSortTitle and the grid must use the same
                        // count.
                        initSortString();
                        initTableTitleString();
                        mTableList.clear();
                        tableAdaper.notifyDataSetChanged();
                        //更改列数
                        mGridLayoutManager.setSpanCount(mShowCol.length);
                        currentPager = 1;
                        getData(currentPager, getPagerSize, order);
                        break;
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Undoes onCreateView's view binding and EventBus registration, so a recreated view can
     * register again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and reaches minus the total scroll range
     * when it is fully collapsed, and refresh is enabled only at 0. On entering the middle range,
     * the state being left gives the direction: leaving COLLAPSED means opening (DOWN) and leaving
     * EXPANDED means closing (UP). While the bar stays in the middle, direction is kept.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            mState = AppBarLayoutState.EXPANDED;
            srlPull.setEnabled(true);//滑动到顶端状态启用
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
}
