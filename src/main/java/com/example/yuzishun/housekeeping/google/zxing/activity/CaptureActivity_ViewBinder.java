/*
 * Butter Knife entry point that builds the view binding for a CaptureActivity; the returned
 * Unbinder later releases those views.
 */
package com.example.yuzishun.housekeeping.google.zxing.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CaptureActivity_ViewBinder implements ViewBinder<CaptureActivity> {
  @Override
  public Unbinder bind(Finder finder, CaptureActivity target, Object source) {
    // Binding happens inside the constructor, so all three views are assigned before this returns.
    return new CaptureActivity_ViewBinding<>(target, finder, source);
  }
}
