/*
 * Binder that Butter Knife calls with a Finder for EnvelopesNoFragment: bind creates an
 * EnvelopesNoFragment_ViewBinding, which binds at once and is returned as the Unbinder.
 */
package com.example.yuzishun.housekeeping.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class EnvelopesNoFragment_ViewBinder implements ViewBinder<EnvelopesNoFragment> {
  @Override
  public Unbinder bind(Finder finder, EnvelopesNoFragment target, Object source) {
    return new EnvelopesNoFragment_ViewBinding<>(target, finder, source);
  }
}
