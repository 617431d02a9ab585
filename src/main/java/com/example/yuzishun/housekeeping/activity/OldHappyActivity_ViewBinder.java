/*
 * Entry for binding OldHappyActivity: bind returns a new OldHappyActivity_ViewBinding, which sets
 * the back layout, title and WebView fields.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OldHappyActivity_ViewBinder implements ViewBinder<OldHappyActivity> {
  @Override
  public Unbinder bind(Finder finder, OldHappyActivity target, Object source) {
    return new OldHappyActivity_ViewBinding<>(target, finder, source);
  }
}
