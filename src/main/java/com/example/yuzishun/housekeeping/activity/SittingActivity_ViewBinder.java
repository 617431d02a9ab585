/*
 * Creates SittingActivity_ViewBinding, which binds the settings screen's views during
 * construction, and returns it as the Unbinder.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SittingActivity_ViewBinder implements ViewBinder<SittingActivity> {
  @Override
  public Unbinder bind(Finder finder, SittingActivity target, Object source) {
    return new SittingActivity_ViewBinding<>(target, finder, source);
  }
}
