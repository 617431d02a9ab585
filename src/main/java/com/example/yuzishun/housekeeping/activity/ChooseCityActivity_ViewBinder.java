/*
 * Reached through ButterKnife.bind in ChooseCityActivity.initView; bind creates the
 * ChooseCityActivity_ViewBinding that fills the four fields, and returns it.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChooseCityActivity_ViewBinder implements ViewBinder<ChooseCityActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseCityActivity target, Object source) {
    return new ChooseCityActivity_ViewBinding<>(target, finder, source);
  }
}
