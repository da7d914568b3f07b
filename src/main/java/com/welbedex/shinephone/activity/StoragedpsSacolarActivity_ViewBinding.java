/*
 * Binds nine views from the layout of StoragedpsSacolarActivity to its fields and releases them on
 * unbind. The one-argument constructor uses the activity's decor view as the search root, so
 * binding must happen after the content view is set. Every lookup is required: a missing id or a
 * view of another class throws.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class StoragedpsSacolarActivity_ViewBinding implements Unbinder {
  private StoragedpsSacolarActivity target;

  @UiThread
  public StoragedpsSacolarActivity_ViewBinding(StoragedpsSacolarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoragedpsSacolarActivity_ViewBinding(StoragedpsSacolarActivity target, View source) {
    this.target = target;

    // Several field names differ from their ids: view is chartsview, radioGroup is radioGroup2, Pv
    // is textView1, and bt1 and bt2 are the btnadvance and btnback frames. Renaming either side
    // must keep this mapping.
    target.view = Utils.findRequiredViewAsType(source, R.id.chartsview, "field 'view'", ViewGroup.class);
    target.power_units = Utils.findRequiredViewAsType(source, R.id.power_units, "field 'power_units'", TextView.class);
    target.chartday = Utils.findRequiredViewAsType(source, R.id.chartday, "field 'chartday'", TextView.class);
    target.txData = Utils.findRequiredViewAsType(source, R.id.txData, "field 'txData'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup'", RadioGroup.class);
    target.Pv = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'Pv'", TextView.class);
    target.bt1 = Utils.findRequiredViewAsType(source, R.id.btnadvance, "field 'bt1'", FrameLayout.class);
    target.bt2 = Utils.findRequiredViewAsType(source, R.id.btnback, "field 'bt2'", FrameLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoragedpsSacolarActivity target = this.target;
    // Throws on a second call, once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.power_units = null;
    target.chartday = null;
    target.txData = null;
    target.radioGroup = null;
    target.Pv = null;
    target.bt1 = null;
    target.bt2 = null;
    target.llDate = null;
  }
}
