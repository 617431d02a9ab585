/*
 * Builds an EmptActivity_ViewBinding for ButterKnife; its constructor fills EmptActivity's view
 * fields, and the returned Unbinder clears them.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptActivity_ViewBinder implements ViewBinder<EmptActivity> {
  @Override
  public Unbinder bind(Finder finder, EmptActivity target, Object source) {
    return new EmptActivity_ViewBinding<>(target, finder, source);
  }
}
