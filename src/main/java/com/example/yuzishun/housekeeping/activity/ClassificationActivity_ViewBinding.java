/*
 * Fills ClassificationActivity's six @BindView fields through required, type-checked Finder
 * lookups in the constructor; unbind nulls them and the target.
 */
package com.example.yuzishun.housekeeping.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

public class ClassificationActivity_ViewBinding<T extends ClassificationActivity> implements Unbinder {
  protected T target;

  public ClassificationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // tabLayout and viewPager are looked up under the ids tab_orther and viewPager_orther, whose
    // names differ from the fields'.
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_orther, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager_orther, "field 'viewPager'", ViewPager.class);
    target.layout_yin = finder.findRequiredViewAsType(source, R.id.layout_yin, "field 'layout_yin'", LinearLayout.class);
    target.layout_empt = finder.findRequiredViewAsType(source, R.id.layout_empt, "field 'layout_empt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.layout_yin = null;
    target.layout_empt = null;

    this.target = null;
  }
}
