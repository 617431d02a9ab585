/*
 * Looks up LifeActivity's two row layouts, the title bar pieces and a WebView by id, and stores
 * them on the activity. unbind reverses this, nulling all five fields and the target, so a
 * repeated call throws.
 */
package com.example.yuzishun.housekeeping.activity;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

// Generated code from Butter Knife. Do not modify!
public class LifeActivity_ViewBinding<T extends LifeActivity> implements Unbinder {
  protected T target;

  public LifeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layout_sodex = finder.findRequiredViewAsType(source, R.id.layout_sodex, "field 'layout_sodex'", RelativeLayout.class);
    target.layout_song = finder.findRequiredViewAsType(source, R.id.layout_song, "field 'layout_song'", RelativeLayout.class);
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // The field, the id and the type all share the name WebView. Inside LifeActivity, a bare
    // WebView in an expression names this field, because Java resolves a variable before a type of
    // the same name.
    target.WebView = finder.findRequiredViewAsType(source, R.id.WebView, "field 'WebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_sodex = null;
    target.layout_song = null;
    target.image_back = null;
    target.title_text = null;
    target.WebView = null;

    this.target = null;
  }
}
