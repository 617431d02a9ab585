/*
 * ButterKnife binding for SittingActivity: the constructor looks up five views in source by id and
 * assigns them to the target's fields with the stated types. unbind() clears those fields and
 * drops the target.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

public class SittingActivity_ViewBinding<T extends SittingActivity> implements Unbinder {
  protected T target;

  public SittingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or holds a view of another type, so the
    // layout must contain all five.
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.layout_feedback = finder.findRequiredViewAsType(source, R.id.layout_feedback, "field 'layout_feedback'", RelativeLayout.class);
    target.button_Cancel_login = finder.findRequiredViewAsType(source, R.id.button_Cancel_login, "field 'button_Cancel_login'", Button.class);
    target.visitname = finder.findRequiredViewAsType(source, R.id.visitname, "field 'visitname'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.layout_feedback = null;
    target.button_Cancel_login = null;
    target.visitname = null;

    this.target = null;
  }
}
