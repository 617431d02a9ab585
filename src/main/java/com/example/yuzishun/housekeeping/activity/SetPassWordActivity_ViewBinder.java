/*
 * Creates SetPassWordActivity_ViewBinding for the given activity and source. The views are bound
 * when that object is constructed.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SetPassWordActivity_ViewBinder implements ViewBinder<SetPassWordActivity> {
  @Override
  public Unbinder bind(Finder finder, SetPassWordActivity target, Object source) {
    return new SetPassWordActivity_ViewBinding<>(target, finder, source);
  }
}
