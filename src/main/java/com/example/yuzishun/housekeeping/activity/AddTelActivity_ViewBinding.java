/*
 * Connects each view field of an AddTelActivity to the view with the matching id, and disconnects
 * them again. The constructor looks up all eleven views through the given Finder and source.
 * unbind nulls the same fields and then drops the target, so a second unbind throws.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.utils.ClearEditText;
import com.suke.widget.SwitchButton;

public class AddTelActivity_ViewBinding<T extends AddTelActivity> implements Unbinder {
  protected T target;

  public AddTelActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required; the string names the field in the error raised if the view is
    // missing or has another type.
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.sure = finder.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
    target.Edit_name = finder.findRequiredViewAsType(source, R.id.Edit_name, "field 'Edit_name'", ClearEditText.class);
    target.Edit_phone = finder.findRequiredViewAsType(source, R.id.Edit_phone, "field 'Edit_phone'", ClearEditText.class);
    target.Edit_qu = finder.findRequiredViewAsType(source, R.id.Edit_qu, "field 'Edit_qu'", TextView.class);
    target.Edit_ju = finder.findRequiredViewAsType(source, R.id.Edit_ju, "field 'Edit_ju'", ClearEditText.class);
    target.Choogse_tel = finder.findRequiredViewAsType(source, R.id.Choogse_tel, "field 'Choogse_tel'", RelativeLayout.class);
    target.toogl_button = finder.findRequiredViewAsType(source, R.id.toogl_button, "field 'toogl_button'", SwitchButton.class);
    target.layou_mo = finder.findRequiredViewAsType(source, R.id.layou_mo, "field 'layou_mo'", RelativeLayout.class);
    target.delete = finder.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.sure = null;
    target.Edit_name = null;
    target.Edit_phone = null;
    target.Edit_qu = null;
    target.Edit_ju = null;
    target.Choogse_tel = null;
    target.toogl_button = null;
    target.layou_mo = null;
    target.delete = null;

    // Clearing target last makes any further unbind fail at the check above.
    this.target = null;
  }
}
