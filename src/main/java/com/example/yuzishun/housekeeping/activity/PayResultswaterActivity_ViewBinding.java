/*
 * Looks up PayResultswaterActivity's five views in source as soon as it is constructed, writes
 * them straight into the activity's fields, and nulls them again in unbind. The assignments are
 * direct, so these fields must stay non-private in the activity, keeping these names and types the
 * lookups can be assigned to.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

// Generated code from Butter Knife. Do not modify!
public class PayResultswaterActivity_ViewBinding<T extends PayResultswaterActivity> implements Unbinder {
  protected T target;

  public PayResultswaterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the layout has no view with
    // that id or the view has another type.
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.pay_type = finder.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
    target.pay_money = finder.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.finish = finder.findRequiredViewAsType(source, R.id.finish, "field 'finish'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.pay_type = null;
    target.pay_money = null;
    target.finish = null;

    this.target = null;
  }
}
