package com.welbedex.shinephone.fragment;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.AddPlantV2Activity;
import com.welbedex.shinephone.activity.PlantDeviceListV3Activity;
import com.welbedex.shinephone.activity.tigo.TigoMaterialLayoutActivity;
import com.welbedex.shinephone.activity.v2.ErrDialogActivity;
import com.welbedex.shinephone.adapter.Fragment1V3Adapter;
import com.welbedex.shinephone.adapter.v2.ErrDialogAdapter;
import com.welbedex.shinephone.adapter.v2.Fragment1V2Adapter;
import com.welbedex.shinephone.bean.fragment1v3.Fragment1v3OverviewBean;
import com.welbedex.shinephone.bean.fragment1v3.PlantInfoBean;
import com.welbedex.shinephone.bean.tigo.TigoJumpBean;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;
import com.welbedex.shinephone.bean.v2.TipViewBean;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.tool.RoundProgressBar;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtilsV2;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.welbedex.shinephone.view.v2.BatteryView;
import com.welbedex.shinephone.view.v2.LooperMarqueeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The current plant's devices under a header with the plant's figures, weather and set-up tips.
 * The list shows its first devices until "All" is tapped. The header's device-family sections
 * (energy flow, charts, storage) stay hidden.
 */
public class Fragment1V3 extends Fragment1V2 {
    /**
     * Created in createAdapter, which the parent's onCreateView calls, so it exists before any
     * reply reaches showDevices or showOverview.
     */
    private HeaderViewHolder mHeader;
    private Unbinder mHeaderUnbinder;
    /**
     * Holds all of the plant's devices. The adapter may show fewer, so the count and the All
     * toggle read this list.
     */
    private List<Fragment1ListBean> mDevices = new ArrayList<>();

    @Override
    protected Fragment1V2Adapter createAdapter() {
        Fragment1V3Adapter adapter = new Fragment1V3Adapter(new ArrayList<>());
        // Inflated against mRecyclerView without attaching, so its layout params suit the list;
        // the adapter adds it as the header.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_fragment1_v3, mRecyclerView, false);
        // The holder's constructor binds the views and stores mHeaderUnbinder.
        mHeader = new HeaderViewHolder(header);
        adapter.addHeaderView(header);
        return adapter;
    }

    @Override
    public void onDestroyView() {
        // super unregisters from EventBus first. The bindings are then released and cleared, so a
        // second call does nothing.
        super.onDestroyView();
        if (mHeaderUnbinder != null) {
            mHeaderUnbinder.unbind();
            mHeaderUnbinder = null;
        }
    }

    @Override
    protected void refresh() {
        // Both requests run side by side. Their replies may come in either order, and each updates
        // only its own part of the screen.
        super.refresh();
        getOverview();
    }

    @Override
    protected void showDevices(List<Fragment1ListBean> list) {
        // Stored before the adapter gets the list, so showDeviceCount compares the full size with
        // getShowNum.
        mDevices = list;
        super.showDevices(list);
        // Needs mDevices set first. The count follows every list change, including an empty list.
        mHeader.showDeviceCount();
    }

    /** The plant's figures, weather and place: the user-centre figures asked for one plant. */
    private void getOverview() {
        PostUtil.post(Urlsutil.postUserCenterEnertyData(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // With no plant yet, an empty plantId is sent rather than "null".
                params.put("plantId", mPlantId == null ? "" : mPlantId);
                // The index from getLanguage, 0 for Chinese, is sent as text, e.g. "0".
                params.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                if (getActivity() == null) {
                    return;
                }
                try {
                    Fragment1v3OverviewBean bean = new Gson().fromJson(json, Fragment1v3OverviewBean.class);
                    if (bean != null) {
                        mHeader.showOverview(bean);
                        // Tips are rebuilt on every overview, so a plant that gains coordinates
                        // loses the location tip.
                        postTips(bean.getPlantBean());
                    }
                } catch (Exception e) {
                    // A bad reply leaves the header as it was and posts no tips.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
            }
        });
    }

