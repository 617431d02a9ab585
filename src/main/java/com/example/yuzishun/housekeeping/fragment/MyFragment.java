/*
 * Shows the user's account page. Balance, points, avatar and nickname come from
 * ApiMethods.getUserInfo, fetched through Money when the views are set up and again on every
 * onResume. The two views Relation_zheng and image_fan take turns being visible. A tap on either
 * one runs a two-stage scale animation: sa1 shrinks the visible view, its end listener swaps
 * visibility, and sa2 grows the other view. The remaining rows open activities, a call dialog or a
 * WeChatShare share, all from one onClick switch.
 */
package com.example.yuzishun.housekeeping.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.activity.EnvelopesActivity;
import com.example.yuzishun.housekeeping.activity.MyOrderActivity;
import com.example.yuzishun.housekeeping.activity.PersonalinformationActivity;
import com.example.yuzishun.housekeeping.activity.RechargeActivity;
import com.example.yuzishun.housekeeping.activity.ServiceDeiltsActivity;
import com.example.yuzishun.housekeeping.activity.ServiceTelActivity;
import com.example.yuzishun.housekeeping.activity.SittingActivity;
import com.example.yuzishun.housekeeping.base.Basefragment;
import com.example.yuzishun.housekeeping.model.UserInfoBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.utils.GlideCircleTransform;
import com.example.yuzishun.housekeeping.utils.WeChatShare;
import com.example.yuzishun.housekeeping.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

