/*
 * Connects HouseServiceActivity to Butter Knife: bind passes finder, activity and source straight
 * to a new HouseServiceActivity_ViewBinding and returns it.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HouseServiceActivity_ViewBinder implements ViewBinder<HouseServiceActivity> {
  @Override
  public Unbinder bind(Finder finder, HouseServiceActivity target, Object source) {
    return new HouseServiceActivity_ViewBinding<>(target, finder, source);
  }
}
