/*
 * Binder that Butter Knife calls with a Finder for UserXIeActivity: bind creates a
 * UserXIeActivity_ViewBinding, which binds the views at once and is returned as the Unbinder.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class UserXIeActivity_ViewBinder implements ViewBinder<UserXIeActivity> {
  @Override
  public Unbinder bind(Finder finder, UserXIeActivity target, Object source) {
    return new UserXIeActivity_ViewBinding<>(target, finder, source);
  }
}
