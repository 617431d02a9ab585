/*
 * Shows one order's details. initView reads the order's state and id from the launching Intent,
 * wires the back, accept and dial buttons, and shows or hides the acceptance area by state.
 * initData then calls Message, which posts the id as JSON to the order/info endpoint with OkHttp.
 * The reply arrives on a background thread and is parsed on the UI thread, filling the bound text
 * views and loading the product image with Glide. The state and id fields carry the Intent values
 * from initView to initData, so initView must run first.
 */
package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.model.OrderinBean;
import com.example.yuzishun.housekeeping.net.url;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.TimeUtils;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class OrderMessageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.button_call)
    LinearLayout button_call;
    @BindView(R.id.text_state)
    TextView text_state;
    @BindView(R.id.layout_yanshou)
    LinearLayout layout_yanshou;
    @BindView(R.id.button_shou)
    Button button_shou;
    @BindView(R.id.service_name)
    TextView service_name;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.userPhone)
    TextView userPhone;
    @BindView(R.id.text_tel)
    TextView text_tel;
    @BindView(R.id.Order_sn)
    TextView Order_sn;
    @BindView(R.id.Text_money)
    TextView Text_money;
    @BindView(R.id.service_time)
    TextView service_time;
    @BindView(R.id.back_image)
    ImageView back_image;

    /**
     * State text from the "state" extra; it is both displayed and compared against the fixed state
     * strings below.
     */
    private String state;
    /**
     * Order id from the "id" extra, sent as order_id in the details request.
     */
    private String id;

    @Override
    public int intiLayout() {
        return R.layout.activity_order_message;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void initView() {
        // Binding must come first because every view field used below is null until it runs.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        state = intent.getStringExtra("state");
        id = intent.getStringExtra("id");
        image_back.setOnClickListener(this);
        text_state.setText(state);
        // Only "已完成" shows the acceptance area, while "已取消" and "服务中" hide it; any other state
        // leaves the visibility set by the layout.
        if (state.equals("已取消")) {
                layout_yanshou.setVisibility(View.GONE);
        } else if (state.equals("已完成")) {
                layout_yanshou.setVisibility(View.VISIBLE);
        } else if (state.equals("服务中")) {
            layout_yanshou.setVisibility(View.GONE);
        }
        button_shou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting opens EvaluateActivity and shows the toast at once, without any server
                // call.
                startActivity(new Intent(OrderMessageActivity.this, EvaluateActivity.class));
                Toast.makeText(OrderMessageActivity.this, "验收成功", Toast.LENGTH_SHORT).show();
            }
        });
        title_text.setText("订单信息");
        button_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNumber = "021-55500000";
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so the user still confirms it.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The location constant fills text_tel until the reply arrives; a service address in the
        // reply overwrites it.
        text_tel.setText("" + Constant.loction);
        // The request is asynchronous, so the other views keep their layout text until the reply
        // is handled.
        Message(id);
    }

    /*
    订单详情
     */
    public void Message(String id) {
        // Builds the body {"order_id": id}; the "" concatenation turns a null id into the text
        // "null" rather than omitting the key.
        Gson gson = new Gson();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("order_id", "" + id);
        String params = gson.toJson(hashMap);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, params);
        OkHttpClient client = new OkHttpClient();
        Request requests = new Request.Builder()
                .url(url.baseUrl + "order/info")
                .addHeader("access-key", Constant.Token)
                .post(body)
                .build();
        Call call = client.newCall(requests);
        // enqueue returns at once and runs the callbacks on an OkHttp worker thread, hence the hop
        // to the UI thread before any view is touched.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only transport failures such as no connection or a timeout land here; an HTTP
                // error status still goes to onResponse.
                ToastUtil.showRequestFailedOnUiThread(OrderMessageActivity.this);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the worker thread because string() does blocking I/O and can
                // be read only once.
                final String reluse = response.body().string();
                OrderMessageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any missing key or wrong type throws a JSONException, which is logged
                        // and told below. Views already set before the failure keep their new text.
                        try {
                            JSONObject jsonObject = new JSONObject(reluse);
                            String msg = jsonObject.getString("msg");
                            int code = jsonObject.getInt("code");
                            // Only code 1 fills the views; any other code shows the server's msg
                            // as a toast.
                            if (code == 1) {
                                OrderinBean orderinBean = new OrderinBean();

                                JSONObject data = jsonObject.getJSONObject("data");
                                String _id = data.getString("_id");
                                String money = data.getString("money");
                                JSONObject productid = data.getJSONObject("productId");
                                String name = productid.getString("name");
                                int creattime = data.getInt("createTime");
                                // serviceInfo is first read as a string so an empty string can be
                                // told apart from an object; for an object, getString returns its
                                // JSON text, which is non-empty, and getJSONObject then reads it
                                // as an object.
                                String serviceinfo1 = data.getString("serviceInfo");
                                if (!serviceinfo1.equals("")) {
                                    JSONObject serviceinfo = data.getJSONObject("serviceInfo");
                                    // isNull is true for a missing key or a JSON null, and in both
                                    // cases the name, address and phone views keep their earlier
                                    // text.
                                    if (!serviceinfo.isNull("service_address")) {
                                        JSONObject service_address = serviceinfo.getJSONObject("service_address");
                                        String addressDetail = service_address.getString("addressDetail");
                                        String addressname = service_address.getString("name");
                                        String phone = service_address.getString("phone");
                                        orderinBean.setPhone(phone);
                                        orderinBean.setAddrename(addressname);
                                        orderinBean.setAddressDetail(addressDetail);
                                        username.setText(orderinBean.getAddrename());
                                        text_tel.setText(orderinBean.getAddressDetail());
                                        userPhone.setText(orderinBean.getPhone());
                                    }
                                }
                                // Without an image URL the image view keeps whatever the layout
                                // gave it.
                                if (!productid.isNull("productImgUrl")) {
                                    String imageurl = productid.getString("productImgUrl");
                                    orderinBean.setImageurl(imageurl);
                                    Glide.with(OrderMessageActivity.this).load(orderinBean.getImageurl()).dontAnimate().skipMemoryCache(false).into(back_image);
                                }
                                orderinBean.setCreatetime(creattime);
                                orderinBean.setName(name);
                                orderinBean.set_id(_id);
                                orderinBean.setPrice(money);
                                service_name.setText(orderinBean.getName());
                                Order_sn.setText("订单编号：" + orderinBean.get_id());
                                Text_money.setText("" + orderinBean.getPrice());
                                long createTime = orderinBean.getCreatetime();
                                // createTime is in seconds; the long multiply gives milliseconds,
                                // e.g. 1600000000 becomes 1600000000000, a value too large for an
                                // int.
                                service_time.setText("订单时间:" + TimeUtils.milliseconds2String(createTime * 1000L));
                            } else {
                                Toast.makeText(OrderMessageActivity.this, msg + "", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Logs the parse error under tag "YZS", then shows the generic
                            // request-failed toast.
                            Log.e("YZS", "" + e.getMessage());
                            ToastUtil.showRequestFailed(OrderMessageActivity.this);
                        }
                    }
                });
            }
        });


    }

    /*
    点击事件

     */
    @Override
    public void onClick(View v) {
        // Only image_back is registered with this listener, so the single case is enough; finish
        // closes the screen.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }
}
