/*
 * Connects a MyFragment to its views. The constructor finds each required view by id in the given
 * source, checks its type and stores it in the matching field. unbind sets all those fields back
 * to null and drops the target, and a second unbind call throws IllegalStateException.
 */
package com.example.yuzishun.housekeeping.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; a null value afterwards marks the binding as
   * already cleared.
   */
  protected T target;

  public MyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is not of the given
    // class, and the quoted field text names the field in that error.
    target.Recharge_id = finder.findRequiredViewAsType(source, R.id.Recharge_id, "field 'Recharge_id'", TextView.class);
    target.Relation_zheng = finder.findRequiredViewAsType(source, R.id.Relation_zheng, "field 'Relation_zheng'", RelativeLayout.class);
    // The view id is R.id.iamge_fan while the field is image_fan, so renaming either one means
    // changing this line too.
    target.image_fan = finder.findRequiredViewAsType(source, R.id.iamge_fan, "field 'image_fan'", ImageView.class);
    target.FreeAdmission_layout = finder.findRequiredViewAsType(source, R.id.FreeAdmission_layout, "field 'FreeAdmission_layout'", RelativeLayout.class);
    target.Envelopes_layout = finder.findRequiredViewAsType(source, R.id.Envelopes_layout, "field 'Envelopes_layout'", RelativeLayout.class);
    target.Sitting_layout = finder.findRequiredViewAsType(source, R.id.Sitting_layout, "field 'Sitting_layout'", RelativeLayout.class);
    target.layout_call = finder.findRequiredViewAsType(source, R.id.layout_call, "field 'layout_call'", RelativeLayout.class);
    target.layout_Order = finder.findRequiredViewAsType(source, R.id.layout_Order, "field 'layout_Order'", RelativeLayout.class);
    target.layout_tel = finder.findRequiredViewAsType(source, R.id.layout_tel, "field 'layout_tel'", RelativeLayout.class);
    target.SurplusMoney = finder.findRequiredViewAsType(source, R.id.SurplusMoney, "field 'SurplusMoney'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.postine = finder.findRequiredViewAsType(source, R.id.postine, "field 'postine'", TextView.class);
    target.layout_data = finder.findRequiredViewAsType(source, R.id.layout_data, "field 'layout_data'", RelativeLayout.class);
    target.Share_layout = finder.findRequiredViewAsType(source, R.id.Share_layout, "field 'Share_layout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against clearing twice, because after the first call this.target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.Recharge_id = null;
    target.Relation_zheng = null;
    target.image_fan = null;
    target.FreeAdmission_layout = null;
    target.Envelopes_layout = null;
    target.Sitting_layout = null;
    target.layout_call = null;
    target.layout_Order = null;
    target.layout_tel = null;
    target.SurplusMoney = null;
    target.icon = null;
    target.name = null;
    target.postine = null;
    target.layout_data = null;
    target.Share_layout = null;

    // Dropping the reference releases the fragment from this binding and makes a repeated unbind
    // fail at the check above.
    this.target = null;
  }
}
