package com.welbedex.shinephone.activity.tigo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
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

/** What butterknife generates for TigoLayoutSetActivity: its bound views and click handlers. */
public class TigoLayoutSetActivity_ViewBinding implements Unbinder {
    /**
     * This is cleared by unbind(). A null value means the bindings are gone.
     */
    private TigoLayoutSetActivity target;

    /**
     * These are kept only to detach the click listeners in unbind(). Several of them have no field
     * on the activity.
     */
    private View view_btnAdd;
    private View view_tvLayoutNum;
    private View view_ivSelectCom;
    private View view_tvSelectCom;
    private View view_vString;
    private View view_vModle;
    private View view_tvOK;
    private View view_tvAutoCom;
    private View view_ivScan;
    private View view_tvScan;
    private View view_tvRight;
    private View view_tvTool;
    private View view_btnRed;
    private View view_ivLeft;

    @UiThread
    public TigoLayoutSetActivity_ViewBinding(TigoLayoutSetActivity target) {
        // This binds against the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TigoLayoutSetActivity_ViewBinding(final TigoLayoutSetActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws at bind time. The quoted text names the field and method in the
        // error message.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
        view_ivLeft = view;
        // Every clickable view here routes to the same onViewClicked(View), which has to tell them
        // apart by id. Debouncing drops a repeated tap that arrives before the main thread runs
        // again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
        view_tvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
        target.mRgSet = Utils.findRequiredViewAsType(source, R.id.rgSet, "field 'mRgSet'", RadioGroup.class);
        target.mRgLayoutDir = Utils.findRequiredViewAsType(source, R.id.rgLayoutDir, "field 'mRgLayoutDir'", RadioGroup.class);
        target.mSeatTable = Utils.findRequiredViewAsType(source, R.id.seatTable, "field 'mSeatTable'", SeatTable.class);
        target.mEtTigoSn = Utils.findRequiredViewAsType(source, R.id.etTigoSn, "field 'mEtTigoSn'", EditText.class);
        // mEtTigoCom is cast to TextView, so the layout only has to supply a TextView for this id.
        target.mEtTigoCom = Utils.findRequiredViewAsType(source, R.id.etTigoCom, "field 'mEtTigoCom'", TextView.class);
        target.mRgLayoutMethod = Utils.findRequiredViewAsType(source, R.id.rgLayoutMethod, "field 'mRgLayoutMethod'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.vModle, "field 'mVModle' and method 'onViewClicked'");
        // mVModle is kept as a plain View with no cast, so any view type with this id binds.
        target.mVModle = view;
        view_vModle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vString, "field 'mVString' and method 'onViewClicked'");
        target.mVString = view;
        view_vString = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvString = Utils.findRequiredViewAsType(source, R.id.tvString, "field 'mTvString'", TextView.class);
        target.mTvLayout = Utils.findRequiredViewAsType(source, R.id.tvLayout, "field 'mTvLayout'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvLayoutNum, "field 'mTvLayoutNum' and method 'onViewClicked'");
        target.mTvLayoutNum = Utils.castView(view, R.id.tvLayoutNum, "field 'mTvLayoutNum'", TextView.class);
        view_tvLayoutNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'mTvTotalNum'", TextView.class);
        target.mTvNowNum = Utils.findRequiredViewAsType(source, R.id.tvNowNum, "field 'mTvNowNum'", TextView.class);
        target.mTvSysData = Utils.findRequiredViewAsType(source, R.id.tvSysData, "field 'mTvSysData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAutoCom, "field 'mTvAutoCom' and method 'onViewClicked'");
        target.mTvAutoCom = Utils.castView(view, R.id.tvAutoCom, "field 'mTvAutoCom'", TextView.class);
        view_tvAutoCom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mGroupSys = Utils.findRequiredViewAsType(source, R.id.groupSys, "field 'mGroupSys'", Group.class);
        // btnAdd, ivSelectCom, tvSelectCom, tvOK, ivScan, tvScan, tvTool and btnRed get no field,
        // only a click handler.
        view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
        view_btnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSelectCom, "method 'onViewClicked'");
        view_ivSelectCom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSelectCom, "method 'onViewClicked'");
        view_tvSelectCom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOK, "method 'onViewClicked'");
        view_tvOK = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivScan, "method 'onViewClicked'");
        view_ivScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvScan, "method 'onViewClicked'");
        view_tvScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTool, "method 'onViewClicked'");
        view_tvTool = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRed, "method 'onViewClicked'");
        view_btnRed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TigoLayoutSetActivity target = this.target;
        // A second unbind() fails loudly rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a failure in the steps below still leaves the binder
        // marked unbound.
        this.target = null;

        target.mIvLeft = null;
        target.mTvRight = null;
        target.mTvTitle = null;
        target.mRgSet = null;
        target.mRgLayoutDir = null;
        target.mSeatTable = null;
        target.mEtTigoSn = null;
        target.mEtTigoCom = null;
        target.mRgLayoutMethod = null;
        target.mVModle = null;
        target.mVString = null;
        target.mTvString = null;
        target.mTvLayout = null;
        target.mTvLayoutNum = null;
        target.mTvTotalNum = null;
        target.mTvNowNum = null;
        target.mTvSysData = null;
        target.mTvAutoCom = null;
        target.mGroupSys = null;

        // Detaching the listeners drops the inner classes' reference to the activity.
        view_btnAdd.setOnClickListener(null);
        view_btnAdd = null;
        view_tvLayoutNum.setOnClickListener(null);
        view_tvLayoutNum = null;
        view_ivSelectCom.setOnClickListener(null);
        view_ivSelectCom = null;
        view_tvSelectCom.setOnClickListener(null);
        view_tvSelectCom = null;
        view_vString.setOnClickListener(null);
        view_vString = null;
        view_vModle.setOnClickListener(null);
        view_vModle = null;
        view_tvOK.setOnClickListener(null);
        view_tvOK = null;
        view_tvAutoCom.setOnClickListener(null);
        view_tvAutoCom = null;
        view_ivScan.setOnClickListener(null);
        view_ivScan = null;
        view_tvScan.setOnClickListener(null);
        view_tvScan = null;
        view_tvRight.setOnClickListener(null);
        view_tvRight = null;
        view_tvTool.setOnClickListener(null);
        view_tvTool = null;
        view_btnRed.setOnClickListener(null);
        view_btnRed = null;
        view_ivLeft.setOnClickListener(null);
        view_ivLeft = null;
    }
}
