/*
 * Connects an EnvelopesActivity to its layout. It assigns the four view fields and routes clicks
 * on both radio buttons to the activity's onClick. Each lookup goes through the Finder, which
 * throws with the quoted description if a view is absent or of the wrong type. unbind clears the
 * fields, removes both click listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.example.yuzishun.housekeeping.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

public class EnvelopesActivity_ViewBinding<T extends EnvelopesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove this view's listener after the target's field has been nulled.
   */
  private View viewYesEnvelopes;

  private View viewNoEnvelopes;

  public EnvelopesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.image_back = finder.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", LinearLayout.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.YesEnvelopes, "field 'YesEnvelopes' and method 'onClick'");
    target.YesEnvelopes = finder.castView(view, R.id.YesEnvelopes, "field 'YesEnvelopes'", RadioButton.class);
    viewYesEnvelopes = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, then passes the tapped view
    // to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.NoEnvelopes, "field 'NoEnvelopes' and method 'onClick'");
    target.NoEnvelopes = finder.castView(view, R.id.NoEnvelopes, "field 'NoEnvelopes'", RadioButton.class);
    viewNoEnvelopes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_back = null;
    target.title_text = null;
    target.YesEnvelopes = null;
    target.NoEnvelopes = null;

    viewYesEnvelopes.setOnClickListener(null);
    viewYesEnvelopes = null;
    viewNoEnvelopes.setOnClickListener(null);
    viewNoEnvelopes = null;

    this.target = null;
  }
}
