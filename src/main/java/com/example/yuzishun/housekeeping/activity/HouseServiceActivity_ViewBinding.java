/*
 * Connects HouseServiceActivity's annotated view fields to the views of its layout, in the Butter
 * Knife binding pattern. The constructor looks up each required id through the Finder and assigns
 * it to the target, while unbind nulls those fields and drops the target so the views are no
 * longer held.
 */
package com.example.yuzishun.housekeeping.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

public class HouseServiceActivity_ViewBinding<T extends HouseServiceActivity> implements Unbinder {
  protected T target;

  public HouseServiceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The description names the field in the error Butter Knife raises when the id is missing or
    // of another type.
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.Ordeinary_RecyclerView = finder.findRequiredViewAsType(source, R.id.Ordeinary_RecyclerView, "field 'Ordeinary_RecyclerView'", RecyclerView.class);
    target.layout_empt = finder.findRequiredViewAsType(source, R.id.layout_empt, "field 'layout_empt'", LinearLayout.class);
    target.layout_yin = finder.findRequiredViewAsType(source, R.id.layout_yin, "field 'layout_yin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.Ordeinary_RecyclerView = null;
    target.layout_empt = null;
    target.layout_yin = null;

    this.target = null;
  }
}
