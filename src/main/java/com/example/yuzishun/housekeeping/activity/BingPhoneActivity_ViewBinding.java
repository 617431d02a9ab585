/*
 * Fills BingPhoneActivity's @BindView fields from a source view and clears them again. The
 * constructor runs one required lookup per field through Finder, matching each id to the field's
 * declared type. unbind sets all ten of those fields back to null and drops target.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.utils.ClearEditText;

public class BingPhoneActivity_ViewBinding<T extends BingPhoneActivity> implements Unbinder {
  /**
   * Kept until unbind so that the same activity's fields can be cleared later.
   */
  protected T target;

  public BingPhoneActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.resign_phone = finder.findRequiredViewAsType(source, R.id.resign_phone, "field 'resign_phone'", ClearEditText.class);
    target.Hou_Code = finder.findRequiredViewAsType(source, R.id.Hou_Code, "field 'Hou_Code'", Button.class);
    target.resign_code = finder.findRequiredViewAsType(source, R.id.resign_code, "field 'resign_code'", ClearEditText.class);
    target.button_resign = finder.findRequiredViewAsType(source, R.id.button_resign, "field 'button_resign'", Button.class);
    target.Layout_bingtrue = finder.findRequiredViewAsType(source, R.id.Layout_bingtrue, "field 'Layout_bingtrue'", LinearLayout.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.Layout_bingfalse = finder.findRequiredViewAsType(source, R.id.Layout_bingfalse, "field 'Layout_bingfalse'", LinearLayout.class);
    target.change = finder.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
    target.button_next = finder.findRequiredViewAsType(source, R.id.button_next, "field 'button_next'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once: target is nulled at the end, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.resign_phone = null;
    target.Hou_Code = null;
    target.resign_code = null;
    target.button_resign = null;
    target.Layout_bingtrue = null;
    target.phone = null;
    target.Layout_bingfalse = null;
    target.change = null;
    target.button_next = null;

    this.target = null;
  }
}
