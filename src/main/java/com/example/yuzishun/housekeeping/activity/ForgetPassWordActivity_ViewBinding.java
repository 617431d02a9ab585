/*
 * Fills the five annotated view fields of a ForgetPassWordActivity from the given source, and
 * clears them again on unbind. Each lookup goes through the Finder, which throws, quoting the
 * field's description, if the id is absent or the view has another type.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.utils.ClearEditText;

public class ForgetPassWordActivity_ViewBinding<T extends ForgetPassWordActivity> implements Unbinder {
  protected T target;

  public ForgetPassWordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These direct assignments need the activity's fields to be non-private.
    target.resign_phone = finder.findRequiredViewAsType(source, R.id.resign_phone, "field 'resign_phone'", ClearEditText.class);
    target.Hou_Code = finder.findRequiredViewAsType(source, R.id.Hou_Code, "field 'Hou_Code'", Button.class);
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.resign_code = finder.findRequiredViewAsType(source, R.id.resign_code, "field 'resign_code'", ClearEditText.class);
    target.Reseat_password = finder.findRequiredViewAsType(source, R.id.Reseat_password, "field 'Reseat_password'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind nulls the fields and the target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resign_phone = null;
    target.Hou_Code = null;
    target.image_back = null;
    target.resign_code = null;
    target.Reseat_password = null;

    this.target = null;
  }
}
