/*
 * Binding entry for ForgetPassWordActivity: bind hands all view lookups to a new
 * ForgetPassWordActivity_ViewBinding and returns that object.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ForgetPassWordActivity_ViewBinder implements ViewBinder<ForgetPassWordActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPassWordActivity target, Object source) {
    return new ForgetPassWordActivity_ViewBinding<>(target, finder, source);
  }
}
