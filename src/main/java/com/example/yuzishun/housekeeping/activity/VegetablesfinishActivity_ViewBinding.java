/*
 * Fills and later clears the five view fields of a VegetablesfinishActivity. The constructor looks
 * up each one by id in the source and casts it, and fails if any is absent or has another type.
 * unbind nulls the same fields and then its own target, so a second unbind throws
 * IllegalStateException.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

public class VegetablesfinishActivity_ViewBinding<T extends VegetablesfinishActivity> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  public VegetablesfinishActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.finish = finder.findRequiredViewAsType(source, R.id.finish, "field 'finish'", Button.class);
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.share_text = finder.findRequiredViewAsType(source, R.id.share_text, "field 'share_text'", TextView.class);
    target.pay_money = finder.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.pay_type = finder.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views once unbound.
    target.finish = null;
    target.image_back = null;
    target.share_text = null;
    target.pay_money = null;
    target.pay_type = null;

    this.target = null;
  }
}
