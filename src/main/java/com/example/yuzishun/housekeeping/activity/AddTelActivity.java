/*
 * Screen for adding a new saved address or editing or deleting an existing one. It collects name,
 * phone, region and house number, then posts them as JSON to address/add or address/update. An
 * empty id extra means a new address. Otherwise info() first loads the stored record, filling the
 * form and the provin/city/area fields. The region names sent come from one of three sources: the
 * position in Constant set in initData, the loaded record (update only, while quflag is not 1), or
 * the last pick in the bottom dialog, which sets quflag. A reply code of 1 counts as success and
 * closes the screen; info and delete also send code 403 to the login screen.
 */
package com.example.yuzishun.housekeeping.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.MainActivity;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.custom.CheckEditForButton;
import com.example.yuzishun.housekeeping.custom.EditTextChangeListener;
import com.example.yuzishun.housekeeping.model.AddAddressBean;
import com.example.yuzishun.housekeeping.model.AddressDeleteBean;
import com.example.yuzishun.housekeeping.model.AddressInfoBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.net.url;
import com.example.yuzishun.housekeeping.utils.BottomDialog;
import com.example.yuzishun.housekeeping.utils.ClearEditText;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.google.gson.Gson;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.db.manager.AddressDictManager;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.suke.widget.SwitchButton;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, as the pick listener of the bottom dialog, and as the close
 * listener the dialog calls back through dialogclose.
 */