public class MyFragment extends Basefragment implements View.OnClickListener {
    @BindView(R.id.Recharge_id)
    TextView  Recharge_id;       //立即充值
    @BindView(R.id.Relation_zheng)
    RelativeLayout Relation_zheng;
    @BindView(R.id.iamge_fan)
    ImageView image_fan;
    @BindView(R.id.FreeAdmission_layout)
    RelativeLayout FreeAdmission_layout; //详情服务
    @BindView(R.id.Envelopes_layout)
    RelativeLayout Envelopes_layout;    //我的红包
    @BindView(R.id.Sitting_layout)
    RelativeLayout Sitting_layout;      //系统设置
    @BindView(R.id.layout_call)
    RelativeLayout layout_call;     //呼叫客服
    @BindView(R.id.layout_Order)
    RelativeLayout layout_Order;    //我的订单
    @BindView(R.id.layout_tel)
    RelativeLayout layout_tel;      //常用电话
    @BindView(R.id.SurplusMoney)
    TextView SurplusMoney;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.postine)
    TextView postine;
    @BindView(R.id.layout_data)
    RelativeLayout layout_data;
    @BindView(R.id.Share_layout)
    RelativeLayout Share_layout;
    /**
     * Shrinks a view horizontally from full width to zero while its height stays the same. The
     * pivot sits at 30% of the view's width and height, so the view collapses toward a point left
     * of its centre.
     */
    private ScaleAnimation sa1 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0.3f);
    /**
     * The reverse of sa1: grows the width from zero back to full around the same pivot, and it is
     * played on the view that becomes visible when sa1 ends.
     */
    private ScaleAnimation sa2 = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0.3f);

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void setUpView() {
        Recharge_id.setOnClickListener(this);   //立即充值
        // Fills the balance and profile fields right away; onResume repeats the same request, so
        // the values are fetched again each time the fragment resumes.
        Money(SurplusMoney);                    //余额
        image_fan.setOnClickListener(this);
        Relation_zheng.setOnClickListener(this);
        FreeAdmission_layout.setOnClickListener(this);
        Envelopes_layout.setOnClickListener(this);
        Sitting_layout.setOnClickListener(this);
        layout_call.setOnClickListener(this);
        layout_Order.setOnClickListener(this);
        layout_tel.setOnClickListener(this);
        Share_layout.setOnClickListener(this);
        layout_data.setOnClickListener(this);
    }

    @Override
    protected void setUpData() {
        // Starts with Relation_zheng visible and image_fan gone, the state that the listener and
        // onClick test against.
        showImage1();
        // 设置动画
        sa1.setDuration(300);
        // Each half lasts 300 ms, so a full flip, one shrink followed by one grow, takes about 600
        // ms.
        sa2.setDuration(300);
        // 设置监听
        sa1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // When sa1 ends, Relation_zheng is still VISIBLE if it was the view that shrank,
                // so this test tells which of the two has just collapsed.
                if (Relation_zheng.getVisibility() == View.VISIBLE) {
                    // Detaches the finished sa1 from the view about to be hidden, then swaps
                    // visibility and grows the newly shown image_fan with sa2. The else branch
                    // mirrors this for the opposite direction.
                    Relation_zheng.setAnimation(null);
                    showImage2();
                    image_fan.startAnimation(sa2);
                } else {
                    image_fan.setAnimation(null);
                    showImage1();
                    Relation_zheng.startAnimation(sa2);
                }
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Recharge_id:
                startActivity(new Intent(getMContext(), RechargeActivity.class));
                break;
            case R.id.iamge_fan:
                // Both flip views share this logic: sa1 starts on whichever of the two is
                // currently visible, because a GONE view shows no animation. Its end listener then
                // completes the swap.
                if (Relation_zheng.getVisibility() == View.VISIBLE) {
                    Relation_zheng.startAnimation(sa1);
                } else {
                    image_fan.startAnimation(sa1);
                }
                break;
            case R.id.Relation_zheng:
                if (Relation_zheng.getVisibility() == View.VISIBLE) {
                    Relation_zheng.startAnimation(sa1);
                } else {
                    image_fan.startAnimation(sa1);
                }
                break;
            case R.id.FreeAdmission_layout:
                startActivity(new Intent(getMContext(), ServiceDeiltsActivity.class));
                break;
            case R.id.Envelopes_layout:
                Intent intentEnvelopes = new Intent(getMContext(), EnvelopesActivity.class);
                intentEnvelopes.putExtra("flag_Envelopes", 0);
                startActivity(intentEnvelopes);
                break;
            case R.id.Sitting_layout:
                startActivity(new Intent(getMContext(), SittingActivity.class));
                break;
            case R.id.layout_call:  //呼叫客服
                AlertDialog.Builder builder = new AlertDialog.Builder(getMContext());
                LayoutInflater inflaterDl = LayoutInflater.from(getMContext());
                View view = inflaterDl.inflate(R.layout.item_dialog_base, null);
                final TextView cancel = (TextView) view.findViewById(R.id.cancel);
                TextView sure = (TextView) view.findViewById(R.id.sure);
                final TextView text_wen = (TextView) view.findViewById(R.id.text_wen);
                text_wen.setText("021-00000000");
                cancel.setText("取消");
                sure.setText("呼叫");
                final Dialog dialog;
                dialog = builder.create();
                // show() comes before setContentView on the window because AlertDialog installs
                // its own layout when it is first shown. Setting the custom view afterwards
                // replaces that layout, so the cancel and sure listeners act on views that are
                // really on screen.
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setGravity(Gravity.CENTER);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String phoneNumber = "021-00000000";
                        // ACTION_DIAL only opens the dialer with the number filled in, so the user
                        // still has to confirm the call and no CALL_PHONE permission is involved.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.layout_Order: //我的订单
                startActivity(new Intent(getMContext(), MyOrderActivity.class));
                break;
            case R.id.layout_tel:
                Intent intent = new Intent(getMContext(), ServiceTelActivity.class);
                intent.putExtra("flag", 0);
                startActivity(intent);
                break;
            case R.id.layout_data:  //个人资料
                startActivity(new Intent(getMContext(), PersonalinformationActivity.class));
                break;
            case R.id.Share_layout: //分享
                // A new WeChatShare is built from the fragment's context on each tap, and its
                // wechatfrindhare method is called at once.
                WeChatShare weChatShare = new WeChatShare(getMContext());
                weChatShare.wechatfrindhare();
                break;
        }
    }

    /**
     * Fetches the user info and fills the balance, points, avatar and nickname. A failed request is
     * told and leaves whatever was shown before.
     */
    public void Money(final TextView SurplusMoney) {
        // The request sends an empty parameter map. The TextView argument receives the balance,
        // while points, avatar and nickname are written through the fields postine, icon and name.
        HashMap<String, String> mHashMap = new HashMap<>();
        Observer<UserInfoBean> mObserver = new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean mUserInfoBean) {
                Log.e("YZS", "" + mUserInfoBean.getCode());
                // Code 1 is the success case. Any other code shows the server's msg in a toast and
                // leaves every field as it was.
                if (mUserInfoBean.getCode() == 1) {
                    // "#0.##" keeps at most two decimals and drops trailing zeros: 12.456 gives
                    // "12.46", 12.5 gives "12.5", 12.0 gives "12", 0.45 gives "0.45" and 0 gives "0".
                    NumberFormat nf = new DecimalFormat("#0.##");
                    String money = nf.format(mUserInfoBean.getData().getBalance());
                    SurplusMoney.setText(money);
                    // A zero balance is shown as "0.00" instead of the bare "0" that the pattern
                    // produces. Other amounts keep the short form, so 5 stays "5" and 5.5 stays
                    // "5.5". A balance such as 0.004 also rounds to "0" and so shows "0.00".
                    if(money.equals("0")){
                        SurplusMoney.setText("0.00");
                    }
                    // Points go through the same pattern with no zero special case, so 0 points
                    // shows "0" and 12.5 shows "12.5".
                    String str_postine = nf.format(mUserInfoBean.getData().getPoint());
                    postine.setText(str_postine);
                    // Glide loads the avatar as a bitmap, centre-crops it and applies
                    // GlideCircleTransform, then hands it to the SimpleTarget below, which puts it
                    // into icon. skipMemoryCache(false) leaves the memory cache in use.
                    Glide.with(getMContext())
                            .load(mUserInfoBean.getData().getProfile_image_url())
                            .asBitmap()
                            .centerCrop()
                            .skipMemoryCache(false)
                            .transform(new GlideCircleTransform(getMContext()))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    icon.setImageBitmap(resource);
                                }
                            });
                    name.setText(mUserInfoBean.getData().getNickname());
                } else {
                    Toast.makeText(getMContext(), "" + mUserInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only shows the shared failure toast from ToastUtil.
                ToastUtil.showRequestFailed(getMContext());
            }

            @Override
            public void onComplete() {

            }
        };
        // Hands the map and the observer to ApiMethods.getUserInfo, which reports back through the
        // callbacks above.
        ApiMethods.getUserInfo(mObserver, mHashMap);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the account values again each time the fragment resumes.
        Money(SurplusMoney); //余额
    }

    // 显示图片1效果
    private void showImage1() {
        // After this method or showImage2 runs, exactly one of the two flip views is visible. GONE
        // also frees the hidden view's space in the layout.
        Relation_zheng.setVisibility(View.VISIBLE);
        image_fan.setVisibility(View.GONE);
    }

    // 显示图片2效果
    private void showImage2() {
        Relation_zheng.setVisibility(View.GONE);
        image_fan.setVisibility(View.VISIBLE);
    }
}
