/*
 * Binds and clears the view fields of an OrderMessageActivity. The constructor looks up each of
 * the fourteen views by id in source and stores it in the matching field of the target. unbind
 * sets all of those fields to null and drops the target. Each lookup is required and typed, and
 * the field description it receives is used in the error when the view is absent or of another
 * type.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

public class OrderMessageActivity_ViewBinding<T extends OrderMessageActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  public OrderMessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name only labels the error raised if the id is missing from source.
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.button_call = finder.findRequiredViewAsType(source, R.id.button_call, "field 'button_call'", LinearLayout.class);
    target.text_state = finder.findRequiredViewAsType(source, R.id.text_state, "field 'text_state'", TextView.class);
    target.layout_yanshou = finder.findRequiredViewAsType(source, R.id.layout_yanshou, "field 'layout_yanshou'", LinearLayout.class);
    target.button_shou = finder.findRequiredViewAsType(source, R.id.button_shou, "field 'button_shou'", Button.class);
    target.service_name = finder.findRequiredViewAsType(source, R.id.service_name, "field 'service_name'", TextView.class);
    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.userPhone = finder.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.text_tel = finder.findRequiredViewAsType(source, R.id.text_tel, "field 'text_tel'", TextView.class);
    target.Order_sn = finder.findRequiredViewAsType(source, R.id.Order_sn, "field 'Order_sn'", TextView.class);
    target.Text_money = finder.findRequiredViewAsType(source, R.id.Text_money, "field 'Text_money'", TextView.class);
    target.service_time = finder.findRequiredViewAsType(source, R.id.service_time, "field 'service_time'", TextView.class);
    target.back_image = finder.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.button_call = null;
    target.text_state = null;
    target.layout_yanshou = null;
    target.button_shou = null;
    target.service_name = null;
    target.username = null;
    target.userPhone = null;
    target.text_tel = null;
    target.Order_sn = null;
    target.Text_money = null;
    target.service_time = null;
    target.back_image = null;

    // Dropping the reference keeps this binder from holding the activity, and it makes the check
    // above fire on any later call.
    this.target = null;
  }
}
