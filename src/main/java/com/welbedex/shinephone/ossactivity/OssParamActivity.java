/*
 * Lets the user choose which numbered columns are shown for one of five list types, and in what
 * order, then saves that choice to the server. The launcher passes the type and the column numbers
 * shown now. onCreate reads these first, then builds the title table for the type. It then fills
 * two grids: the shown columns in the given order, and the other columns in title order. Tapping
 * an item moves it to the other grid, and dragging reorders items within a grid. Saving posts the
 * shown numbers and returns them to the caller only when they differ from the starting ones.
 */
package com.welbedex.shinephone.ossactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.v2.OssParamAllAdapter;
import com.welbedex.shinephone.adapter.v2.OssParamNowAdapter;
import com.welbedex.shinephone.bean.v2.OssParamBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.oss.OssShowColUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 展示参数选择
 */

public class OssParamActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.rvNow)
    RecyclerView mRvNow;
    @BindView(R.id.rvAll)
    RecyclerView mRvAll;
    @BindView(R.id.btnSave)
    Button mBtnSave;
    @BindView(R.id.tvNowParam)
    AutoFitTextView mTvNowParam;
    @BindView(R.id.tvAllParam)
    AutoFitTextView mTvAllParam;
    /**
     * Column numbers to show, as 1-based positions in titles; replaced by the launcher's array in
     * initIntent, and later compared with saveCols to decide whether a result is returned.
     */
    private int[] numbers = {1, 2, 4, 6};
    private String[] titles;
    private OssParamNowAdapter mAdapterNow;
    private OssParamAllAdapter mAdapterAll;
    private List<OssParamBean> mListNow;
    private List<OssParamBean> mListAll;
    private GridLayoutManager mNowManager, mAllManager;
    private ItemTouchHelper mItemTouchHelperNow, mItemTouchHelperAll;
    /**
     * Key sent with the save request to name the list type; set from deviceType in initIntent, and
     * a type outside 1 to 5 keeps this starting value.
     */
    private String mDeviceKey = "dm_invapp";
    /**
     * Numbers posted by the last save, in shown-grid order; set back to null when the server
     * answers with any result other than 1, so jumpResult then returns no data.
     */
    private int[] saveCols;
    public static final String DEVICETYPE = "deviceType";
    public static final String SHOWCOLS = "showCols";
    private int deviceType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_param);
        ButterKnife.bind(this);

        // Order matters: initString reads the deviceType set here, both list builders read titles
        // and numbers, and initLister needs both adapters to exist.
        initIntent();
        initString();
        initHeaderView();
        initRecyclerNow();
        initRecyclerAll();
        initLister();
    }

    private void initString() {
        mTvNowParam.setText(String.format("%s(%s):", getString(R.string.m517已显示参数),getString(R.string.m518拖拽可以排序)));
        mTvAllParam.setText(String.format("%s:", getString(R.string.m519未显示参数)));
        // Each case fixes the title table for one type; a column number n stands for titles[n -
        // 1], so type 1 accepts numbers 1 to 13.
        switch (deviceType) {
            case 1:
                titles = new String[]{"类型", "别名", "安装商", "所属电站", "所属用户", "城市", "采集器", "最后更新时间", "状态", "额定功率", "今日发电量", "累计发电量", "当前功率"};
                break;
            case 2:
                titles = new String[]{"别名", "安装商", "所属电站", "所属用户", "采集器", "最后更新时间", "状态", "充电", "放电", "城市"};
                break;
            case 3:
                titles = new String[]{"别名", "安装商", "所属电站", "所属用户", "采集器", "最后更新时间", "状态", "充电", "放电", "今日发电量", "总输出电量", "当前功率", "额定功率", "城市"};
                break;
            case 4:
                titles = new String[]{"别名", "真实名字", "手机号", "电子邮箱", "注册日期", "设备数量", "安装商"};
                break;
            case 5:
                titles = new String[]{"分组名称", "别名", "城市", "时区", "建站日期", "设备数量", "设计功率", "今日发电量", "累计发电量", "日发电量下限值", "安装商", "资金收益", "所属用户"};
                break;
        }
    }

    /**
     * Starts this screen for a result; showCols is the caller's current column list, and it comes
     * back under SHOWCOLS with RESULT_OK only after a save that changed it.
     */
    public static void actionStartResult(Activity act, int deviceType, int[] showCols, int requestCode) {
        Intent intent = new Intent(act, OssParamActivity.class);
        intent.putExtra(DEVICETYPE, deviceType);
        intent.putExtra(SHOWCOLS, showCols);
        act.startActivityForResult(intent, requestCode);
    }

    private void initIntent() {
        Intent intent = getIntent();
        deviceType = intent.getIntExtra(DEVICETYPE, 1);
        // Replaces the default columns; when the extra is absent, getIntArrayExtra returns null.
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
        }
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        // The back arrow closes the screen without saving or setting a result.
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, "展示参数");
    }

    private void cancle() {
    }

    private void initLister() {
        // Tapping a hidden column removes it from this grid, marks it selected and appends it to
        // the end of the shown grid; the listener below does the reverse, so a bean sits in only
        // one list at a time.
        mAdapterAll.setOnItemClickListener((adapter, view, position) -> {
            OssParamBean bean = mAdapterAll.getItem(position);
            mAdapterAll.remove(position);
            bean.setSelect(true);
            mAdapterNow.addData(bean);
        });
        mAdapterNow.setOnItemClickListener((adapter, view, position) -> {
            OssParamBean bean = mAdapterNow.getItem(position);
            mAdapterNow.remove(position);
            bean.setSelect(false);
            mAdapterAll.addData(bean);
        });
    }

    private void initRecyclerAll() {
        mAllManager = new GridLayoutManager(this, 3);
        mRvAll.setLayoutManager(mAllManager);
        mListAll = new ArrayList<>();
        initListAll();
        mAdapterAll = new OssParamAllAdapter(mListAll);
        mRvAll.setAdapter(mAdapterAll);

        // Drag-only helper for the hidden grid; the swipe flags are 0, so onSwiped is not
        // triggered.
        mItemTouchHelperAll = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                int dragFlags;
                int swipeFlags;
                // Both grids use a GridLayoutManager, so items can be dragged in all four
                // directions; the up/down branch covers any other manager.
                if (manager instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                    swipeFlags = 0;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    swipeFlags = 0;
                }
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Moves the item by adjacent swaps so that the items in between shift by one place
                // instead of trading places; dragging from 0 to 2 swaps (0,1) then (1,2), turning
                // A,B,C into B,C,A.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {

                        Collections.swap(mListAll, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mListAll, i, i - 1);
                    }
                }
                // Reports to the adapter the same single move the list just made; returning true
                // lets the helper keep tracking the drag.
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
                // Resets the dragged item's background to transparent once the drag ends.
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        mItemTouchHelperAll.attachToRecyclerView(mRvAll);
    }

    /**
     * Adds every title with its 1-based number, then removes it again when that number is among
     * the shown columns; with 13 titles and numbers {1, 2, 4, 6}, the list holds 3, 5 and 7 to 13.
     */
    private void initListAll() {
        for (int i = 0; i < titles.length; i++) {
            OssParamBean bean = new OssParamBean();
            bean.setTitle(titles[i]);
            bean.setNumber(i + 1);
            bean.setSelect(false);
            mListAll.add(bean);
            for (int j : numbers) {
                if (i + 1 == j) {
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
        mAdapterNow = new OssParamNowAdapter(mListNow);
        mRvNow.setAdapter(mAdapterNow);

        mItemTouchHelperNow = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                int dragFlags;
                int swipeFlags;
                if (manager instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                    swipeFlags = 0;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    swipeFlags = 0;
                }
                return makeMovementFlags(dragFlags, swipeFlags);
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
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                // Rebinds every shown item after a drag so the displayed content matches the
                // reordered mListNow.
                mAdapterNow.notifyDataSetChanged();
            }
        });
        mItemTouchHelperNow.attachToRecyclerView(mRvNow);
    }

    /**
     * Builds the shown list in the launcher's order, not in title order. A number outside 1 to
     * titles.length makes the title lookup throw; the exception is caught, and the bean stays in
     * the list without a title.
     */
    private void initListNow() {
        for (int i = 0; i < numbers.length; i++) {
            OssParamBean bean = new OssParamBean();
            bean.setNumber(numbers[i]);
            try {
                bean.setTitle(titles[bean.getNumber() - 1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bean.setSelect(true);
            mListNow.add(bean);
        }

    }

    /**
     * Reached through the click listener set up by the view binding; the switch handles only the
     * save button.
     */
    @OnClick(R.id.btnSave)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                saveShowCol();
                break;
        }
    }

    /**
     * Shows the progress dialog, then posts the shown columns; the request parameters are filled
     * in Params and the reply is handled in success.
     */
    private void saveShowCol() {
        Mydialog.Show(OssParamActivity.this);
        PostUtil.post(OssUrls.postOssSaveShowCol(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("key", mDeviceKey);
                List<OssParamBean> data = mAdapterNow.getData();
                // Takes a snapshot of the shown grid's numbers in display order; items numbered 2,
                // 1, 4, 6 give saveCols {2, 1, 4, 6}, which is sent as the JSON text [2,1,4,6].
                saveCols = new int[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    saveCols[i] = data.get(i).getNumber();
                }
                Gson gson = new Gson();
                params.put("text", gson.toJson(saveCols, int[].class));
            }

            @Override
            public void success(String json) {
                // An empty reply returns early, so no dialog is shown and jumpResult is not
                // reached.
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    // Any result other than 1 drops the snapshot, so the caller is not handed
                    // columns the server did not store.
                    if (result != 1) {
                        saveCols = null;
                    } else {
                        // On success the numbers are converted to strings and stored in the shared
                        // OssShowColUtil.ossShowCol entry for the current type.
                        String[] saves = OssUtils.intToString(saveCols);
                        if (saves != null) {
                            switch (deviceType) {
                                case 1:
                                    OssShowColUtil.ossShowCol.setDm_invapp(saves);
                                    break;
                                case 2:
                                    OssShowColUtil.ossShowCol.setDm_storageapp(saves);
                                    break;
                                case 3:
                                    OssShowColUtil.ossShowCol.setDm_mixapp(saves);
                                    break;
                                case 4:
                                    OssShowColUtil.ossShowCol.setDm_userapp(saves);
                                    break;
                                case 5:
                                    OssShowColUtil.ossShowCol.setDm_plantapp(saves);
                                    break;
                            }
                        }
                    }
                    // The server message is shown whatever the result; the dialog's callback then
                    // runs jumpResult, which closes the screen.
                    OssUtils.showOssDialog(OssParamActivity.this, jsonObject.getString("msg"), result, false, () -> {
                        jumpResult();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    /**
     * Returns saveCols only when it differs from the starting numbers in length or at any
     * position, so a reorder alone counts as a change: {1,2,4,6} against {2,1,4,6} sets isSave. An
     * unchanged list, a failed save or a null numbers array finishes with no result set.
     */
    private void jumpResult() {
        boolean isSave = false;
        if (numbers != null && saveCols != null) {

            if (numbers.length == saveCols.length) {
                for (int i = 0; i < numbers.length; i++) {
                    if (numbers[i] != saveCols[i]) {
                        isSave = true;
                        break;
                    }
                }
            } else {
                isSave = true;
            }
        }
        if (isSave) {
            Intent intent = new Intent();
            intent.putExtra(SHOWCOLS, saveCols);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
