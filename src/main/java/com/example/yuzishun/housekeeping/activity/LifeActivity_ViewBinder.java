/*
 * Butter Knife entry for LifeActivity; bind returns a new LifeActivity_ViewBinding, which looks up
 * the WebView, the two rows and the title views.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class LifeActivity_ViewBinder implements ViewBinder<LifeActivity> {
  @Override
  public Unbinder bind(Finder finder, LifeActivity target, Object source) {
    return new LifeActivity_ViewBinding<>(target, finder, source);
  }
}
