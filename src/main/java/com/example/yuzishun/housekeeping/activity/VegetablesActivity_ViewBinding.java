/*
 * Wires the views of a payment screen into the fields of a VegetablesActivity, and later releases
 * them. The constructor looks up fifteen views by id in the given source and casts each one to its
 * declared type. unbind sets those same fields to null and then drops its own reference. The two
 * must run in that order, and unbind only once.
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

public class VegetablesActivity_ViewBinding<T extends VegetablesActivity> implements Unbinder {
  /**
   * Held from construction until unbind, and null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each lookup is required. If an id is missing from the source, or the view has another type,
   * the finder throws, naming the field through the given description string, and the fields after
   * it stay unassigned.
   */
  public VegetablesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.zhifu_layout = finder.findRequiredViewAsType(source, R.id.zhifu_layout, "field 'zhifu_layout'", RelativeLayout.class);
    target.zhifu_check = finder.findRequiredViewAsType(source, R.id.zhifu_check, "field 'zhifu_check'", CheckBox.class);
    target.wechat_layout = finder.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechat_layout'", RelativeLayout.class);
    target.weixin_check = finder.findRequiredViewAsType(source, R.id.weixin_check, "field 'weixin_check'", CheckBox.class);
    target.money_edit = finder.findRequiredViewAsType(source, R.id.money_edit, "field 'money_edit'", ClearEditText.class);
    target.Button_GoPay = finder.findRequiredViewAsType(source, R.id.Button_GoPay, "field 'Button_GoPay'", Button.class);
    target.sodexo_layout = finder.findRequiredViewAsType(source, R.id.sodexo_layout, "field 'sodexo_layout'", RelativeLayout.class);
    target.sodexo_check = finder.findRequiredViewAsType(source, R.id.sodexo_check, "field 'sodexo_check'", CheckBox.class);
    target.shifu_money = finder.findRequiredViewAsType(source, R.id.shifu_money, "field 'shifu_money'", TextView.class);
    target.shifu_text = finder.findRequiredViewAsType(source, R.id.shifu_text, "field 'shifu_text'", TextView.class);
    target.dialog = finder.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", RelativeLayout.class);
    target.visit_text = finder.findRequiredViewAsType(source, R.id.visit_text, "field 'visit_text'", TextView.class);
    target.zhekou = finder.findRequiredViewAsType(source, R.id.zhekou, "field 'zhekou'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.zhifu_layout = null;
    target.zhifu_check = null;
    target.wechat_layout = null;
    target.weixin_check = null;
    target.money_edit = null;
    target.Button_GoPay = null;
    target.sodexo_layout = null;
    target.sodexo_check = null;
    target.shifu_money = null;
    target.shifu_text = null;
    target.dialog = null;
    target.visit_text = null;
    target.zhekou = null;

    // Clearing the reference last lets the null check above catch repeated calls.
    this.target = null;
  }
}
