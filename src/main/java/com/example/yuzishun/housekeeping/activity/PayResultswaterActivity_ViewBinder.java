/*
 * Makes the ViewBinding for PayResultswaterActivity. That binding fills the activity's view fields
 * as it is built, and the returned Unbinder clears them.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PayResultswaterActivity_ViewBinder implements ViewBinder<PayResultswaterActivity> {
  @Override
  public Unbinder bind(Finder finder, PayResultswaterActivity target, Object source) {
    return new PayResultswaterActivity_ViewBinding<>(target, finder, source);
  }
}
