/*
 * Tracks the device position through Android's LocationManager and writes it to static Constant
 * fields, a TextView and, if given, an AMap MapView. loction first uses the newest last-known fix
 * from the enabled providers, then registers one listener on each enabled provider. Every fix goes
 * to update(Location), which reverse-geocodes it and passes it to update(Location, Address). That
 * method writes the coordinates, the address text and the region fields, and moves the map. choose
 * sends a picked Address down the same path after removing the listener, and Destory stops the
 * updates. lastLocation lets Maploction centre the map on a fix that arrived before it was called.
 */
package com.example.yuzishun.housekeeping.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位工具：用系统LocationManager取得当前位置，Geocoder反查地址，
 * 写入传入的TextView和Constant.loction、Constant.city、省市区、Constant.latitude、Constant.longitude；
 * 传入MapView时把地图移到当前位置并加标记。
 * 定位开关和权限由调用方（HomeFragment.dw）检查和申请。
 */
public class loctionUtils {

    private static final String TAG = "loctionUtils";
    /** 位置更新的最短间隔（毫秒）和最小距离（米） */
    private static final long MIN_TIME = 5000;
    private static final float MIN_DISTANCE = 10;
    /** 地图缩放级别 */
    private static final float MAP_ZOOM = 16;

    private Context context;
    private TextView textView;
    private MapView mapView;
    private LocationManager locationManager;
    private Geocoder geocoder;
    /**
     * The latest position given to update, from a fix or from choose; null until the first one.
     */
    private Location lastLocation;

    /**
     * A single listener instance, so one removeUpdates call in Destory unregisters it from every
     * provider that startUpdates registered it with.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            update(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public loctionUtils(Context context, TextView textView) {
        this(context, textView, null);
    }

    public loctionUtils(Context context, TextView textView, MapView mapView) {
        this.context = context;
        this.textView = textView;
        this.mapView = mapView;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(context, Locale.CHINA);
    }

    /**
     * 手机的定位服务（GPS/网络定位）是否开启
     */
    public boolean isLocationEnabled() {
        // From Android 9 the system location switch is read directly; before that, the GPS or the
        // network provider being enabled counts as on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return locationManager.isLocationEnabled();
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 是否需要动态申请权限（6.0及以上）
     */
    public boolean showCheckPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 开始定位：先用最近一次已知位置，再持续接收位置更新。
     * 没有定位权限时什么也不做（权限由HomeFragment申请，授权后再调用）。
     */
    public void loction() {
        // Checked first, because getLastKnownLocation and requestLocationUpdates throw
        // SecurityException when no location permission is granted.
        if (!hasPermission()) {
            return;
        }
        Location last = lastKnownLocation();
        if (last != null) {
            // A cached fix lets the text and the map show a place before the first live update
            // arrives.
            update(last);
        }
        startUpdates();
    }

    /**
     * 地图定位：设置地图并移到当前位置（还没有位置时，收到第一个位置后再移动）
     */
    public void Maploction() {
        if (mapView == null) {
            return;
        }
        AMap aMap = mapView.getMap();
        if (aMap == null) {
            return;
        }
        aMap.getUiSettings().setZoomControlsEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(MAP_ZOOM));
        // With no fix yet, the map moves later, when update sees a non-null mapView.
        if (lastLocation != null) {
            showOnMap(lastLocation);
        }
    }

    /**
     * 停止定位
     */
    public void Destory() {
        locationManager.removeUpdates(locationListener);
    }

    /**
     * 是否有定位权限（精确或大致位置其一即可）
     */
    public boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private Location lastKnownLocation() {
        Location best = null;
        // Only enabled providers are asked, and the fix with the latest time wins, e.g. a network
        // fix from a minute ago beats a GPS fix from an hour ago.
        for (String provider : locationManager.getProviders(true)) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                Log.e(TAG, "no last location from " + provider, e);
            }
        }
        return best;
    }

    private void startUpdates() {
        for (String provider : locationManager.getProviders(true)) {
            try {
                // Callbacks run on the main looper, so update can set the TextView and move the
                // map directly; MIN_TIME and MIN_DISTANCE limit how often fixes are delivered.
                locationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, locationListener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                // e.g. GPS with only the coarse permission granted
                Log.e(TAG, "no updates from " + provider, e);
            }
        }
    }

    /**
     * 选择地址：a picked address becomes the position, as a location fix would set it. Updates stop,
     * so the next fix doesn't write the device's address over it.
     */
    public void choose(Address address) {
        Destory();
        // The picked coordinates go into a Location like any fix, so showOnMap converts them from
        // GPS coordinates as well.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(address.getLatitude());
        location.setLongitude(address.getLongitude());
        update(location, address);
    }

    private void update(Location location) {
        // Geocoding runs on the calling thread, which is the main looper for listener fixes; a
        // failed lookup passes null on.
        update(location, geocode(location));
    }

    private void update(Location location, Address address) {
        lastLocation = location;
        // Coordinates are written even when geocoding failed, so Constant.latitude and longitude
        // can be newer than Constant.loction.
        Constant.latitude = location.getLatitude();
        Constant.longitude = location.getLongitude();

        if (address != null) {
            Constant.loction = formatAddress(address);
            // When locality is empty the city falls back to the province-level name; null values
            // become "".
            Constant.city = !TextUtils.isEmpty(address.getLocality()) ? address.getLocality() : nullToEmpty(address.getAdminArea());
            Constant.loctionProvince = nullToEmpty(address.getAdminArea());
            Constant.loctionCity = Constant.city;
            Constant.loctionArea = nullToEmpty(address.getSubLocality());
            textView.setText(Constant.loction);
        } else {
            // Without an address the last known one stays; with none at all the place is unknown.
            textView.setText(TextUtils.isEmpty(Constant.loction) ? "未知位置" : Constant.loction);
        }

        if (mapView != null) {
            showOnMap(location);
        }
    }

    private Address geocode(Location location) {
        try {
            // Asks for at most one result; an empty list, an IOException or a bad coordinate all
            // return null.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "reverse geocoding failed", e);
        }
        return null;
    }

    /**
     * 地址文字：有完整地址行时用地址行，否则拼接省、市、区、街道、门牌
     */
    public static String formatAddress(Address address) {
        if (address.getMaxAddressLineIndex() >= 0 && !TextUtils.isEmpty(address.getAddressLine(0))) {
            return address.getAddressLine(0);
        }
        StringBuilder builder = new StringBuilder();
        String[] parts = {address.getAdminArea(), address.getLocality(), address.getSubLocality(),
                address.getThoroughfare(), address.getSubThoroughfare(), address.getFeatureName()};
        // For example, 北京市, 北京市 and 东城区 give 北京市东城区. The check looks for any substring, so a part
        // already contained anywhere in the text built so far is also skipped.
        for (String part : parts) {
            // A municipality repeats its name as province and city, and the feature name is often
            // the house number again; each is written once.
            if (!TextUtils.isEmpty(part) && builder.indexOf(part) < 0) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * 地图移到该位置并加标记。高德地图用GCJ-02坐标，GPS坐标先转换。
     */
    private void showOnMap(Location location) {
        AMap aMap = mapView.getMap();
        if (aMap == null) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng converted = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(latLng).convert();
        // When convert returns null, the raw coordinates are used.
        if (converted != null) {
            latLng = converted;
        }
        // Removes the earlier marker, so only the current position is marked.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(latLng).title(Constant.loction));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM));
    }
}
