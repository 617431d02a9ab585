/*
 * Binder that Butter Knife calls with a Finder for MoneyFragment: bind creates a
 * MoneyFragment_ViewBinding, which binds at once and is returned as the Unbinder.
 */
package com.example.yuzishun.housekeeping.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MoneyFragment_ViewBinder implements ViewBinder<MoneyFragment> {
  @Override
  public Unbinder bind(Finder finder, MoneyFragment target, Object source) {
    return new MoneyFragment_ViewBinding<>(target, finder, source);
  }
}
