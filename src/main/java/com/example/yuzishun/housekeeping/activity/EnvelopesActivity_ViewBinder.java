/*
 * Butter Knife's entry for EnvelopesActivity: bind returns a new EnvelopesActivity_ViewBinding,
 * built from the given finder, target and source, which does the lookups.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class EnvelopesActivity_ViewBinder implements ViewBinder<EnvelopesActivity> {
  @Override
  public Unbinder bind(Finder finder, EnvelopesActivity target, Object source) {
    return new EnvelopesActivity_ViewBinding<>(target, finder, source);
  }
}