public class AddTelActivity extends BaseActivity implements View.OnClickListener, AddressSelector.OnDialogCloseListener, OnAddressSelectedListener {

    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.Edit_name)
    ClearEditText Edit_name;
    @BindView(R.id.Edit_phone)
    ClearEditText Edit_phone;
    @BindView(R.id.Edit_qu)
    TextView Edit_qu;
    @BindView(R.id.Edit_ju)
    ClearEditText Edit_ju;
    @BindView(R.id.Choogse_tel)
    RelativeLayout Choogse_tel;
    @BindView(R.id.toogl_button)
    SwitchButton toogl_button;
    @BindView(R.id.layou_mo)
    RelativeLayout layou_mo;
    @BindView(R.id.delete)
    TextView delete;

    /**
     * 0 from the intent means add and any other value means edit. It only picks the title and
     * whether delete is shown; the save path is chosen by id instead.
     */
    private int flag;
    /**
     * Bottom region picker, null until the first dialog() call creates it; after that the same
     * instance is reused.
     */
    private BottomDialog dialog;
    /**
     * Region of the stored address, set by info(); updata falls back to these when no area was
     * picked in the dialog.
     */
    private String city, area, provin;
    /**
     * Region names of the position, replaced by the last pick in the dialog; Tel and updata put
     * these into the address array.
     */
    private String cityname;
    private String areaname;
    private String provincename;

    /**
     * Region codes of the last pick in the dialog, with an empty string for any level the pick
     * left null.
     */
    private String provinceCode, cityCode, countyCode, streetCode;

    /**
     * Address id from the intent; the empty string means a new address, and onClick uses it, not
     * flag, to choose between add and update.
     */
    private String id;
    private AddressDictManager addressDictManager;

    /**
     * 1 means not default and 2 means default; set by the switch listener and sent to the server
     * as is.
     */
    private int isDefault = 1;
    /**
     * Becomes 1 once an area is picked in the dialog and is never reset, so from then on updata
     * sends the picked names instead of the loaded ones.
     */
    private int quflag;

    @Override
    public int intiLayout() {
        return R.layout.activity_add_tel;
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {

        // Views must be bound before any listener below is attached to them.
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        sure.setOnClickListener(this);

        toogl_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Checked maps to 2 and unchecked to 1, the same codes info() reads back into the
                // switch.
                if (isChecked == true) {
                    isDefault = 2;
                } else {
                    isDefault = 1;
                }
            }
        });

        //标记------------------- 0新增  1编辑
        Intent intent = getIntent();
        // A missing flag extra reads as 0, the add case.
        flag = intent.getIntExtra("flag", 0);
        id = intent.getStringExtra("id");
        delete.setOnClickListener(this);
        if (flag == 0) {
            delete.setVisibility(View.GONE);
            title_text.setText("新增地址");
        } else {
            delete.setVisibility(View.VISIBLE);
            title_text.setText("编辑地址");
        }

        // Only an existing address has a record to load; for a new one the form starts empty and
        // the region comes from initData.
        if (!id.equals("")) {
            info();
        }
        Log.e("YZS", "" + id);

        Choogse_tel.setOnClickListener(this);
        // Both the row and the region text open the same bottom dialog.
        Edit_qu.setOnClickListener(this);

    }


    //获取编辑地址信息
    private void info() {
        // Loads the stored address by id. On code 1 it fills the form and also keeps the three
        // region parts separately, so updata can send them back unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("addressId", id);
        Observer<AddressInfoBean> observer = new Observer<AddressInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @SuppressLint("NewApi")
            @Override
            public void onNext(AddressInfoBean addressInfoBean) {

                if (addressInfoBean.getCode() == 1) {

                    Edit_name.setText(addressInfoBean.getData().getName());
                    Edit_phone.setText(addressInfoBean.getData().getPhone());
                    // The region text shows the three parts joined with no separator; for example,
                    // parts "P", "C" and "A" display as "PCA".
                    Edit_qu.setText(addressInfoBean.getData().getProvince() + addressInfoBean.getData().getCity() + addressInfoBean.getData().getArea());
                    Edit_ju.setText(addressInfoBean.getData().getHouseNumber());

                    provin = addressInfoBean.getData().getProvince();
                    city = addressInfoBean.getData().getCity();
                    area = addressInfoBean.getData().getArea();

                    // Only 1 and 2 change the switch; any other value leaves it as it was.
                    if (addressInfoBean.getData().getIsDefault() == 1) {
                        toogl_button.setChecked(false);
                    } else if (addressInfoBean.getData().getIsDefault() == 2) {
                        toogl_button.setChecked(true);
                    }
                } else if (addressInfoBean.getCode() == 403) {

                    // Code 403 opens the login screen and closes both this screen and the main
                    // screen held in MainActivity.intentsat.
                    startActivity(new Intent(AddTelActivity.this, LoginActivity.class));
                    MainActivity.intentsat.finish();
                    finish();

                } else {
                    Toast.makeText(AddTelActivity.this, "" + addressInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Without the loaded region a save would blank the stored one, so the screen closes.
                ToastUtil.showRequestFailed(AddTelActivity.this);
                finish();
            }

            @Override
            public void onComplete() {

            }
        };

        ApiMethods.getAddressInfo(observer, map);

    }

    @SuppressLint("NewApi")
    @Override
    public void initData() {
        // The region text and names start from the position and are replaced when the user picks
        // in the dialog.
        Edit_qu.setText("" + Constant.loction);
        provincename = Constant.loctionProvince;
        cityname = Constant.loctionCity;
        areaname = Constant.loctionArea;
        // The selector supplies addressDictManager. Its listener below fills the region text with
        // the four names joined without spaces.
        AddressSelector selector = new AddressSelector(this);
        addressDictManager = selector.getAddressDictManager();
        //配置文字尺寸
        selector.setTextSize(13);
        // The save button is enabled only while name, phone and house number all have text. The
        // region text is not watched, so onClick checks it before adding.
        CheckEditForButton checkEditForButton = new CheckEditForButton(sure);
        checkEditForButton.addEditText(Edit_name, Edit_phone, Edit_ju);
        checkEditForButton.setListener(new EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isHasContent) {
                if (isHasContent == true) {
                    sure.setEnabled(true);
                } else {
                    sure.setEnabled(false);
                }
            }
        });
        //配置指示器颜色
        selector.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
        //已选中的文字颜色
        selector.setTextSelectedColor(android.R.color.holo_orange_light);
        //未选中的文字颜色
        selector.setTextUnSelectedColor(android.R.color.holo_blue_light);
        selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                // Missing levels count as empty strings. Unlike onAddressSelected, this text has
                // no spaces, and these names are not stored for sending.
                String address = (province == null ? "" : province.name) +
                        (city == null ? "" : city.name) +
                        (county == null ? "" : county.name) +
                        (street == null ? "" : street.name);
                Edit_qu.setText(address);
            }
        });
    }

    //新增地址
    private void Tel(String text) {

        // Builds the add request from the form. text is the trimmed region text, and addressDetail
        // is that text followed directly by the house number; for example, "P C A" and "12" give
        // "P C A12".
        JSONObject tel;
        try {
            tel = new JSONObject();
            JSONArray array = new JSONArray();
            // The order must stay province, city, area. These names come from the position or a
            // pick in the dialog.
            array.put(provincename);
            array.put(cityname);
            array.put(areaname);

            JSONArray array1 = new JSONArray();
            // Coordinates go as a two-item array with latitude first, taken from Constant rather
            // than from the chosen region.
            array1.put(Constant.latitude);
            array1.put(Constant.longitude);
            tel.put("phone", Edit_phone.getText().toString().trim());
            tel.put("name", Edit_name.getText().toString().trim());
            tel.put("address", array);
            tel.put("houseNumber", Edit_ju.getText().toString().trim());
            tel.put("addressDetail", text + Edit_ju.getText().toString().trim());
            tel.put("latLongItude", array1);
            tel.put("isDefault", isDefault);

            String cont = tel.toString();
            Log.e("YZS", cont);
            OkHttpClient okHttpClient = new OkHttpClient();
            MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody requestBody = RequestBody.create(mediaType, cont);
            // The token travels in the access-key header, and the body is the JSON text posted to
            // address/add.
            Request request = new Request.Builder().url(url.baseUrl + "address/add")
                    .addHeader("access-key", Constant.Token)
                    .post(requestBody)
                    .build();
            Call call = okHttpClient.newCall(request);

            // enqueue runs the call on a background thread, so both callbacks move to the UI
            // thread before touching views or toasts.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtil.showRequestFailedOnUiThread(AddTelActivity.this);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read here, still off the UI thread, because reading it may do
                    // network I/O; only the finished string is handed to the UI thread.
                    final String responseStr = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            // A body that Gson cannot parse into the bean, or one that yields
                            // null, ends in the catch and shows the generic failure toast.
                            try {
                                AddAddressBean addAddressBean = gson.fromJson(responseStr, AddAddressBean.class);
                                Log.e("YZS", "" + addAddressBean.getCode());
                                // Only code 1 counts as success; add has no 403 branch, so such a
                                // reply just shows its message.
                                if (addAddressBean.getCode() == 1) {
                                    ToastUtil.showToast(AddTelActivity.this, R.mipmap.right_toast, "添加成功", 1, "");
                                    finish();
                                } else {
                                    Toast.makeText(AddTelActivity.this, "" + addAddressBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                ToastUtil.showRequestFailed(AddTelActivity.this);
                            }
                        }
                    });
                }
            });
        } catch (JSONException e) {
            // A JSONException from any put skips the request entirely, and only a stack trace is
            // printed.
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Add versus update is decided by whether id is empty, not by flag.
        switch (v.getId()) {
            case R.id.Choogse_tel:
                dialog();
                break;
            case R.id.sure:
                if (id.equals("")) {
                    // A new address is only sent when the region text is not blank; updata runs
                    // without this check.
                    if (!Edit_qu.getText().toString().trim().equals("")) {
                        Tel(Edit_qu.getText().toString().trim());
                    }
                } else {
                    updata(Edit_qu.getText().toString().trim());
                }

                break;

            case R.id.image_back:
                if (id.equals("")) {
                    // This local sure is the dialog's text view and hides the field button of the
                    // same name inside this block.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view1 = LayoutInflater.from(this).inflate(R.layout.item_dialog_base, null);
                    TextView cancel = (TextView) view1.findViewById(R.id.cancel);
                    TextView sure = (TextView) view1.findViewById(R.id.sure);
                    TextView text_wen = (TextView) view1.findViewById(R.id.text_wen);
                    text_wen.setText("是否放弃新增地址");
                    cancel.setText("取消");
                    sure.setText("确定");
                    // The dialog is shown before its window gets the custom layout, because
                    // AlertDialog installs its own content when first shown and would replace a
                    // view set earlier.
                    final Dialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view1);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    //取消
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming leaves the screen without saving anything.
                            finish();
                        }
                    });
                } else {
                    // Editing gets the same confirm dialog with its own message.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view1 = LayoutInflater.from(this).inflate(R.layout.item_dialog_base, null);
                    TextView cancel = (TextView) view1.findViewById(R.id.cancel);
                    TextView sure = (TextView) view1.findViewById(R.id.sure);
                    TextView text_wen = (TextView) view1.findViewById(R.id.text_wen);
                    text_wen.setText("是否放弃编辑地址");
                    cancel.setText("取消");
                    sure.setText("确定");
                    final Dialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view1);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    //取消
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }

                break;

            case R.id.Edit_qu:
                dialog();
                break;

            case R.id.delete:
                // Delete asks for confirmation first; the request only runs from the dialog's
                // confirm button.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view1 = LayoutInflater.from(this).inflate(R.layout.item_dialog_base, null);
                TextView cancel = (TextView) view1.findViewById(R.id.cancel);
                TextView tvSure = (TextView) view1.findViewById(R.id.sure);
                TextView text_wen = (TextView) view1.findViewById(R.id.text_wen);
                text_wen.setText("确定要删除地址吗?");
                cancel.setText("取消");
                tvSure.setText("确定");
                final Dialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view1);
                dialog.getWindow().setGravity(Gravity.CENTER);
                //取消
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is left open here; on success delete() finishes the screen.
                        delete();
                    }
                });

        }

    }

    /**
     * Closes the bottom dialog when it reports a close request; the null check covers a call
     * before dialog() has created it.
     */
    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Sends addressId to the delete endpoint through ApiMethods. Code 1 toasts and closes the
     * screen, 403 goes to login as in info(), and any other code shows the server message. A
     * failed request only toasts and leaves the screen open.
     */
    public void delete() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("addressId", id);

        Observer<AddressDeleteBean> observver = new Observer<AddressDeleteBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AddressDeleteBean addressDeleteBean) {
                if (addressDeleteBean.getCode() == 1) {
                    Toast.makeText(AddTelActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (addressDeleteBean.getCode() == 403) {
                    startActivity(new Intent(AddTelActivity.this, LoginActivity.class));
                    MainActivity.intentsat.finish();
                    finish();

                } else {
                    Toast.makeText(AddTelActivity.this, "" + addressDeleteBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showRequestFailed(AddTelActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };

        ApiMethods.getAddressDelet(observver, hashMap);
    }

    //修改地址
    public void updata(String text) {


        // Builds the update request the same way as Tel, with addressId added, and posts it to
        // address/update.
        JSONObject tel;
        try {
            tel = new JSONObject();
            JSONArray array = new JSONArray();
            Log.e("YZS", "" + provincename);
            // Without a pick in the dialog, the names loaded by info() replace the position names
            // set in initData, so the stored region goes back unchanged. For example, with quflag
            // 0 and provin "P", provincename becomes "P".
            if (quflag != 1) {
                provincename = provin;    //省
                cityname = city;   //市
                areaname = area;
            }

            array.put(provincename);
            array.put(cityname);
            array.put(areaname);

            JSONArray array1 = new JSONArray();
            array1.put(Constant.latitude);
            array1.put(Constant.longitude);

            tel.put("addressId", id);
            tel.put("phone", Edit_phone.getText().toString().trim());
            tel.put("name", Edit_name.getText().toString().trim());
            tel.put("address", array);
            tel.put("houseNumber", Edit_ju.getText().toString().trim());
            tel.put("addressDetail", text + Edit_ju.getText().toString().trim());
            tel.put("isDefault", isDefault);
            tel.put("latLongItude", array1);

            String cont = tel.toString();
            OkHttpClient okHttpClient = new OkHttpClient();
            MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody requestBody = RequestBody.create(mediaType, cont);
            Request request = new Request.Builder().url(url.baseUrl + "address/update")
                    .addHeader("access-key", Constant.Token)
                    .post(requestBody)
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtil.showRequestFailedOnUiThread(AddTelActivity.this);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String responseStr = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            try {
                                // The update reply is parsed with the info bean, and only its code
                                // and msg are used.
                                AddressInfoBean addressInfoBean = gson.fromJson(responseStr, AddressInfoBean.class);
                                Log.e("YZS", "" + addressInfoBean.getCode());
                                if (addressInfoBean.getCode() == 1) {
                                    ToastUtil.showToast(AddTelActivity.this, R.mipmap.right_toast, "保存成功", 1, "");
                                    finish();
                                } else {
                                    Toast.makeText(AddTelActivity.this, "" + addressInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                ToastUtil.showRequestFailed(AddTelActivity.this);
                            }
                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the bottom region picker, building it only on the first call. Later calls reuse the
     * same instance, so its listeners and styling are set once.
     */
    public void dialog() {

        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(AddTelActivity.this);
            dialog.setOnAddressSelectedListener(this);
            dialog.setDialogDismisListener(this);
            //配置文字尺寸
            dialog.setTextSize(14);
            //配置指示器颜色
            dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
            //已选中的文字颜色
            dialog.setTextSelectedColor(android.R.color.holo_orange_light);
            //未选中的文字颜色
            dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
            dialog.show();
        }

    }

    /**
     * Receives the pick from the bottom dialog; any level may be null, and a null level then
     * counts as an empty string.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        provinceCode = province == null ? "" : province.code;
        cityCode = city == null ? "" : city.code;
        countyCode = county == null ? "" : county.code;
        streetCode = street == null ? "" : street.code;
        try {
            // The display text joins all four levels with single spaces, so missing levels leave
            // extra spaces. For example, province "P" and city "C" with nothing else give "P C  ",
            // shown as " P C  "; onClick trims it before sending.
            String address = (province == null ? "" : province.name) + " " +
                    (city == null ? "" : city.name) + " " +
                    (county == null ? "" : county.name) + " " +
                    (street == null ? "" : street.name);


            // Only three levels are kept for sending; the street appears in the text but not in
            // the address array.
            provincename = province == null ? "" : province.name;
            cityname = city == null ? "" : city.name;
            areaname = county == null ? "" : county.name;
            Edit_qu.setText(" " + address);
            // Marks that updata must use these picked names rather than the loaded ones.
            quflag = 1;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception c) {
        }

    }
}
