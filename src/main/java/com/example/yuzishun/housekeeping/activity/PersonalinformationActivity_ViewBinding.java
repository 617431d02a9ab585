/*
 * Binds eleven views of the personal-information screen onto fields of PersonalinformationActivity
 * and clears them on unbind. The constructor does every lookup at once, so each id must be present
 * in source with the declared type. unbind nulls each field and then the target, and throws if it
 * is called again.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

public class PersonalinformationActivity_ViewBinding<T extends PersonalinformationActivity> implements Unbinder {
  protected T target;

  public PersonalinformationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The back control is a LinearLayout, not an image view, so image_back in the layout must be a
    // LinearLayout or the type check throws.
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // Field and id differ in case: the field icon_layout reads the view whose id is Icon_layout,
    // so renaming either side means updating the other.
    target.icon_layout = finder.findRequiredViewAsType(source, R.id.Icon_layout, "field 'icon_layout'", RelativeLayout.class);
    target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", RelativeLayout.class);
    target.Sex_text = finder.findRequiredViewAsType(source, R.id.Sex_text, "field 'Sex_text'", TextView.class);
    target.icon_tx = finder.findRequiredViewAsType(source, R.id.icon_tx, "field 'icon_tx'", ImageView.class);
    target.name_text = finder.findRequiredViewAsType(source, R.id.name_text, "field 'name_text'", TextView.class);
    target.text_pa = finder.findRequiredViewAsType(source, R.id.text_pa, "field 'text_pa'", TextView.class);
    // password is a RelativeLayout row, not a text view that holds a value.
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", RelativeLayout.class);
    target.phone_text = finder.findRequiredViewAsType(source, R.id.phone_text, "field 'phone_text'", TextView.class);
    target.layout_name = finder.findRequiredViewAsType(source, R.id.layout_name, "field 'layout_name'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.icon_layout = null;
    target.sex_layout = null;
    target.Sex_text = null;
    target.icon_tx = null;
    target.name_text = null;
    target.text_pa = null;
    target.password = null;
    target.phone_text = null;
    target.layout_name = null;

    this.target = null;
  }
}
