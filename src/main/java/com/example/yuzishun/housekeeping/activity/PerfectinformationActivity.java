package com.example.yuzishun.housekeeping.activity;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.example.yuzishun.housekeeping.MainActivity;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.utils.ClearEditText;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.example.yuzishun.housekeeping.utils.loctionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 完善信息
 * Opened after registering. It shows the device's position on the map and in loction_text, lists
 * the addresses the Geocoder finds for the text typed in seach_id, takes a picked address as the
 * user's position, and button_sure goes on to MainActivity.
 */
public class PerfectinformationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.loction_text)
    TextView loction_text;      //当前位置
    @BindView(R.id.seach_id)
    ClearEditText seach_id;     //搜索地址
    @BindView(R.id.lv_address)
    ListView lv_address;        //搜索结果
    @BindView(R.id.button_sure)
    Button button_sure;

    /**
     * Request code of the location permission asked in dw().
     */
    private static final int REQUEST_LOCATION = 1;
    /**
     * At most this many addresses are listed for one search.
     */
    private static final int MAX_RESULTS = 10;

    private loctionUtils loctionUtils;//定位
    private Bundle savedState;
    private ArrayAdapter<String> adapter;
    private final List<String> addressNames = new ArrayList<>();
    private final List<Address> addressList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept for initView, where the map is created.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_perfectinformation;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mMapView.onCreate(savedState);
        loctionUtils = new loctionUtils(this, loction_text, mMapView);
        button_sure.setOnClickListener(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, addressNames);
        lv_address.setAdapter(adapter);
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loctionUtils.choose(addressList.get(position));
            }
        });
        // Every change of the search text starts a new search; an empty text clears the list.
        seach_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                seach(s.toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        dw();
    }

    /**
     * 定位：with location on and the permission granted the position is shown at once, otherwise
     * the permission is asked and onRequestPermissionsResult carries on.
     */
    private void dw() {
        if (!loctionUtils.isLocationEnabled()) {
            ToastUtil.showToast(this, R.mipmap.sogh_toast, "请开启手机中的GPS定位功能", 1, "");
            return;
        }
        if (!loctionUtils.showCheckPermissions() || loctionUtils.hasPermission()) {
            loctionUtils.loction();
            loctionUtils.Maploction();
        } else {
            /*请求权限*/
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            if (loctionUtils.hasPermission()) {
                dw();
            } else {
                ToastUtil.showToast(this, R.mipmap.error_toast, "请前往设置界面打开对app的定位权限,否则无法定位", 1, "");
            }
        }
    }

    /**
     * 搜索地址：the Geocoder may take a while, so it is asked off the main thread and the list is
     * filled on it. A result that arrives after the text changed again is dropped.
     */
    private void seach(final String keyword) {
        if (keyword.equals("")) {
            showAddresses(new ArrayList<Address>());
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> found = new ArrayList<>();
                try {
                    Geocoder geocoder = new Geocoder(PerfectinformationActivity.this, Locale.CHINA);
                    List<Address> result = geocoder.getFromLocationName(keyword, MAX_RESULTS);
                    if (result != null) {
                        found.addAll(result);
                    }
                } catch (IOException | IllegalArgumentException e) {
                    Log.e("YZS", "" + e.getMessage());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!keyword.equals(seach_id.getText().toString().trim())) {
                            return;
                        }
                        showAddresses(found);
                    }
                });
            }
        }).start();
    }

    private void showAddresses(List<Address> addresses) {
        addressList.clear();
        addressNames.clear();
        for (Address address : addresses) {
            addressList.add(address);
            addressNames.add(loctionUtils.formatAddress(address));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_sure:
                // LoginActivity is already closed after registering, so the main screen is next.
                startActivity(new Intent(PerfectinformationActivity.this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        loctionUtils.Destory();
    }
}
