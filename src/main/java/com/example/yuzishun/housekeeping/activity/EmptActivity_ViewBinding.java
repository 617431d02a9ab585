/*
 * Fills the five annotated view fields of an EmptActivity from the given source, and clears them
 * again on unbind. Each lookup goes through the Finder, which throws if the id is absent or the
 * view has another type. The quoted text names the field in that error.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.yuzishun.housekeeping.R;

public class EmptActivity_ViewBinding<T extends EmptActivity> implements Unbinder {
  protected T target;

  public EmptActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These direct assignments need the activity's fields to be non-private.
    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.button_go = finder.findRequiredViewAsType(source, R.id.button_go, "field 'button_go'", Button.class);
    target.lenge_photo = finder.findRequiredViewAsType(source, R.id.lenge_photo, "field 'lenge_photo'", SubsamplingScaleImageView.class);
    target.layout_v = finder.findRequiredViewAsType(source, R.id.layout_v, "field 'layout_v'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once: after it nulls the fields and the target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.button_go = null;
    target.lenge_photo = null;
    target.layout_v = null;

    this.target = null;
  }
}
