/*
 * Lets ButterKnife bind VegetablesActivity by creating a VegetablesActivity_ViewBinding for the
 * given target, finder and source.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VegetablesActivity_ViewBinder implements ViewBinder<VegetablesActivity> {
  @Override
  public Unbinder bind(Finder finder, VegetablesActivity target, Object source) {
    return new VegetablesActivity_ViewBinding<>(target, finder, source);
  }
}
