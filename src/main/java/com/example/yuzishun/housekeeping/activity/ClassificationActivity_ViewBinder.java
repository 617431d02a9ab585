/*
 * Entry point Butter Knife uses for ClassificationActivity: bind returns a
 * ClassificationActivity_ViewBinding, whose constructor performs every view lookup.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassificationActivity_ViewBinder implements ViewBinder<ClassificationActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassificationActivity target, Object source) {
    return new ClassificationActivity_ViewBinding<>(target, finder, source);
  }
}
