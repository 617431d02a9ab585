/*
 * Finds SetPassWordActivity's five views in source while it is constructed and assigns them
 * straight to the activity's fields, so those fields must stay non-private. unbind nulls the
 * fields and then target, which makes a repeated unbind throw.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.utils.ClearEditText;

// Generated code from Butter Knife. Do not modify!
public class SetPassWordActivity_ViewBinding<T extends SetPassWordActivity> implements Unbinder {
  protected T target;

  public SetPassWordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Other screens look up image_back as a LinearLayout, but here it is an ImageView. The layout
    // and the activity field must both use ImageView, or the lookup fails and the error names this
    // field.
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.set = finder.findRequiredViewAsType(source, R.id.set, "field 'set'", TextView.class);
    target.SetPassword = finder.findRequiredViewAsType(source, R.id.SetPassword, "field 'SetPassword'", ClearEditText.class);
    target.Next_one = finder.findRequiredViewAsType(source, R.id.Next_one, "field 'Next_one'", Button.class);
    target.cbDisplayPassword = finder.findRequiredViewAsType(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.set = null;
    target.SetPassword = null;
    target.Next_one = null;
    target.cbDisplayPassword = null;

    this.target = null;
  }
}