    /**
     * A plant without a location gets the location tip. The tips go to the header's marquee and,
     * sticky, to the screens that show or clear them.
     */
    private void postTips(PlantInfoBean plant) {
        List<TipViewBean> tips = new ArrayList<>();
        // A missing plant gives no tips. One bad coordinate is enough for the tip, e.g. lat 0 with
        // a real lng.
        if (plant != null && (!isCoordinate(plant.getPlant_lat()) || !isCoordinate(plant.getPlant_lng()))) {
            TipViewBean tip = new TipViewBean();
            tip.setType(2);
            tips.add(tip);
        }
        // Computed once so that the saved flag, Constant.isEventBusSticky_Loc and the marquee
        // agree.
        boolean show = !tips.isEmpty();
        SharedPreferencesUnit.getInstance(getActivity()).putBoolean("marquee_flag", show);
        Constant.isEventBusSticky_Loc = show;
        mHeader.showTips(tips);
        TipViewList tipList = new TipViewList();
        tipList.setNewList(tips);
        // Sticky, so a screen opened later still gets the latest list, including an empty one that
        // clears the tips.
        EventBus.getDefault().postSticky(tipList);
    }

    private static boolean isCoordinate(String value) {
        try {
            // Zero counts as no location. Null, empty or non-numeric text throws and also counts
            // as none.
            return Double.parseDouble(value) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    private void editPlant() {
        // Same block as the long press on a device: a toast appears and nothing opens.
        if (Cons.isflag) {
            T.make(R.string.all_experience, getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), AddPlantV2Activity.class);
        if (Cons.userBean != null) {
            intent.putExtra("accountName", Cons.userBean.getAccountName());
            intent.putExtra("password", Cons.userBean.getPassword());
        }
        intent.putExtra("addOrEdit", 2);
        // This fragment's plant, which can differ from Cons.plant after changePlant.
        intent.putExtra("pId", mPlantId);
        startActivity(intent);
    }

    /** The header's views, bound by Fragment1V3$HeaderViewHolder_ViewBinding. */
    class HeaderViewHolder {
        /**
         * Only the plant, weather, panel, marquee and device-count views are filled below; the
         * rest are only bound.
         */
        LottieAnimationView mLottSysMix;
        LottieAnimationView mLottInv1;
        LottieAnimationView mLottSysAmter;
        View groupSys;
        View totalHeader;
        View sysTitle;
        View sysInv;
        View sysAmeter;
        View invChart;
        View sysStorage;
        View energyStorage;
        View storageOverview;
        View sysMix;
        View energyMix;
        View energyAmeter;
        View energyStorage5k;
        View panelChart;
        View enTlxOverview;
        View deviceListTitle;
        Guideline mGuideCenterV;
        LinearLayout mLlH1NoAddress;
        TextView mTvH1Address;
        LinearLayout mLlH1Address;
        LooperMarqueeView mLooperMarquee;
        FrameLayout mFlCancleLooper;
        RelativeLayout mRlMarquee;
        ImageView mIvH1TotalPowerNote;
        TextView mTvH1TotalPowerNote;
        ImageView mIvH1CreateTimeNote;
        TextView mTvH1CreateTimeNote;
        TextView mTvH1TotalPower;
        TextView mTvH1CreateTime;
        ImageView mVH1Container;
        ImageView mIvH1Weather;
        TextView mTvH1Temp;
        ImageView mIvH1PlantDetail;
        TextView mTvH1TodayEnergy;
        TextView mTvH1TodayEnergyNote1;
        TextView mTvH1TodayEnergyNote2;
        ImageView mIvH1TodayEnergy;
        TextView mTvH1MonthEnergy;
        TextView mTvH1TotalEnergy;
        ImageView mIvH1MonthEnergyNote;
        TextView mTvH1MonthEnergyNote;
        ImageView mIvH1TotalEnergyNote;
        TextView mTvH1TotalEnergyNote;
        TextView mTvSysTitle1Status;
        View mVSysTitle1Sn;
        ImageView mIvSysTitle1Sn;
        TextView mTvSysTitle1Sn;
        TextView mTvInv1NowPowerNote1;
        TextView mTvInv1NowPowerNote2;
        TextView mTvInv1NowPower;
        ImageView mIvInv1IconCircle;
        ImageView mIvInv1Icon;
        ImageView mIvInv1IconSolar;
        ImageView mIvInv1IconGrid;
        TextView mTvInv1ChartTitle;
        ImageView mIvInv1ChartFull;
        RadioButton mRbInv1ChartDay;
        RadioButton mRbInv1ChartMonth;
        RadioButton mRbInv1ChartYear;
        RadioButton mRbInv1ChartTotal;
        RadioGroup mRgInv1ChartTime;
        View mVInv1ChartTime;
        TextView mTvInv1ChartTime;
        ImageView mIvInv1ChartPre;
        ImageView mIvInv1ChartNext;
        LineChart mLineCInv1Chart;
        BarChart mBarCInv1Chart;
        View mVInv1ChartNote2;
        TextView mTvInv1ChartNote1;
        AutoFitTextView mAutoFitTextView5;
        ImageView mIv1;
        AutoFitTextView mTvPv1;
        View mLine0;
        View mLine1;
        AutoFitTextView mTvPv2;
        ImageView mIv2;
        View mLine2;
        View mLine5;
        ImageView mIv3;
        View mLine3;
        ImageView mIv4;
        AutoFitTextView mTvPacToGrid;
        View mLine4;
        AutoFitTextView mTvPCharge;
        ImageView mIv5;
        AutoFitTextView mTvBat;
        AutoFitTextView mTvCapacity;
        View mLine6;
        View mLine7;
        AutoFitTextView mTvPacCharge;
        View mLine8;
        View mLine9;
        View mLine10;
        ImageView mIv6;
        AutoFitTextView mTvUserLoad;
        FrameLayout mFrameNote;
        AutoFitTextView mTvUnit;
        ImageView mIvId1;
        ImageView mIvId2;
        ImageView mIvId3;
        ImageView mIvId4;
        RelativeLayout mActivityStoragy;
        TabLayout mTabHeaderEnStorage;
        ImageView mIvEnStorageFull;
        RadioButton mRbEnStorageDay;
        RadioButton mRbEnStorageMonth;
        RadioButton mRbEnStorageYear;
        RadioButton mRbEnStorageTotal;
        RadioGroup mRgEnStorageTime;
        View mVEnStorageTime;
        TextView mTvEnStorageTime;
        ImageView mIvEnStoragePre;
        ImageView mIvEnStorageNext;
        BarChart mBarCEnStorage;
        LineChart mLineCEnStorage;
        AutoFitTextView mTvEnStoragePvOut;
        AutoFitTextView mTvEnStorageStorageOut;
        AutoFitTextView mTvEnStorageHomeOut;
        AutoFitTextView mTvEnStorageGridOut;
        LinearLayout mLlLineCNoteEnStorage;
        ConstraintLayout mClEnStorageChart1;
        TextView mTvEpvNoteEnStorage;
        TextView mTvEpvEnStorage;
        ProgressBar mPBarEpvEnStorage;
        ProgressBar mPBarEpvEnStorageTop;
        TextView mTvEpv1PerEnStorage;
        TextView mTvEpv1NoteEnStorage;
        TextView mTvEpv1EnStorage;
        TextView mTvEpv2PerEnStorage;
        TextView mTvEpv2NoteEnStorage;
        TextView mTvEpv2EnStorage;
        TextView mTvSelfNoteEnStorage;
        TextView mTvSelfEnStorage;
        ProgressBar mPBarSelfEnStorage;
        ProgressBar mPBarSelfEnStorageTop;
        TextView mTvSelf1PerEnStorage;
        TextView mTvSelf1NoteEnStorage;
        TextView mTvSelf1EnStorage;
        TextView mTvSelf2PerEnStorage;
        TextView mTvSelf2NoteEnStorage;
        TextView mTvSelf2EnStorage;
        ConstraintLayout mClEnStorageChart2;
        LineChart mLineCSocEnStorage;
        BarChart mBarCBatEnStorage;
        TextView mTvBarCBatNoteEnStorage;
        ImageView mIvSysMixDetail;
        View mVSysMixWarn;
        TextView mTvSysMixWarn;
        ImageView mIvSysMixWarn;
        ImageView mIvSysMixIconCircle;
        ImageView mIvSysMixIcon;
        RoundProgressBar mRpBarSysMixCircle;
        AutoFitTextViewTwo mTvSysMixBat;
        AutoFitTextViewTwo mTvSysMixBatPower;
        ImageView mIvSysMixHome;
        AutoFitTextViewTwo mTvSysMixHome;
        AutoFitTextViewTwo mTvSysMixPV;
        ImageView mIvSysMixPV;
        AutoFitTextViewTwo mTvSysMixGrid;
        ImageView mIvSysMixGrid;
        TabLayout mTabHeaderEnMix;
        ImageView mIvEnMixFull;
        RadioButton mRbEnMixDay;
        RadioButton mRbEnMixMonth;
        RadioButton mRbEnMixYear;
        RadioButton mRbEnMixTotal;
        RadioGroup mRgEnMixTime;
        View mVEnMixTime;
        TextView mTvEnMixTime;
        ImageView mIvEnMixPre;
        ImageView mIvEnMixNext;
        LineChart mLineCEnMix;
        BarChart mBarCEnMix;
        AutoFitTextView mTvEnMixPvOut;
        AutoFitTextView mTvEnMixStorageOut;
        AutoFitTextView mTvEnMixHomeOut;
        AutoFitTextView mTvEnMixGridOut;
        LinearLayout mLlLineCNoteEnMix;
        ConstraintLayout mClEnMixChart1;
        TextView mTvEpvNoteEnMix;
        TextView mTvEpvEnMix;
        ProgressBar mPBarEpvEnMix;
        TextView mTvEpv1PerEnMix;
        TextView mTvEpv1NoteEnMix;
        TextView mTvEpv1EnMix;
        TextView mTvEpv2PerEnMix;
        TextView mTvEpv2NoteEnMix;
        TextView mTvEpv2EnMix;
        TextView mTvSelfNoteEnMix;
        TextView mTvSelfEnMix;
        ProgressBar mPBarSelfEnMix;
        TextView mTvSelf1PerEnMix;
        TextView mTvSelf1NoteEnMix;
        TextView mTvSelf1EnMix;
        TextView mTvSelf2PerEnMix;
        TextView mTvSelf2NoteEnMix;
        TextView mTvSelf2EnMix;
        TextView mTvSelf3EnMix;
        ConstraintLayout mClEnMixChart2;
        LineChart mLineCSocEnMix;
        BarChart mBarCBatEnMix;
        TextView mTvBarCBatNoteEnMix;
        View mVContainerPanelChart;
        ImageView mIvSunBgPanelChart;
        TextView mTvPanelNumNotePanelChart;
        TextView mTvPanelNumPanelChart;
        TextView mTvPanelPowerNotePanelChart;
        TextView mTvPanelPowerPanelChart;
        Guideline mGuide1EnTlx;
        Guideline mGuide2EnTlx;
        ImageView mIvToGridEnTlxOvervew;
        TextView mTvToGridNoteEnTlxOvervew;
        TextView mTvToGridEnTlxOvervew;
        TextView mTvDryStatusEnTlxOvervew;
        ImageView mIvToday1EnTlxOvervew;
        TextView mTvToday1EnTlxOvervew;
        TextView mTvToday1ValueEnTlxOvervew;
        ImageView mIvToday2EnTlxOvervew;
        TextView mTvToday2EnTlxOvervew;
        TextView mTvToday2ValueEnTlxOvervew;
        ImageView mIvToday3EnTlxOvervew;
        TextView mTvToday3EnTlxOvervew;
        TextView mTvToday3ValueEnTlxOvervew;
        TextView mTvDeviceListTitle;
        BatteryView mBvSysMixBat;
        BatteryView mBvSysMixBat2;
        TextView mTvEpv3NoteEnStorage;
        TextView mTvEpv3EnStorage;
        TextView mTvSelf3NoteEnStorage;
        TextView mTvSelf3EnStorage;
        TabLayout mTabHeaderEnSotrage5k;
        ImageView mIvEnSotrage5kFull;
        RadioButton mRbEnSotrage5kDay;
        RadioButton mRbEnSotrage5kMonth;
        RadioButton mRbEnSotrage5kYear;
        RadioButton mRbEnSotrage5kTotal;
        RadioGroup mRgEnSotrage5kTime;
        View mVEnSotrage5kTime;
        TextView mTvEnSotrage5kTime;
        ImageView mIvEnSotrage5kPre;
        ImageView mIvEnSotrage5kNext;
        LineChart mLineCEnSotrage5k;
        AutoFitTextView mTvEnSotrage5kPvOut;
        AutoFitTextView mTvEnSotrage5kStorageOut;
        AutoFitTextView mTvEnSotrage5kHomeOut;
        AutoFitTextView mTvEnSotrage5kGridOut;
        LinearLayout mLlLineCNoteEnSotrage5k;
        ConstraintLayout mClEnSotrage5kChart1;
        TextView mTvEpvNoteEnSotrage5k;
        TextView mTvEpvEnSotrage5k;
        ProgressBar mPBarEpvEnSotrage5k;
        TextView mTvEpv1PerEnSotrage5k;
        TextView mTvEpv1NoteEnSotrage5k;
        TextView mTvEpv1EnSotrage5k;
        TextView mTvEpv2PerEnSotrage5k;
        TextView mTvEpv2NoteEnSotrage5k;
        TextView mTvEpv2EnSotrage5k;
        TextView mTvSelfNoteEnSotrage5k;
        TextView mTvSelfEnSotrage5k;
        ProgressBar mPBarSelfEnSotrage5k;
        TextView mTvSelf1PerEnSotrage5k;
        TextView mTvSelf1NoteEnSotrage5k;
        TextView mTvSelf1EnSotrage5k;
        TextView mTvSelf2PerEnSotrage5k;
        TextView mTvSelf2NoteEnSotrage5k;
        TextView mTvSelf2EnSotrage5k;
        ConstraintLayout mClEnSotrage5kChart2;
        LineChart mLineCSocEnSotrage5k;
        BarChart mBarCBatEnSotrage5k;
        TextView mTvBarCBatNoteEnSotrage5k;
        Group mGroup1EnSotrage5k;
        ImageView mIvMixPoint11;
        ImageView mIvMixPoint12;
        ImageView mIvMixPoint13;
        ImageView mIvMixDown11;
        ImageView mIvMixDown12;
        ImageView mIvMixDown13;
        ImageView mIvMixPoint21;
        ImageView mIvMixPoint22;
        ImageView mIvMixPoint23;
        ImageView mIvMixRight21;
        ImageView mIvMixRight22;
        ImageView mIvMixRight23;
        ImageView mIvMixPoint31;
        ImageView mIvMixPoint32;
        ImageView mIvMixPoint33;
        ImageView mIvMixDown31;
        ImageView mIvMixDown32;
        ImageView mIvMixDown33;
        ImageView mIvMixUp31;
        ImageView mIvMixUp32;
        ImageView mIvMixUp33;
        ImageView mIvMixPoint41;
        ImageView mIvMixPoint42;
        ImageView mIvMixPoint43;
        ImageView mIvMixLeft41;
        ImageView mIvMixLeft42;
        ImageView mIvMixLeft43;
        ImageView mIvMixRight41;
        ImageView mIvMixRight42;
        ImageView mIvMixRight43;
        Group mGroupPoint1;
        Group mGroupPoint2;
        Group mGroupPoint3;
        Group mGroupPoint4;
        Group mGroupDown1;
        Group mGroupRight2;
        Group mGroupUp3;
        Group mGroupDown3;
        Group mGroupLeft4;
        Group mGroupRight4;
        ImageView mIvInv1Point41;
        ImageView mIvInv1Point42;
        ImageView mIvInv1Point43;
        ImageView mIvInv1Right41;
        ImageView mIvInv1Right42;
        ImageView mIvInv1Right43;
        ImageView mIvInv1Point21;
        ImageView mIvInv1Point22;
        ImageView mIvInv1Point23;
        ImageView mIvInv1Right21;
        ImageView mIvInv1Right22;
        ImageView mIvInv1Right23;
        Group mGroupInvRight4;
        Group mGroupInvRight2;
        Group mGroupInvPoint4;
        Group mGroupInvPoint2;
        FrameLayout mFlTitleEnMix;
        LineChart mLineCSocChargeEnMix;
        View mVContainerEnMixFlux;
        TextView mTvRealTimePowerEnMix;
        TextView mTvFluxPowerEnMix;
        ImageView mIvSysAmterIconCircle;
        ImageView mIvSysAmterIcon;
        AutoFitTextViewTwo mTvSysAmterPV;
        ImageView mIvSysAmterPV;
        ImageView mIvSysAmterHome;
        AutoFitTextViewTwo mTvSysAmterHome;
        ImageView mIvSysAmterGrid;
        AutoFitTextViewTwo mTvSysAmterGrid;
        View mVSysAmterWarn;
        TextView mTvSysAmterWarn;
        TextView mTvSysInvWarn;
        ImageView mIvSysAmterWarn;
        Group mGroupAmterPoint1;
        Group mGroupAmterPoint2;
        Group mGroupAmterPoint4;
        Group mGroupAmterDown1;
        Group mGroupAmterRight2;
        Group mGroupAmterLeft4;
        Group mGroupAmterRight4;
        AutoFitTextViewTwo mTvSysAmterFlux;
        ImageView mIvAmeterPoint11;
        ImageView mIvAmeterPoint12;
        ImageView mIvAmeterPoint13;
        ImageView mIvAmeterDown11;
        ImageView mIvAmeterDown12;
        ImageView mIvAmeterDown13;
        ImageView mIvAmeterPoint21;
        ImageView mIvAmeterPoint22;
        ImageView mIvAmeterPoint23;
        ImageView mIvAmeterRight21;
        ImageView mIvAmeterRight22;
        ImageView mIvAmeterRight23;
        ImageView mIvAmeterPoint41;
        ImageView mIvAmeterPoint42;
        ImageView mIvAmeterPoint43;
        ImageView mIvAmeterLeft41;
        ImageView mIvAmeterLeft42;
        ImageView mIvAmeterLeft43;
        ImageView mIvAmeterRight41;
        ImageView mIvAmeterRight42;
        ImageView mIvAmeterRight43;
        ImageView mIvSysStorageWarn;
        TextView mTvSysStorageWarn;
        LinearLayout mLlSysStorageWarn;
        TextView mTvAmeterChartTitle;
        ImageView mIvEnAmeterFull;
        FrameLayout mFlTitleEnAmeter;
        RadioButton mRbEnAmeterDay;
        RadioButton mRbEnAmeterMonth;
        RadioButton mRbEnAmeterYear;
        RadioButton mRbEnAmeterTotal;
        RadioGroup mRgEnAmeterTime;
        View mVEnAmeterTime;
        TextView mTvEnAmeterTime;
        ImageView mIvEnAmeterPre;
        ImageView mIvEnAmeterNext;
        View mVContainerEnAmeterFlux;
        TextView mTvRealTimePowerEnAmeter;
        TextView mTvFluxPowerEnAmeter;
        LineChart mLineCEnAmeter;
        BarChart mBarCEnAmeter;
        AutoFitTextView mTvEnAmeterPvOut;
        AutoFitTextView mTvEnAmeterStorageOut;
        AutoFitTextView mTvEnAmeterHomeOut;
        AutoFitTextView mTvEnAmeterGridOut;
        LinearLayout mLlLineCNoteEnAmeter;
        ConstraintLayout mClEnAmeterChart1;
        TextView mTvEpvNoteEnAmeter;
        TextView mTvEpvEnAmeter;
        ProgressBar mPBarEpvEnAmeter;
        TextView mTvEpv1PerEnAmeter;
        TextView mTvEpv1NoteEnAmeter;
        TextView mTvEpv1EnAmeter;
        TextView mTvEpv2PerEnAmeter;
        TextView mTvEpv2NoteEnAmeter;
        TextView mTvEpv2EnAmeter;
        TextView mTvSelfNoteEnAmeter;
        TextView mTvSelfEnAmeter;
        ProgressBar mPBarSelfEnAmeter;
        TextView mTvSelf1PerEnAmeter;
        TextView mTvSelf1NoteEnAmeter;
        TextView mTvSelf1EnAmeter;
        TextView mTvSelf2PerEnAmeter;
        TextView mTvSelf2NoteEnAmeter;
        TextView mTvSelf2EnAmeter;
        ConstraintLayout mClEnAmeterChart2;
        RecyclerView mRvStorageOverview;
        View mVDeviceListTitleAll;
        TextView mTvDeviceListTitleAll;
        ImageView mIvDeviceListTitleAll;
        ImageView mIvH1NoAddressNav;
        ImageView mIvH1AddressNav;

        /**
         * Set only when an overview reports optimizers. A later overview without them hides the
         * panel but keeps the old value.
         */
        TigoJumpBean mTigoJumpBean;

        HeaderViewHolder(View view) {
            // The unbinder is kept so that onDestroyView can release these bindings.
            mHeaderUnbinder = ButterKnife.bind(this, view);
            // Closing hides the marquee only until the next overview with tips shows it again.
            mFlCancleLooper.setOnClickListener(v -> mRlMarquee.setVisibility(View.GONE));
            // The optimizers' panel layout of the plant (isHaveTigo is its optimizer type).
            panelChart.setOnClickListener(v -> {
                // Posted sticky before the start, so the layout screen finds it when it registers.
                EventBus.getDefault().postSticky(mTigoJumpBean);
                startActivity(new Intent(getActivity(), TigoMaterialLayoutActivity.class));
            });
        }

        void showOverview(Fragment1v3OverviewBean bean) {
            PlantInfoBean plant = bean.getPlantBean();
            if (plant != null) {
                // mTvTitle is the fragment's header title, so the plant name replaces the default
                // text.
                mTvTitle.setText(plant.getPlantName());
                // A null or empty address shows the no-address row; the address text is set either
                // way.
                boolean noAddress = TextUtils.isEmpty(plant.getPlantAddress());
                mLlH1Address.setVisibility(noAddress ? View.GONE : View.VISIBLE);
                mLlH1NoAddress.setVisibility(noAddress ? View.VISIBLE : View.GONE);
                mTvH1Address.setText(plant.getPlantAddress());
                mTvH1CreateTime.setText(plant.getCreateDateText());
            }
            mTvH1TotalPower.setText(bean.getNominalPowerStr());
            mTvH1TodayEnergy.setText(bean.getTodayValue());
            mTvH1MonthEnergy.setText(bean.getMonthStr());
            mTvH1TotalEnergy.setText(bean.getTotalStr());
            Fragment1v3OverviewBean.WeatherMapBean weather = bean.getWeatherMap();
            if (weather != null) {
                mIvH1Weather.setImageResource(MyUtilsV2.getWeatherIconByCondCode(weather.getCond_code()));
                // E.g. cond_txt "Sunny" and tmp 25 give "Sunny,25℃".
                mTvH1Temp.setText(String.format("%s,%s℃", weather.getCond_txt(), weather.getTmp()));
            }
            Fragment1v3OverviewBean.OptimezerMapBean optimezer = bean.getOptimezerMap();
            // Only the value 1 counts as having optimizers; a missing map hides the panel.
            boolean hasOptimezer = optimezer != null && optimezer.getIsHaveOptimezer() == 1;
            panelChart.setVisibility(hasOptimezer ? View.VISIBLE : View.GONE);
            if (hasOptimezer) {
                mTvPanelNumPanelChart.setText(String.valueOf(optimezer.getOptimezerNum()));
                // The power is shown as given with a W suffix, e.g. 1200 gives "1200W".
                mTvPanelPowerPanelChart.setText(optimezer.getOptimezerPower() + "W");
                mTigoJumpBean = new TigoJumpBean();
                mTigoJumpBean.setPlantId(mPlantId);
                // plant can be null here, so the name falls back to empty.
                mTigoJumpBean.setPlantName(plant == null ? "" : plant.getPlantName());
                mTigoJumpBean.setOptimizerType(bean.getIsHaveTigo());
            }
        }

        void showTips(List<TipViewBean> tips) {
            List<String> texts = new ArrayList<>();
            for (TipViewBean tip : tips) {
                // ErrDialogAdapter maps each tip type to a string resource; type 2 is the location
                // tip.
                texts.add(getString(ErrDialogAdapter.getTipResId(tip.getType())));
            }
            mLooperMarquee.setTipList(texts);
            // Shown again whenever there are tips, even after the close button hid it.
            mRlMarquee.setVisibility(texts.isEmpty() ? View.GONE : View.VISIBLE);
        }

        void showDeviceCount() {
            Fragment1V3Adapter adapter = (Fragment1V3Adapter) mAdapter;
            // The All row appears only when there are more devices than the collapsed list shows;
            // e.g. if getShowNum were 3, four devices would show it and three would not.
            mVDeviceListTitleAll.setVisibility(mDevices.size() > adapter.getShowNum() ? View.VISIBLE : View.GONE);
            // The count is the whole list, not just the shown part.
            mTvDeviceListTitleAll.setText(String.format("%s(%d)", getString(R.string.fragment1_all), mDevices.size()));
            mIvDeviceListTitleAll.setImageResource(adapter.isShowAll() ? R.drawable.device_data_up : R.drawable.device_data_down);
        }

        /**
         * Ids not listed do nothing; every address and detail view leads to the plant editor.
         */
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rlMarquee:
                    startActivity(new Intent(getActivity(), ErrDialogActivity.class));
                    break;
                case R.id.llH1Address:
                case R.id.llH1NoAddress:
                case R.id.ivH1AddressNav:
                case R.id.ivH1NoAddressNav:
                case R.id.ivH1PlantDetail:
                    editPlant();
                    break;
                case R.id.vDeviceListTitleAll:
                    Fragment1V3Adapter adapter = (Fragment1V3Adapter) mAdapter;
                    // After the toggle, the same full list is reloaded so the adapter applies the
                    // new limit.
                    adapter.setShowAll(!adapter.isShowAll());
                    adapter.replaceData(mDevices);
                    // Updates the arrow and the All row to the new state.
                    showDeviceCount();
                    break;
                case R.id.ivDeviceListSearch:
                    // The searchable list of the same plant (it reads Cons.plant).
                    startActivity(new Intent(getActivity(), PlantDeviceListV3Activity.class));
                    break;
                default:
                    break;
            }
        }
    }
}
