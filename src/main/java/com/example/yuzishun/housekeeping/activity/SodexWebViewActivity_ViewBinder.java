/*
 * Binder that Butter Knife calls with a Finder for SodexWebViewActivity: bind builds a
 * SodexWebViewActivity_ViewBinding, which fills the views at once and is returned so they can be
 * cleared later.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SodexWebViewActivity_ViewBinder implements ViewBinder<SodexWebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, SodexWebViewActivity target, Object source) {
    return new SodexWebViewActivity_ViewBinding<>(target, finder, source);
  }
}
