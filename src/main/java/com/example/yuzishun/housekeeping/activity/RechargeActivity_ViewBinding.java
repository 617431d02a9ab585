/*
 * Looks up RechargeActivity's ten views in source when constructed and writes them into the
 * activity's fields. unbind nulls all ten fields, then its own target. The fields are assigned
 * directly, so in RechargeActivity they must stay non-private, with these names and types the
 * lookups can be assigned to.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.utils.ClearEditText;

// Generated code from Butter Knife. Do not modify!
public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  public RechargeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // There are three CheckBox fields, one per payment choice, followed by the pay button and
    // three RelativeLayout rows. If a layout puts another view type under one of these ids, the
    // lookup fails and the error names the quoted field.
    target.zhifu_check = finder.findRequiredViewAsType(source, R.id.zhifu_check, "field 'zhifu_check'", CheckBox.class);
    target.weixin_check = finder.findRequiredViewAsType(source, R.id.weixin_check, "field 'weixin_check'", CheckBox.class);
    target.sodexo_check = finder.findRequiredViewAsType(source, R.id.sodexo_check, "field 'sodexo_check'", CheckBox.class);
    target.Button_GoPay = finder.findRequiredViewAsType(source, R.id.Button_GoPay, "field 'Button_GoPay'", Button.class);
    target.wechat_layout = finder.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechat_layout'", RelativeLayout.class);
    target.zhifu_layout = finder.findRequiredViewAsType(source, R.id.zhifu_layout, "field 'zhifu_layout'", RelativeLayout.class);
    target.sodexo_layout = finder.findRequiredViewAsType(source, R.id.sodexo_layout, "field 'sodexo_layout'", RelativeLayout.class);
    // The cast is to the app's ClearEditText, so the layout must use that class at money_edit; a
    // plain EditText there fails the lookup.
    target.money_edit = finder.findRequiredViewAsType(source, R.id.money_edit, "field 'money_edit'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of the first unbind, a second call always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.zhifu_check = null;
    target.weixin_check = null;
    target.sodexo_check = null;
    target.Button_GoPay = null;
    target.wechat_layout = null;
    target.zhifu_layout = null;
    target.sodexo_layout = null;
    target.money_edit = null;

    this.target = null;
  }
}
