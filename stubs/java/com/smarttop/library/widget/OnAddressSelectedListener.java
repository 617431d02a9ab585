/*
 * Small working stand-in for the smarttop address-selector library (com.smarttop.library), which
 * no package registry serves. The callback AddressSelector makes when a region pick is complete.
 */
package com.smarttop.library.widget;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

public interface OnAddressSelectedListener {
    /**
     * Called once the last available level is picked. A level that has no entries below the one
     * picked (e.g. a county without streets) is passed as null.
     */
    void onAddressSelected(Province province, City city, County county, Street street);
}
