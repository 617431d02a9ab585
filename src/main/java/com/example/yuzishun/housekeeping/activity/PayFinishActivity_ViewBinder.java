/*
 * For PayFinishActivity, bind creates and returns a PayFinishActivity_ViewBinding built from the
 * finder, activity and source.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PayFinishActivity_ViewBinder implements ViewBinder<PayFinishActivity> {
  @Override
  public Unbinder bind(Finder finder, PayFinishActivity target, Object source) {
    return new PayFinishActivity_ViewBinding<>(target, finder, source);
  }
}
