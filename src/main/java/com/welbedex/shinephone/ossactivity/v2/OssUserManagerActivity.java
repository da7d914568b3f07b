/*
 * Shows a paged list of users fetched from a server in two switchable views: a card list and a
 * grid table whose columns are chosen by number. refresh() posts the page number and search
 * filters, merges each later page into the accumulated bean, and rebuilds both adapters from the
 * merged user list. Scroll listeners on either view raise currentPage and call refresh() again
 * until a page comes back empty. mShowCol drives the header rows, the grid's span count and the
 * cell layout, so it must be set before initSorList and refresh run. Long-pressing a card opens
 * per-user actions, several of which post requests and reload from page 1.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv2.OssUserManagerAdapter;
import com.welbedex.shinephone.adapter.ossv3.OssRightListAdapter;
import com.welbedex.shinephone.adapter.ossv3.OssSortAdapter;
import com.welbedex.shinephone.adapter.ossv3.OssUserList3TableAdapter;
import com.welbedex.shinephone.bean.ossv2.OssUserManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssRightListBean;
import com.welbedex.shinephone.bean.ossv3.OssSortBean;
import com.welbedex.shinephone.bean.ossv3.OssUserManagerV3Bean;
import com.welbedex.shinephone.bean.v2.OssServerListBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnCirclerDialogListener;
import com.welbedex.shinephone.listener.OnViewEnableListener;
import com.welbedex.shinephone.ossactivity.OssDeviceDeticalTotalActivity;
import com.welbedex.shinephone.ossactivity.OssParamActivity;
import com.welbedex.shinephone.ossactivity.OssUserManagerEditActivity;
import com.welbedex.shinephone.ossactivity.v3.OssAddPlantActivity;
import com.welbedex.shinephone.ossactivity.v3.OssUserSearchActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.v2.OssUserManagerUtils;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.mylhyl.circledialog.CircleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OssUserManagerActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.etSearch)
    EditText mEtSearch;
    @BindView(R.id.ll_Main)
    View ll_Main;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.ivList)
    ImageView mIvList;
    @BindView(R.id.ivTable)
    ImageView mIvTable;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rvMain)
    RecyclerView mRvMain;
    @BindView(R.id.rvSort)
    RecyclerView mRvSort;
    @BindView(R.id.rvMainHeader)
    RecyclerView mRvMainHeader;
    /**
     * Created inside the popup's init(), so it stays null until the header's right button is first
     * tapped.
     */
    private RecyclerView rightRecycler;
    private OssUserManagerAdapter mAdapter;
    private OssSortAdapter mSortAdapter;
    private OssSortAdapter mMainHeaderAdapter;
    private List<OssUserManagerV3Bean> mMainList;
    private List<OssSortBean> mSortList;
    private List<OssSortBean> mMainHeaderList;
    private OssUserList3TableAdapter mMainAdapter;
    /**
     * Labels of the long-press dialog; their order must match the position switch in dialogItem.
     */
    private String[] items;
    private final int REQUEST_USER_SEARCH = 200;
    private final int request_oss_params = 201;
    /**
     * Installer-code filter sent with every page request; stays null until a search result sets
     * it.
     */
    private String mIcode;
    /**
     * User-name filter sent with every page request; set by the search screen, and overwritten
     * from the search box by reRefresh().
     */
    private String mUserName;
    /**
     * Backing list of the card adapter; refresh() replaces its content through replaceData rather
     * than adding to this list directly.
     */
    private List<OssUserManagerBean.Pager.Data> mList;
    private LinearLayoutManager mLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Users from every loaded page merged together; page 1 replaces it and later pages are merged
     * into it.
     */
    private OssUserManagerBean mUserBean;
    private CustomBasePopupWindow mPopupWindow;
    /**
     * Parallel to agents: entry i holds the company and code behind label i. Null until the first
     * successful fetch, after which both lists are reused.
     */
    List<Map<String, String>> newAgentList;
    List<String> agents;
    /**
     * Toast text shown when there is no installer to pick.
     */
    private String noAz = "暂无安装商";
    /**
     * One-based page index; every failed or empty load rolls it back by one, but never below 1.
     */
    private int currentPage = 1;
    /**
     * Set once a page returns no users; it blocks further scroll loads until a load brings users
     * again.
     */
    private boolean isLastPage = false;
    /**
     * Last visible position, written by whichever view is scrolled; it counts rows in the card
     * list and cells in the grid.
     */
    private int lastVisibleItem;

    /**
     * One-based column numbers into showColTolUser. The default 1, 3, 5, 6, 7 selects alias,
     * phone, registration date, device count and installer.
     */
    private int[] mShowCol = {1, 3, 5, 6, 7};
    /**
     * Column numbers to mark as sorted in the header; while it is empty, no header cell gets a
     * sort type.
     */
    private int[] mSortCol = {};

    private LinearLayoutManager mSortManager;
    private LinearLayoutManager mMainHeaderManager;
    /**
     * Column titles indexed by column number minus 1; filled by initString.
     */
    private String[] showColTolUser;
    private List<OssRightListBean> rightList;
    private OssRightListAdapter rightAdapter;

    public OssUserManagerActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_user_manager);
        ButterKnife.bind(this);
        // Order matters: titles must exist before initRvSort builds the headers. initIntent must
        // run before the grid and header setup, since mShowCol sets their column count.
        // initRecyclerView must precede initListener, which uses mAdapter. The first load comes
        // last.
        initString();
        initIntent();
        initHeaderView();
        initRecyclerView();
        initRvSort();
        initRvMain();
        initListener();
        refresh();

    }

    /**
     * Two horizontal header rows: one above the sort area and one above the grid, each with its
     * own list and adapter.
     */
    private void initRvSort() {
        mSortManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSort.setLayoutManager(mSortManager);
        mSortList = new ArrayList<>();
        //主表头
        mMainHeaderManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvMainHeader.setLayoutManager(mMainHeaderManager);
        mMainHeaderList = new ArrayList<>();

        mSortAdapter = new OssSortAdapter(mSortList);
        mRvSort.setAdapter(mSortAdapter);
        //主表头适配器
        mMainHeaderAdapter = new OssSortAdapter(mMainHeaderList);
        mRvMainHeader.setAdapter(mMainHeaderAdapter);
        // Fills both header lists only after their adapters are attached, so the notify calls
        // reach them.
        initSorList();
    }

    /**
     * Builds mShowCol.length + 1 header cells. Cell 0 is always the user name, and cell i shows
     * the column mShowCol[i-1]. With the default columns there are 6 cells; cell 2 reads
     * mShowCol[1] = 3 and gets showColTolUser[2], the phone title.
     */
    private void initSorList() {
        mSortList.clear();
        for (int i = 0; i < mShowCol.length + 1; i++) {
            OssSortBean bean = new OssSortBean();

            if (i != 0) {
                int myI = i - 1;
                //1.获取是否有排序
                for (int j = 0 ; j < mSortCol.length; j++) {
                    if(mShowCol[myI] == mSortCol[j]){
                        bean.setSortType(2);
                        bean.setColNum(mShowCol[myI]);
                        break;
                    }
                }

                //2.列名称
                try {
                    // A column number outside 1..7 throws an index exception; the catch leaves
                    // that cell without a title instead of stopping the loop.
                    bean.setTitle(showColTolUser[mShowCol[myI] - 1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //固定用户名
                bean.setTitle(getString(R.string.register_xml_username));
            }
            mSortList.add(bean);
        }


        // Same titles for the grid's header, but without any sort marking.
        mMainHeaderList.clear();
        for (int i = 0; i < mShowCol.length + 1; i++) {
            OssSortBean bean = new OssSortBean();

            //1.固定用户名
            if (i == 0) {
                //固定用户名
                bean.setTitle(getString(R.string.register_xml_username));
            } else {
                //2.根据选择的来 列表头 名字
                int myI = i - 1;
                try {
                    bean.setTitle(showColTolUser[mShowCol[myI] - 1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mMainHeaderList.add(bean);
        }
        // The null checks let this method run again from onActivityResult once the adapters exist,
        // as well as during setup.
        if(mSortAdapter != null){
            mSortAdapter.notifyDataSetChanged();
        }

        if(mMainHeaderAdapter != null){
            mMainHeaderAdapter.notifyDataSetChanged();
        }
    }

    private void initRvMain() {
        // One span per shown column plus the user-name column, so each grid row holds exactly one
        // user's cells.
        mGridLayoutManager = new GridLayoutManager(this, mShowCol.length + 1);
        mRvMain.setLayoutManager(mGridLayoutManager);
        mMainList = new ArrayList<>();
        mMainAdapter = new OssUserList3TableAdapter(mMainList);
        mRvMain.setAdapter(mMainAdapter);

    }

    private void initIntent() {
        // Only a non-empty array replaces the default columns; null or empty keeps {1,3,5,6,7}.
        int[] shows = getIntent().getIntArrayExtra("showCols");
        if (shows != null && shows.length > 0) {
            mShowCol = shows;
        }
    }

    /**
     * Starts this screen with the column numbers that initIntent reads back under the "showCols"
     * key.
     */
    public static void actionStart(Activity act, int[] showCols) {
        Intent intent = new Intent(act, OssUserManagerActivity.class);
        intent.putExtra("showCols", showCols);
        act.startActivity(intent);
    }
    private void initString() {
          // Seven titles; mShowCol values 1..7 map to indexes 0..6.
          showColTolUser=new String[]{
                "别名","真实名字","手机号","电子邮箱","注册日期","设备数量","安装商"};
        rightList = new ArrayList<>();
        // Popup entries; position 0 opens the column picker and position 1 opens add-user, as
        // handled in rightDialog.
        String[] rightTitles = {"展示参数", "添加用户"};
        int[] rightResId = {R.drawable.oss_station_parameter_icon,R.drawable.oss_station_adduser_icon};

        for (int i = 0; i < rightTitles.length; i++) {
            OssRightListBean bean = new OssRightListBean();
            bean.setResIdIcon(rightResId[i]);
            bean.setTitle(rightTitles[i]);
            rightList.add(bean);
        }
    }

    /**
     * Loads page currentPage and rebuilds both views from every user loaded so far. Callers set
     * currentPage first: 1 for a fresh load, or +1 when scrolling for more.
     */
    private void refresh() {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssUserInfo(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // Twenty users per page. The name and installer filters are sent even while still
                // null.
                params.put("pageSize", "20");
                params.put("page", String.valueOf(currentPage));
                params.put("userName", mUserName);
                params.put("iCode", mIcode);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        Gson gson = new Gson();
                        OssUserManagerBean bean = gson.fromJson(String.valueOf(obj), OssUserManagerBean.class);
                        // Users from this response alone, kept apart from the merged list so an
                        // empty page can be detected later.
                        List<OssUserManagerBean.Pager.Data> nowAllUser = OssUserManagerUtils.getAllUser(bean);

                        //处理UI
                        if (bean != null) {
                            // Later pages are merged into the earlier bean through
                            // OssUserManagerUtils.getAllUserBeanByServerId; page 1 starts over.
                            if (currentPage > 1) {
                                mUserBean = OssUserManagerUtils.getAllUserBeanByServerId(mUserBean, bean);
                            } else {
                                mUserBean = bean;
                            }
                            List<OssUserManagerBean.Pager.Data> allUser = OssUserManagerUtils.getAllUser(mUserBean);
                            // No users at all: step the page back and stop further scroll loads.
                            if (allUser == null) {
                                if (currentPage > 1) currentPage -= 1;
                                isLastPage = true;
                            } else {
                                //处理表格数据
                                int cols = mShowCol.length  + 1;
                                int rows = allUser.size();

                                //总数据 行列
                                int count = cols * rows;
                                List<OssUserManagerV3Bean> newList = new ArrayList<>();
                                for (int i = 0; i < count; i++) {

                                    OssUserManagerV3Bean newBean = new OssUserManagerV3Bean();
                                    newBean.setTotalBean(allUser.get(i/cols));
                                    newBean.setColCount(cols);
                                    if (i % cols == 0) {
                                        newBean.setColTitle(getString(R.string.register_xml_username));
                                        newBean.setColNum(0);
                                    } else {
                                        newBean.setColNum(mShowCol[(i) % cols - 1]);
                                        try {
                                            newBean.setColTitle(showColTolUser[newBean.getColNum() - 1]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Only non-name cells carry the full title array along
                                        // with their own column number and title.
                                        newBean.setTotalTitle(showColTolUser);
                                    }

                                    newList.add(newBean);
                                }

                                // Both adapters get the whole merged list each time, not just the
                                // new page.
                                mMainAdapter.replaceData(newList);
                                mAdapter.replaceData(allUser);
                                // A page with no new users marks the end and steps back, so
                                // currentPage stays on the last page that had data.
                                if (nowAllUser.size() == 0) {
                                    if (currentPage > 1) currentPage -= 1;
                                    isLastPage = true;
                                } else isLastPage = false;

                            }
                        }

                    } else {
                        // Non-success result: show the server message and step back, so the next
                        // scroll asks for the same page again.
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                        if (currentPage > 1) currentPage -= 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures also step the page back and close the progress dialog.
                    if (currentPage > 1) currentPage -= 1;
                    Mydialog.Dismiss();
                }
            }

            @Override
            public void LoginError(String error) {
                // Request failure steps back as well, keeping currentPage on the last page
                // actually loaded.
                if (currentPage > 1) currentPage -= 1;
            }
        });
    }

    private void initListener() {
        // Card view: when scrolling stops with the last row visible, load the next page unless the
        // end was reached.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 >= mLayoutManager.getItemCount()) {
                        if (!isLastPage) {
                        currentPage += 1;
                        refresh();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the position used by the idle check above.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        // Grid view uses the same check, but its item count and positions are cells, not users.
        mRvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 >= mGridLayoutManager.getItemCount()) {
                    if (!isLastPage) {
                        currentPage += 1;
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
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a position beyond the adapter's items before opening the user's
            // details.
            if (position < mAdapter.getItemCount()) {
                OssUserManagerBean.Pager.Data item = mAdapter.getItem(position);
                getOssJkUserDetical(item.getAccountName(), item.getServerDataId());
            }
        });
        // Long press opens the per-user action dialog for that card's user.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            dialogItem(mAdapter.getItem(position));
            return true;
        });

        mMainAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position < mMainAdapter.getItemCount()) {
                // Any cell in a grid row opens the same user, because each cell carries its row's
                // user as the total bean.
                OssUserManagerBean.Pager.Data item = mMainAdapter.getItem(position).getTotalBean();
                getOssJkUserDetical(item.getAccountName(), item.getServerDataId());
            }
        });
    }

    /**
     * Fetches one user's details by account name and server id. A result of 1 with a non-empty
     * datas array opens the detail screen with the first entry. Result 22 shows the server message
     * as a toast. Any other result, an empty array or a parse failure shows the no-detail dialog.
     */
    private void getOssJkUserDetical(String accountName, int serverId) {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssUserDetical(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("userName", accountName);
                params.put("serverId", String.valueOf(serverId));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        JSONArray arr = obj.getJSONArray("datas");
                        if (arr != null && arr.length() > 0) {
                            Intent intent = new Intent(mContext, OssDeviceDeticalTotalActivity.class);
                            // The detail screen receives device type 8, the parsed first entry as
                            // the bean, and the server id.
                            intent.putExtra("deviceType", 8);
                            OssUserManagerBean.Pager.Data bean = new Gson().fromJson(
                                    arr.getJSONObject(0).toString(), OssUserManagerBean.Pager.Data.class);
                            intent.putExtra("bean", bean);
                            intent.putExtra("serverId", serverId);
                            startActivity(intent);
                        } else
                            MyControl.circlerDialog(OssUserManagerActivity.this, getString(R.string.mD_暂无设备详情数据),
                                    result, false);
                    } else if (result == 22) {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                    } else {
                        MyControl.circlerDialog(OssUserManagerActivity.this, getString(R.string.mD_暂无设备详情数据),
                                result, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The catch passes 1 as the result code, unlike the branch above, which passes
                    // the server's code.
                    MyControl.circlerDialog(OssUserManagerActivity.this, getString(R.string.mD_暂无设备详情数据),
                            1, false);
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    /**
     * Positions 0..4 follow the order of items set in initHeaderView; reordering the labels
     * requires reordering these cases.
     */
    public void dialogItem(final OssUserManagerBean.Pager.Data item) {
        new CircleDialog.Builder(this)
                .setWidth(0.7f)
                .setGravity(Gravity.CENTER)
                .setTitle(item.getAccountName())
                .setItems(items, new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        switch (position) {
                            case 0:
                                editAlias(item);
                                break;
                            case 1:
                                addPlant(item);
                                break;
                            case 2:
                                loginUser(item);
                                break;
                            case 3:
                                assignInstall(item);
                                break;
                            case 4:
                                resetPwd(item);
                                break;
                        }
                    }
                })
                .show();

    }

    /**
     * The installer list is fetched once and then reused. Because newAgentList is only assigned on
     * a successful response, a failed fetch is retried on the next tap.
     */
    public void assignInstall(OssUserManagerBean.Pager.Data item) {
        if (newAgentList == null) {
            initAgentList(item);
        } else dialogAgent(item);
    }

    private void initAgentList(OssUserManagerBean.Pager.Data item) {
        PostUtil.post(OssUrls.postOssJKAgentList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        // Each agent fills a map with company and code, plus a label such as
                        // company(code), at the same index in both lists.
                        JSONArray obj = jsonObject.getJSONArray("obj");
                        newAgentList = new ArrayList<>();
                        agents = new ArrayList<>();

                        for (int i = 0, length = obj.length(); i < length; i++) {
                            JSONObject agent = obj.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("company", agent.getString("company"));
                            map.put("code", agent.getString("code"));
                            newAgentList.add(map);
                            agents.add(String.format("%s(%s)", agent.getString("company"), agent.getString("code")));
                        }
                        // Shows the picker right after the first load, so the first tap still ends
                        // in the dialog.
                        dialogAgent(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    private void dialogAgent(OssUserManagerBean.Pager.Data item) {
        // An empty or unloaded list shows the no-installer toast instead of the picker.
        if (agents != null && agents.size() > 0) {
            new CircleDialog.Builder(this)
                    .setWidth(0.7f)
                    .setGravity(Gravity.CENTER)
                    .setTitle(getString(R.string.m225请选择))
                    .setItems(agents, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // The clicked position indexes newAgentList, which is parallel to the
                            // agents labels shown.
                            final String azCode = newAgentList.get(position).get("code");
                            Mydialog.Show(OssUserManagerActivity.this);
                            PostUtil.post(OssUrls.postOssUserManagerAssignInstall(), new PostUtil.postListener() {

                                @Override
                                public void Params(Map<String, String> params) {
                                    params.put("iCode", azCode);
                                    // Sends one user as a quoted mapping from server id to user
                                    // id; server 3 and uId "abc" give {'3':'abc'}.
                                    params.put("ids", String.format("{'%d':'%s'}", item.getServerDataId(), item.getuId()));
                                }

                                @Override
                                public void success(String json) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        int result = jsonObject.getInt("result");
                                            // The server message is always shown; the list reloads
                                            // from page 1 only when the result is 1 and the dialog
                                            // is confirmed.
                                            OssUtils.circlerDialog(OssUserManagerActivity.this, jsonObject.getString("msg"), result, false, new OnCirclerDialogListener() {
                                                @Override
                                                public void onCirclerPositive() {
                                                    if (result == 1) {
                                                        reRefresh();
                                                    }
                                                }
                                            });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void LoginError(String error) {

                                }
                            });
                        }
                    }).show();
        } else toast(noAz);
    }

    /**
     * Looks up the URL of the server whose id equals the user's server id, then calls
     * MyUtils.ossToServerLogin with it and the account name. Nothing happens when there is no
     * login bean or no server list.
     */
    public void loginUser(OssUserManagerBean.Pager.Data item) {
        if (Cons.mOssLoginBean != null) {
            List<OssServerListBean> serverList = Cons.mOssLoginBean.getServerList();
            String serverUrl = "";
            if (serverList != null) {
                for (int i = 0, size = serverList.size(); i < size; i++) {
                    OssServerListBean ossServerListBean = serverList.get(i);
                    if (ossServerListBean.getId() == item.getServerDataId()) {
                        serverUrl = ossServerListBean.getUrl();
                        break;
                    }
                }
                MyUtils.ossToServerLogin(0, this, serverUrl, item.getAccountName(), "Welbedex" +
                        new SimpleDateFormat("yyyyMMdd").format(new Date()), new OnViewEnableListener() {

                    @Override
                    public void onViewEnable() {
                        super.onViewEnable();

                    }
                });
            }
        }
    }

    /**
     * Asks for confirmation first; only the positive button sends the reset request.
     */
    public void resetPwd(OssUserManagerBean.Pager.Data item) {
        new CircleDialog.Builder(this)
                .setWidth(0.7f)
                .setGravity(Gravity.CENTER)
                .setTitle(getString(R.string.m190警告))
                .setText("确认重置密码为:123456？")
                .setNegative(getString(R.string.all_no), null)
                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        repeatUserPwd(item);
                    }
                })
                .show();
    }

    /**
     * Opens the add-plant screen for this user's server and account, with type 1.
     */
    public void addPlant(OssUserManagerBean.Pager.Data item) {
        Intent intent1 = new Intent(mContext, OssAddPlantActivity.class);
        intent1.putExtra("serverId", item.getServerDataId());
        intent1.putExtra("userName", item.getAccountName());
        intent1.putExtra("type", 1);
        startActivity(intent1);
    }

    /**
     * Opens the alias editor under request 101; a RESULT_OK reply reloads the list from page 1.
     */
    public void editAlias(OssUserManagerBean.Pager.Data item) {
        Intent intent = new Intent(mContext, OssUserManagerEditActivity.class);
        intent.putExtra("alias", item.getAlias());
        intent.putExtra("serverId", item.getServerDataId());
        intent.putExtra("uId", item.getuId());
        intent.putExtra("type", 1);
        startActivityForResult(intent, 101);
    }

    /**
     * Posts the user's server id and uId, then shows the server's message with its result code.
     */
    private void repeatUserPwd(OssUserManagerBean.Pager.Data item) {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssUserManagerResetPassword(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serverId", String.valueOf(item.getServerDataId()));
                params.put("uId", item.getuId());
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    MyControl.circlerDialog(OssUserManagerActivity.this, jsonObject.getString("msg"),
                            result, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderImage(headerView, R.drawable.add_shebei, Position.RIGHT, (v) -> {
            rightDialog(v);
        });
        setHeaderTitle(headerView, "用户列表");
        // Order must match the switch in dialogItem.
        items = new String[]{"编辑别名", "添加电站", "查看该用户", "指定安装商", "重置用户密码"};
    }

    /**
     * The popup is built on first use and reused afterwards, so its list and click handler are set
     * up only once.
     */
    private void rightDialog(View v) {
        if(mPopupWindow == null){
            mPopupWindow = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist, LinearLayout.LayoutParams.WRAP_CONTENT, true) {

                @Override
                public void init() {
                    rightRecycler = (RecyclerView) mPopView.findViewById(R.id.recycleView);
                    rightRecycler.setLayoutManager(new LinearLayoutManager(OssUserManagerActivity.this.mContext));
                    rightAdapter = new OssRightListAdapter(R.layout.item_oss_right_list, rightList);
                    rightRecycler.setAdapter(rightAdapter);
                    rightAdapter.setOnItemClickListener((adapter, view, position) -> {
                        mPopupWindow.dismiss();
                        switch (position) {
                            case 0:
                                addParams();
                                break;
                            case 1:
                                // Browse accounts get a toast instead of the add-user screen.
                                if (Cons.mOssLoginBean.isBrowseAccount()) {
                                    toast(R.string.all_experience);
                                    return;
                                }
                                jumpTo(OssAddUserActivity.class, false);
                                break;
                        }
                    });
                }
            };
        }
        mPopupWindow.showAsDowm(v);
    }

    private void addParams() {
        // Opens the column picker with the current columns and type 4; its reply arrives under
        // request_oss_params.
        OssParamActivity.actionStartResult(this, 4, mShowCol, request_oss_params);
    }

    private void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new OssUserManagerAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The empty view is placed in the recycler's parent and shown while there are no cards.
        mAdapter.setEmptyView(R.layout.empty_view, ((ViewGroup) mRecyclerView.getParent()));
    }

    @OnClick({R.id.llSearch, R.id.ivTable, R.id.ivList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                OssUserSearchActivity.actionStartResult(OssUserManagerActivity.this, mUserName,
                        REQUEST_USER_SEARCH);
                break;
            // Switch to the grid. lastVisibleItem is reset because both scroll listeners share it,
            // and a card position would be wrong in the grid.
            case R.id.ivTable://tab模式
                MyUtils.hideAllView(4, mIvTable, mRecyclerView);
                MyUtils.showAllView(mIvList, ll_Main);
                lastVisibleItem = 0;
                break;
            // Switch back to cards, with the same reset of the shared position.
            case R.id.ivList://卡片模式
                MyUtils.hideAllView(4, mIvList, ll_Main);
                MyUtils.showAllView(mIvTable, mRecyclerView);
                lastVisibleItem = 0;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Alias edit finished: reload from page 1.
            if (requestCode == 101) {
                reRefresh();
            } else if (requestCode == REQUEST_USER_SEARCH) {

                if (data != null) {

                    // The search screen returns both filters; the cards are cleared and loading
                    // restarts at page 1.
                    mIcode = data.getStringExtra("iCode");
                    mUserName = data.getStringExtra("username");

                    mAdapter.replaceData(new ArrayList<>());
                    currentPage = 1;
                    refresh();
                }

            } else if (requestCode == request_oss_params) {
                // New column choice: rebuild both headers, resize the grid spans, then reload from
                // page 1 so refresh recreates the cells for the new columns.
                mShowCol = data.getIntArrayExtra("showCols");
                initSorList();
                mMainList.clear();
                mGridLayoutManager.setSpanCount(mShowCol.length + 1);
                currentPage = 1;
                refresh();
            }
        }
    }

    /**
     * Takes the user name from the search box, replacing any value from the search screen, keeps
     * the installer filter, and reloads from page 1.
     */
    private void reRefresh() {
        mUserName = String.valueOf(mEtSearch.getText());
        currentPage = 1;
        refresh();
    }
}
