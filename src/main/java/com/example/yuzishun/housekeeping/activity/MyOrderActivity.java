/*
 * Shows the signed-in user's orders. initView posts one JSON request for page 1 with up to 100
 * orders, and parses the response on the UI thread into a list of OrderBean that fills the
 * RecyclerView through Cuttent_Order_Adapter. The orderBean field is shared with onClick, which
 * reads it to choose between the list and the empty placeholder when the user switches between the
 * two tabs. Tapping an order opens OrderMessageActivity with the state and id the adapter reports.
 * The request starts as soon as the views are bound, so onClick may run while orderBean is still
 * null.
 */
package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.adapter.Cuttent_Order_Adapter;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.model.OrderBean;
import com.example.yuzishun.housekeeping.net.url;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.google.gson.Gson;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.Intelligen_layout)
    LinearLayout Intelligen_layout;
    @BindView(R.id.Ordinary_layout)
    LinearLayout Ordinary_layout;
    @BindView(R.id.Ordinary_text)
    TextView Ordinary_text;
    @BindView(R.id.Intelligen_text)
    TextView Intelligen_text;
    @BindView(R.id.Current_recyclerView)
    RecyclerView Current_recyclerView;
    /**
     * layout_empt is the placeholder for no orders and layout_yin the content block; every branch
     * that sets one of them sets the other to the opposite visibility.
     */
    @BindView(R.id.layout_empt)
    LinearLayout layout_empt;
    @BindView(R.id.layout_yin)
    LinearLayout layout_yin;
    /**
     * Created only after a whole response has parsed with code 1; null until then.
     */
    private Cuttent_Order_Adapter cuttent_order_adapter;
    /**
     * Null until the first response with code 1. It is set to a new list before the entries are
     * read, so a parse error part way leaves it holding only the orders read so far.
     */
    private List<OrderBean> orderBean;

    @Override
    public int intiLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {
        // Binding must come first, since the lines below and both callbacks touch bound views.
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        title_text.setText("我的订单");
        Intelligen_layout.setOnClickListener(this);
        Ordinary_layout.setOnClickListener(this);

        Current_recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The body is a JSON object with the string values "1" for page and "100" for size, so
        // only the first 100 orders can be listed.
        Gson gson = new Gson();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");//当前页
        params.put("size", "100");//每页条数
        String s = gson.toJson(params);
        // mediatype 这个需要和提交数据格式一致
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, s);

        OkHttpClient client = new OkHttpClient();
        // Constant.Token is read once, here, and sent as the access-key header.
        Request request = new Request.Builder().url(url.baseUrl + "order/list").addHeader("access-key", Constant.Token)
                .post(body)
                .build();
        Call call = client.newCall(request);
        // enqueue returns immediately, and both callbacks run on an OkHttp background thread.
        // onFailure only tells of a network error, leaving the views as they were.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showRequestFailedOnUiThread(MyOrderActivity.this);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the background thread, since string() blocks on the network.
                // Only the finished text is handed to the UI thread, where the views may be
                // touched.
                final String responseStr = response.body().string();
                MyOrderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            final String msg = jsonObject.getString("msg");
                            final int code = jsonObject.getInt("code");
                            Log.e("HKLOG", code + "");
                            // data and list are read before code is checked. A response without
                            // them ends in the catch block, which shows its own toast, not msg.
                            JSONObject data = jsonObject.getJSONObject("data");

                            JSONArray list = data.getJSONArray("list");
                            // Logs the number of keys in data, not the number of orders.
                            Log.e("HKLOG", data.length() + "");
                            // Any other code shows the server's msg and leaves the views, the
                            // adapter and orderBean as they were.
                            if (code == 1) {//成功

                                if (list.length() == 0) {
                                    layout_empt.setVisibility(View.VISIBLE);
                                    layout_yin.setVisibility(View.GONE);
                                } else {
                                    layout_empt.setVisibility(View.GONE);
                                    layout_yin.setVisibility(View.VISIBLE);
                                }
                                // The list is rebuilt from scratch for each response rather than
                                // appended to.
                                orderBean = new ArrayList<>();
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject jsonObject1 = list.getJSONObject(i);

                                    // Each field is read with an opt getter, so an entry missing
                                    // a key is still listed instead of aborting the whole loop.
                                    int pay_type = jsonObject1.optInt("pay_type");
                                    OrderBean orderBean1 = new OrderBean();
                                    orderBean1.setPay_type(pay_type);

                                    String money = jsonObject1.optString("money");
                                    orderBean1.setMoney(money);
                                    int createTime = jsonObject1.optInt("createTime");
                                    orderBean1.setUpdateTime(createTime);
                                    String _id = jsonObject1.optString("_id");
                                    orderBean1.set_id(_id);
                                    // When productId is missing or not an object, the name falls
                                    // back to an empty string instead of throwing.
                                    JSONObject produ = jsonObject1.optJSONObject("productId");
                                    String name = produ == null ? "" : produ.optString("name");
                                    orderBean1.setName(name);

                                    // An empty string, null or any other value that is not an
                                    // object takes this fallback to Constant.loction.
                                    if (jsonObject1.optJSONObject("serviceInfo") == null) {
                                        orderBean1.setAddressDetail(Constant.loction);
                                    } else {
                                        JSONObject serviceInfo = jsonObject1.getJSONObject("serviceInfo");
                                        if (!serviceInfo.equals("")) {
                                            // isNull is true both when service_address is absent
                                            // and when it is JSON null; either way the address
                                            // falls back to Constant.loction.
                                            if (serviceInfo.isNull("service_address")) {
                                                orderBean1.setAddressDetail(Constant.loction);
                                            } else {
                                                // Here service_address must be an object: a string
                                                // or number makes getJSONObject throw, which aborts
                                                // the whole parse into the catch block.
                                                String addressDetail = serviceInfo.getJSONObject("service_address").optString("addressDetail");
                                                orderBean1.setAddressDetail(addressDetail);
                                            }
                                        }
                                    }
                                    orderBean.add(orderBean1);

                                }
                                Log.e("HKLOG", orderBean.size() + orderBean.toString());
                                // The adapter is given the orderBean list itself, the same list
                                // onClick later checks for emptiness.
                                cuttent_order_adapter = new Cuttent_Order_Adapter(MyOrderActivity.this, orderBean);
                                Current_recyclerView.setAdapter(cuttent_order_adapter);
                                // The adapter reports the tapped order's state and id, and both
                                // are passed on as string extras under the keys state and id.
                                cuttent_order_adapter.setOnRecyclerViewListener(new Cuttent_Order_Adapter.OnRecyclerViewListener() {
                                    @Override
                                    public void onItemClick(int position, String state, String id) {
                                        Intent intentcutter = new Intent(MyOrderActivity.this, OrderMessageActivity.class);
                                        intentcutter.putExtra("state", state);
                                        intentcutter.putExtra("id", id);
                                        Log.e("HKLOG", id + "");
                                        startActivity(intentcutter);
                                    }
                                });

                            } else {
                                Toast.makeText(MyOrderActivity.this, msg + "", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // On a parse error the visibility of the list and the placeholder is
                            // left untouched, and the failure is told.
                            e.printStackTrace();
                            Log.e("HKLOG", e.getMessage() + "");
                            ToastUtil.showRequestFailed(MyOrderActivity.this);
                        }
                    }
                });
            }
        });


    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Switching to this tab recolours the two labels and decides again which of the two
            // blocks to show, from orderBean.
            case R.id.Ordinary_layout:
                Intelligen_text.setTextColor(getResources().getColor(R.color.gray_Overall_login));
                Ordinary_text.setTextColor(getResources().getColor(R.color.black_shou
                ));
                // Only this branch sets the RecyclerView visible; the Intelligen branch switches
                // layout_yin and layout_empt but leaves the RecyclerView alone.
                Current_recyclerView.setVisibility(View.VISIBLE);
                // the list is still null until the order request has succeeded
                if (orderBean == null || orderBean.size() == 0) {
                    layout_empt.setVisibility(View.VISIBLE);
                    layout_yin.setVisibility(View.GONE);
                } else {
                    layout_empt.setVisibility(View.GONE);
                    layout_yin.setVisibility(View.VISIBLE);
                }
                break;
            // This tab never shows orders: it always hides layout_yin and shows the placeholder,
            // whatever orderBean holds.
            case R.id.Intelligen_layout:
                Ordinary_text.setTextColor(getResources().getColor(R.color.gray_Overall_login));
                Intelligen_text.setTextColor(getResources().getColor(R.color.black_shou
                ));
                layout_yin.setVisibility(View.GONE);
                layout_empt.setVisibility(View.VISIBLE);

                break;

            case R.id.image_back:
                finish();
                break;
        }
    }
}
