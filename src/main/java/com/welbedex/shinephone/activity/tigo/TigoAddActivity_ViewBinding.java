package com.welbedex.shinephone.activity.tigo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoAddInvAdapter;
import com.welbedex.shinephone.adapter.TigoGrtPanelAdapter;
import com.welbedex.shinephone.bean.BaseResultBean;
import com.welbedex.shinephone.bean.tigo.TigoAddAuthBean;
import com.welbedex.shinephone.bean.tigo.TigoAllStringBean;
import com.welbedex.shinephone.bean.tigo.TigoGrtPanelBean;
import com.welbedex.shinephone.bean.tigo.TigoInvSnBean;
import com.welbedex.shinephone.bean.tigo.TigoJumpBean;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.mylhyl.circledialog.CircleDialog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/** What butterknife generates for TigoAddActivity: its bound views and click handlers. */
public class TigoAddActivity_ViewBinding implements Unbinder {
    private TigoAddActivity target;

    /**
     * Kept only for views that got a click listener, so unbind can detach them. Several of these
     * have no field on the activity.
     */
    private View view_ivLeft;
    private View view_tvRight;
    private View view_tvCompany;
    private View view_tvInverterGrt;
    private View view_tvAuth;
    private View view_tvMin;
    private View view_tvPlus;
    private View view_tvStringNum;
    private View view_tvTigoAddInv;

    @UiThread
    public TigoAddActivity_ViewBinding(TigoAddActivity target) {
        // Searches from the decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TigoAddActivity_ViewBinding(final TigoAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up and casts in one step. It throws if the id is missing or
        // the view is not an AutoFitTextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
        // A view that is both a field and a click target is looked up once, cast into the field,
        // kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
        view_tvRight = view;
        // All clicks go to the single onViewClicked, which has to branch on the view id. Repeat
        // taps before the debounce resets are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvCompany, "field 'mTvCompany' and method 'onViewClicked'");
        target.mTvCompany = Utils.castView(view, R.id.tvCompany, "field 'mTvCompany'", TextView.class);
        view_tvCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvInverterGrt, "field 'mTvInverterGrt' and method 'onViewClicked'");
        target.mTvInverterGrt = Utils.castView(view, R.id.tvInverterGrt, "field 'mTvInverterGrt'", TextView.class);
        view_tvInverterGrt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStringNum, "field 'mTvStringNum' and method 'onViewClicked'");
        target.mTvStringNum = Utils.castView(view, R.id.tvStringNum, "field 'mTvStringNum'", AutoFitTextViewTwo.class);
        view_tvStringNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mRvTigoList = Utils.findRequiredViewAsType(source, R.id.rvTigoList, "field 'mRvTigoList'", RecyclerView.class);
        // Bound without a cast, so the field only needs to be a View.
        target.ivCompanySelect = Utils.findRequiredView(source, R.id.ivCompanySelect, "field 'ivCompanySelect'");
        // Constraint-layout Groups set the visibility of all the views they reference at once.
        target.mGroupTigo = Utils.findRequiredViewAsType(source, R.id.groupTigo, "field 'mGroupTigo'", Group.class);
        target.mGroupWelbedex = Utils.findRequiredViewAsType(source, R.id.groupWelbedex, "field 'mGroupWelbedex'", Group.class);
        // ivLeft, tvAuth, tvMin, tvPlus and tvTigoAddInv only receive clicks and have no fields on
        // the activity.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        view_ivLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAuth, "method 'onViewClicked'");
        view_tvAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMin, "method 'onViewClicked'");
        view_tvMin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPlus, "method 'onViewClicked'");
        view_tvPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTigoAddInv, "method 'onViewClicked'");
        view_tvTigoAddInv = view;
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
        TigoAddActivity target = this.target;
        // A repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity.
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mEtUserName = null;
        target.mEtPwd = null;
        target.mTvCompany = null;
        target.mTvInverterGrt = null;
        target.mTvStringNum = null;
        target.mRecycleView = null;
        target.mRvTigoList = null;
        target.ivCompanySelect = null;
        target.mGroupTigo = null;
        target.mGroupWelbedex = null;

        // Each listener captured target, so each one must be removed to drop that reference.
        view_ivLeft.setOnClickListener(null);
        view_ivLeft = null;
        view_tvRight.setOnClickListener(null);
        view_tvRight = null;
        view_tvCompany.setOnClickListener(null);
        view_tvCompany = null;
        view_tvInverterGrt.setOnClickListener(null);
        view_tvInverterGrt = null;
        view_tvAuth.setOnClickListener(null);
        view_tvAuth = null;
        view_tvMin.setOnClickListener(null);
        view_tvMin = null;
        view_tvPlus.setOnClickListener(null);
        view_tvPlus = null;
        view_tvStringNum.setOnClickListener(null);
        view_tvStringNum = null;
        view_tvTigoAddInv.setOnClickListener(null);
        view_tvTigoAddInv = null;
    }
}
