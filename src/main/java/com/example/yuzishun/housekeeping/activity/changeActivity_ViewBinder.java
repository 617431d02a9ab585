/*
 * Lets ButterKnife bind a changeActivity by creating a changeActivity_ViewBinding, which fills its
 * view fields and returns the Unbinder that later clears them.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class changeActivity_ViewBinder implements ViewBinder<changeActivity> {
  @Override
  public Unbinder bind(Finder finder, changeActivity target, Object source) {
    return new changeActivity_ViewBinding<>(target, finder, source);
  }
}
