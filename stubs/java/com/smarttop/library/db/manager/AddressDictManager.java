/*
 * Small working stand-in for the smarttop address-selector library (com.smarttop.library), which
 * no package registry serves. The library keeps its region dictionary in a database; this
 * stand-in reads a small one (a few provinces -> cities -> counties -> streets) from the classpath
 * resource /com/smarttop/library/region.json.
 */
package com.smarttop.library.db.manager;

import android.content.Context;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The region dictionary, in the data file's order. Codes are those of the dictionary's own
 * entries; an entry without entries below it gives an empty list.
 */
public class AddressDictManager {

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
        return provinces;
    }

    /**
     * The cities of the province with this code.
     */
    public List<City> getCityList(String provinceCode) {
        return citiesByProvince.get(provinceCode);
    }

    /**
     * The counties (districts) of the city with this code.
     */
    public List<County> getCountyList(String cityCode) {
        return countiesByCity.get(cityCode);
    }

    /**
     * The streets of the county with this code.
     */
    public List<Street> getStreetList(String countyCode) {
        return streetsByCounty.get(countyCode);
    }

    /**
     * Parses the data file once per process; a missing or broken file is an error.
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
            throw new IllegalStateException("region data could not be read from " + RESOURCE, e);
        }
        citiesByProvince = cityMap;
        countiesByCity = countyMap;
        streetsByCounty = streetMap;
        provinces = provinceList;
    }

    private static String readResource() throws IOException {
        try (InputStream in = AddressDictManager.class.getResourceAsStream(RESOURCE)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
