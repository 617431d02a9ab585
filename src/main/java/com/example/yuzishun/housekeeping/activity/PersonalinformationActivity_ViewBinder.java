/*
 * Gives ButterKnife a factory for PersonalinformationActivity: bind creates the binding, which
 * looks up the views at once, and returns it as the Unbinder used to clear them later.
 */
package com.example.yuzishun.housekeeping.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalinformationActivity_ViewBinder implements ViewBinder<PersonalinformationActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalinformationActivity target, Object source) {
    return new PersonalinformationActivity_ViewBinding<>(target, finder, source);
  }
}
