/*
 * Binds the device data screen's views to fields of ZCInverterdevicedataActivity and wires two
 * clickable rows to its onClickListener. The one-argument constructor searches from the window's
 * decor view. Each lookup throws if a required view is missing or has the wrong type. unbind
 * clears every field and detaches both listeners, and it may run only once.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ZCInverterdevicedataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private ZCInverterdevicedataActivity target;

  /**
   * Kept so unbind can remove the click listener of the other-data row.
   */
  private View view2131298141;

  /**
   * Kept so unbind can remove the click listener of the important-data row.
   */
  private View view2131298134;

  @UiThread
  public ZCInverterdevicedataActivity_ViewBinding(ZCInverterdevicedataActivity target) {
    // Starting from the decor view lets the lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZCInverterdevicedataActivity_ViewBinding(ZCInverterdevicedataActivity target,
      View source) {
    this.target = target;

    // headerView is taken as a plain View. The other lookups are cast to their declared types and
    // fail with the quoted field name if the view is absent or of another type.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", TextView.class);
    target.mTvSnValue = Utils.findRequiredViewAsType(source, R.id.tv_snValue, "field 'mTvSnValue'", TextView.class);
    target.mTvPort = Utils.findRequiredViewAsType(source, R.id.tv_port, "field 'mTvPort'", TextView.class);
    target.mTvPortValue = Utils.findRequiredViewAsType(source, R.id.tv_portValue, "field 'mTvPortValue'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mTvModelValue = Utils.findRequiredViewAsType(source, R.id.tv_modelValue, "field 'mTvModelValue'", TextView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_Power, "field 'mTvPower'", TextView.class);
    target.mTvPwerValue = Utils.findRequiredViewAsType(source, R.id.tv_powerValue, "field 'mTvPwerValue'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvVersionValue = Utils.findRequiredViewAsType(source, R.id.tv_versionValue, "field 'mTvVersionValue'", TextView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mTvMode'", TextView.class);
    target.mTvModeValue = Utils.findRequiredViewAsType(source, R.id.tv_modeValue, "field 'mTvModeValue'", TextView.class);
    target.rvImportant = Utils.findRequiredViewAsType(source, R.id.rv_important, "field 'rvImportant'", RecyclerView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
    target.ivImportantData = Utils.findRequiredViewAsType(source, R.id.important_data_down, "field 'ivImportantData'", ImageView.class);
    target.ivOtherData = Utils.findRequiredViewAsType(source, R.id.other_data_down, "field 'ivOtherData'", ImageView.class);
    // The description names both the field and the method, so a failure message shows which
    // binding broke.
    View view = Utils.findRequiredView(source, R.id.rl_other_data, "field 'rlOtherData' and method 'onClickListener'");
    target.rlOtherData = Utils.castView(view, R.id.rl_other_data, "field 'rlOtherData'", RelativeLayout.class);
    view2131298141 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.mTvVersionValueComm = Utils.findRequiredViewAsType(source, R.id.tv_versionValue_comm, "field 'mTvVersionValueComm'", TextView.class);
    target.mLlComm = Utils.findRequiredViewAsType(source, R.id.llComm, "field 'mLlComm'", LinearLayout.class);
    // view is reused for the second row after its first value was saved in the field above.
    view = Utils.findRequiredView(source, R.id.rl_important_data, "field 'rlImportantMore' and method 'onClickListener'");
    target.rlImportantMore = Utils.castView(view, R.id.rl_important_data, "field 'rlImportantMore'", RelativeLayout.class);
    view2131298134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZCInverterdevicedataActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mTvSn = null;
    target.mTvSnValue = null;
    target.mTvPort = null;
    target.mTvPortValue = null;
    target.mTvModel = null;
    target.mTvModelValue = null;
    target.mTvPower = null;
    target.mTvPwerValue = null;
    target.mTvVersion = null;
    target.mTvVersionValue = null;
    target.mTvMode = null;
    target.mTvModeValue = null;
    target.rvImportant = null;
    target.rvOther = null;
    target.ivImportantData = null;
    target.ivOtherData = null;
    target.rlOtherData = null;
    target.tvNodata = null;
    target.mTvVersionValueComm = null;
    target.mLlComm = null;
    target.rlImportantMore = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131298141.setOnClickListener(null);
    view2131298141 = null;
    view2131298134.setOnClickListener(null);
    view2131298134 = null;
  }
}
