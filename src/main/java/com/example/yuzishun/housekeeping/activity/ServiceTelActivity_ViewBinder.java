/*
 * Creates ServiceTelActivity_ViewBinding for the given activity and source. The views are bound
 * when that object is constructed.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ServiceTelActivity_ViewBinder implements ViewBinder<ServiceTelActivity> {
  @Override
  public Unbinder bind(Finder finder, ServiceTelActivity target, Object source) {
    return new ServiceTelActivity_ViewBinding<>(target, finder, source);
  }
}
