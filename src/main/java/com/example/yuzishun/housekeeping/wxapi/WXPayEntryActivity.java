/*
 * Receives WeChat's payment result. onCreate and onNewIntent pass the intent to an IWXAPI, which
 * calls onResp; only pay responses are handled. A success shows a toast and opens the result
 * screen chosen by Constant.buy_Type, which must be set before payment starts. It also closes the
 * scan screen for type 2 and the pay-mode screen for type 4, while cancel and other errors only
 * show a toast. PayResult separately asks the server through ApiMethods for an order's status by
 * its pay number and toasts the answer.
 */
package com.example.yuzishun.housekeeping.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.yuzishun.housekeeping.activity.PayFinishActivity;
import com.example.yuzishun.housekeeping.activity.PayModeActivity;
import com.example.yuzishun.housekeeping.activity.PayResultsActivity;
import com.example.yuzishun.housekeeping.activity.PayResultswaterActivity;
import com.example.yuzishun.housekeeping.activity.SweepPayActivity;
import com.example.yuzishun.housekeeping.activity.VegetablesfinishActivity;
import com.example.yuzishun.housekeeping.model.PayResultBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
 	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Unlike the login callback, this instance is created with signature checking off.
        api = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID, false);
		api.registerApp(Constant.WECHAT_APPID);
        try {
            // An exception from reading the intent is printed and dropped; onResp is then not
            // called and the activity is not finished here.
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if(resp.errCode == BaseResp.ErrCode.ERR_OK){
				Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();

                // buy_Type 2 opens PayResultsActivity, 1 PayFinishActivity, 3
                // VegetablesfinishActivity and 4 PayResultswaterActivity. Any other value, such as
                // the default 0, shows only the toast.
                if (Constant.buy_Type == 2){
                    startActivity(new Intent(WXPayEntryActivity.this,PayResultsActivity.class));
                    if (SweepPayActivity.intentsat != null) {
                        SweepPayActivity.intentsat.finish();
                    }
                }else if (Constant.buy_Type == 1){
                    startActivity(new Intent(WXPayEntryActivity.this,PayFinishActivity.class));

                }else if (Constant.buy_Type == 3){
                    startActivity(new Intent(WXPayEntryActivity.this,VegetablesfinishActivity.class));

                }else if (Constant.buy_Type == 4){
                    startActivity(new Intent(WXPayEntryActivity.this,PayResultswaterActivity.class));
                    PayModeActivity.intentsat.finish();
                }

			} else if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
                Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
            }
            else{
				Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
			}
			// Every pay response finishes the activity, whatever its outcome, while non-pay
			// responses leave it open.
			finish();
		}
	}
    //查询支付结果
    public void PayResult(String pay_sn) {
        HashMap<String, String> passinHashMap = new HashMap<>();
        passinHashMap.put("order_id",pay_sn);
        Observer<PayResultBean> observer = new Observer<PayResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PayResultBean payResultBean) {
                // A code of 1 means the order is complete, and any other code shows the server's
                // msg. Request errors reach onError and are dropped without a notice.
                if (payResultBean.getCode() == 1){
                    Toast.makeText(WXPayEntryActivity.this, "订单完成", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(WXPayEntryActivity.this, ""+payResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        };

         ApiMethods.getPayResult(observer,passinHashMap);
    }

}
