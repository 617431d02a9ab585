/*
 * Fills and clears seven view fields of a MoneyFragment: six LinearLayouts and one TextView. The
 * constructor looks each one up by the id of the same name in the source. unbind nulls all seven
 * and drops the target.
 */
package com.example.yuzishun.housekeeping.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.yuzishun.housekeeping.R;

// Generated code from Butter Knife. Do not modify!
public class MoneyFragment_ViewBinding<T extends MoneyFragment> implements Unbinder {
  protected T target;

  public MoneyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is missing or the view is not of the given
    // class, so MoneyFragment's layout must contain all seven.
    target.water_money = finder.findRequiredViewAsType(source, R.id.water_money, "field 'water_money'", LinearLayout.class);
    target.electric_money = finder.findRequiredViewAsType(source, R.id.electric_money, "field 'electric_money'", LinearLayout.class);
    target.coal_money = finder.findRequiredViewAsType(source, R.id.coal_money, "field 'coal_money'", LinearLayout.class);
    target.layout_sao = finder.findRequiredViewAsType(source, R.id.layout_sao, "field 'layout_sao'", LinearLayout.class);
    target.layout_zhanghu = finder.findRequiredViewAsType(source, R.id.layout_zhanghu, "field 'layout_zhanghu'", LinearLayout.class);
    target.layout_jiao = finder.findRequiredViewAsType(source, R.id.layout_jiao, "field 'layout_jiao'", LinearLayout.class);
    // sweep_id is the one TextView; the other six fields are LinearLayouts.
    target.sweep_id = finder.findRequiredViewAsType(source, R.id.sweep_id, "field 'sweep_id'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All seven fields are nulled, so any MoneyFragment code that runs after unbind must not touch
    // them.
    target.water_money = null;
    target.electric_money = null;
    target.coal_money = null;
    target.layout_sao = null;
    target.layout_zhanghu = null;
    target.layout_jiao = null;
    target.sweep_id = null;

    this.target = null;
  }
}
