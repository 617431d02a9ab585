/*
 * Launch screen that decides where the app starts. initData fires Lordurl to load web page
 * addresses into Constant, posts a delayed check of the stored token, and starts a one-second
 * countdown on the skip label. The delayed check sends the token to user/info with OkHttp and
 * opens MainActivity on code 1, or LoginActivity otherwise. Tapping the skip label opens
 * LoginActivity at once and cancels the pending check. The isFinishing guards in the network
 * callbacks stop a late answer from opening a second screen after a skip.
 */
package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuzishun.housekeeping.MainActivity;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.model.UserInfoBean;
import com.example.yuzishun.housekeeping.model.WebViewBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.net.url;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.SpUtil;
import com.example.yuzishun.housekeeping.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SplachActivity extends BaseActivity {
    @BindView(R.id.Splach_id)
    ImageView mSplach_id;
    /**
     * Drives the countdown and is cancelled from within its own task once recLen drops below zero.
     */
    Timer timer=new Timer();
    /**
     * Countdown value shown on the skip label: the first tick sets it to 0, and the second sets it
     * to -1, which cancels the timer and hides the label.
     */
    private int recLen = 1;
   @BindView(R.id.text_time)
    TextView text_time;
    private TimerTask task;
    @Override
    public int intiLayout() {
        return R.layout.activity_splach;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        text_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplachActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                // Removing the posted runnable stops the delayed token check if it has not run
                // yet, so a skip within the first second sends no request.
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Lordurl runs alongside the token check and nothing here waits for it; the Constant URL
        // fields stay as they were until it answers.
        Lordurl();
        handler = new Handler();
        // The assignment inside the call keeps the runnable in a field so the skip handler and the
        // runnable itself can remove it.
        handler.postDelayed(runnable=new Runnable() {
            @Override
            public void run() {
                final SpUtil spUtil = new SpUtil(SplachActivity.this, "token");
                // The default "null" string stands for no stored token; it and an empty string
                // both go straight to login without a request.
                String token = spUtil.getString("token", "null");
                    if (token.equals("null") || token.equals("")) {
                        Intent intent = new Intent(SplachActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Read and connect timeouts are set on a dedicated client. The empty
                        // FormBody makes this a POST with no fields, and the token travels only in
                        // the access-key header.
                        OkHttpClient client=new OkHttpClient.Builder()
                                .readTimeout(3838*2, TimeUnit.MILLISECONDS)
                                .connectTimeout(3838*2, TimeUnit.MILLISECONDS)
                                .build();
                        FormBody formBody=new FormBody.Builder().build();
                        final Request request=new Request.Builder()
                                .url(url.baseUrl+"user/info")
                                .addHeader("access-key",token)
                                .post(formBody)
                                .build();
                        Call call=client.newCall(request);
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.e("YZS",""+e.getMessage());
                                // Skipped or left meanwhile: that screen's choice stands.
                                if (isFinishing()) {
                                    return;
                                }
                                Intent intent = new Intent(SplachActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                    // The body is read on OkHttp's background thread, then parsing
                                    // and navigation move to the UI thread.
                                    final String responseStr = response.body().string();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        Gson gson=new Gson();
                                        UserInfoBean userInfoBean = null;
                                        try {
                                            // A JsonParseException is logged and leaves
                                            // userInfoBean null.
                                            userInfoBean = gson.fromJson(responseStr, UserInfoBean.class);
                                        } catch (JsonParseException e) {
                                            Log.e("YZS",""+e.getMessage());
                                        }
                                        // An empty or unreadable answer goes to login, as a failed request does.
                                        if (userInfoBean != null && userInfoBean.getCode()==1){
                                            Intent intent = new Intent(SplachActivity.this, MainActivity.class);
                                            // The token from the answer replaces both the
                                            // in-memory Constant.Token and the stored copy, in the
                                            // same store SetPassWordActivity writes in its mode-0
                                            // success path.
                                            Constant.Token=userInfoBean.getData().getToken();
                                            SpUtil spUtil = new SpUtil(SplachActivity.this, "token");
                                            spUtil.putString("token", userInfoBean.getData().getToken());
                                            startActivity(intent);
                                            finish();
                                        }else {
                                            Intent intent = new Intent(SplachActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });
                            }
                        });
                    }
                // By the time this runs the post has already fired, so the removal only clears any
                // further pending post of the same runnable.
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
        }, 1000);
        task = new TimerTask() {
            @Override
            public void run() {
                // Ticks arrive on the Timer thread and are moved to the UI thread because they
                // touch text_time.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recLen--;
                        text_time.setText("跳过 "+recLen);
                        // With recLen starting at 1, the label reads 0 after the first tick. On
                        // the second tick it becomes -1, and the timer is cancelled and the label
                        // hidden in the same pass.
                        if (recLen < 0) {
                            timer.cancel();
                            text_time.setVisibility(View.GONE);//倒计时结束隐藏字体
                        }
                    }
                });
            }
        };

        timer.schedule(task,1000,1000);//延时1000ms后执行，1000ms执行一次


    }

    private Handler handler;
    private Runnable runnable;

    /**
     * Requests the web page addresses with an empty type. On code 1 it copies four URLs from the
     * answer into Constant static fields; other codes show msg in a toast, and errors show the
     * request-failed toast.
     */
    public void Lordurl() {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("type","");
        Observer<WebViewBean> observer=new Observer<WebViewBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.e("YZS","111");
            }

            @Override
            public void onNext(WebViewBean webViewBean) {
                Log.e("YZS",""+webViewBean.getCode());
                if (webViewBean.getCode()==1){
                    Constant.urlStunder=webViewBean.getData().getXingqiliu();
                    Constant.urlUserXieyi=webViewBean.getData().getYonghuxieyi();
                    Constant.urlProductWebView=webViewBean.getData().getProductWebview();
                    Constant.urldownloadurl=webViewBean.getData().getDownloadUrl();
                }else {
                    Toast.makeText(SplachActivity.this, ""+webViewBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showRequestFailed(SplachActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };
        ApiMethods.getWebViewUrl(observer,hashMap);
    }
}
