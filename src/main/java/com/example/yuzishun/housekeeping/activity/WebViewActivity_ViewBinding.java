/*
 * Fills and later clears the four view fields of a WebViewActivity, including its WebView and
 * loading indicator. Each lookup by id must succeed with the expected type, or the constructor
 * throws. unbind nulls the fields and then its own target, so calling it twice throws
 * IllegalStateException.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;
import com.tencent.smtt.sdk.WebView;
import com.wang.avi.AVLoadingIndicatorView;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.IndicView = finder.findRequiredViewAsType(source, R.id.IndicView, "field 'IndicView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already released by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.webview = null;
    target.IndicView = null;

    this.target = null;
  }
}
