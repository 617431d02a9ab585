/*
 * Fills and clears two view fields of a SplachActivity: an ImageView and a TextView are found
 * through the Finder in the constructor, and unbind nulls both and forgets the target.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

// Generated code from Butter Knife. Do not modify!
public class SplachActivity_ViewBinding<T extends SplachActivity> implements Unbinder {
  protected T target;

  public SplachActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field is mSplach_id but the view id is R.id.Splach_id, so renaming either one must keep
    // this pairing.
    target.mSplach_id = finder.findRequiredViewAsType(source, R.id.Splach_id, "field 'mSplach_id'", ImageView.class);
    target.text_time = finder.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSplach_id = null;
    target.text_time = null;

    this.target = null;
  }
}
