/*
 * Connects the four view fields of PayResultsActivity to their layout views when constructed and
 * clears them on unbind. The target's layout must contain all four ids with the declared types,
 * and unbind may be called only once.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

public class PayResultsActivity_ViewBinding<T extends PayResultsActivity> implements Unbinder {
  protected T target;

  public PayResultsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type, so
    // binding fails at once instead of leaving a null field.
    target.finish = finder.findRequiredViewAsType(source, R.id.finish, "field 'finish'", Button.class);
    target.share_text = finder.findRequiredViewAsType(source, R.id.share_text, "field 'share_text'", TextView.class);
    target.pay_ = finder.findRequiredViewAsType(source, R.id.pay_, "field 'pay_'", TextView.class);
    target.mone = finder.findRequiredViewAsType(source, R.id.mone, "field 'mone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finish = null;
    target.share_text = null;
    target.pay_ = null;
    target.mone = null;

    this.target = null;
  }
}
