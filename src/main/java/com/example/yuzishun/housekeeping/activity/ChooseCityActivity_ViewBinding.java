/*
 * Assigns ChooseCityActivity's back layout, title, current-city text and list view from the
 * layout, each by id and checked type. The fields stay null until this constructor runs, so
 * initView sets listeners only after ButterKnife.bind. unbind nulls them once; a second call
 * throws.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

// Generated code from Butter Knife. Do not modify!
public class ChooseCityActivity_ViewBinding<T extends ChooseCityActivity> implements Unbinder {
  protected T target;

  public ChooseCityActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.city_now = finder.findRequiredViewAsType(source, R.id.city_now, "field 'city_now'", TextView.class);
    // The list whose adapter initView installs right after binding.
    target.lv_city = finder.findRequiredViewAsType(source, R.id.lv_city, "field 'lv_city'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.city_now = null;
    target.lv_city = null;

    this.target = null;
  }
}
