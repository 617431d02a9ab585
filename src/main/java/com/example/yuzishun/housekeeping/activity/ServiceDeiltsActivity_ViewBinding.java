/*
 * Finds each view that ServiceDeiltsActivity declares with @BindView inside the given source, and
 * stores it in the matching activity field. unbind sets all those fields back to null.
 * findRequiredViewAsType fails when an id is absent or the view has a different type, and its
 * message names the quoted field. Each instance covers one bind followed by one unbind.
 */
package com.example.yuzishun.housekeeping.activity;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.yuzishun.housekeeping.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * T is bounded by the activity type so the same binder also accepts its subclasses.
 */
public class ServiceDeiltsActivity_ViewBinding<T extends ServiceDeiltsActivity> implements Unbinder {
  protected T target;

  public ServiceDeiltsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.lenge_photo = finder.findRequiredViewAsType(source, R.id.lenge_photo, "field 'lenge_photo'", SubsamplingScaleImageView.class);
    target.SubmitOrder = finder.findRequiredViewAsType(source, R.id.SubmitOrder, "field 'SubmitOrder'", LinearLayout.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.IndicView = finder.findRequiredViewAsType(source, R.id.IndicView, "field 'IndicView'", AVLoadingIndicatorView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layout_v = finder.findRequiredViewAsType(source, R.id.layout_v, "field 'layout_v'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once. The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.lenge_photo = null;
    target.SubmitOrder = null;
    target.money = null;
    target.IndicView = null;
    target.webView = null;
    target.layout_v = null;

    // Releasing the activity reference marks the binding as cleared and no longer keeps the
    // activity reachable from here.
    this.target = null;
  }
}
