/*
 * Builds PerfectinformationActivity_ViewBinding, which binds the activity's @BindView fields on
 * construction, and hands it back as the Unbinder that clears them later.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PerfectinformationActivity_ViewBinder implements ViewBinder<PerfectinformationActivity> {
  @Override
  public Unbinder bind(Finder finder, PerfectinformationActivity target, Object source) {
    return new PerfectinformationActivity_ViewBinding<>(target, finder, source);
  }
}
