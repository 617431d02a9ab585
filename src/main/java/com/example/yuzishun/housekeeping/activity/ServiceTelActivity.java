/*
 * Lists the user's saved service addresses and lets the user either make one the default or pick
 * one. Tel() fetches up to 100 addresses, shows layout_tel when there are none, and builds a fresh
 * adapter and click listener on every call. It runs from initView, again from every onResume (so a
 * first open requests the list twice), and after a successful default change. A type 0 click sets
 * the default through ApiMethods. A type 1 click posts directly with OkHttp, and when flag is
 * non-zero it stores the id in Constant.telid and closes the screen. A 403 code opens
 * LoginActivity and finishes both MainActivity.intentsat and this screen.
 */
package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.MainActivity;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.adapter.ServiceTelAdapter;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.model.AddressInfoBean;
import com.example.yuzishun.housekeeping.model.AddressListBean;
import com.example.yuzishun.housekeeping.model.CheckBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.net.url;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ------------------------
 * 备注：服务地址
 * ------------------------
 */
public class ServiceTelActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.tel_recyclerView)
    RecyclerView tel_recyclerView;
    @BindView(R.id.button_addtel)
    Button button_addtel;
    @BindView(R.id.layout_tel)
    LinearLayout layout_tel;
    /**
     * Passed unchanged to every new ServiceTelAdapter; nothing in this class adds to it.
     */
    private List<CheckBean> mDatas = new ArrayList<>();
    private ServiceTelAdapter serviceTelAdapter;
    /**
     * Replaced on each refresh by the list from the reply.
     */
    private List<AddressListBean.DataBean.ListBean> list;
    /**
     * Read from the Intent and 0 when absent. A non-zero value makes a successful type 1 click
     * close the screen, and the value is also passed to the adapter.
     */
    private int flag;

    @Override
    public int intiLayout() {
        return R.layout.activity_service_tel;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        button_addtel.setOnClickListener(this);
        title_text.setText("我的地址");
        list = new ArrayList<>();
        flag = getIntent().getIntExtra("flag", 0);
        Tel();
    }

    private void Tel() {
        //地址列表接口
        HashMap<String, String> addresslist = new HashMap<>();
        // Only the first page of 100 is requested, so any address beyond the hundredth is never
        // listed.
        addresslist.put("page", "1");
        addresslist.put("size", "100");
        Observer<AddressListBean> observer = new Observer<AddressListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AddressListBean addressListBean) {
                Log.e("YZS", addressListBean.getCode() + "    地址列表");
                if (addressListBean.getCode() == 1) {
                    list = addressListBean.getData().getList();
                    // layout_tel is the empty-state view, visible only when the reply holds zero
                    // addresses.
                    if (list.size() == 0) {
                        layout_tel.setVisibility(View.VISIBLE);
                    } else {
                        layout_tel.setVisibility(View.GONE);
                    }
                    // Each refresh replaces the adapter, the layout manager and the click
                    // listener, rather than updating the existing adapter's data.
                    serviceTelAdapter = new ServiceTelAdapter(ServiceTelActivity.this, list, mDatas, flag);
                    tel_recyclerView.setLayoutManager(new LinearLayoutManager(ServiceTelActivity.this));
                    tel_recyclerView.setAdapter(serviceTelAdapter);


                    serviceTelAdapter.setOnRecyclerViewListener(new ServiceTelAdapter.OnRecyclerViewListener() {
                        @Override
                        public void onItemClick(int position, int type, String id) {
                            //设置默认地址
                            if (type == 0) {
                                // A type 0 click sends this address id with the fixed isDefault
                                // value "2".
                                HashMap<String, String> addressUpdata = new HashMap<>();
                                addressUpdata.put("addressId", id);
                                addressUpdata.put("isDefault", "2");
                                Observer<AddressInfoBean> observer = new Observer<AddressInfoBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(AddressInfoBean addressInfoBean) {
                                        // On success the whole list is fetched again so the new
                                        // default shows.
                                        if (addressInfoBean.getCode() == 1) {
                                            //刷新地址列表信息
                                            Tel();

                                        } else {
                                            // Code 403 leads to the login screen. The static
                                            // MainActivity.intentsat is finished as well, so
                                            // leaving login does not return to the old main
                                            // screen.
                                            if (addressInfoBean.getCode() == 403) {
                                                startActivity(new Intent(ServiceTelActivity.this, LoginActivity.class));
                                                MainActivity.intentsat.finish();
                                                finish();
                                            } else {
                                                Toast.makeText(ServiceTelActivity.this, addressInfoBean.getMsg() + "", Toast.LENGTH_SHORT).show();

                                            }

                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtil.showRequestFailed(ServiceTelActivity.this);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                };
                                ApiMethods.getAddressUpdata(observer, addressUpdata);
                            } else if (type == 1) {
                                //选择地址
                                try {
                                    // This path builds the JSON body by hand and posts it
                                    // directly, outside ApiMethods. updateTime is always sent as
                                    // "1".
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("addressId", id);
                                    jsonObject.put("updateTime", "1");
                                    String jsonStr = jsonObject.toString();

                                    // A new OkHttpClient is created for every type 1 click.
                                    OkHttpClient client = new OkHttpClient();
                                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);//body是要提交的json
                                    Request requests = new Request.Builder()
                                            .url(url.baseUrl + "address/update")
                                            .addHeader("access-key", Constant.Token)
                                            .post(body)
                                            .build();

                                    Call calls = client.newCall(requests);
                                    // OkHttp runs these callbacks off the main thread. That is why
                                    // onFailure uses the OnUiThread toast and onResponse moves to
                                    // the UI thread with runOnUiThread.
                                    calls.enqueue(new okhttp3.Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            ToastUtil.showRequestFailedOnUiThread(ServiceTelActivity.this);
                                        }

                                        @Override
                                        public void onResponse(Call call, final Response response) throws IOException {
                                            // The body is read to a string on the background
                                            // thread before switching threads. string() consumes
                                            // the body, so it can be read only once.
                                            final String responseStr = response.body().string();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Gson gsons = new Gson();
                                                    // A response that fails to parse leaves the screen
                                                    // unchanged and is told.
                                                    try {
                                                        AddressInfoBean addressInfoBean = gsons.fromJson(responseStr, AddressInfoBean.class);
                                                        Log.e("YZS", addressInfoBean.getCode() + "");
                                                        if (addressInfoBean.getCode() == 1) {
                                                            // With flag 0 a successful pick changes nothing on
                                                            // screen. Otherwise the chosen id is left in the
                                                            // shared Constant.telid and the screen closes.
                                                            if (flag != 0) {
                                                                Constant.telid = id;
                                                                finish();
                                                            }
                                                        } else {
                                                            Toast.makeText(ServiceTelActivity.this, addressInfoBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } catch (Exception e) {
                                                        ToastUtil.showRequestFailed(ServiceTelActivity.this);
                                                    }
                                                }
                                            });

                                        }
                                    });
                                } catch (JSONException e) {
                                    // If building the JSON fails, only a stack trace is printed
                                    // and no request is sent.
                                    e.printStackTrace();

                                }

                            }
                        }
                    });

                } else {
                    // A failed list reply gets the same 403-to-login handling as the
                    // default-address request. Other codes only show msg.
                    if (addressListBean.getCode() == 403) {
                        startActivity(new Intent(ServiceTelActivity.this, LoginActivity.class));
                        MainActivity.intentsat.finish();
                        finish();

                    } else {
                        Toast.makeText(ServiceTelActivity.this, addressListBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showRequestFailed(ServiceTelActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };
        ApiMethods.getAddressList(observer, addresslist);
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
            case R.id.button_addtel:
                // An empty id and flag 0 are passed to AddTelActivity. The new address shows up
                // through the onResume refresh when the user comes back.
                Intent intent = new Intent(this, AddTelActivity.class);
                intent.putExtra("id", "");
                intent.putExtra("flag", 0);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    /**
     * Refreshing here covers the return from AddTelActivity. On first start it runs right after
     * initView's own Tel() call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //刷新地址列表信息
        Tel();
    }
}
