package com.example.yuzishun.housekeeping.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

// Generated code from Butter Knife. Do not modify!
public class EnvelopesYesFragment_ViewBinding<T extends EnvelopesYesFragment> implements Unbinder {
  protected T target;

  public EnvelopesYesFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.envelopes_recyclerView = finder.findRequiredViewAsType(source, R.id.envelopes_recyclerView, "field 'envelopes_recyclerView'", RecyclerView.class);
    target.layout_empt = finder.findRequiredViewAsType(source, R.id.layout_empt, "field 'layout_empt'", LinearLayout.class);
    target.empt_text = finder.findRequiredViewAsType(source, R.id.empt_text, "field 'empt_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.envelopes_recyclerView = null;
    target.layout_empt = null;
    target.empt_text = null;

    this.target = null;
  }
}
