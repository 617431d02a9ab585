/*
 * Fills each bound view field of a MyOrderActivity by finding its view id in source and casting
 * the view to the field's type, and nulls those fields again in unbind. The constructor must run
 * before unbind, and unbind may run only once, since it clears target and a second call throws.
 */
package com.example.yuzishun.housekeeping.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup carries the field's name, so a view that is missing or of another type can be
   * reported against that field.
   */
  public MyOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.Intelligen_layout = finder.findRequiredViewAsType(source, R.id.Intelligen_layout, "field 'Intelligen_layout'", LinearLayout.class);
    target.Ordinary_layout = finder.findRequiredViewAsType(source, R.id.Ordinary_layout, "field 'Ordinary_layout'", LinearLayout.class);
    target.Ordinary_text = finder.findRequiredViewAsType(source, R.id.Ordinary_text, "field 'Ordinary_text'", TextView.class);
    target.Intelligen_text = finder.findRequiredViewAsType(source, R.id.Intelligen_text, "field 'Intelligen_text'", TextView.class);
    target.Current_recyclerView = finder.findRequiredViewAsType(source, R.id.Current_recyclerView, "field 'Current_recyclerView'", RecyclerView.class);
    target.layout_empt = finder.findRequiredViewAsType(source, R.id.layout_empt, "field 'layout_empt'", LinearLayout.class);
    target.layout_yin = finder.findRequiredViewAsType(source, R.id.layout_yin, "field 'layout_yin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.Intelligen_layout = null;
    target.Ordinary_layout = null;
    target.Ordinary_text = null;
    target.Intelligen_text = null;
    target.Current_recyclerView = null;
    target.layout_empt = null;
    target.layout_yin = null;

    // Dropping target marks the bindings as cleared, which is what the check at the top of unbind
    // tests.
    this.target = null;
  }
}
