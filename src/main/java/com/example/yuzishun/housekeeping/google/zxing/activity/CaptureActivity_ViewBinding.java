/*
 * Assigns three views of CaptureActivity from its layout when constructed, and clears them in
 * unbind. The held target reference also marks whether the binding is still live, so unbind can
 * run only once.
 */
package com.example.yuzishun.housekeeping.google.zxing.activity;

import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

// Generated code from Butter Knife. Do not modify!
public class CaptureActivity_ViewBinding<T extends CaptureActivity> implements Unbinder {
  protected T target;

  public CaptureActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout without any of these ids fails here.
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.preview_view = finder.findRequiredViewAsType(source, R.id.preview_view, "field 'preview_view'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind this.target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.preview_view = null;

    this.target = null;
  }
}
