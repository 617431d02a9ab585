/*
 * Runs the home screen. setUpView wires the category buttons, the location text and the scan icon
 * to onClick, and sets up the banner pager and its indicator dots. It also requests the home
 * product list and starts map location on a second loctionUtils instance, then calls dw() to check
 * GPS and location permission. Permission answers come back through onRequestPermissionsResult,
 * and scanner results through onActivityResult, where JSON carrying orderParams opens
 * SweepPayActivity. The check_tel checkbox and a tap on the location text both switch between the
 * list panel and the map panel.
 */
package com.example.yuzishun.housekeeping.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.maps2d.MapView;
import com.example.yuzishun.housekeeping.MainActivity;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.activity.HouseServiceActivity;
import com.example.yuzishun.housekeeping.activity.LoginActivity;
import com.example.yuzishun.housekeeping.activity.SaturdayActivity;
import com.example.yuzishun.housekeeping.activity.SweepPayActivity;
import com.example.yuzishun.housekeeping.adapter.Adapter_home;
import com.example.yuzishun.housekeeping.adapter.MyViewPagerAdapter;
import com.example.yuzishun.housekeeping.base.Basefragment;
import com.example.yuzishun.housekeeping.custom.MyViewPager;
import com.example.yuzishun.housekeeping.google.zxing.activity.CaptureActivity;
import com.example.yuzishun.housekeeping.model.HomeProuduct;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.loctionUtils;
import com.example.yuzishun.housekeeping.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends Basefragment implements View.OnClickListener {
    @BindView(R.id.loction_text)
    TextView loction_text;//位置
    @BindView(R.id.HouseService)
    LinearLayout HouseService;//家政服务
    @BindView(R.id.Relate_Life)
    LinearLayout Relate_Life;//生活乐享
    @BindView(R.id.Relate_Parenting)
    LinearLayout Relate_Parenting;//星级托管
    @BindView(R.id.Relate_oldhappy)
    LinearLayout Relate_oldhappy;//老人欢乐屋
    @BindView(R.id.ViewPager_id)
    ViewPager ViewPager_id;

    @BindView(R.id.Recyclervie_home)
    RecyclerView Recyclervie_home;
    @BindView(R.id.layut_zhi)
    LinearLayout layut_zhi;
    @BindView(R.id.layout_map)
    LinearLayout layout_map;
    @BindView(R.id.check_tel)
    CheckBox check_tel;
    @BindView(R.id.mMapView)
    MapView mMapView;

    private loctionUtils loctionUtils;//高德地图定位
    private loctionUtils loctionUtils1;//地图上的定位
    @BindView(R.id.layout_qie)
    RelativeLayout layout_qie;
    /**
     * Holds the category code sent as the "type" extra to HouseServiceActivity: 4 for house
     * service, 3 for life, 2 for the elderly room.
     */
    private int type;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.ViewPager_newHome)
    MyViewPager ViewPager_newHome;
    @BindView(R.id.sweep_image)
    ImageView sweep_image;

    /**
     * Set only when the home request returns code 1, and then handed to Adapter_home.
     */
    private HomeProuduct.DataBean list;//首页全部数据
    /**
     * One image, so the banner and its indicator have a single entry.
     */
    private int[] mImageArr = new int[]{R.mipmap.banan1};
    private MyViewPagerAdapter mAdapter;
    private ImageView[] mImageView;
    private Handler handler;
    private final int WHAT = 3841;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void setUpView() {
        // This instance only updates loction_text. dw() and the permission callback use it to
        // start locating.
        loctionUtils = new loctionUtils(getMContext(), loction_text);
        HouseService.setOnClickListener(this);
        Relate_Life.setOnClickListener(this);
        Relate_Parenting.setOnClickListener(this);
        Relate_oldhappy.setOnClickListener(this);
        loction_text.setOnClickListener(this);
        sweep_image.setOnClickListener(this);
        mAdapter = new MyViewPagerAdapter(getMContext(), mImageArr);
        ViewPager_newHome.setAdapter(mAdapter);
        // The start page is mImageArr.length * 3000, which is 3000 with one image. Being a
        // multiple of the image count, it maps to image 0 under position % length.
        ViewPager_newHome.setCurrentItem(mImageArr.length * 3000);
        Tel();
        initIndicator();
        // Checked shows the map panel and hides the list panel, and unchecked does the reverse.
        // onClick on the location text drives the same switch.
        check_tel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    layout_map.setVisibility(View.VISIBLE);
                    layut_zhi.setVisibility(View.GONE);
                } else if (b == false) {
                    layout_map.setVisibility(View.GONE);
                    layut_zhi.setVisibility(View.VISIBLE);
                }
            }
        });
        Bundle(mMapView);
        // This is a second, separate instance that drives the map. onDestroy stops both instances.
        loctionUtils1 = new loctionUtils(getMContext(), loction_text, mMapView);
        loctionUtils1.loction();
        loctionUtils1.Maploction();


        // dw() runs last, after the views, the list request and the map have been set up.
        dw();
    }

    //首页服务产品
    private void Tel() {
        HashMap<String, String> map = new HashMap<>();
        Observer<HomeProuduct> HomeProuduct = new Observer<HomeProuduct>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeProuduct homeProuduct) {
                // Code 1 fills the list. Code 403 opens LoginActivity and finishes the activity
                // held in MainActivity.intentsat. Any other code shows the server's msg as a
                // toast.
                if(homeProuduct.getCode()==1){
                    list = homeProuduct.getData();
                    // This layout manager refuses vertical scrolling, so the RecyclerView never
                    // scrolls on its own.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMContext(), LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };

                    Recyclervie_home.setLayoutManager(linearLayoutManager);
                    Adapter_home adapter_home = new Adapter_home(getMContext(), list);
                    Recyclervie_home.setAdapter(adapter_home);
                }else if(homeProuduct.getCode()==403){
                    startActivity(new Intent(getMContext(), LoginActivity.class));
                    MainActivity.intentsat.finish();
                }else {
                    Toast.makeText(getMContext(), ""+homeProuduct.getMsg(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showRequestFailed(getMContext());
            }

            @Override
            public void onComplete() {

            }
        };

        // The map is empty, so the home request goes out with no parameters.
        ApiMethods.getHomeProuduct(HomeProuduct, map);
    }

    @Override
    protected void setUpData() {
    }

    /**
     * 判断位置信息权限
     */
    private void dw() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getMContext());
        View v = LayoutInflater.from(getMContext()).inflate(R.layout.layout_dialog_tel, null);
        final TextView begin_id = (TextView) v.findViewById(R.id.begin_id);

        final Dialog dialog = builder.create();
        // setContentView on the window is called after show(), so the custom layout replaces the
        // dialog's default content. The dialog is dismissed at once when GPS is on.
        dialog.show();
        dialog.getWindow().setContentView(v);
        dialog.getWindow().setGravity(Gravity.CENTER);

        //判断GPS定位功能是否开启
        if (loctionUtils.isLocationEnabled()) {
            dialog.dismiss();
            //如果GPS开启，再判断当前的应用是否有定位权限
            if (loctionUtils.showCheckPermissions()) {
                if (ContextCompat.checkSelfPermission(getMContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getMContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    loctionUtils.loction();
                } else {
                    /*请求权限*/
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                }
            } else {
                Toast.makeText(getMContext(), "6.0以下不需要开启权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getMContext(), "请开启手机中的GPS定位功能", Toast.LENGTH_SHORT).show();
            dialog.show();
            // Tapping begin_id opens the system location settings and closes the dialog.
            begin_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1315);
                    dialog.dismiss();
                }
            });
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 comes from dw() (location). REQ_PERM_CAMERA comes from startQrCode() (camera).
        switch (requestCode) {
            case 1: {
                //定位权限请求结果
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    loctionUtils.loction();
                } else {
                    //获取权限失败，提示用户
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        Toast.makeText(getMContext(), "请前往设置界面打开对app的定位权限,否则无法定位,", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            case Constant.REQ_PERM_CAMERA:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Once the camera is granted, startQrCode passes its check and opens the
                    // scanner.
                    startQrCode();
                } else {
                    Toast.makeText(getMContext(), "请至权限中心打开本应用的相机访问权限",
                            Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both helpers are created in setUpView, so destruction relies on setUpView having run.
        loctionUtils.Destory();
        loctionUtils1.Destory();
    }

    //点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loction_text:
                // setChecked also fires the checkbox listener, which sets the same visibilities as
                // the lines below.
                if (check_tel.isChecked()) {

                    check_tel.setChecked(false);
                    layout_map.setVisibility(View.GONE);
                    layut_zhi.setVisibility(View.VISIBLE);
                } else {
                    check_tel.setChecked(true);
                    layout_map.setVisibility(View.VISIBLE);
                    layut_zhi.setVisibility(View.GONE);
                }
                break;
            case R.id.HouseService:
                type = 4;
                Intent intentHouseService = new Intent(getMContext(), HouseServiceActivity.class);
                intentHouseService.putExtra("type", type);
                startActivity(intentHouseService);
                break;

            case R.id.Relate_Life:
                type = 3;
                Intent intent = new Intent(getMContext(), HouseServiceActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.Relate_Parenting:
                // The parenting entry opens SaturdayActivity with no type extra.
                startActivity(new Intent(getMContext(), SaturdayActivity.class));
                break;
            case R.id.Relate_oldhappy:
                type = 2;
                Intent intentoldhappy = new Intent(getMContext(), HouseServiceActivity.class);
                intentoldhappy.putExtra("type", type);
                startActivity(intentoldhappy);
                break;
            case R.id.sweep_image:

                startQrCode();

                break;
        }
    }

    /**
     * Without the camera permission, the fragment's own requestPermissions is used, so the result
     * arrives in this fragment under REQ_PERM_CAMERA. The scanner then starts from there.
     */
    private void startQrCode() {
        // 申请相机权限
        if (ContextCompat.checkSelfPermission(getMContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    Constant.REQ_PERM_CAMERA);
            return;
        }
        // 二维码扫码
        Intent intent = new Intent(getMContext(), CaptureActivity.class);
        // The scan result returns to onActivityResult under REQ_QR_CODE.
        startActivityForResult(intent, Constant.REQ_QR_CODE);
    }

    /**
     * 初始化轮播指示器
     */
    private void initIndicator() {
        // Builds one dot per banner image. The first is pink and the rest are white with a 20 px
        // left margin, and every dot is added to the indicator row.
        mImageView = new ImageView[mImageArr.length];
        for (int i = 0; i < mImageArr.length; i++) {
            View indicatorView = LayoutInflater.from(getMContext()).inflate(R.layout.indicator_image, null);
            View imageIndicator = indicatorView.findViewById(R.id.indicator_iamge);
            imageIndicator.setBackgroundResource(R.drawable.shape_origin_point_pink);
            mImageView[i] = new ImageView(getMContext());
            if (i == 0) {//默认选中第一张图片
                mImageView[i].setBackgroundResource(R.drawable.shape_origin_point_pink);
            } else {
                mImageView[i].setBackgroundResource(R.drawable.shape_origin_point_white);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(20, 0, 0, 0);
                mImageView[i].setLayoutParams(layoutParams);
            }
            indicator.addView(mImageView[i]);
        }
    }

    /*
     * 更新指示器选中状态
     * */
    private void setIndicator(int position) {
        // Reduces the pager position modulo the image count, then paints that dot pink and the
        // others white. For example, 3001 with one image gives 0.
        position = position % mImageArr.length;
        for (int i = 0; i < mImageArr.length; i++) {
            mImageView[i].setBackgroundResource(R.drawable.shape_origin_point_pink);
            if (position != i) {
                mImageView[i].setBackgroundResource(R.drawable.shape_origin_point_white);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner results with RESULT_OK are handled, and their data is expected to carry the
        // scan extra.
        if (requestCode == Constant.REQ_QR_CODE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString(Constant.INTENT_EXTRA_KEY_QR_SCAN);
            Log.e("YZS",""+scanResult);
            JSONObject jsonObject = null;
            try {
                // Scan text that is not JSON throws JSONException, which is printed and nothing
                // opens.
                jsonObject = new JSONObject(scanResult);
                // isNull is true both when the key is missing and when it holds JSON null. Only a
                // real orderParams value opens SweepPayActivity, with the raw scan text as
                // "scanResult".
                if (jsonObject.isNull("orderParams") == false) {
                    Intent intent = new Intent(getMContext(), SweepPayActivity.class);
                    intent.putExtra("scanResult", scanResult);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each run moves the banner forward one page and reposts itself 6000 ms later while handler is
     * non-null. Any exception ends the loop silently.
     */
    class TimerRunnable implements Runnable {

        @Override
        public void run() {
            try {
                int currentItem = ViewPager_newHome.getCurrentItem();
                ViewPager_newHome.setCurrentItem(++currentItem);
                if (handler != null) {
                    handler.postDelayed(this, 6000);
                }
            } catch (Exception e) {
            }
        }
    }
}
