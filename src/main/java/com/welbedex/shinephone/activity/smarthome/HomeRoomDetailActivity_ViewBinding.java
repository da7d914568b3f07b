package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * View binding for HomeRoomDetailActivity: its @BindView fields; ivLeft, tvTime and ivRoomImgEdit
 * route to onViewClicked.
 */
public class HomeRoomDetailActivity_ViewBinding implements Unbinder {
  private HomeRoomDetailActivity target;
  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View ivLeftView;
  private View tvTimeView;
  private View ivRoomImgEditView;

  @UiThread
  public HomeRoomDetailActivity_ViewBinding(HomeRoomDetailActivity target) {
    // Binds against the activity's decor view, so every id below must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRoomDetailActivity_ViewBinding(final HomeRoomDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field and method in the message.
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The single-field bindings below also throw when the id is missing or the view has a
    // different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    target.mIvRoomImg = Utils.findRequiredViewAsType(source, R.id.ivRoomImg, "field 'mIvRoomImg'", ImageView.class);
    target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.radio_button1, "field 'mRadioButton1'", RadioButton.class);
    target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.radio_button2, "field 'mRadioButton2'", RadioButton.class);
    target.mRadioButton3 = Utils.findRequiredViewAsType(source, R.id.radio_button3, "field 'mRadioButton3'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tvTime, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.mIvRoomHum = Utils.findRequiredViewAsType(source, R.id.ivRoomHum, "field 'mIvRoomHum'", ImageView.class);
    target.mIvRoomTemp = Utils.findRequiredViewAsType(source, R.id.ivRoomTemp, "field 'mIvRoomTemp'", ImageView.class);
    target.mTvRoomTemp = Utils.findRequiredViewAsType(source, R.id.tvRoomTemp, "field 'mTvRoomTemp'", TextView.class);
    target.mTvRoomHum = Utils.findRequiredViewAsType(source, R.id.tvRoomHum, "field 'mTvRoomHum'", TextView.class);
    target.mTvEnergy = Utils.findRequiredViewAsType(source, R.id.tvEnergy, "field 'mTvEnergy'", TextView.class);
    target.mRvRoomDevice = Utils.findRequiredViewAsType(source, R.id.rvRoomDevice, "field 'mRvRoomDevice'", RecyclerView.class);
    target.mGuildLeft20 = Utils.findRequiredViewAsType(source, R.id.guildLeft20, "field 'mGuildLeft20'", Guideline.class);
    target.mGuildRight20 = Utils.findRequiredViewAsType(source, R.id.guildRight20, "field 'mGuildRight20'", Guideline.class);
    target.mTvRoomDeviceNum = Utils.findRequiredViewAsType(source, R.id.tvRoomDeviceNum, "field 'mTvRoomDeviceNum'", TextView.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", LinearLayout.class);
    // mVContainer and mVRoomInfo are bound as plain View, with no type check.
    target.mVContainer = Utils.findRequiredView(source, R.id.vContainer, "field 'mVContainer'");
    view = Utils.findRequiredView(source, R.id.ivRoomImgEdit, "field 'mIvRoomImgEdit' and method 'onViewClicked'");
    target.mIvRoomImgEdit = Utils.castView(view, R.id.ivRoomImgEdit, "field 'mIvRoomImgEdit'", ImageView.class);
    ivRoomImgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    target.mVRoomInfo = Utils.findRequiredView(source, R.id.vRoomInfo, "field 'mVRoomInfo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRoomDetailActivity target = this.target;
    // A second unbind throws, so it must be called exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails fast instead of touching the activity
    // again.
    this.target = null;

    // Every bound field is nulled, so the activity holds no view references after unbinding.
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRoomImg = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;
    target.mRadioButton3 = null;
    target.mRadioGroup = null;
    target.mTvTime = null;
    target.mChart = null;
    target.mIvRoomHum = null;
    target.mIvRoomTemp = null;
    target.mTvRoomTemp = null;
    target.mTvRoomHum = null;
    target.mTvEnergy = null;
    target.mRvRoomDevice = null;
    target.mGuildLeft20 = null;
    target.mGuildRight20 = null;
    target.mTvRoomDeviceNum = null;
    target.mHeaderView = null;
    target.mVContainer = null;
    target.mIvRoomImgEdit = null;
    target.tvOnline = null;
    target.mVRoomInfo = null;

    // The listeners capture target. Removing them stops the views from keeping the activity
    // reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    ivRoomImgEditView.setOnClickListener(null);
    ivRoomImgEditView = null;
  }
}
