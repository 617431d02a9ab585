/*
 * Binds PayModeActivity's three payment rows and their check boxes, the title bar and the amount
 * text, with the confirm button bound as sure. Every field is set in the constructor and nulled in
 * unbind. unbind clears target, so calling it again throws.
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

// Generated code from Butter Knife. Do not modify!
public class PayModeActivity_ViewBinding<T extends PayModeActivity> implements Unbinder {
  protected T target;

  public PayModeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // layout_zhifu and layout_weixin read the ids zhifu_layout and weixin_layout, whose words come
    // in the other order from the field names. Keep both sides in step when renaming.
    target.layout_zhifu = finder.findRequiredViewAsType(source, R.id.zhifu_layout, "field 'layout_zhifu'", RelativeLayout.class);
    target.layout_weixin = finder.findRequiredViewAsType(source, R.id.weixin_layout, "field 'layout_weixin'", RelativeLayout.class);
    target.weixin_check = finder.findRequiredViewAsType(source, R.id.weixin_check, "field 'weixin_check'", CheckBox.class);
    target.zhifu_check = finder.findRequiredViewAsType(source, R.id.zhifu_check, "field 'zhifu_check'", CheckBox.class);
    target.sodexo_check = finder.findRequiredViewAsType(source, R.id.sodexo_check, "field 'sodexo_check'", CheckBox.class);
    target.sodexo_layout = finder.findRequiredViewAsType(source, R.id.sodexo_layout, "field 'sodexo_layout'", RelativeLayout.class);
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // Here the button's field and id are both named sure, whereas PayActivity binds its button as
    // surepay.
    target.sure = finder.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_zhifu = null;
    target.layout_weixin = null;
    target.weixin_check = null;
    target.zhifu_check = null;
    target.sodexo_check = null;
    target.sodexo_layout = null;
    target.image_back = null;
    target.money = null;
    target.title_text = null;
    target.sure = null;

    this.target = null;
  }
}
