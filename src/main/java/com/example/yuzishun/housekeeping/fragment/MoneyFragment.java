/*
 * Shows a screen of entry rows that mostly answer a tap with the same short toast; only the
 * sweep_id text leaves the screen, opening ChooseCityActivity. It also holds a camera scan flow.
 * startQrCode checks the CAMERA permission and, if it is missing, asks for it and stops.
 * onRequestPermissionsResult calls startQrCode again once the grant arrives, which then launches
 * CaptureActivity for a result, and onActivityResult picks the scanned text out of that result and
 * logs it.
 */
package com.example.yuzishun.housekeeping.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.activity.ChooseCityActivity;
import com.example.yuzishun.housekeeping.base.Basefragment;
import com.example.yuzishun.housekeeping.google.zxing.activity.CaptureActivity;
import com.example.yuzishun.housekeeping.utils.Constant;

public class MoneyFragment extends Basefragment implements View.OnClickListener {
    @BindView(R.id.water_money)
    LinearLayout water_money;
    @BindView(R.id.electric_money)
    LinearLayout electric_money;
    @BindView(R.id.coal_money)
    LinearLayout coal_money;
    @BindView(R.id.layout_sao)
    LinearLayout layout_sao;
    @BindView(R.id.layout_zhanghu)
    LinearLayout layout_zhanghu;
    @BindView(R.id.layout_jiao)
    LinearLayout layout_jiao;
    @BindView(R.id.sweep_id)
    TextView sweep_id;
    private int REQUEST_CODE = 0;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_money;
    }

    @Override
    protected void setUpView() {
        // All six rows and sweep_id route to the one onClick below, which tells them apart by view
        // id.
        water_money.setOnClickListener(this);   //水费
        electric_money.setOnClickListener(this); //电费
        coal_money.setOnClickListener(this);    //燃气费
        sweep_id.setOnClickListener(this);
        layout_sao.setOnClickListener(this);    //扫描二维码
        layout_zhanghu.setOnClickListener(this);  //访问个人账户
        layout_jiao.setOnClickListener(this);     //缴费记录
    }

    @Override
    protected void setUpData() {
    }


    @Override
    public void onClick(View v) {
        // A view whose id matches none of these seven cases does nothing. The six rows share one
        // toast text, so only the sweep_id case opens another screen.
        switch (v.getId()) {
            case R.id.water_money:      //水费
                Toast.makeText(getMContext(),"敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.electric_money:   //电费
                Toast.makeText(getMContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.coal_money:       //燃气费
                Toast.makeText(getMContext(),"敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.layout_sao:       //扫描二维码
                Toast.makeText(getMContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.layout_zhanghu:   //访问个人账户
                Toast.makeText(getMContext(),"敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.layout_jiao:
                Toast.makeText(getMContext(),"敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.sweep_id:         //选择城市
                // A plain startActivity is used because this fragment reads nothing back from the
                // city screen.
                startActivity(new Intent(getMContext(), ChooseCityActivity.class));
                break;
        }
    }

    /**
     * Scanning needs the camera grant first. Without it, this method only asks for the grant and
     * returns, and the scan is started by the later call that onRequestPermissionsResult makes
     * once the user agrees.
     */
    private void startQrCode() {
        // 申请权限
        if (ContextCompat.checkSelfPermission(getMContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 申请CAMERA权限
            requestPermissions(new String[]{Manifest.permission.CAMERA}, Constant.REQ_PERM_CAMERA);
            // Returning here keeps CaptureActivity from opening while the grant is still pending.
            return;
        }
        // 二维码扫码
        Intent intent = new Intent(getMContext(), CaptureActivity.class);
        // REQ_QR_CODE is the code onActivityResult tests.
        startActivityForResult(intent, Constant.REQ_QR_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (requestCode == Constant.REQ_QR_CODE && resultCode == Activity.RESULT_OK) {
            // The scanned text comes back under the INTENT_EXTRA_KEY_QR_SCAN extra key.
            String scanResult = data.getExtras().getString(Constant.INTENT_EXTRA_KEY_QR_SCAN);
            // Only a REQ_QR_CODE result with RESULT_OK reaches this point. A cancelled scan or
            // another request code is ignored, and the scanned text is only logged under the YZS
            // tag.
            Log.e("YZS","" + scanResult);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only REQ_PERM_CAMERA is handled; any other request code ends after the super call.
        switch (requestCode) {
            // The length check covers an interrupted request, for which Android delivers empty
            // result arrays. Index 0 is the CAMERA entry, the only permission asked for.
            case Constant.REQ_PERM_CAMERA:
                // 摄像头权限申请
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 获得授权
                    startQrCode();
                } else {
                    // 被禁止授权
                    Toast.makeText(getMContext(), "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
