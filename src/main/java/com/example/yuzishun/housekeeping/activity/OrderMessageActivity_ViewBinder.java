/*
 * Binding entry for OrderMessageActivity: bind only constructs an OrderMessageActivity_ViewBinding
 * with the given finder, target and source, and returns it.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrderMessageActivity_ViewBinder implements ViewBinder<OrderMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderMessageActivity target, Object source) {
    return new OrderMessageActivity_ViewBinding<>(target, finder, source);
  }
}
