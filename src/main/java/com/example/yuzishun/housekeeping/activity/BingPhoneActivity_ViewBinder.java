/*
 * Entry point Butter Knife uses for BingPhoneActivity: bind builds a
 * BingPhoneActivity_ViewBinding, which does every lookup in its constructor.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BingPhoneActivity_ViewBinder implements ViewBinder<BingPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, BingPhoneActivity target, Object source) {
    return new BingPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
