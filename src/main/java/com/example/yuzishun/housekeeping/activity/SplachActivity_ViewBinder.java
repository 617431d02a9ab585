/*
 * Binder that Butter Knife calls with a Finder for SplachActivity: bind creates a
 * SplachActivity_ViewBinding, which binds the views at once and is returned as the Unbinder.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SplachActivity_ViewBinder implements ViewBinder<SplachActivity> {
  @Override
  public Unbinder bind(Finder finder, SplachActivity target, Object source) {
    return new SplachActivity_ViewBinding<>(target, finder, source);
  }
}
