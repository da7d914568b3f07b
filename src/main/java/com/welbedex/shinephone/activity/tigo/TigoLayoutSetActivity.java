/*
 * Lets the user place a plant's solar panels on a square grid and set each panel's optimizer
 * serial and COM address, then uploads the edits. onCreate builds the grid and fetches the panel
 * list; parsePanels draws the panels and groups them by string label. getAllPanelNoPos works out
 * which panels are still unplaced, and the pickers offer those. The chosen panel is held in
 * mPanel: a grid tap places it, and the OK, COM and scan controls fill in its fields. Changes are
 * collected in mEditPanels, and save sends only those entries.
 */
package com.welbedex.shinephone.activity.tigo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.adapter.TigoPanelListAdapter;
import com.welbedex.shinephone.bean.BaseResultBean;
import com.welbedex.shinephone.bean.tigo.TigoJumpBean;
import com.welbedex.shinephone.bean.tigo.TigoMaterialLayoutBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;
import com.qfdqc.views.seattable.SeatBean;
import com.qfdqc.views.seattable.SeatTable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 面板布局配置
 */
public class TigoLayoutSetActivity extends DemoBase implements SeatTable.SeatChecker, RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.rgSet)
    RadioGroup mRgSet;
    @BindView(R.id.rgLayoutDir)
    RadioGroup mRgLayoutDir;
    @BindView(R.id.seatTable)
    SeatTable mSeatTable;
    @BindView(R.id.etTigoSn)
    EditText mEtTigoSn;
    @BindView(R.id.etTigoCom)
    TextView mEtTigoCom;
    @BindView(R.id.rgLayoutMethod)
    RadioGroup mRgLayoutMethod;
    @BindView(R.id.vModle)
    View mVModle;
    @BindView(R.id.vString)
    View mVString;
    @BindView(R.id.tvString)
    TextView mTvString;
    @BindView(R.id.tvLayout)
    TextView mTvLayout;
    @BindView(R.id.tvLayoutNum)
    TextView mTvLayoutNum;
    @BindView(R.id.tvTotalNum)
    TextView mTvTotalNum;
    @BindView(R.id.tvNowNum)
    TextView mTvNowNum;
    @BindView(R.id.tvSysData)
    TextView mTvSysData;
    @BindView(R.id.tvAutoCom)
    TextView mTvAutoCom;
    @BindView(R.id.groupSys)
    Group mGroupSys;
    private int mLayoutDir = 3;//面板方向：1-左，2-下，3-右，4-上，默认为右
    private String mPlantId = "";//电站ID
    private TigoJumpBean mTigoJumpBean;
    /**
     * The panel being placed or edited. The pickers, onItemClick and setSelectPanel set it, and it
     * stays null until one of them runs; placement, COM and OK actions check it first.
     */
    private SeatBean mPanel;

    /**
     * Full list from the server. It feeds the unplaced lists and the COM calculations, and the
     * tool button posts it to TigoInvActivity.
     */
    private List<SeatBean> mEditPanelList;//编辑列表
    private List<SeatBean> mEditPanelListNoPos = new ArrayList<>();//未配置面板
    private List<SeatBean> mPanelList;//面板列表
    private List<SeatBean> mPanels;//某个组串下的所有面板
    private List<SeatBean> mPanelsNoPos;//未配置的某个组串下所有面板
    private int mLayoutMethod;//布局方式：0-按单个面板，1-按组串
    private String mString;//当前组串
    private Map<String, List<SeatBean>> mStringMap;//分组的组串列表
    private Map<String, List<SeatBean>> mStringMapNoPos = new HashMap<>();//分组的未布局组串列表
    /**
     * Side length of the square grid. The server's panelLayoutSize replaces it when non-zero, and
     * save sends it back.
     */
    private int mDefaultSize = 10;
    private final int maxStringNum = 100;
    /**
     * Holds 1 to 100 for the grid-size picker; onCreate fills it.
     */
    private Integer[] stringNums = new Integer[maxStringNum];
    private TigoPanelListAdapter mPanelAdapter;
    /**
     * Request date; onCreate overwrites it with today's date in yyyy-MM-dd form before the fetch.
     */
    private String mDate = "2019-04-08";
    private int mConfigType = 0;//0-配置面板布局，1-配置面板
    /**
     * Candidates for the COM picker, which removes those already used on the same device before
     * showing them.
     */
    private List<Integer> mComList;//1-64
    private int mMaxCom = 64;
    /**
     * The OK button accepts values up to this, which is above the 64 listed by the picker.
     */
    private int mMaxComInput = 100;//最大可输入com口
    /**
     * Kept so onItemClick can close the panel picker once a panel is chosen.
     */
    private DialogFragment panelDialog;
    private SimpleDateFormat mFormatToday;

    /**
     * Registers with EventBus before the panel request so a pending sticky TigoJumpBean can set
     * mPlantId first, because EventBus delivers sticky events during register. Listeners are wired
     * before any data arrives. The grid starts at mDefaultSize square with seat type 4 until the
     * server's size replaces it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tigo_layout_set);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mVString.setClickable(false);
        mTvRight.setText(R.string.m182保存);
        mTvTitle.setText(R.string.m609面板配置);
        mFormatToday = new SimpleDateFormat("yyyy-MM-dd");
        mDate = mFormatToday.format(new Date());
        for (int i = 0; i < maxStringNum; i++) {
            stringNums[i] = i + 1;
        }
        mComList = new ArrayList<>();
        for (int j = 1; j <= mMaxCom; j++) {
            mComList.add(j);
        }
        mPanelAdapter = new TigoPanelListAdapter(new ArrayList<>());
        mPanelAdapter.setOnItemClickListener(this);
        mRgSet.setOnCheckedChangeListener(this);
        mRgLayoutDir.setOnCheckedChangeListener(this);
        mRgLayoutMethod.setOnCheckedChangeListener(this);
        mSeatTable.setSeatChecker(this);
        mSeatTable.setDrawOverviewBitmap(true);
        mSeatTable.setDrawOverview(true);
        mSeatTable.setNumberWidth(0);
        mSeatTable.setScreenHeight(0);
        mSeatTable.setSpacing(0);
        mSeatTable.setVerSpacing(0);
        mSeatTable.setNowType(4);
        mSeatTable.setData(mDefaultSize, mDefaultSize);
        postInverterPanels();
    }


    /**
     * Takes the plant ID from the sticky jump bean; a null bean leaves the previous plant ID in
     * place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventJumpBean(TigoJumpBean bean) {
        if (bean != null) {
            mTigoJumpBean = bean;
            mPlantId = bean.getPlantId();
        }
    }


    /**
     * Balances the register call made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Every cell is valid and none is sold, so any empty cell can take a panel.
     */
    @Override
    public boolean isValidSeat(int row, int column) {
        return true;
    }


    @Override
    public boolean isSold(int row, int column) {
        return false;
    }

    /**
     * Edited panels keyed by panel ID as text. Editing the same panel again replaces its earlier
     * entry. save walks the keys in string order, so "10" comes before "2".
     */
    private Map<String, SeatBean> mEditPanels;//保存的编辑面板列表

    /**
     * Places mPanel on the tapped cell only when it has no location yet (empty or "0-0"). The
     * location is stored column first and 1-based: tapping row 0, column 2 gives "3-1". The panel
     * takes the current direction code and the entered serial. It also takes the entered COM, but
     * only when a serial is entered and the COM text parses. The panel is recorded for saving only
     * if the grid accepts the seat; a panel that is already placed just shows its location.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void checked(int row, int column) {
        if (mPanel != null) {
            String loc = mPanel.getLocation();
            if (TextUtils.isEmpty(loc) || "0-0".equals(loc)) {
                mPanel.setLocation(String.format("%d-%d", column + 1, row + 1));
                mPanel.setSeatType(mLayoutDir);
                String optSn = mEtTigoSn.getText().toString().trim();
                if (!TextUtils.isEmpty(optSn)) {
                    mPanel.setOptimezerId(optSn);
                }
                // An empty or non-numeric COM field is caught here and leaves the panel's COM
                // unchanged.
                try {
                    int comAddr = Integer.parseInt(mEtTigoCom.getText().toString().trim());
                    if (!TextUtils.isEmpty(optSn)) {
                        mPanel.setComAddr(comAddr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                boolean isFlag = mSeatTable.addChooseSeat(mPanel);
                if (isFlag) {
                    addEditPanel(mPanel);
                }
            } else {
                toast(mPanel.getPanelId() + " location:" + mPanel.getLocation());
            }
        } else {
            toast(R.string.m选择面板);
        }
    }

    /**
     * Creates the edit map on first use. Later calls for the same ID overwrite the entry, so each
     * panel is saved once with its latest state.
     */
    public void addEditPanel(SeatBean panel) {
        if (mEditPanels == null) {
            mEditPanels = new TreeMap<>();
        }
        mEditPanels.put(String.valueOf(panel.getId()), panel);
    }

    /**
     * Left empty, so this callback changes no panel state.
     */
    @Override
    public void unCheck(int row, int column) {

    }


    /**
     * No text is drawn on any cell.
     */
    @Override
    public String[] checkedSeatTxt(int row, int column) {

        return new String[0];
    }

    /**
     * Handles a tap on a placed panel. In layout mode it asks for confirmation, then unplaces the
     * panel by clearing its location and serial and setting COM to 1000. The rest of the class
     * treats 1000, like -1, as an unset COM. The panel is then recorded for saving and removed
     * from the grid's selection. In config mode the tap makes this the panel being edited.
     */
    @Override
    public void checked(SeatBean bean) {
        if (bean != null) {
            if (mConfigType == 0) {
                new CircleDialog.Builder()
                        .setGravity(Gravity.CENTER)
                        .setWidth(0.7f)
                        .setTitle(getString(R.string.reminder))
                        .setText(bean.getPanelId() + "-" + getString(R.string.m627该面板已经配置是否确定取消))
                        .setNegative(getString(R.string.all_no), null)
                        .setPositive(getString(R.string.all_ok), v -> {
                            try {
                                bean.setLocation("");
                                bean.setComAddr(1000);
                                bean.setOptimezerId("");
                                addEditPanel(bean);
                                mSeatTable.getSelects().remove(bean);
                                mSeatTable.invalidate();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .show(getSupportFragmentManager());
            } else {
                setSelectPanel(bean);
            }
        }
    }


    /**
     * Starts this screen with the plant ID in the "plant_id" extra.
     */
    public static void jumpAct(Activity act, String plantId) {
        Intent intent = new Intent(act, TigoLayoutSetActivity.class);
        intent.putExtra("plant_id", plantId);
        act.startActivity(intent);
    }


    @OnClick({R.id.btnAdd, R.id.tvLayoutNum, R.id.ivSelectCom, R.id.tvSelectCom, R.id.vString, R.id.vModle, R.id.tvOK, R.id.tvAutoCom, R.id.ivScan, R.id.tvScan, R.id.tvRight, R.id.tvTool, R.id.btnRed, R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                // Grows the grid by one; setLayoutSize clears the grid and redraws every panel.
                setLayoutSize(mDefaultSize + 1);
                break;
            case R.id.btnRed:
                // Shrinking stops at a 1 by 1 grid.
                if (mDefaultSize > 1) {
                    setLayoutSize(mDefaultSize - 1);
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivScan:
            case R.id.tvScan:
                scan();
                break;
            case R.id.tvSelectCom:
            case R.id.ivSelectCom:
                if (mPanel == null) {
                    toast(R.string.m621请先选择配置面板);
                } else {
                    // Offers 1 to 64 minus the COMs already used by panels on mPanel's device. For
                    // example, if 1 and 3 are taken, the list starts 2, 4, 5.
                    List<Integer> allCom = getAllCom(mPanel.getDeviceSn());
                    List<Integer> newList = new ArrayList<>();
                    newList.addAll(mComList);
                    if (allCom != null && allCom.size() > 0) {
                        newList.removeAll(allCom);
                    }
                    new CircleDialog.Builder()
                            .setGravity(Gravity.CENTER)
                            .setWidth(0.7f)
                            .setMaxHeight(0.5f)
                            .setTitle(getString(R.string.m225请选择))
                            .setItems(newList, (parent, view1, position, id) -> mEtTigoCom.setText(String.valueOf(newList.get(position))))
                            .setNegative(getString(R.string.all_no), null)
                            .show(getSupportFragmentManager());
                }
                break;
            case R.id.tvAutoCom:
                autoCom();
                break;
            case R.id.tvOK:
                try {
                    if (mPanel == null) {
                        toast(R.string.m621请先选择配置面板);
                    } else {
                        String optSn = mEtTigoSn.getText().toString().trim();
                        String comAdd = mEtTigoCom.getText().toString().trim();
                        // An empty field gives -1, which is later stored as 1000. Non-numeric
                        // text, or a value above 100, shows the range error and leaves the panel
                        // untouched, because break exits the switch.
                        int com = -1;
                        try {
                            com = TextUtils.isEmpty(comAdd) ? -1 : Integer.parseInt(comAdd);
                            if (com > mMaxComInput) {
                                toast(R.string.m620超出设置范围);
                                break;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            toast(R.string.m620超出设置范围);
                            break;
                        }
                        // The serial is written even when empty, which clears any earlier one.
                        mPanel.setOptimezerId(optSn);
                        if (TextUtils.isEmpty(comAdd)) {
                            mPanel.setComAddr(1000);
                        } else {
                            mPanel.setComAddr(com);
                        }
                        addEditPanel(mPanel);
                        toast(R.string.all_success);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Grid-size picker over 1 to 100; picking n makes an n by n grid.
            case R.id.tvLayoutNum://布局
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setMaxHeight(0.5f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.m225请选择))
                        .setItems(stringNums, (parent, view1, position, id) -> setLayoutSize(stringNums[position]))
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.tvRight://保存
                save();
                break;
            // Posts the full panel list as a sticky event before opening TigoInvActivity.
            case R.id.tvTool:
                EventBus.getDefault().postSticky(mEditPanelList);
                jumpTo(TigoInvActivity.class, false);
                break;
            // Refreshes the unplaced lists first. By-panel mode then fills the adapter with every
            // unplaced panel; by-string mode uses only the chosen string's panels. In by-string
            // mode nothing opens until a string has been picked through vString.
            case R.id.vModle://选择面板
                getAllPanelNoPos();
                switch (mLayoutMethod) {
                    case 0:
                        if (mEditPanelListNoPos != null) {
                            mPanelAdapter.replaceData(mEditPanelListNoPos);
                        } else {
                            return;
                        }
                        break;
                    case 1:
                        if (mPanelsNoPos == null) {
                            toast(R.string.m611选择组串);
                            return;
                        } else {
                            mPanelAdapter.replaceData(mPanelsNoPos);
                        }
                        break;
                }
                panelDialog = new CircleDialog.Builder()
                        .setTitle(getString(R.string.m225请选择))
                        .setWidth(0.7f)
                        .setMaxHeight(0.5f)
                        .setGravity(Gravity.CENTER)
                        .setNegative(getString(R.string.all_no), null)
                        .setItems(mPanelAdapter, new LinearLayoutManager(this))
                        .show(getSupportFragmentManager());
                break;
            // Only clickable in by-string mode. Picking a label loads that string's unplaced
            // panels and preselects the first as mPanel; an empty list leaves mPanel as it was.
            case R.id.vString://选择组串
                getAllPanelNoPos();
                if (mStringMapNoPos != null) {
                    new CircleDialog.Builder()
                            .setTitle(getString(R.string.m225请选择))
                            .setWidth(0.7f)
                            .setMaxHeight(0.5f)
                            .setGravity(Gravity.CENTER)
                            .setItems(mStringMapNoPos.keySet().toArray(), (parent, view1, position, id) -> {
                                // Maps the tapped position back to a label by rebuilding the key
                                // array the same way the dialog items were built.
                                mString = (String) mStringMapNoPos.keySet().toArray()[position];
                                if (!TextUtils.isEmpty(mString)) {
                                    mTvString.setText(mString);
                                    mPanelsNoPos = mStringMapNoPos.get(mString);
                                    if (mPanelsNoPos != null && mPanelsNoPos.size() > 0) {
                                        mPanel = mPanelsNoPos.get(0);
                                        mTvLayout.setText(mPanel.getPanelId());
                                    } else {
                                        mTvLayout.setText(R.string.m面板);
                                    }
                                }
                            })
                            .setNegative(getString(R.string.all_no), null)
                            .show(getSupportFragmentManager());
                }
                break;
        }
    }


    /**
     * Rebuilds the unplaced list, and its grouping by string label, from mEditPanelList. A panel
     * counts as unplaced only when its location is empty. Both collections are cleared first, so
     * repeated calls never duplicate entries, and they stay empty until a panel list has loaded.
     */
    public void getAllPanelNoPos() {
        mEditPanelListNoPos.clear();
        mStringMapNoPos.clear();
        if (mEditPanelList == null) {
            return;
        }
        for (SeatBean bean : mEditPanelList) {
            if (TextUtils.isEmpty(bean.getLocation())) {
                mEditPanelListNoPos.add(bean);
                String stringSn = bean.getString_label();
                if (mStringMapNoPos.containsKey(stringSn)) {
                    final List<SeatBean> panels = mStringMapNoPos.get(stringSn);
                    panels.add(bean);
                } else {
                    final List<SeatBean> panels = new ArrayList<>();
                    panels.add(bean);
                    mStringMapNoPos.put(stringSn, panels);
                }
            }
        }
    }


    /**
     * 计算并设置com口
     */
    private void autoCom() {
        // Finds the lowest COM not used on mPanel's device. Used COMs, ignoring 1000 and -1, go
        // into a sorted map, and the first gap from 1 up to the highest is taken. With no gap, the
        // selected panel's own COM is dropped and the new highest plus one is used. With nothing
        // used, the result is 1.
        if (mPanel == null) {
            toast(R.string.m621请先选择配置面板);
        } else {
            String invSn = mPanel.getDeviceSn();
            TreeMap<Integer, Boolean> map = new TreeMap<>();
            for (SeatBean bean : mEditPanelList) {
                if (invSn.equals(bean.getDeviceSn())) {
                    int comAddr = bean.getComAddr();
                    if (comAddr != 1000 && comAddr != -1)
                        map.put(comAddr, true);
                }
            }
            // Used {1, 3} gives 2 from the gap. Used {1, 2, 3} with the selected panel on 3 has no
            // gap; 3 is removed, the highest becomes 2, and the result is again 3.
            int nowCom = -1;
            if (map.size() > 0) {
                for (Integer i = 1; i <= map.lastKey(); i++) {
                    if (!map.containsKey(i)) {
                        nowCom = i;
                        break;
                    }
                }
                int selectCom = mPanel.getComAddr();
                if (map.containsKey(selectCom)) {
                    map.remove(selectCom);
                }
                if (nowCom == -1 && map.size() > 0)
                    nowCom = map.lastKey() + 1;//不出现空隙直接最大值+1；
            }
            if (nowCom == -1) {
                nowCom = 1;
            }
            mEtTigoCom.setText(String.valueOf(nowCom));
        }
    }


    /**
     * 指定设备下所有面板配置的COM口
     */
    public List<Integer> getAllCom(String sn) {
        // Collects the set COMs of every panel whose device serial equals sn, skipping 1000 and
        // -1; duplicates stay in the list.
        List<Integer> coms = new ArrayList<>();
        for (SeatBean bean : mEditPanelList) {
            if (sn.equals(bean.getDeviceSn())) {
                int com = bean.getComAddr();
                if (com != 1000 && com != -1)
                    coms.add(bean.getComAddr());
            }
        }
        return coms;
    }


    /**
     * 扫码获取序列号
     */
    private void scan() {
        // Opens the code scanner; request code 105 routes the result to onActivityResult.
        Intent intent = new Intent();
        intent.setClass(this, MipcaActivityCapture.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 105);
    }


    /**
     * Writes the scanned "result" text into the serial field only. The panel takes the serial
     * later, on OK or on placement.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 105:
                if (data != null) {
                    String sn = data
                            .getExtras().getString("result");
                    mEtTigoSn.setText(sn);
                }
                break;
        }
    }

    /**
     * The panel whose select flag is set, so the next selection can clear it and only one panel is
     * highlighted.
     */
    private SeatBean prePanel;

    /**
     * Makes panel the one being edited and fills the form from it; a COM of 1000 or -1 shows an
     * empty COM field. Invalidating redraws the grid so the highlight moves.
     */
    private void setSelectPanel(SeatBean panel) {
        if (panel != null) {
            if (prePanel != null)
                prePanel.setSelect(false);
            panel.setSelect(true);
            prePanel = panel;
            mPanel = panel;
            mString = mPanel.getString_label();
            mTvString.setText(mString);
            mTvLayout.setText(mPanel.getPanelId());
            mTvSysData.setText(mPanel.getDeviceSn() + " | " + mPanel.getString_label());
            mEtTigoSn.setText(mPanel.getOptimezerId());
            int com = mPanel.getComAddr();
            if (com == 1000 || com == -1) {
                mEtTigoCom.setText("");
            } else {
                mEtTigoCom.setText(String.valueOf(com));
            }
            mSeatTable.invalidate();
        }
    }


    /**
     * 设置默认布局数量
     */
    public void setLayoutSize(int num) {
        // Makes the grid num by num, clears every placed seat, and re-adds all loaded panels so
        // they reappear on the resized grid. The grouping returned by parsePanels is not kept
        // here.
        mDefaultSize = num;
        mTvLayoutNum.setText(String.format("%d*%d", num, num));
        mSeatTable.setSelects(new ArrayList<>());
        mSeatTable.reLayout(mDefaultSize);
        if (mEditPanelList != null) {
            parsePanels(mEditPanelList);
        }
    }


    /**
     * 保存
     */
    private void save() {
        // Sends only the panels recorded in mEditPanels, plus the plant ID and grid size. Each
        // panel carries its serial, COM, orientation in degrees, panel ID, device serial, location
        // and string label. Nothing is sent when no panel was edited. A JSONException is logged,
        // and the object built so far is still posted.
        JSONObject obj = new JSONObject();
        try {
            final JSONArray jsonArr = new JSONArray();
            if (mEditPanels == null || mEditPanels.size() == 0) {
                toast(R.string.m610请先配置面板);
                return;
            }
            for (String panel : mEditPanels.keySet()) {
                JSONObject bean = new JSONObject();
                SeatBean panelBean = mEditPanels.get(panel);
                bean.put("optimezerId", panelBean.getOptimezerId());
                bean.put("comAddr", panelBean.getComAddr());
                bean.put("panelOrientation",
                        getOrientationById(panelBean.getSeatType()));
                bean.put("panelId", panelBean.getPanelId());
                bean.put("deviceSn", panelBean.getDeviceSn());
                bean.put("location", panelBean.getLocation());
                bean.put("string_label", panelBean.getString_label());
                jsonArr.put(bean);
            }
            obj.put("panelList", jsonArr);
            obj.put("plantId", mPlantId);
            obj.put("panelLayoutSize", mDefaultSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Mydialog.Show(this);
        PostUtil.postJson(Urlsutil.postAddPanelList(), obj.toString(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                // Result 1 means success; any other result shows the server's message. The edit
                // map is kept after saving.
                BaseResultBean base = new Gson().fromJson(json, BaseResultBean.class);
                if (base.getResult() == 1) {
                    toast(R.string.all_success);
                } else {
                    toast(base.getMsg());
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }


    /**
     * Turns a direction code into the degree string sent to the server: 1 (left) gives "270", 2
     * (down) "180", 3 (right) "90" and 4 (up) "0". Any other code gives an empty string.
     * layoutPanel applies the reverse mapping.
     */
    public String getOrientationById(int layout) {
        String ori = "";
        switch (layout) {
            case 1:
                ori = "270";
                break;
            case 2:
                ori = "180";
                break;
            case 3:
                ori = "90";
                break;
            case 4:
                ori = "0";
                break;
        }
        return ori;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Config mode (1) shows the device and string info group and makes taps on placed panels
        // select them. Layout mode (0) hides the group with visibility 8 (GONE) and makes such
        // taps offer to unplace the panel.
        if (group == mRgSet) {
            switch (checkedId) {
                case R.id.rbConfig://配置面板
                    mConfigType = 1;
                    MyUtils.showAllView(mGroupSys);
                    break;
                case R.id.rbLayout://配置布局
                    mConfigType = 0;
                    MyUtils.hideAllView(8, mGroupSys);
                    break;
            }
        } else if (group == mRgLayoutDir) {
            // Stores the direction code and passes it to the grid as its current seat type.
            switch (checkedId) {
                case R.id.rbLeft:
                    mLayoutDir = 1;
                    break;
                case R.id.rbUp:
                    mLayoutDir = 4;
                    break;
                case R.id.rbRight:
                    mLayoutDir = 3;
                    break;
                case R.id.rbDown:
                    mLayoutDir = 2;
                    break;
            }
            mSeatTable.setNowType(mLayoutDir);
        } else if (group == mRgLayoutMethod) {
            // By-string mode enables the string picker and brightens its label; by-panel mode
            // disables it.
            switch (checkedId) {
                case R.id.rbModel://按单个面板布局
                    mLayoutMethod = 0;
                    mVString.setClickable(false);
                    mTvString.setTextColor(ContextCompat.getColor(this, R.color.note_bg_white));
                    break;
                case R.id.rbString://按组串布局
                    mLayoutMethod = 1;
                    mVString.setClickable(true);
                    mTvString.setTextColor(ContextCompat.getColor(this, R.color.content_bg_white));
                    break;
            }
        }
    }


    /**
     * Loads every panel of the plant for today and sets up the grid. The grid is sized, using the
     * server's size when non-zero, and the panels are drawn. The list is then sorted, copied to
     * mPanelList and grouped by string into mStringMap. The totals come from the response's all
     * and empty counts. Parse errors are caught and leave the screen as it was.
     */
    public void postInverterPanels() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postGrtAllOptimezerList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", mPlantId);
                params.put("date", mDate);
                params.put("isDataNull", "0");
                params.put("type", "ppv");
            }

            @Override
            public void success(String json) {
                try {
                    TigoMaterialLayoutBean base = new Gson().fromJson(json, TigoMaterialLayoutBean.class);
                    if (base.getResult() == 1) {
                        mEditPanelList = base.getObj().getPanelList();
                        int layoutSize = base.getObj().getPanelLayoutSize();
                        if (layoutSize != 0)
                            mDefaultSize = layoutSize;
                        setLayoutSize(mDefaultSize);
                        if (mEditPanelList != null) {
                            //初步排序
                            Collections.sort(mEditPanelList);
                            mPanelList = new ArrayList<>();
                            mPanelList.addAll(mEditPanelList);
                            mStringMap = parsePanels(mEditPanelList);
                        }
                        mTvTotalNum.setText(String.valueOf(base.getObj().getAllPanelSize()));
                        mTvNowNum.setText(String.valueOf(base.getObj().getEmptyPanelSize()));
                    } else {
                        toast(base.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }


    /**
     * 根据location放置布局
     */
    private void layoutPanel(SeatBean panelBean) {
        // Parses a 1-based "row-column" location and a degree orientation; 0, 90, 180 and 270 map
        // to types 4, 3, 2 and 1, and anything else to 4. The seat is added at the zero-based
        // cell. A location with a part of 0 or less, such as "0-0", is skipped, and a malformed
        // one is caught.
        try {
            String location = panelBean.getLocation();
            if (!TextUtils.isEmpty(location)) {
                String[] locs = location.split("-");
                int type = 4;
                String orient = panelBean.getPanelOrientation();
                if ("0".equals(orient)) {
                    type = 4;
                } else if ("90".equals(orient)) {
                    type = 3;
                } else if ("180".equals(orient)) {
                    type = 2;
                } else if ("270".equals(orient)) {
                    type = 1;
                }
                int row = Integer.valueOf(locs[0]);
                int col = Integer.valueOf(locs[1]);
                if (row > 0 && col > 0) {
                    mSeatTable.addChooseSeat(row - 1, col - 1, type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds each panel to the grid and groups panels by string label. The TreeMap sorts the labels,
     * and each list keeps the input order. The grid is redrawn once at the end.
     */
    private Map<String, List<SeatBean>> parsePanels(@NonNull List<SeatBean> panelList) {
        Map<String, List<SeatBean>> stringMap = new TreeMap<>();
        for (SeatBean panelBean : panelList) {
            mSeatTable.addChooseSeat(panelBean);
            String stringSn = panelBean.getString_label();
            if (stringMap.containsKey(stringSn)) {
                final List<SeatBean> panels = stringMap.get(stringSn);
                panels.add(panelBean);
            } else {
                final List<SeatBean> panels = new ArrayList<>();
                panels.add(panelBean);
                stringMap.put(stringSn, panels);
            }
        }
        mSeatTable.invalidate();
        return stringMap;
    }

    /**
     * Takes the tapped panel from the list that vModle put into the adapter, chosen by the layout
     * method, so the positions match. The next grid tap then places this panel.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mPanelAdapter) {
            if (panelDialog != null)
                panelDialog.dismiss();
            switch (mLayoutMethod) {
                case 0:
                    mPanel = mEditPanelListNoPos.get(position);
                    break;
                case 1:
                    mPanel = mPanelsNoPos.get(position);
                    break;
            }
            mTvLayout.setText(mPanel.getPanelId());
        }
    }
}
