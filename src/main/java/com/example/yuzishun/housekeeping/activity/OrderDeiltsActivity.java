/*
 * Confirms an order before payment: it takes the order id and amount from the intent, loads a
 * service address to show, and on submit passes the id, the amount and flag 1 on to PayActivity.
 * The static Constant.telid holds the id of the address in use. initView clears it and loads the
 * default address through Tel2, which stores that address's id there. onResume then loads by that
 * id with TelResum, or loads the default again while the id is empty. Submitting is refused while
 * Constant.telid is empty, and a 403 from either request sends the user to LoginActivity.
 */
package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.MainActivity;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.model.AddressInfoBean;
import com.example.yuzishun.housekeeping.model.DefaultBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class OrderDeiltsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.Envelopes_layout)
    RelativeLayout Envelopes_layout;
    @BindView(R.id.layout_choosetel)
    LinearLayout layout_choosetel;
    @BindView(R.id.SubmitOrder)
    LinearLayout SubmitOrder;
    @BindView(R.id.tel_text)
    TextView tel_text;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.name_text)
    TextView name_text;
    @BindView(R.id.layout_telxuan)
    LinearLayout layout_telxuan;
    @BindView(R.id.layout_telset)
    RelativeLayout layout_telset;
    @BindView(R.id.money)
    TextView moneyt;
    @BindView(R.id.money_zong)
    TextView money_zong;
    /**
     * The amount from the intent, as ServiceDeiltsActivity shows it (with 元). It is shown and passed on unchanged.
     */
    private String money;
    /**
     * Order id from the intent, passed on unchanged to PayActivity.
     */
    private String id;

    @Override
    public int intiLayout() {
        return R.layout.activity_order_deilts;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        layout_choosetel.setOnClickListener(this);
        Envelopes_layout.setOnClickListener(this);
        SubmitOrder.setOnClickListener(this);
        title_text.setText("确认订单");

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        money = intent.getStringExtra("money");
        // The same string fills both the line amount and the total, so the total shown always
        // equals the amount passed in.
        moneyt.setText(money);
        money_zong.setText(money);

        // A new order starts from the default address, not from an id chosen on an earlier visit,
        // so onResume loads the default too instead of racing it with that old id.
        Constant.telid = "";
        Tel2();
    }

    /**
     * Loads the address whose id is in Constant.telid and shows its name, phone and detail. Unlike
     * Tel2 it never writes Constant.telid, and on any code other than 1 or 403 it only shows a
     * toast, leaving the address block as it was.
     */
    private void TelResum() {
        HashMap<String, String> params = new HashMap<>();
        params.put("addressId", Constant.telid);

        Observer<AddressInfoBean> observer = new Observer<AddressInfoBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull AddressInfoBean addressInfoBean) {
                if (addressInfoBean.getCode() == 1) {//成功
                    layout_telset.setVisibility(View.GONE);
                    layout_telxuan.setVisibility(View.VISIBLE);
                    name_text.setText(addressInfoBean.getData().getName());
                    phone.setText(addressInfoBean.getData().getPhone());
                    tel_text.setText(addressInfoBean.getData().getAddressDetail());
                } else if (addressInfoBean.getCode() == 403) {
                    // 403 is handled as a lost login: the login screen opens, and both the
                    // activity held in MainActivity.intentsat and this one are finished.
                    startActivity(new Intent(OrderDeiltsActivity.this, LoginActivity.class));
                    MainActivity.intentsat.finish();
                    finish();
                } else {
                    Toast.makeText(OrderDeiltsActivity.this, "" + addressInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // On an error the address block keeps whatever it showed before.
            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtil.showRequestFailed(OrderDeiltsActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };

        ApiMethods.getAddressInfo(observer, params);

    }

    /**
     * Loads the user's default address with no parameters. On code 1 it records that address's id
     * in Constant.telid, which later onResume calls and SubmitOrder rely on.
     */
    private void Tel2() {
        HashMap<String, String> params = new HashMap<>();

        Observer<DefaultBean> observer = new Observer<DefaultBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull DefaultBean defaultBean) {
                if (defaultBean.getCode() == 1) {//成功
                    Constant.telid = defaultBean.getData().get_id();

                    layout_telset.setVisibility(View.GONE);
                    layout_telxuan.setVisibility(View.VISIBLE);
                    name_text.setText(defaultBean.getData().getName());
                    phone.setText(defaultBean.getData().getPhone());
                    tel_text.setText(defaultBean.getData().getAddressDetail());
                } else if (defaultBean.getCode() == 403) {
                    startActivity(new Intent(OrderDeiltsActivity.this, LoginActivity.class));
                    MainActivity.intentsat.finish();
                    finish();
                } else {
                    // With no default address to show, layout_telset replaces the address block
                    // and Constant.telid stays empty, so SubmitOrder keeps refusing.
                    Toast.makeText(OrderDeiltsActivity.this, "" + defaultBean.getMsg(), Toast.LENGTH_SHORT).show();
                    layout_telset.setVisibility(View.VISIBLE);
                    layout_telxuan.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtil.showRequestFailed(OrderDeiltsActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };

        ApiMethods.getDefult(observer, params);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;

            case R.id.layout_choosetel:
                // Another address is chosen in ServiceTelActivity; when this screen resumes,
                // onResume reloads the address from whatever Constant.telid then holds.
                Intent intentcho = new Intent(OrderDeiltsActivity.this, ServiceTelActivity.class);
                intentcho.putExtra("flag", 1);

                startActivity(intentcho);
                break;
            case R.id.SubmitOrder:
                // An empty Constant.telid means no address has been loaded, so the order cannot go
                // on.
                if (Constant.telid.equals("")) {
                    Toast.makeText(OrderDeiltsActivity.this, "请选择服务地址", Toast.LENGTH_SHORT).show();
                } else {
                    // The address text as shown, trimmed of surrounding spaces, is stored in the
                    // static Constant.Tel_text.
                    Constant.Tel_text = tel_text.getText().toString().trim();

                    Intent intentpay = new Intent(OrderDeiltsActivity.this, PayActivity.class);
                    intentpay.putExtra("id", id);
                    intentpay.putExtra("flag", 1);
                    intentpay.putExtra("money", money);
                    startActivity(intentpay);
                    // This screen finishes once PayActivity starts, so going back from payment
                    // does not return to the confirmation.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty id reloads the default address; otherwise the address with that id is fetched.
        if (Constant.telid.equals("")) {
            Tel2();
        }else{
            TelResum();
        }
    }
}
