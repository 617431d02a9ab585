/*
 * Fills each bound view field of an OrderDeiltsActivity by finding its view id in source and
 * casting the view to the field's type, and nulls those fields again in unbind. The constructor
 * runs first, and unbind may run only once, because it clears target and a second call throws
 * IllegalStateException.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

public class OrderDeiltsActivity_ViewBinding<T extends OrderDeiltsActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup carries the field's name, so a view missing from the layout or of another type is
   * reported against that field.
   */
  public OrderDeiltsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.Envelopes_layout = finder.findRequiredViewAsType(source, R.id.Envelopes_layout, "field 'Envelopes_layout'", RelativeLayout.class);
    target.layout_choosetel = finder.findRequiredViewAsType(source, R.id.layout_choosetel, "field 'layout_choosetel'", LinearLayout.class);
    target.SubmitOrder = finder.findRequiredViewAsType(source, R.id.SubmitOrder, "field 'SubmitOrder'", LinearLayout.class);
    target.tel_text = finder.findRequiredViewAsType(source, R.id.tel_text, "field 'tel_text'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.name_text = finder.findRequiredViewAsType(source, R.id.name_text, "field 'name_text'", TextView.class);
    target.layout_telxuan = finder.findRequiredViewAsType(source, R.id.layout_telxuan, "field 'layout_telxuan'", LinearLayout.class);
    // layout_telset is looked up as a RelativeLayout while layout_telxuan is a LinearLayout; each
    // cast must match the field's declared type.
    target.layout_telset = finder.findRequiredViewAsType(source, R.id.layout_telset, "field 'layout_telset'", RelativeLayout.class);
    // The field moneyt is bound to the view id money; because the names differ, the text passed
    // for error reporting uses the field name moneyt.
    target.moneyt = finder.findRequiredViewAsType(source, R.id.money, "field 'moneyt'", TextView.class);
    target.money_zong = finder.findRequiredViewAsType(source, R.id.money_zong, "field 'money_zong'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.Envelopes_layout = null;
    target.layout_choosetel = null;
    target.SubmitOrder = null;
    target.tel_text = null;
    target.phone = null;
    target.name_text = null;
    target.layout_telxuan = null;
    target.layout_telset = null;
    target.moneyt = null;
    target.money_zong = null;

    // Clearing target is what makes a second unbind fail at the check above.
    this.target = null;
  }
}
