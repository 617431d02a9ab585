/*
 * Adapts each ApiService call to a callback style. A caller passes an Observer and a map of string
 * parameters, and the matching static method gets the service from ApiStrategy, builds the
 * Observable for that endpoint and hands both to ApiSubscribe. ApiSubscribe is the one place that
 * sets threading, so every request here runs on the io scheduler and delivers its result to the
 * Android main thread. No state is kept between calls: the map is forwarded as given, nothing here
 * checks its keys, and failures reach the Observer's onError.
 */
package com.example.yuzishun.housekeeping.net;

import com.example.yuzishun.housekeeping.model.AddAddressBean;
import com.example.yuzishun.housekeeping.model.AddressDeleteBean;
import com.example.yuzishun.housekeeping.model.AddressInfoBean;
import com.example.yuzishun.housekeeping.model.AddressListBean;
import com.example.yuzishun.housekeeping.model.BalancePayBean;
import com.example.yuzishun.housekeeping.model.BusinessListBean;
import com.example.yuzishun.housekeeping.model.CodeBean;
import com.example.yuzishun.housekeeping.model.CodeTestBean;
import com.example.yuzishun.housekeeping.model.DefaultBean;
import com.example.yuzishun.housekeeping.model.HomeProuduct;
import com.example.yuzishun.housekeeping.model.LoginBean;
import com.example.yuzishun.housekeeping.model.PayBean;
import com.example.yuzishun.housekeeping.model.PayResultBean;
import com.example.yuzishun.housekeeping.model.ProductBean;
import com.example.yuzishun.housekeeping.model.ProductInfoBean;
import com.example.yuzishun.housekeeping.model.QiNiuBean;
import com.example.yuzishun.housekeeping.model.RedPacketListBean;
import com.example.yuzishun.housekeeping.model.ServiceAgreementBean;
import com.example.yuzishun.housekeeping.model.SetPassWordBean;
import com.example.yuzishun.housekeeping.model.TagListBean;
import com.example.yuzishun.housekeeping.model.UserInfoBean;
import com.example.yuzishun.housekeeping.model.UserUpdataBean;
import com.example.yuzishun.housekeeping.model.VersionUpdateBean;
import com.example.yuzishun.housekeeping.model.WeChatBean;
import com.example.yuzishun.housekeeping.model.WeChatLoginBean;
import com.example.yuzishun.housekeeping.model.WebViewBean;
import com.example.yuzishun.housekeeping.wechatbean.BindPhoneBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ApiMethods {

    /**
     * Raw Observable and Observer types let every wrapper share this method, but the compiler no
     * longer checks that the Observer's element type matches the Observable's. A mismatch would
     * show up only as a ClassCastException when onNext runs.
     */
    public static void ApiSubscribe(Observable observable, Observer observer) {
        // With subscribeOn(io) the HTTP call happens off the main thread. With
        // observeOn(mainThread), onNext, onError and onComplete arrive on the main thread, so
        // observers may update views, while onSubscribe still runs on the thread that called this
        // method. unsubscribeOn(io) runs the upstream dispose, which cancels the call, on an io
        // thread. Without observeOn, results would arrive on an io thread, where touching views
        // fails.
        observable.
                subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    /**
     * Posts the map as the body of user/login, and the LoginBean comes back on the main thread
     * through ApiSubscribe.
     */
    public static void getlogin(Observer<LoginBean> loginBeanObserver, HashMap<String, String> map) {
        Observable<LoginBean> observable = ApiStrategy.getApiService().getlogin(map);
        ApiSubscribe(observable, loginBeanObserver);

    }
    /**
     * Asks for a verification code through Dayu/sendCode; getCodeTest is the checking step,
     * posting to Dayu/checkCode.
     */
    public static void getCode(Observer<CodeBean> codeBeanObserver, HashMap<String, String> map) {
        Observable<CodeBean> observable = ApiStrategy.getApiService().getCode(map);
        ApiSubscribe(observable, codeBeanObserver);

    }
    public static void getCodeTest(Observer<CodeTestBean> codeTestBeanObserver, HashMap<String, String> map) {
        Observable<CodeTestBean> observable = ApiStrategy.getApiService().getCodeTest(map);
        ApiSubscribe(observable, codeTestBeanObserver);

    }

    /**
     * Posts to user/register; getforget reuses SetPassWordBean for its reply.
     */
    public static void getSetPassWord(Observer<SetPassWordBean> setPassWordBeanObserver, HashMap<String, String> map) {
        Observable<SetPassWordBean> observable = ApiStrategy.getApiService().getSetPassWord(map);

        ApiSubscribe(observable, setPassWordBeanObserver);
    }


    /**
     * Posts to user/bindPhone, and its reply type comes from the wechatbean package rather than
     * model.
     */
    public static void getBindphone(Observer<BindPhoneBean> Observer, HashMap<String, String> map) {
        Observable<BindPhoneBean> observable = ApiStrategy.getApiService().getbindphone(map);
        ApiSubscribe(observable, Observer);
    }

    public static void getuserupdata(Observer<UserUpdataBean> Observer, HashMap<String, String> map) {
        Observable<UserUpdataBean> observable = ApiStrategy.getApiService().getUserUpdata(map);
        ApiSubscribe(observable, Observer);
    }


    public static void getWeChatLogin(Observer<WeChatLoginBean> Observer, HashMap<String, String> map) {
        Observable<WeChatLoginBean> observable = ApiStrategy.getApiService().getWeChatLogin(map);
        ApiSubscribe(observable, Observer);
    }


    /**
     * Posts to order/create. getWeChat and getBalancePay post to the same path but parse the reply
     * as WeChatBean and BalancePayBean, so the map is the only difference between the three
     * requests.
     */
    public static void getPay(Observer<PayBean> Observer, HashMap<String, String> map) {
        Observable<PayBean> observable = ApiStrategy.getApiService().getPay(map);
        ApiSubscribe(observable, Observer);
    }


    public static void getWeChat(Observer<WeChatBean> Observer, HashMap<String, String> map) {
        Observable<WeChatBean> observable = ApiStrategy.getApiService().getWeChat(map);
        ApiSubscribe(observable, Observer);
    }


    /**
     * Posts to order/success to query the result of an order.
     */
    public static void getPayResult(Observer<PayResultBean> Observer, HashMap<String, String> map) {
        Observable<PayResultBean> observable = ApiStrategy.getApiService().getPayResult(map);
        ApiSubscribe(observable, Observer);
    }

    /**
     * Posts to user/forgetPassword and shares SetPassWordBean with registration, so one observer
     * type can handle both.
     */
    public static void getforget(Observer<SetPassWordBean> Observer, HashMap<String, String> map) {
        Observable<SetPassWordBean> observable = ApiStrategy.getApiService().getforget(map);
        ApiSubscribe(observable, Observer);
    }


    /**
     * Posts to user/info even though it only reads data; its parameters travel in the body.
     */
    public static void getUserInfo(Observer<UserInfoBean> Observer, HashMap<String, String> map) {
        Observable<UserInfoBean> observable = ApiStrategy.getApiService().getUserInfo(map);
        ApiSubscribe(observable, Observer);
    }

    public static void getBalancePay(Observer<BalancePayBean> Observer, HashMap<String, String> map) {
        Observable<BalancePayBean> observable = ApiStrategy.getApiService().getBalancePay(map);
        ApiSubscribe(observable, Observer);
    }


    public static void getWebViewUrl(Observer<WebViewBean> Observer, HashMap<String, String> map) {
        Observable<WebViewBean> observable = ApiStrategy.getApiService().getWebViewUrl(map);
        ApiSubscribe(observable, Observer);
    }


    public static void getServiceAgreement(Observer<ServiceAgreementBean> Observer, HashMap<String, String> map) {
        Observable<ServiceAgreementBean> observable = ApiStrategy.getApiService().getServiceAgreement(map);
        ApiSubscribe(observable, Observer);
    }


    /**
     * Calls getBusinesssList on the service, which posts to business/list.
     */
    public static void getBusinessList(Observer<BusinessListBean> Observer, HashMap<String, String> map) {
        Observable<BusinessListBean> observable = ApiStrategy.getApiService().getBusinesssList(map);
        ApiSubscribe(observable, Observer);
    }


    public static void getTaglist(Observer<TagListBean> Observer, HashMap<String, String> map) {
        Observable<TagListBean> observable = ApiStrategy.getApiService().getTagList(map);
        ApiSubscribe(observable, Observer);
    }

    public static void getProductList(Observer<ProductBean> Observer, HashMap<String, String> map) {
        Observable<ProductBean> observable = ApiStrategy.getApiService().getProductList(map);
        ApiSubscribe(observable, Observer);
    }


    public static void getProductInfo(Observer<ProductInfoBean> Observer, HashMap<String, String> map) {
        Observable<ProductInfoBean> observable = ApiStrategy.getApiService().getProductInfo(map);
        ApiSubscribe(observable, Observer);
    }

    /**
     * The only wrapper backed by a GET, so the map becomes query parameters of QNtoken/getToken
     * instead of a body.
     */
    public static void getQiNiuToken(Observer<QiNiuBean> Observer, HashMap<String, String> map) {
        Observable<QiNiuBean> observable = ApiStrategy.getApiService().getQiNiuToken(map);
        ApiSubscribe(observable, Observer);
    }

    public static void getAddressList(Observer<AddressListBean> Observer, HashMap<String, String> map) {
        Observable<AddressListBean> observable = ApiStrategy.getApiService().getAddressList(map);
        ApiSubscribe(observable, Observer);
    }


    public static void getAddAddress(Observer<AddAddressBean> Observer, HashMap<String, String> map) {
        Observable<AddAddressBean> observable = ApiStrategy.getApiService().getAddAddress(map);
        ApiSubscribe(observable, Observer);
    }

    public static void getAddressInfo(Observer<AddressInfoBean> Observer, HashMap<String, String> map) {
        Observable<AddressInfoBean> observable = ApiStrategy.getApiService().getAddressInfo(map);
        ApiSubscribe(observable, Observer);
    }

    /**
     * Posts to address/update but parses the reply as AddressInfoBean, the same type
     * getAddressInfo uses.
     */
    public static void getAddressUpdata(Observer<AddressInfoBean> Observer, HashMap<String, String> map) {
        Observable<AddressInfoBean> observable = ApiStrategy.getApiService().getAddressUpdata(map);
        ApiSubscribe(observable, Observer);
    }

    /**
     * Delegates to the service method getDelete, which posts to address/delete.
     */
    public static void getAddressDelet(Observer<AddressDeleteBean> Observer, HashMap<String, String> map) {
        Observable<AddressDeleteBean> observable = ApiStrategy.getApiService().getDelete(map);
        ApiSubscribe(observable, Observer);

    }


    /**
     * Delegates to getDefault, which posts to address/getDefaultAddr.
     */
    public static void getDefult(Observer<DefaultBean> Observer, HashMap<String, String> map) {
        Observable<DefaultBean> observable = ApiStrategy.getApiService().getDefault(map);
        ApiSubscribe(observable, Observer);

    }

    public static void getRedPackList(Observer<RedPacketListBean> Observer, HashMap<String, String> map) {
        Observable<RedPacketListBean> observable = ApiStrategy.getApiService().getRedPackList(map);
        ApiSubscribe(observable, Observer);
    }


    /**
     * Delegates to getUpdata, which posts to version/update.
     */
    public static void getVersionUpdat(Observer<VersionUpdateBean> Observer, HashMap<String, String> map) {
        Observable<VersionUpdateBean> observable = ApiStrategy.getApiService().getUpdata(map);
        ApiSubscribe(observable, Observer);
    }

    /**
     * Delegates to getHoutProduct, which posts to product/getHotProductList.
     */
    public static void getHomeProuduct(Observer<HomeProuduct> Observer, HashMap<String, String> map) {
        Observable<HomeProuduct> observable = ApiStrategy.getApiService().getHoutProduct(map);
        ApiSubscribe(observable, Observer);
    }
}
