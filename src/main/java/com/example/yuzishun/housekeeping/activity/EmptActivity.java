/*
 * Shows a promotion screen picked by the integer "flag" extra, with a zoomable image, a title and
 * a styled action button. It also asks the server whether red packets exist for the "id" extra.
 * initView binds the views and picks the look for flag values 1 to 5, and initData sets the zoom
 * limits and starts the request. The reply's packet count is kept in size, which the action button
 * forwards with id and flag to VegetablesActivity.
 */
package com.example.yuzishun.housekeeping.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.yuzishun.housekeeping.MainActivity;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.base.BaseActivity;
import com.example.yuzishun.housekeeping.model.RedPacketListBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class EmptActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.image_back)
    LinearLayout image_back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.button_go)
    Button button_go;
    @BindView(R.id.lenge_photo)
    SubsamplingScaleImageView lenge_photo;
    @BindView(R.id.layout_v)
    LinearLayout layout_v;
    /**
     * Promotion selector read from the intent. It is 0 when the extra is absent; then no case in
     * initView matches, and the layout's own title, image and button background stay.
     */
    private int flag;
    /**
     * Sent as "productId" in the red-packet request and passed on by the action button; null when
     * the extra is missing.
     */
    private String id;
    /**
     * Stays 0 until a reply with code 1 arrives, so a tap on the action button before then
     * forwards 0.
     */
    private int size;
    @Override
    public int intiLayout() {
        return R.layout.activity_empt;
    }

    //判断哪个活动从在跳转过来
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void initView() {
        // Must run first, because every view field used below is null until it is filled here.
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", 0);
        id = intent.getStringExtra("id");
        Log.e("YZS", flag + id);

        //判断在哪个活动跳转过来
        switch (flag) {
            case 1:
                title_text.setText("崇明送菜活动");
                layout_v.setVisibility(View.VISIBLE);
                lenge_photo.setImage(ImageSource.resource(R.mipmap.songcai3));
                button_go.setBackground(getResources().getDrawable(R.drawable.login_select));
                break;
            case 2:
                title_text.setText("加州红酒活动");
                lenge_photo.setImage(ImageSource.resource(R.mipmap.drinkred));
                button_go.setBackground(getResources().getDrawable(R.drawable.home_reddrink));
                break;
            case 3:
                title_text.setText("小灯科技活动");
                layout_v.setVisibility(View.VISIBLE);
                lenge_photo.setImage(ImageSource.resource(R.mipmap.lightback));
                button_go.setBackground(getResources().getDrawable(R.drawable.home_light));
                break;
            case 4:
                title_text.setText("怡口净水活动");
                lenge_photo.setImage(ImageSource.resource(R.mipmap.waterba));
                button_go.setBackground(getResources().getDrawable(R.drawable.home_water));
                break;
            case 5:
                title_text.setText("闵行送菜活动");
                lenge_photo.setImage(ImageSource.resource(R.mipmap.green));
                button_go.setBackground(getResources().getDrawable(R.drawable.home_songcai));
                break;
        }
        button_go.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Zooming is limited to between a tenth and five times the image's scale.
        lenge_photo.setMinScale(0.1f);
        lenge_photo.setMaxScale(5.0f);
        // Depends on id, which initView reads from the intent.
        Tel();
    }

    private void Tel() {
        //判断是否存在活动红包
        HashMap<String, String> str_tel = new HashMap<>();
        //封装数据
        str_tel.put("productId", id);
        Observer<RedPacketListBean> observer = new Observer<RedPacketListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RedPacketListBean redPacketListBean) {
                // Counts the entries in data.list; for example, three returned packets make size
                // 3.
                if (redPacketListBean.getCode() == 1) {
                    size = redPacketListBean.getData().getList().size();
                } else if (redPacketListBean.getCode() == 403){
                    startActivity(new Intent(EmptActivity.this,LoginActivity.class));
                    MainActivity.intentsat.finish();
                    finish();
                }
            }
            @Override
            public void onError(Throwable e) {
                // Any failure only shows a toast, and size keeps its previous value.
                ToastUtil.showRequestFailed(EmptActivity.this);
            }

            @Override
            public void onComplete() {

            }
        };
        ApiMethods.getRedPackList(observer, str_tel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_back:
                finish();
                break;
            case R.id.button_go:
                // Forwards the same flag and product id this screen was opened with, plus the
                // fetched count.
                Intent intent = new Intent(this, VegetablesActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("flag", flag);
                intent.putExtra("size",size);
                startActivity(intent);
                break;
        }
    }
}
