/*
 * Hands the binding of OrderDeiltsActivity to a new OrderDeiltsActivity_ViewBinding built from the
 * finder, activity and source, and returns it as the Unbinder.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrderDeiltsActivity_ViewBinder implements ViewBinder<OrderDeiltsActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDeiltsActivity target, Object source) {
    return new OrderDeiltsActivity_ViewBinding<>(target, finder, source);
  }
}
