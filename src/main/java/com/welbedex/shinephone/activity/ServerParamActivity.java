/*
 * Lets the user choose and order which numbered columns are shown for one kind of item, then hands
 * the choice back to the caller. A caller starts it through actionStartResult with a type code and
 * an array of 1-based column numbers. onCreate turns the code into a label table in list0, builds
 * the shown grid from the numbers in order and the hidden grid from the rest; tapping moves an
 * entry between grids and dragging reorders it. Saving either posts the ordered numbers to the
 * server first or, for type 6, skips the request; jumpResult then returns them only if they differ
 * from what came in.
 */
package com.welbedex.shinephone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.ServerParamAllAdapter;
import com.welbedex.shinephone.adapter.ServerParamNowAdapter;
import com.welbedex.shinephone.bean.ServerParamBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.oss.OssShowColUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ServerParamActivity extends DemoBase {

    /**
     * Intent extra keys shared by the launch helpers, by initIntent when reading the launch data,
     * and by jumpResult when sending the result back.
     */
    public static final String SHOWCOLS = "showCols";
    public static final String DEVICETYPE = "deviceType";
    private ServerParamNowAdapter mAdapterNow;
    private GridLayoutManager mNowManager;
    private List<ServerParamBean> mListNow;
    private GridLayoutManager mAllManager;
    private ServerParamAllAdapter mAdapterAll;
    private List<ServerParamBean> mListAll;

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.rvNow)
    RecyclerView mRvNow;
    @BindView(R.id.rvAll)
    RecyclerView mRvAll;
    @BindView(R.id.btnSave)
    Button mBtnSave;
    @BindView(R.id.tvNowParam)
    TextView mTvNowParam;
    @BindView(R.id.tvAllParam)
    TextView mTvAllParam;
    private ItemTouchHelper mItemTouchHelperAll;
    private ItemTouchHelper mItemTouchHelperNow;
    /**
     * Column numbers currently shown, as 1-based positions in list0; replaced by the launch extra
     * in initIntent and compared with savecols when finishing.
     */
    private int[] numbers = {1, 2, 4, 6};
    /**
     * Ordered column numbers taken from the shown grid at save time; null until then, and set back
     * to null when the server reports a failure.
     */
    private int[] savecols;
    /**
     * Key sent with the save request, chosen per type code in initIntent.
     */
    private String mDeviceKey = "dm_invapp";
    /**
     * Labels for the current type, indexed by column number minus one; stays null for a type code
     * that has no case in initString.
     */
    private String[] list0;
    private int deviceType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initIntent sets deviceType and numbers, initString needs deviceType
        // to fill list0, both grid builders read list0 and numbers, and initLister needs both
        // adapters to exist already.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_param);
        ButterKnife.bind(this);
        initIntent();
        initString();
        initHeaderView();
        initRecyclerNow();
        initRecyclerAll();
        initLister();

    }

    private void initString() {
        mTvNowParam.setText(String.format("%s(%s):",
                getString(R.string.m517已显示参数),
                getString(R.string.m518拖拽可以排序)));
        mTvAllParam.setText(String.format("%s:",
                getString(R.string.m519未显示参数)));
        // Each case gives the label table for one type code; a label's index plus one is the
        // column number used in numbers and savecols.
        switch (deviceType) {
            case 3://MIX
                list0 = new String[]{"别名","安装商","所属电站","所属用户","采集器","最后更新时间","状态","充电","放电","今日发电量","总输出电量","当前功率","额定功率","城市",};

                break;
            case 2://SPF
                list0 = new String[]{"别名","安装商","所属电站","所属用户","采集器","最后更新时间","状态","充电","放电","城市",};

                break;
            case 5://电站
                list0 = new String[]{"分组名称","别名","城市","时区","建站日期","设备数量","设计功率","今日发电量","累计发电量","日发电量下限值","安装商","资金收益","所属用户",};

                break;
            case 4://用户
                list0 = new String[]{"别名","真实名字","手机号","电子邮箱","注册日期","设备数量","安装商",};

                break;
            case 6://电站 第二层级
                list0 = new String[]{getString(R.string.inverterdevicedata_alias),
                        getString(R.string.m507城市),
                        getString(R.string.geographydata_timezone),
                        getString(R.string.m513建站日期),
                        getString(R.string.m514设备数量),
                        getString(R.string.InverterAct_current_power),
                        getString(R.string.m装机功率),
                        getString(R.string.今日发电),
                        getString(R.string.累计发电量),
                        getString(R.string.m127今日收益),
                        getString(R.string.m128总收益)};
                break;

            case 1://inv
                list0 = new String[]{"类型","别名","安装商","所属电站","所属用户","城市","采集器","最后更新时间","状态","额定功率","今日发电量","累计发电量","当前功率",};
                break;
            default:
                break;
        }
    }

    /**
     * Starts the screen from an activity; the chosen columns come back in that activity's
     * onActivityResult under SHOWCOLS with RESULT_OK.
     */
    public static void actionStartResult(Activity act, int deviceType, int[] showCols, int requestCode) {
        Intent intent = new Intent(act, ServerParamActivity.class);
        intent.putExtra(DEVICETYPE, deviceType);
        intent.putExtra(SHOWCOLS, showCols);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant: starting through the fragment routes the result to the fragment's own
     * onActivityResult.
     */
    public static void actionStartResult(Fragment frg, int deviceType, int[] showCols, int requestCode) {
        Intent intent = new Intent(frg.getActivity(), ServerParamActivity.class);
        intent.putExtra(DEVICETYPE, deviceType);
        intent.putExtra(SHOWCOLS, showCols);
        frg.startActivityForResult(intent, requestCode);
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Without the extra the type falls back to 1.
        deviceType = intent.getIntExtra(DEVICETYPE, 1);
        numbers = intent.getIntArrayExtra(SHOWCOLS);

        switch (deviceType) {
            case 1:
                mDeviceKey = "dm_invapp";
                break;
            case 2:
                mDeviceKey = "dm_storageapp";
                break;
            case 3:
                mDeviceKey = "dm_mixapp";
                break;
            case 4:
                mDeviceKey = "dm_userapp";
                break;
            case 5:
                mDeviceKey = "dm_plantapp";
                break;
            case 6://电站 第二层级 参数
                // For type 6 the first element of the incoming array is dropped, e.g. {0, 3, 5}
                // becomes {3, 5}; jumpResult puts a 0 back before storing. An empty array makes
                // the size -1, which throws and is caught, leaving numbers as received. This case
                // leaves mDeviceKey at its default, and type 6 never posts.
                try {
                    int[] mShowCol = new int[numbers.length - 1];
                    for (int i = 0; i < numbers.length; i++) {
                        if (i > 0) {
                            mShowCol[i - 1] = numbers[i];
                        }
                    }
                    numbers = mShowCol;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        // The left header image closes the screen without setting a result, so the caller keeps
        // its current columns.
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m516展示参数));
    }

    private void cancle() {

    }


    private void initLister() {
        // Tapping a hidden entry moves that same bean to the end of the shown grid and marks it
        // selected. The listener below does the reverse, so a bean sits in one grid at a time.
        mAdapterAll.setOnItemClickListener((adapter, view, position) -> {
            if (position >= 0) {
                ServerParamBean bean = mAdapterAll.getItem(position);
                mAdapterAll.remove(position);
                bean.setSelect(true);
                mAdapterNow.addData(bean);
            }
        });
        mAdapterNow.setOnItemClickListener((adapter, view, position) -> {
            if (position >= 0) {
                ServerParamBean bean = mAdapterNow.getItem(position);
                mAdapterNow.remove(position);
                bean.setSelect(false);
                mAdapterAll.addData(bean);
            }
        });
    }

    /**
     * 拖拽 移动初始化
     */
    private void initRecyclerAll() {
        mAllManager = new GridLayoutManager(this, 3);
        mRvAll.setLayoutManager(mAllManager);
        mListAll = new ArrayList<>();
        initListAll();
        mAdapterAll = new ServerParamAllAdapter(mListAll);
        mRvAll.setAdapter(mAdapterAll);
        // Drag-only helper: the swipe flags are 0, so swiping is off. A grid layout manager allows
        // dragging in all four directions.
        mItemTouchHelperAll = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    return makeMovementFlags(dragFlags, 0);
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    return makeMovementFlags(dragFlags, 0);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Moves the dragged item one slot at a time so that the items between shift by
                // one. For example, from 1 to 4 swaps (1,2), (2,3) and (3,4), leaving the item at
                // 4 and the old items 2 to 4 at 1 to 3.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mListAll, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mListAll, i, i - 1);
                    }
                }
                mAdapterAll.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Clears the item's background once the drag ends.
                viewHolder.itemView.setBackgroundColor(0);
            }
        });
        mItemTouchHelperAll.attachToRecyclerView(mRvAll);
    }

    /**
     * Adds a bean for each label, numbered by index plus one, then removes it again when that
     * number is in numbers, so only unshown columns remain, in label order. For example, 5 labels
     * and numbers {2, 4} leave 1, 3 and 5.
     */
    private void initListAll() {
        for (int i = 0; i < list0.length; i++) {
            ServerParamBean bean = new ServerParamBean();
            bean.setTitle(list0[i]);
            bean.setNumber(i + 1);
            bean.setSelect(false);
            mListAll.add(bean);
            for (int m : numbers) {
                if (i + 1 == m) {
                    mListAll.remove(bean);
                    break;
                }
            }
        }
    }

    private void initRecyclerNow() {
        mNowManager = new GridLayoutManager(this, 3);
        mRvNow.setLayoutManager(mNowManager);
        mListNow = new ArrayList<>();
        initListNow();
        mAdapterNow = new ServerParamNowAdapter(mListNow);
        mRvNow.setAdapter(mAdapterNow);
        // Same drag setup as the hidden grid, but operating on mListNow; the order in this grid is
        // the order that gets saved.
        mItemTouchHelperNow = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    return makeMovementFlags(dragFlags, 0);
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    return makeMovementFlags(dragFlags, 0);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mListNow, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mListNow, i, i - 1);
                    }
                }
                mAdapterNow.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
                // After a drag the whole shown grid is redrawn.
                mAdapterNow.notifyDataSetChanged();
            }
        });
        mItemTouchHelperNow.attachToRecyclerView(mRvNow);
    }

    private void initListNow() {
        // Builds the shown grid in the order of numbers, looking up each title at number minus
        // one. A number outside 1 to list0.length throws there and is caught, and the bean is
        // still added without a title.
        for (int i = 0; i < numbers.length; i++) {
            ServerParamBean bean = new ServerParamBean();
            bean.setNumber(numbers[i]);
            try {
                bean.setTitle(list0[bean.getNumber() - 1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bean.setSelect(true);
            mListNow.add(bean);
        }
    }

    @OnClick(R.id.btnSave)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // Type 6 has no server request: the shown order is read straight into savecols and
                // jumpResult finishes the screen.
                if (deviceType == 6) {
                    List<ServerParamBean> data = mAdapterNow.getData();
                    savecols = new int[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        ServerParamBean paramBean = data.get(i);
                        savecols[i] = paramBean.getNumber();
                    }
                    jumpResult();
                } else {
                    saveShowCol();
                }
                break;
        }
    }

    private void saveShowCol() {
        Mydialog.Show(this);
        // Params fills savecols and the request fields before sending, and success handles the
        // reply; the order of the shown entries decides the saved order.
        PostUtil.post(OssUrls.postOssSaveShowCol(), new PostUtil.postListener() {
            @Override
            public void success(String jsonStr) {
                // An empty response returns here and the screen stays open.
                if (TextUtils.isEmpty(jsonStr)) return;
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    int result = jsonObject.getInt("result");
                    // Only result 1 updates the in-memory column setting for this type, using the
                    // same numbers converted by OssUtils.intToString; if that gives null, the
                    // setting is left as is.
                    if (result == 1) {
                        String[] texts = OssUtils.intToString(savecols);
                        if (texts != null) {
                            switch (deviceType) {
                                case 1:
                                    OssShowColUtil.ossShowCol.setDm_invapp(texts);
                                    break;
                                case 2:
                                    OssShowColUtil.ossShowCol.setDm_storageapp(texts);
                                    break;
                                case 3:
                                    OssShowColUtil.ossShowCol.setDm_mixapp(texts);
                                    break;
                                case 4:
                                    OssShowColUtil.ossShowCol.setDm_userapp(texts);
                                    break;
                                case 5:
                                    OssShowColUtil.ossShowCol.setDm_plantapp(texts);
                                    break;
                            }
                        }
                    } else {
                        // With savecols cleared, jumpResult sees no change, so the caller gets no
                        // result after a failed save.
                        savecols = null;
                    }
                    // Shows the server message and passes jumpResult as the callback to run
                    // afterwards, which finishes the screen.
                    OssUtils.showOssDialog(ServerParamActivity.this, jsonObject.getString("msg"), result, false, () -> {
                        jumpResult();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void Params(Map<String, String> params) {
                // Sends the type's key and the shown numbers as a JSON array; e.g. a shown order
                // of 3, 1, 5 gives text [3,1,5].
                params.put("key", mDeviceKey);
                List<ServerParamBean> data = mAdapterNow.getData();
                savecols = new int[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    ServerParamBean paramBean = data.get(i);
                    savecols[i] = paramBean.getNumber();
                }
                String toJson = new Gson().toJson(savecols, int[].class);
                params.put("text", toJson);
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    private boolean jumpResult() {
        // A result is sent only when both arrays exist and differ in length or at any position.
        // The same numbers in a new order count as a change, e.g. {1,2,4} against {2,1,4}.
        boolean isSave = false;//不相同,需要保存并跳转,
        if (numbers != null && savecols != null) {
            if (numbers.length != savecols.length) {
                isSave = true;
            } else {
                for (int i = 0; i < numbers.length; i++) {
                    if (numbers[i] != savecols[i]) {
                        isSave = true;
                        break;
                    }
                }
            }
        }
        if (isSave) {
            Intent intent = new Intent();
            intent.putExtra(SHOWCOLS, savecols);
            setResult(RESULT_OK, intent);
            // For type 6 a 0 is put back in front, e.g. {3, 5} is stored as [0,3,5], matching the
            // element initIntent dropped.
            if (deviceType == 6) {
                int[] finalCols = new int[savecols.length + 1];
                finalCols[0] = 0;
                for (int i = 0; i < savecols.length; i++) {
                    finalCols[i + 1] = savecols[i];
                }
                SharedPreferencesUnit.getInstance(mContext).put("server_plant_manager_param", new Gson().toJson(finalCols, int[].class));
            }
        }
        // The screen closes whether or not anything changed; without a setResult call the caller
        // receives the default cancelled result.
        finish();
        return isSave;
    }

}
