package com.example.yuzishun.housekeeping.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class EnvelopesYesFragment_ViewBinder implements ViewBinder<EnvelopesYesFragment> {
  @Override
  public Unbinder bind(Finder finder, EnvelopesYesFragment target, Object source) {
    return new EnvelopesYesFragment_ViewBinding<>(target, finder, source);
  }
}
