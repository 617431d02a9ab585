/*
 * Entry for PayModeActivity: bind returns a new PayModeActivity_ViewBinding, which resolves the
 * three payment rows, their check boxes and the sure button.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PayModeActivity_ViewBinder implements ViewBinder<PayModeActivity> {
  @Override
  public Unbinder bind(Finder finder, PayModeActivity target, Object source) {
    return new PayModeActivity_ViewBinding<>(target, finder, source);
  }
}
