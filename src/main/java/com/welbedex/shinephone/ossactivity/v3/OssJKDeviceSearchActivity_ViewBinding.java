/*
 * Binds the views of an OssJKDeviceSearchActivity layout into the activity's fields and sends
 * clicks on twenty views to the activity's single onViewClicked(View) method, so that method must
 * tell the sources apart by the view it receives. The constructor does every lookup in one pass
 * under a root view and keeps each clickable view in a private field of this binder as well.
 * unbind() undoes this once: it clears the activity's fields, then removes each click listener it
 * set and drops its own references. Binding needs the layout to be set already, and unbind may run
 * at most once.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssJKDeviceSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null in unbind(), which is how a second
   * unbind() is detected.
   */
  private OssJKDeviceSearchActivity target;

  /**
   * This and the View fields below hold only views that got a click listener, so that unbind() can
   * detach it; nothing else in this class reads them.
   */
  private View llDeviceTypeView;

  private View llAccessTypeView;

  private View llAZCodeView;

  private View llOtherView;

  private View llTotalView;

  private View llOnlineInvView;

  private View llWaitInvView;

  private View llErrInvView;

  private View llOfflineInvView;

  private View llOnlineStorageView;

  private View llErrStorageView;

  private View llOfflineStorageView;

  private View llChargeStorageView;

  private View llDisChargeStorageView;

  private View btnSearchView;

  private View llOnlineMixView;

  private View llErrMixView;

  private View llOfflineMixView;

  private View llChargeMixView;

  private View llDisChargeMixView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  @UiThread
  public OssJKDeviceSearchActivity_ViewBinding(OssJKDeviceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's required lookups throw an IllegalStateException quoting the description string
   * when an id is absent or the view has the wrong type, so a layout missing any of these ids
   * cannot be bound at all.
   */
  @UiThread
  public OssJKDeviceSearchActivity_ViewBinding(final OssJKDeviceSearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view long enough to cast it into the
    // activity field and to store it for unbind().
    View view;
    // mTvDeviceType must be an AutoFitTextView; a plain TextView under this id would fail the type
    // check.
    target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tvDeviceType, "field 'mTvDeviceType'", AutoFitTextView.class);
    // The description names both the field and the click method, so a lookup error points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.llDeviceType, "field 'mLlDeviceType' and method 'onViewClicked'");
    // castView checks that the view just found is a LinearLayout before assigning it to the
    // activity.
    target.mLlDeviceType = Utils.castView(view, R.id.llDeviceType, "field 'mLlDeviceType'", LinearLayout.class);
    llDeviceTypeView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked has to
        // switch on the view's id to decide what to do.
        target.onViewClicked(p0);
      }
    });
    target.mTvAccessType = Utils.findRequiredViewAsType(source, R.id.tvAccessType, "field 'mTvAccessType'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.llAccessType, "field 'mLlAccessType' and method 'onViewClicked'");
    target.mLlAccessType = Utils.castView(view, R.id.llAccessType, "field 'mLlAccessType'", LinearLayout.class);
    llAccessTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAZCode = Utils.findRequiredViewAsType(source, R.id.tvAZCode, "field 'mTvAZCode'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.llAZCode, "field 'mLlAZCode' and method 'onViewClicked'");
    target.mLlAZCode = Utils.castView(view, R.id.llAZCode, "field 'mLlAZCode'", LinearLayout.class);
    llAZCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEtCity and mEtOther below are input fields only; they get no listener, so unbind() merely
    // clears them.
    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'mEtCity'", EditText.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'mTvOther'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.llOther, "field 'mLlOther' and method 'onViewClicked'");
    target.mLlOther = Utils.castView(view, R.id.llOther, "field 'mLlOther'", LinearLayout.class);
    llOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'mEtOther'", EditText.class);
    // mTvAccessTypeTxt and mTvTotalNum are bound as plain TextView, unlike the AutoFitTextView
    // counters, so any TextView subclass passes the check.
    target.mTvAccessTypeTxt = Utils.findRequiredViewAsType(source, R.id.tvAccessTypeTxt, "field 'mTvAccessTypeTxt'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'mTvTotalNum'", TextView.class);
    // The count rows use underscore ids such as ll_total that differ from the field names, so a
    // layout edit must keep these exact ids.
    view = Utils.findRequiredView(source, R.id.ll_total, "field 'mLlTotal' and method 'onViewClicked'");
    target.mLlTotal = Utils.castView(view, R.id.ll_total, "field 'mLlTotal'", LinearLayout.class);
    llTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Inv group binds four rows (online, wait, error, offline), each a counter text plus a
    // clickable row; the Storage and Mix groups below have no wait row but add charge and
    // discharge rows.
    target.mTvOnlineNumInv = Utils.findRequiredViewAsType(source, R.id.tvOnlineNumInv, "field 'mTvOnlineNumInv'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_onlineInv, "field 'mLlOnlineInv' and method 'onViewClicked'");
    target.mLlOnlineInv = Utils.castView(view, R.id.ll_onlineInv, "field 'mLlOnlineInv'", LinearLayout.class);
    llOnlineInvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWaitNumInv = Utils.findRequiredViewAsType(source, R.id.tvWaitNumInv, "field 'mTvWaitNumInv'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_waitInv, "field 'mLlWaitInv' and method 'onViewClicked'");
    target.mLlWaitInv = Utils.castView(view, R.id.ll_waitInv, "field 'mLlWaitInv'", LinearLayout.class);
    llWaitInvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvErrNumInv = Utils.findRequiredViewAsType(source, R.id.tvErrNumInv, "field 'mTvErrNumInv'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_errInv, "field 'mLlErrInv' and method 'onViewClicked'");
    target.mLlErrInv = Utils.castView(view, R.id.ll_errInv, "field 'mLlErrInv'", LinearLayout.class);
    llErrInvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOfflineNumInv = Utils.findRequiredViewAsType(source, R.id.tvOfflineNumInv, "field 'mTvOfflineNumInv'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_offlineInv, "field 'mLlOfflineInv' and method 'onViewClicked'");
    target.mLlOfflineInv = Utils.castView(view, R.id.ll_offlineInv, "field 'mLlOfflineInv'", LinearLayout.class);
    llOfflineInvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Storage group: five rows, same text-plus-clickable-row pattern as the Inv group.
    target.mTvOnlineNumStorage = Utils.findRequiredViewAsType(source, R.id.tvOnlineNumStorage, "field 'mTvOnlineNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_onlineStorage, "field 'mLlOnlineStorage' and method 'onViewClicked'");
    target.mLlOnlineStorage = Utils.castView(view, R.id.ll_onlineStorage, "field 'mLlOnlineStorage'", LinearLayout.class);
    llOnlineStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvErrNumStorage = Utils.findRequiredViewAsType(source, R.id.tvErrNumStorage, "field 'mTvErrNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_errStorage, "field 'mLlErrStorage' and method 'onViewClicked'");
    target.mLlErrStorage = Utils.castView(view, R.id.ll_errStorage, "field 'mLlErrStorage'", LinearLayout.class);
    llErrStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOfflineNumStorage = Utils.findRequiredViewAsType(source, R.id.tvOfflineNumStorage, "field 'mTvOfflineNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_offlineStorage, "field 'mLlOfflineStorage' and method 'onViewClicked'");
    target.mLlOfflineStorage = Utils.castView(view, R.id.ll_offlineStorage, "field 'mLlOfflineStorage'", LinearLayout.class);
    llOfflineStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChargeNumStorage = Utils.findRequiredViewAsType(source, R.id.tvChargeNumStorage, "field 'mTvChargeNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chargeStorage, "field 'mLlChargeStorage' and method 'onViewClicked'");
    target.mLlChargeStorage = Utils.castView(view, R.id.ll_chargeStorage, "field 'mLlChargeStorage'", LinearLayout.class);
    llChargeStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDischargeNumStorage = Utils.findRequiredViewAsType(source, R.id.tvDischargeNumStorage, "field 'mTvDischargeNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_disChargeStorage, "field 'mLlDisChargeStorage' and method 'onViewClicked'");
    target.mLlDisChargeStorage = Utils.castView(view, R.id.ll_disChargeStorage, "field 'mLlDisChargeStorage'", LinearLayout.class);
    llDisChargeStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are bound as plain View with no cast, so their layout class can change freely;
    // none gets a click listener.
    target.invLayout = Utils.findRequiredView(source, R.id.invLayout, "field 'invLayout'");
    target.storageLayout = Utils.findRequiredView(source, R.id.storageLayout, "field 'storageLayout'");
    target.mixLayout = Utils.findRequiredView(source, R.id.mixLayout, "field 'mixLayout'");
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    // The search button must be a Button and shares onViewClicked with all the rows.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(view, R.id.btnSearch, "field 'mBtnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Mix group: five rows mirroring the Storage group.
    target.mTvOnlineNumMix = Utils.findRequiredViewAsType(source, R.id.tvOnlineNumMix, "field 'mTvOnlineNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_onlineMix, "field 'mLlOnlineMix' and method 'onViewClicked'");
    target.mLlOnlineMix = Utils.castView(view, R.id.ll_onlineMix, "field 'mLlOnlineMix'", LinearLayout.class);
    llOnlineMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvErrNumMix = Utils.findRequiredViewAsType(source, R.id.tvErrNumMix, "field 'mTvErrNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_errMix, "field 'mLlErrMix' and method 'onViewClicked'");
    target.mLlErrMix = Utils.castView(view, R.id.ll_errMix, "field 'mLlErrMix'", LinearLayout.class);
    llErrMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOfflineNumMix = Utils.findRequiredViewAsType(source, R.id.tvOfflineNumMix, "field 'mTvOfflineNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_offlineMix, "field 'mLlOfflineMix' and method 'onViewClicked'");
    target.mLlOfflineMix = Utils.castView(view, R.id.ll_offlineMix, "field 'mLlOfflineMix'", LinearLayout.class);
    llOfflineMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChargeNumMix = Utils.findRequiredViewAsType(source, R.id.tvChargeNumMix, "field 'mTvChargeNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chargeMix, "field 'mLlChargeMix' and method 'onViewClicked'");
    target.mLlChargeMix = Utils.castView(view, R.id.ll_chargeMix, "field 'mLlChargeMix'", LinearLayout.class);
    llChargeMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDischargeNumMix = Utils.findRequiredViewAsType(source, R.id.tvDischargeNumMix, "field 'mTvDischargeNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_disChargeMix, "field 'mLlDisChargeMix' and method 'onViewClicked'");
    target.mLlDisChargeMix = Utils.castView(view, R.id.ll_disChargeMix, "field 'mLlDisChargeMix'", LinearLayout.class);
    llDisChargeMixView = view;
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
    // Read into a local so the activity's fields can still be cleared after this.target is nulled.
    OssJKDeviceSearchActivity target = this.target;
    // A second call finds target null and throws, so unbind() must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even if a later step throws, this binding already
    // counts as unbound.
    this.target = null;

    // After this block the activity's bound fields are null, so code reading them after unbind()
    // gets a NullPointerException.
    target.mTvDeviceType = null;
    target.mLlDeviceType = null;
    target.mTvAccessType = null;
    target.mLlAccessType = null;
    target.mTvAZCode = null;
    target.mLlAZCode = null;
    target.mEtCity = null;
    target.mTvOther = null;
    target.mLlOther = null;
    target.mEtOther = null;
    target.mTvAccessTypeTxt = null;
    target.mTvTotalNum = null;
    target.mLlTotal = null;
    target.mTvOnlineNumInv = null;
    target.mLlOnlineInv = null;
    target.mTvWaitNumInv = null;
    target.mLlWaitInv = null;
    target.mTvErrNumInv = null;
    target.mLlErrInv = null;
    target.mTvOfflineNumInv = null;
    target.mLlOfflineInv = null;
    target.mTvOnlineNumStorage = null;
    target.mLlOnlineStorage = null;
    target.mTvErrNumStorage = null;
    target.mLlErrStorage = null;
    target.mTvOfflineNumStorage = null;
    target.mLlOfflineStorage = null;
    target.mTvChargeNumStorage = null;
    target.mLlChargeStorage = null;
    target.mTvDischargeNumStorage = null;
    target.mLlDisChargeStorage = null;
    // The container views are cleared too, though they never had listeners.
    target.invLayout = null;
    target.storageLayout = null;
    target.mixLayout = null;
    target.headerView = null;
    target.mBtnSearch = null;
    target.mTvOnlineNumMix = null;
    target.mLlOnlineMix = null;
    target.mTvErrNumMix = null;
    target.mLlErrMix = null;
    target.mTvOfflineNumMix = null;
    target.mLlOfflineMix = null;
    target.mTvChargeNumMix = null;
    target.mLlChargeMix = null;
    target.mTvDischargeNumMix = null;
    target.mLlDisChargeMix = null;

    // Each anonymous listener holds the activity through the captured target, so removing it
    // breaks the view-to-activity reference; the binder's own view field is dropped right after.
    llDeviceTypeView.setOnClickListener(null);
    llDeviceTypeView = null;
    llAccessTypeView.setOnClickListener(null);
    llAccessTypeView = null;
    llAZCodeView.setOnClickListener(null);
    llAZCodeView = null;
    llOtherView.setOnClickListener(null);
    llOtherView = null;
    llTotalView.setOnClickListener(null);
    llTotalView = null;
    llOnlineInvView.setOnClickListener(null);
    llOnlineInvView = null;
    llWaitInvView.setOnClickListener(null);
    llWaitInvView = null;
    llErrInvView.setOnClickListener(null);
    llErrInvView = null;
    llOfflineInvView.setOnClickListener(null);
    llOfflineInvView = null;
    llOnlineStorageView.setOnClickListener(null);
    llOnlineStorageView = null;
    llErrStorageView.setOnClickListener(null);
    llErrStorageView = null;
    llOfflineStorageView.setOnClickListener(null);
    llOfflineStorageView = null;
    llChargeStorageView.setOnClickListener(null);
    llChargeStorageView = null;
    llDisChargeStorageView.setOnClickListener(null);
    llDisChargeStorageView = null;
    // The search button is released the same way as the rows.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    llOnlineMixView.setOnClickListener(null);
    llOnlineMixView = null;
    llErrMixView.setOnClickListener(null);
    llErrMixView = null;
    llOfflineMixView.setOnClickListener(null);
    llOfflineMixView = null;
    llChargeMixView.setOnClickListener(null);
    llChargeMixView = null;
    llDisChargeMixView.setOnClickListener(null);
    llDisChargeMixView = null;
  }
}
