/*
 * Butter Knife's entry point for SweepPayActivity: bind wraps the target, finder and source in a
 * SweepPayActivity_ViewBinding, whose constructor assigns every view at once.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SweepPayActivity_ViewBinder implements ViewBinder<SweepPayActivity> {
  @Override
  public Unbinder bind(Finder finder, SweepPayActivity target, Object source) {
    return new SweepPayActivity_ViewBinding<>(target, finder, source);
  }
}
