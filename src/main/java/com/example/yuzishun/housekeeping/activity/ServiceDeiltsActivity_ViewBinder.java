/*
 * Creates ServiceDeiltsActivity_ViewBinding for the given activity and source. The views are bound
 * when that object is constructed.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ServiceDeiltsActivity_ViewBinder implements ViewBinder<ServiceDeiltsActivity> {
  @Override
  public Unbinder bind(Finder finder, ServiceDeiltsActivity target, Object source) {
    return new ServiceDeiltsActivity_ViewBinding<>(target, finder, source);
  }
}
