/*
 * Fills LoginActivity's view fields from the layout and clears them again. The constructor assigns
 * each field by id from the given source through the Finder. unbind nulls the same fields and
 * drops the target, so unbinding works only once.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.utils.ClearEditText;

/**
 * Generic over T, so a subclass of LoginActivity binds through the same code.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType looks up each id in source and casts the view to the given class. The
   * quoted field name goes into the exception Butter Knife throws when a view is missing or of
   * another type.
   */
  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.button_login = finder.findRequiredViewAsType(source, R.id.button_login, "field 'button_login'", Button.class);
    target.WecChat_login = finder.findRequiredViewAsType(source, R.id.WecChat_login, "field 'WecChat_login'", ImageView.class);
    target.resign_phone = finder.findRequiredViewAsType(source, R.id.resign_phone, "field 'resign_phone'", ClearEditText.class);
    target.Hou_Code = finder.findRequiredViewAsType(source, R.id.Hou_Code, "field 'Hou_Code'", Button.class);
    target.resign_code = finder.findRequiredViewAsType(source, R.id.resign_code, "field 'resign_code'", ClearEditText.class);
    target.layout_reigsn = finder.findRequiredViewAsType(source, R.id.layout_reigsn, "field 'layout_reigsn'", LinearLayout.class);
    target.layout_login = finder.findRequiredViewAsType(source, R.id.layout_login, "field 'layout_login'", LinearLayout.class);
    target.login_password = finder.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", ClearEditText.class);
    target.login_phone = finder.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", ClearEditText.class);
    target.wang_id = finder.findRequiredViewAsType(source, R.id.wang_id, "field 'wang_id'", TextView.class);
    target.login_t = finder.findRequiredViewAsType(source, R.id.login_t, "field 'login_t'", TextView.class);
    target.resign_t = finder.findRequiredViewAsType(source, R.id.resign_t, "field 'resign_t'", TextView.class);
    target.check_tel = finder.findRequiredViewAsType(source, R.id.check_tel, "field 'check_tel'", CheckBox.class);
    target.cbDisplayPassword = finder.findRequiredViewAsType(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'", CheckBox.class);
    target.button_resign = finder.findRequiredViewAsType(source, R.id.button_resign, "field 'button_resign'", Button.class);
    target.xieyi = finder.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    target.disna = finder.findRequiredViewAsType(source, R.id.disna, "field 'disna'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button_login = null;
    target.WecChat_login = null;
    target.resign_phone = null;
    target.Hou_Code = null;
    target.resign_code = null;
    target.layout_reigsn = null;
    target.layout_login = null;
    target.login_password = null;
    target.login_phone = null;
    target.wang_id = null;
    target.login_t = null;
    target.resign_t = null;
    target.check_tel = null;
    target.cbDisplayPassword = null;
    target.button_resign = null;
    target.xieyi = null;
    target.disna = null;

    // Clearing target here is what makes the null check above trip on a repeated call.
    this.target = null;
  }
}
