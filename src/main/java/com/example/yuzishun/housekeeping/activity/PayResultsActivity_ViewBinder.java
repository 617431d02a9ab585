/*
 * Binding entry for PayResultsActivity: bind passes the finder, activity and source to a new
 * PayResultsActivity_ViewBinding and returns it as the Unbinder.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PayResultsActivity_ViewBinder implements ViewBinder<PayResultsActivity> {
  @Override
  public Unbinder bind(Finder finder, PayResultsActivity target, Object source) {
    return new PayResultsActivity_ViewBinding<>(target, finder, source);
  }
}
