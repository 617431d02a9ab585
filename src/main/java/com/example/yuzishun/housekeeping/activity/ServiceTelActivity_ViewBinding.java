/*
 * Finds each of ServiceTelActivity's @BindView views by id inside the given source and stores it
 * in the activity's field. findRequiredViewAsType fails on a missing id or a wrong view type and
 * names the field in its message. unbind clears all five fields and the target.
 */
package com.example.yuzishun.housekeeping.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

public class ServiceTelActivity_ViewBinding<T extends ServiceTelActivity> implements Unbinder {
  protected T target;

  public ServiceTelActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.tel_recyclerView = finder.findRequiredViewAsType(source, R.id.tel_recyclerView, "field 'tel_recyclerView'", RecyclerView.class);
    target.button_addtel = finder.findRequiredViewAsType(source, R.id.button_addtel, "field 'button_addtel'", Button.class);
    target.layout_tel = finder.findRequiredViewAsType(source, R.id.layout_tel, "field 'layout_tel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.tel_recyclerView = null;
    target.button_addtel = null;
    target.layout_tel = null;

    // Nulling target marks this binder as used up and drops its hold on the activity.
    this.target = null;
  }
}
