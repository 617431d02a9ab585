package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SongVegetablesActivity_ViewBinder implements ViewBinder<SongVegetablesActivity> {
  @Override
  public Unbinder bind(Finder finder, SongVegetablesActivity target, Object source) {
    return new SongVegetablesActivity_ViewBinding<>(target, finder, source);
  }
}
