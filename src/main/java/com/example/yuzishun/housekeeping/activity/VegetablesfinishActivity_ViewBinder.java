/*
 * Lets the binder bind a VegetablesfinishActivity by building a new
 * VegetablesfinishActivity_ViewBinding, which fills its view fields and serves as the returned
 * Unbinder.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VegetablesfinishActivity_ViewBinder implements ViewBinder<VegetablesfinishActivity> {
  @Override
  public Unbinder bind(Finder finder, VegetablesfinishActivity target, Object source) {
    return new VegetablesfinishActivity_ViewBinding<>(target, finder, source);
  }
}
