/*
 * Binds HomeFragment's @BindView fields to the views found in a source through a ButterKnife
 * Finder, and clears them again in unbind. The constructor fills every field at once, and unbind
 * may be called only once per binding.
 */
package com.example.yuzishun.housekeeping.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps2d.MapView;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.custom.MyViewPager;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Held until unbind so the same fragment's fields can be cleared. Null afterwards marks the
   * binding as spent.
   */
  protected T target;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. The quoted field name is
    // used in the error raised when the view is missing or has another type.
    target.loction_text = finder.findRequiredViewAsType(source, R.id.loction_text, "field 'loction_text'", TextView.class);
    target.HouseService = finder.findRequiredViewAsType(source, R.id.HouseService, "field 'HouseService'", LinearLayout.class);
    target.Relate_Life = finder.findRequiredViewAsType(source, R.id.Relate_Life, "field 'Relate_Life'", LinearLayout.class);
    target.Relate_Parenting = finder.findRequiredViewAsType(source, R.id.Relate_Parenting, "field 'Relate_Parenting'", LinearLayout.class);
    target.Relate_oldhappy = finder.findRequiredViewAsType(source, R.id.Relate_oldhappy, "field 'Relate_oldhappy'", LinearLayout.class);
    target.Recyclervie_home = finder.findRequiredViewAsType(source, R.id.Recyclervie_home, "field 'Recyclervie_home'", RecyclerView.class);
    target.layut_zhi = finder.findRequiredViewAsType(source, R.id.layut_zhi, "field 'layut_zhi'", LinearLayout.class);
    target.layout_map = finder.findRequiredViewAsType(source, R.id.layout_map, "field 'layout_map'", LinearLayout.class);
    target.check_tel = finder.findRequiredViewAsType(source, R.id.check_tel, "field 'check_tel'", CheckBox.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.layout_qie = finder.findRequiredViewAsType(source, R.id.layout_qie, "field 'layout_qie'", RelativeLayout.class);
    target.ViewPager_id = finder.findRequiredViewAsType(source, R.id.ViewPager_id, "field 'ViewPager_id'", ViewPager.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.ViewPager_newHome = finder.findRequiredViewAsType(source, R.id.ViewPager_newHome, "field 'ViewPager_newHome'", MyViewPager.class);
    target.sweep_image = finder.findRequiredViewAsType(source, R.id.sweep_image, "field 'sweep_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each bound field so the fragment no longer references the views after unbinding.
    target.loction_text = null;
    target.HouseService = null;
    target.Relate_Life = null;
    target.Relate_Parenting = null;
    target.Relate_oldhappy = null;
    target.Recyclervie_home = null;
    target.layut_zhi = null;
    target.layout_map = null;
    target.check_tel = null;
    target.mMapView = null;
    target.layout_qie = null;
    target.ViewPager_id = null;
    target.indicator = null;
    target.ViewPager_newHome = null;
    target.sweep_image = null;

    this.target = null;
  }
}
