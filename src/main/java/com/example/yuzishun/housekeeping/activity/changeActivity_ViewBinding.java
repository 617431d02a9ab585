/*
 * Looks up each view of a changeActivity by id and stores it in the matching field, then clears
 * those fields on unbind. The constructor does every lookup at once through the Finder, so all
 * view fields can be used as soon as it returns. Keeping target lets unbind clear the same
 * activity it filled. unbind may run only once: after the first call target is null and a second
 * call throws.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.utils.ClearEditText;

public class changeActivity_ViewBinding<T extends changeActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null so that a repeated unbind is caught.
   */
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is missing from source or names a view of another
   * type, and the quoted field name goes into the message of that failure.
   */
  public changeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Covers all 18 @BindView fields of changeActivity. A field added there needs a matching line
    // here and in unbind, or it stays null.
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.change_password = finder.findRequiredViewAsType(source, R.id.change_password, "field 'change_password'", ClearEditText.class);
    target.button_next = finder.findRequiredViewAsType(source, R.id.button_next, "field 'button_next'", Button.class);
    target.layout_one = finder.findRequiredViewAsType(source, R.id.layout_one, "field 'layout_one'", LinearLayout.class);
    target.layout_two = finder.findRequiredViewAsType(source, R.id.layout_two, "field 'layout_two'", LinearLayout.class);
    target.new_password_one = finder.findRequiredViewAsType(source, R.id.new_password_one, "field 'new_password_one'", ClearEditText.class);
    target.new_password_two = finder.findRequiredViewAsType(source, R.id.new_password_two, "field 'new_password_two'", ClearEditText.class);
    target.button_sure = finder.findRequiredViewAsType(source, R.id.button_sure, "field 'button_sure'", Button.class);
    target.change_password_yuan = finder.findRequiredViewAsType(source, R.id.change_password_yuan, "field 'change_password_yuan'", ClearEditText.class);
    target.cbDisplayPassword = finder.findRequiredViewAsType(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'", CheckBox.class);
    target.cbDisplayPassword_one = finder.findRequiredViewAsType(source, R.id.cbDisplayPassword_one, "field 'cbDisplayPassword_one'", CheckBox.class);
    target.cbDisplayPassword_two = finder.findRequiredViewAsType(source, R.id.cbDisplayPassword_two, "field 'cbDisplayPassword_two'", CheckBox.class);
    target.change_password_set = finder.findRequiredViewAsType(source, R.id.change_password_set, "field 'change_password_set'", CheckBox.class);
    target.layout_three = finder.findRequiredViewAsType(source, R.id.layout_three, "field 'layout_three'", LinearLayout.class);
    target.change_password_zhen = finder.findRequiredViewAsType(source, R.id.change_password_zhen, "field 'change_password_zhen'", ClearEditText.class);
    target.change_password_set_zhen = finder.findRequiredViewAsType(source, R.id.change_password_set_zhen, "field 'change_password_set_zhen'", CheckBox.class);
    target.button_next_zhen = finder.findRequiredViewAsType(source, R.id.button_next_zhen, "field 'button_next_zhen'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.change_password = null;
    target.button_next = null;
    target.layout_one = null;
    target.layout_two = null;
    target.new_password_one = null;
    target.new_password_two = null;
    target.button_sure = null;
    target.change_password_yuan = null;
    target.cbDisplayPassword = null;
    target.cbDisplayPassword_one = null;
    target.cbDisplayPassword_two = null;
    target.change_password_set = null;
    target.layout_three = null;
    target.change_password_zhen = null;
    target.change_password_set_zhen = null;
    target.button_next_zhen = null;

    // Cleared last, so the check above catches any later call.
    this.target = null;
  }
}
