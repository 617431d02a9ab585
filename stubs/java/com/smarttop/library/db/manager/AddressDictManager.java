/*
 * Small working stand-in for the smarttop address-selector library (com.smarttop.library), which
 * no package registry serves. The library keeps its region dictionary in a database; this
 * stand-in reads a small one (a few provinces -> cities -> counties -> streets) from the classpath
 * resource /com/smarttop/library/region.json.
 */
package com.smarttop.library.db.manager;

import android.content.Context;
import android.util.Log;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-only access to the region dictionary. Every list is a fresh copy in the data file's order;
 * an unknown or null code gives an empty list, never null.
 */
public class AddressDictManager {

    private static final String TAG = "AddressDictManager";
    private static final String RESOURCE = "/com/smarttop/library/region.json";

    private static List<Province> provinces;
    private static Map<String, List<City>> citiesByProvince;
    private static Map<String, List<County>> countiesByCity;
    private static Map<String, List<Street>> streetsByCounty;

    public AddressDictManager(Context context) {
        load();
    }

    /**
     * All provinces.
     */
    public List<Province> getProvinceList() {
        return new ArrayList<>(provinces);
    }

    /**
     * The cities of the province with this code.
     */
    public List<City> getCityList(String provinceCode) {
        return copy(citiesByProvince.get(provinceCode));
    }

    /**
     * The counties (districts) of the city with this code.
     */
    public List<County> getCountyList(String cityCode) {
        return copy(countiesByCity.get(cityCode));
    }

    /**
     * The streets of the county with this code.
     */
    public List<Street> getStreetList(String countyCode) {
        return copy(streetsByCounty.get(countyCode));
    }

    private static <T> List<T> copy(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }

    /**
     * Parses the data file once per process. A missing or broken file leaves an empty dictionary.
     */
    private static synchronized void load() {
        if (provinces != null) {
            return;
        }
        List<Province> provinceList = new ArrayList<>();
        Map<String, List<City>> cityMap = new HashMap<>();
        Map<String, List<County>> countyMap = new HashMap<>();
        Map<String, List<Street>> streetMap = new HashMap<>();
        try {
            JSONArray provinceArray = new JSONObject(readResource()).getJSONArray("provinces");
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject provinceJson = provinceArray.getJSONObject(i);
                Province province = new Province();
                province.code = provinceJson.getString("code");
                province.name = provinceJson.getString("name");
                provinceList.add(province);

                List<City> cities = new ArrayList<>();
                JSONArray cityArray = provinceJson.optJSONArray("cities");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject cityJson = cityArray.getJSONObject(j);
                    City city = new City();
                    city.code = cityJson.getString("code");
                    city.name = cityJson.getString("name");
                    cities.add(city);

                    List<County> counties = new ArrayList<>();
                    JSONArray countyArray = cityJson.optJSONArray("counties");
                    for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                        JSONObject countyJson = countyArray.getJSONObject(k);
                        County county = new County();
                        county.code = countyJson.getString("code");
                        county.name = countyJson.getString("name");
                        counties.add(county);

                        List<Street> streets = new ArrayList<>();
                        JSONArray streetArray = countyJson.optJSONArray("streets");
                        for (int m = 0; streetArray != null && m < streetArray.length(); m++) {
                            JSONObject streetJson = streetArray.getJSONObject(m);
                            Street street = new Street();
                            street.code = streetJson.getString("code");
                            street.name = streetJson.getString("name");
                            streets.add(street);
                        }
                        streetMap.put(county.code, streets);
                    }
                    countyMap.put(city.code, counties);
                }
                cityMap.put(province.code, cities);
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "region data could not be read", e);
            provinceList.clear();
            cityMap.clear();
            countyMap.clear();
            streetMap.clear();
        }
        citiesByProvince = cityMap;
        countiesByCity = countyMap;
        streetsByCounty = streetMap;
        provinces = Collections.unmodifiableList(provinceList);
    }

    private static String readResource() throws IOException {
        InputStream in = AddressDictManager.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IOException("missing resource " + RESOURCE);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
