/*
 * Shows the details of one service product, using the name and id passed in the Intent. initView
 * sets the title and sends the product-info request. The Observer's onNext then fills in the
 * price, loads the product web page into the WebView, and shows or hides layout_v according to the
 * buy status. The inner WebViewClick ties the loading spinner to page loads. Tapping SubmitOrder
 * hands the same id and the displayed price text to OrderDeiltsActivity and closes this screen.
 */
package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.model.ProductInfoBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 备注：服务详情
 */
public class ServiceDeiltsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.lenge_photo)
    SubsamplingScaleImageView lenge_photo;
    @BindView(R.id.SubmitOrder)
    LinearLayout SubmitOrder;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.IndicView)
    AVLoadingIndicatorView IndicView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.layout_v)
    LinearLayout layout_v;
    /**
     * Both fields are read from Intent extras in initView. getStringExtra returns null for an
     * extra the caller did not pass.
     */
    private String name;
    private String id;

    @Override
    public int intiLayout() {
        return R.layout.activity_service_deilts;
    }

    @Override
    public void initView() {
        // Binding has to come first, because every @BindView field below is still null until it
        // runs.
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        SubmitOrder.setOnClickListener(this);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        id = intent.getStringExtra("id");
        // Concatenating with an empty string turns a missing name into the visible text "null".
        title_text.setText(name + "");

        // The spinner style is set here but stays hidden until WebViewClick shows it when a page
        // starts loading.
        IndicView.setIndicator("BallSpinFadeLoaderIndicator");
        IndicView.setIndicatorColor(getResources().getColor(R.color.gray_Overall_hint));

        //商品详情接口
        HashMap<String, String> productinfo = new HashMap<>();
        // If no id extra was passed, productId is sent as the string "null" rather than as a null
        // map value.
        productinfo.put("productId", id + "");
        Observer<ProductInfoBean> observer = new Observer<ProductInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ProductInfoBean productInfoBean) {
                Log.e("YZS", productInfoBean.getCode() + "");
                // Only code 1 counts as success. Any other code shows the server's msg as a toast,
                // and the price, page and buy area stay as the layout defines them.
                if (productInfoBean.getCode() == 1) {
                    // A price of 80 is shown as "80元". This exact text is later forwarded as the
                    // money extra.
                    money.setText(productInfoBean.getData().getPrice() + "元");

                    // The product _id is appended directly to Constant.urlProductWebView, with no
                    // separator added here.
                    String url = Constant.urlProductWebView + productInfoBean.getData().get_id();
                    Log.e("YZS", url + "");
                    webView.loadUrl(url);
                    webView.setWebViewClient(new WebViewClick());
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setDomStorageEnabled(true);//打开本地缓存提供JS调用
                    webSettings.setJavaScriptEnabled(true);

                    // A buyStatus of "-1" hides layout_v and "1" shows it. Any other value leaves
                    // its visibility as the layout set it.
                    if (productInfoBean.getData().getBuyStatus().equals("-1")) {
                        layout_v.setVisibility(View.GONE);
                    } else {
                        if (productInfoBean.getData().getBuyStatus().equals("1")) {
                            layout_v.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Toast.makeText(ServiceDeiltsActivity.this, productInfoBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Both transport errors and reply-parsing errors end up here, and both show the
                // same generic toast.
                ToastUtil.showRequestFailed(ServiceDeiltsActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };
        Log.e("YZS", productinfo.toString());
        ApiMethods.getProductInfo(observer, productinfo);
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
            case R.id.SubmitOrder:
                Intent intent = new Intent(this, OrderDeiltsActivity.class);
                intent.putExtra("id", id);
                // The price goes out as displayed text with its suffix, for example "80元", not as
                // a number. If the details reply never succeeded, it is whatever money showed
                // before.
                intent.putExtra("money", money.getText().toString().trim());
                startActivity(intent);
                // Finishing here means that pressing back on the order screen skips this one.
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Every page start shows the spinner and every finish hides it, so links or redirects inside
     * the WebView also toggle it.
     */
    public class WebViewClick extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            IndicView.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            IndicView.hide();
        }
    }
}
