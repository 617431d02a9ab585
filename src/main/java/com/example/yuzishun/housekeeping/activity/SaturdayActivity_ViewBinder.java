/*
 * Creates SaturdayActivity_ViewBinding, which fills the activity's bound views during
 * construction, and returns it as the Unbinder.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SaturdayActivity_ViewBinder implements ViewBinder<SaturdayActivity> {
  @Override
  public Unbinder bind(Finder finder, SaturdayActivity target, Object source) {
    return new SaturdayActivity_ViewBinding<>(target, finder, source);
  }
}
