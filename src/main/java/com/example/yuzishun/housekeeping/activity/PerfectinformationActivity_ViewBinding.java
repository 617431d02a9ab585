/*
 * Fills the map view, location label, search box, address list and confirm button of
 * PerfectinformationActivity from its layout and nulls them again on unbind. The binding keeps the
 * target in its target field until unbind, which throws if it is called a second time.
 */
package com.example.yuzishun.housekeeping.activity;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps2d.MapView;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.utils.ClearEditText;

public class PerfectinformationActivity_ViewBinding<T extends PerfectinformationActivity> implements Unbinder {
  protected T target;

  public PerfectinformationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup here is required: a layout lacking any of these five ids, or holding one under
    // a different view type, makes binding throw.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.loction_text = finder.findRequiredViewAsType(source, R.id.loction_text, "field 'loction_text'", TextView.class);
    target.seach_id = finder.findRequiredViewAsType(source, R.id.seach_id, "field 'seach_id'", ClearEditText.class);
    target.lv_address = finder.findRequiredViewAsType(source, R.id.lv_address, "field 'lv_address'", ListView.class);
    target.button_sure = finder.findRequiredViewAsType(source, R.id.button_sure, "field 'button_sure'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.loction_text = null;
    target.seach_id = null;
    target.lv_address = null;
    target.button_sure = null;

    // The target is dropped last, so a second unbind finds null and hits the exception above.
    this.target = null;
  }
}
