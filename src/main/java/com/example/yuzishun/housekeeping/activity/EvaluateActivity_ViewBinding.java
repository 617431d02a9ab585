/*
 * Connects EvaluateActivity's four view fields to the layout when initView calls ButterKnife.bind,
 * and nulls them again in unbind. unbind may run only once per binding, since it clears target and
 * throws on a repeat.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

// Generated code from Butter Knife. Do not modify!
public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  public EvaluateActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // The EditText read on submit. If the layout lacks evaluate_edit, or that view is not an
    // EditText, binding fails with an exception naming this field.
    target.evaluate_edit = finder.findRequiredViewAsType(source, R.id.evaluate_edit, "field 'evaluate_edit'", EditText.class);
    target.button_submit = finder.findRequiredViewAsType(source, R.id.button_submit, "field 'button_submit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.evaluate_edit = null;
    target.button_submit = null;

    this.target = null;
  }
}
