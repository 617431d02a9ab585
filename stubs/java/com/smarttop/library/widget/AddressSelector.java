/*
 * Small working stand-in for the smarttop address-selector library (com.smarttop.library), which
 * no package registry serves. A region picker view built in code: a title bar with a close
 * button, one tab per level (province, city, county, street), an indicator under the current tab
 * and a list of the current level's entries. Picking an entry opens the next level; picking the
 * last level that has entries reports the whole pick.
 */
package com.smarttop.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.db.manager.AddressDictManager;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector extends LinearLayout {

    /**
     * Told when the close button is tapped.
     */
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_COUNTY = 2;
    private static final int LEVEL_STREET = 3;
    private static final int LEVEL_COUNT = 4;
    private static final String TAB_HINT = "请选择";

    private final AddressDictManager addressDictManager;

    private final TextView[] tabs = new TextView[LEVEL_COUNT];
    private final View[] indicators = new View[LEVEL_COUNT];
    private final ListView listView;
    private final RegionAdapter adapter = new RegionAdapter();

    /** The entries of each level, for the current picks above it. */
    private List<Province> provinces;
    private List<City> cities = new ArrayList<>();
    private List<County> counties = new ArrayList<>();
    private List<Street> streets = new ArrayList<>();

    private Province province;
    private City city;
    private County county;
    private Street street;

    /** The level whose list is shown. */
    private int tabIndex = LEVEL_PROVINCE;

    private float textSizeSp = 14;
    private int indicatorColor = Color.parseColor("#FF8800");
    private int selectedColor = Color.parseColor("#FF8800");
    private int unSelectedColor = Color.parseColor("#333333");

    private OnAddressSelectedListener onAddressSelectedListener;
    private OnDialogCloseListener onDialogCloseListener;

    public AddressSelector(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        addressDictManager = new AddressDictManager(context);
        provinces = addressDictManager.getProvinceList();

        // Title bar: the title in the middle, the close button on the right.
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(dp(44), 0, 0, 0);
        titleBar.addView(title, new LayoutParams(0, dp(44), 1));
        TextView close = new TextView(context);
        close.setText("×");
        close.setContentDescription("关闭");
        close.setGravity(Gravity.CENTER);
        close.setTextColor(Color.parseColor("#999999"));
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogCloseListener != null) {
                    onDialogCloseListener.dialogclose();
                }
            }
        });
        titleBar.addView(close, new LayoutParams(dp(44), dp(44)));
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // One tab per level, each a label over a thin indicator line.
        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setPadding(dp(8), 0, dp(8), 0);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            final int level = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setSingleLine(true);
            label.setPadding(dp(8), dp(10), dp(8), dp(10));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            tab.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            View indicator = new View(context);
            tab.addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2)));
            tabBar.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tabs[i] = label;
            indicators[i] = indicator;
        }
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(300)));

        refresh();
    }

    public AddressDictManager getAddressDictManager() {
        return addressDictManager;
    }

    /**
     * Text size of the tabs and list entries, in sp.
     */
    public void setTextSize(float sp) {
        textSizeSp = sp;
        refresh();
    }

    /**
     * Colour of the line under the current tab, given as a colour resource id.
     */
    public void setIndicatorBackgroundColor(int colorRes) {
        indicatorColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    /**
     * Colour of the tabs that show a picked name, given as a colour resource id.
     */
    public void setTextSelectedColor(int colorRes) {
        selectedColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    /**
     * Colour of the list entries and of the tab still to pick, given as a colour resource id.
     */
    public void setTextUnSelectedColor(int colorRes) {
        unSelectedColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.onAddressSelectedListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.onDialogCloseListener = listener;
    }

    /**
     * Shows the list of a level, if that level can be reached with the current picks.
     */
    private void showLevel(int level) {
        if (level <= deepestLevel()) {
            tabIndex = level;
            refresh();
            listView.setSelection(0);
        }
    }

    /**
     * The deepest level whose entries are known from the picks above it.
     */
    private int deepestLevel() {
        if (county != null && !streets.isEmpty()) {
            return LEVEL_STREET;
        }
        if (city != null && !counties.isEmpty()) {
            return LEVEL_COUNTY;
        }
        if (province != null && !cities.isEmpty()) {
            return LEVEL_CITY;
        }
        return LEVEL_PROVINCE;
    }

    /**
     * Picks an entry of the shown level. Picks below it are cleared and the next level is opened;
     * when there is no next level, or it has no entries, the pick is complete and reported.
     */
    private void pick(int position) {
        boolean complete = false;
        switch (tabIndex) {
            case LEVEL_PROVINCE:
                province = provinces.get(position);
                city = null;
                county = null;
                street = null;
                cities = addressDictManager.getCityList(province.code);
                counties = new ArrayList<>();
                streets = new ArrayList<>();
                complete = cities.isEmpty();
                break;
            case LEVEL_CITY:
                city = cities.get(position);
                county = null;
                street = null;
                counties = addressDictManager.getCountyList(city.code);
                streets = new ArrayList<>();
                complete = counties.isEmpty();
                break;
            case LEVEL_COUNTY:
                county = counties.get(position);
                street = null;
                streets = addressDictManager.getStreetList(county.code);
                complete = streets.isEmpty();
                break;
            case LEVEL_STREET:
                street = streets.get(position);
                complete = true;
                break;
            default:
                break;
        }
        if (!complete) {
            tabIndex++;
            listView.setSelection(0);
        }
        refresh();
        if (complete && onAddressSelectedListener != null) {
            onAddressSelectedListener.onAddressSelected(province, city, county, street);
        }
    }

    /**
     * Redraws the tabs and the list from the current state.
     */
    private void refresh() {
        String[] picked = {
                province == null ? null : province.name,
                city == null ? null : city.name,
                county == null ? null : county.name,
                street == null ? null : street.name};
        int deepest = deepestLevel();
        for (int i = 0; i < LEVEL_COUNT; i++) {
            TextView tab = tabs[i];
            ((View) tab.getParent()).setVisibility(i <= deepest ? VISIBLE : GONE);
            tab.setText(picked[i] == null ? TAB_HINT : picked[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tab.setTextColor(picked[i] == null ? unSelectedColor : selectedColor);
            indicators[i].setBackgroundColor(i == tabIndex ? indicatorColor : Color.TRANSPARENT);
        }
        adapter.notifyDataSetChanged();
    }

    private List<?> currentItems() {
        switch (tabIndex) {
            case LEVEL_CITY:
                return cities;
            case LEVEL_COUNTY:
                return counties;
            case LEVEL_STREET:
                return streets;
            default:
                return provinces;
        }
    }

    private static String nameOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).name;
        } else if (item instanceof City) {
            return ((City) item).name;
        } else if (item instanceof County) {
            return ((County) item).name;
        } else if (item instanceof Street) {
            return ((Street) item).name;
        }
        return String.valueOf(item);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * The shown level's entries.
     */
    private class RegionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return currentItems().size();
        }

        @Override
        public Object getItem(int position) {
            return currentItems().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView item = (TextView) convertView;
            if (item == null) {
                item = new TextView(parent.getContext());
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setPadding(dp(16), dp(10), dp(16), dp(10));
                item.setSingleLine(true);
            }
            item.setText(nameOf(getItem(position)));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            item.setTextColor(unSelectedColor);
            return item;
        }
    }
}
