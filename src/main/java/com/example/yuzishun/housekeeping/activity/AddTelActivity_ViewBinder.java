/*
 * Lets Butter Knife bind AddTelActivity: bind wraps the finder, activity and view source in a new
 * AddTelActivity_ViewBinding and returns it.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AddTelActivity_ViewBinder implements ViewBinder<AddTelActivity> {
  @Override
  public Unbinder bind(Finder finder, AddTelActivity target, Object source) {
    return new AddTelActivity_ViewBinding<>(target, finder, source);
  }
}
