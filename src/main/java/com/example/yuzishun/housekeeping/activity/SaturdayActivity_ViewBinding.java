/*
 * Binds the back control, title, web view and loading indicator of SaturdayActivity from its
 * layout and clears them on unbind, which throws if the bindings were already cleared.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;
import com.tencent.smtt.sdk.WebView;
import com.wang.avi.AVLoadingIndicatorView;

public class SaturdayActivity_ViewBinding<T extends SaturdayActivity> implements Unbinder {
  protected T target;

  public SaturdayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // The view is checked against the WebView imported from com.tencent.smtt.sdk, not
    // android.webkit.WebView, so the layout must declare that class for the type check to pass.
    target.WebView = finder.findRequiredViewAsType(source, R.id.WebView, "field 'WebView'", WebView.class);
    target.IndicView = finder.findRequiredViewAsType(source, R.id.IndicView, "field 'IndicView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.WebView = null;
    target.IndicView = null;

    this.target = null;
  }
}
