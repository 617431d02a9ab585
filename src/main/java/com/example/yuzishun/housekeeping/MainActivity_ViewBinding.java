/*
 * Fills MainActivity's five view fields from the inflated layout and can clear them again. The
 * constructor looks up each view by id and stores it on the activity, while unbind nulls the
 * fields and drops the target, so one binding can be undone only once.
 */
package com.example.yuzishun.housekeeping;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

// Generated code from Butter Knife. Do not modify!
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has another type.
    target.Content_main = finder.findRequiredViewAsType(source, R.id.Content_main, "field 'Content_main'", FrameLayout.class);
    target.radioGroup_main = finder.findRequiredViewAsType(source, R.id.radioGroup_main, "field 'radioGroup_main'", RadioGroup.class);
    target.rb_home = finder.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.rb_money = finder.findRequiredViewAsType(source, R.id.rb_money, "field 'rb_money'", RadioButton.class);
    target.rb_my = finder.findRequiredViewAsType(source, R.id.rb_my, "field 'rb_my'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.Content_main = null;
    target.radioGroup_main = null;
    target.rb_home = null;
    target.rb_money = null;
    target.rb_my = null;

    this.target = null;
  }
}
