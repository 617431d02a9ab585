/*
 * Binds the five views that PayFinishActivity's fields name, finding each by id in source and
 * casting it to the field's type; findRequiredViewAsType fails, quoting the field's description,
 * when a view is missing. unbind nulls every field and the target.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

public class PayFinishActivity_ViewBinding<T extends PayFinishActivity> implements Unbinder {
  protected T target;

  public PayFinishActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.finish = finder.findRequiredViewAsType(source, R.id.finish, "field 'finish'", Button.class);
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.share_text = finder.findRequiredViewAsType(source, R.id.share_text, "field 'share_text'", TextView.class);
    target.pay_ = finder.findRequiredViewAsType(source, R.id.pay_, "field 'pay_'", TextView.class);
    target.mone = finder.findRequiredViewAsType(source, R.id.mone, "field 'mone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finish = null;
    target.image_back = null;
    target.share_text = null;
    target.pay_ = null;
    target.mone = null;

    this.target = null;
  }
}
