/*
 * A two-level picker over the region dictionary. One ListView and one ArrayAdapter show either the
 * province names or the cities of one province, and the province field tells which level is on
 * screen. A tap at the province level calls showCities. A tap at the city level, or on a province
 * without cities, writes the name to Constant.city and finishes.
 */
package com.example.yuzishun.housekeeping.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.Province;
import com.smarttop.library.db.manager.AddressDictManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: lists the provinces of the region dictionary; a tapped province lists its cities, and a
 * tapped city becomes Constant.city and closes the screen.
 */
public class ChooseCityActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.city_now)
    TextView city_now;
    @BindView(R.id.lv_city)
    ListView lv_city;

    /**
     * Created in initData; the province and city lists are read from it each time a level is
     * shown.
     */
    private AddressDictManager addressDictManager;
    private List<Province> provinceList = new ArrayList<>();
    private List<City> cityList = new ArrayList<>();
    /**
     * The adapter's backing list, refilled in place by showProvinces and showCities. The
     * ArrayAdapter keeps the list it was given, so assigning a new list here would leave the
     * screen showing the old names.
     */
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * The province whose cities are listed, or null while the provinces are listed.
     */
    private Province province;

    @Override
    public int intiLayout() {
        return R.layout.activity_choose_city;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        title_text.setText("选择城市");
        // An empty Constant.city means no city has been picked yet.
        if (Constant.city.equals("")) {
            city_now.setText("当前城市：未选择");
        } else {
            city_now.setText("当前城市：" + Constant.city);
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        lv_city.setAdapter(adapter);
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes provinceList or cityList, whichever last filled names; both
                // keep the same order as names.
                if (province == null) {
                    showCities(provinceList.get(position));
                } else {
                    chooseCity(cityList.get(position).name);
                }
            }
        });
    }

    @Override
    public void initData() {
        addressDictManager = new AddressDictManager(this);
        // Uses the adapter built in initView, so initView must run before this.
        showProvinces();
    }

    private void showProvinces() {
        // Null marks the province level for item clicks and onBackPressed.
        province = null;
        provinceList = addressDictManager.getProvinceList();
        names.clear();
        for (Province p : provinceList) {
            names.add(p.name);
        }
        adapter.notifyDataSetChanged();
        lv_city.setSelection(0);
    }

    private void showCities(Province p) {
        List<City> cities = addressDictManager.getCityList(p.code);
        // A province without cities in the data is chosen as the city itself.
        if (cities.size() == 0) {
            chooseCity(p.name);
            return;
        }
        // Set only after the empty check, so a province without cities never switches the list to
        // the city level.
        province = p;
        cityList = cities;
        names.clear();
        for (City c : cityList) {
            names.add(c.name);
        }
        adapter.notifyDataSetChanged();
        lv_city.setSelection(0);
    }

    private void chooseCity(String name) {
        // The pick goes back only through the shared Constant.city field; no result intent is set.
        Constant.city = name;
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                // Routed through onBackPressed so the title bar's back button also steps from
                // cities to provinces.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back from a province's cities returns to the provinces.
        if (province != null) {
            showProvinces();
        } else {
            super.onBackPressed();
        }
    }
}
