/*
 * Declares the HTTP endpoints as Retrofit method signatures, each returning an RxJava Observable
 * of a model bean; Retrofit builds the implementation, and ApiMethods gets an instance through
 * ApiStrategy.getApiService() and wraps each call. Every endpoint but the QiNiu token one is a
 * POST, and its HashMap is serialized as the request body by the configured converter. The token
 * call is a GET, so its map becomes query parameters. order/create backs three methods that differ
 * only in the bean the reply is parsed into.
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

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it; a leading slash would drop any path the base address carries. Each Observable is
 * cold: no request is sent until it is subscribed, and each subscription sends a new one. Because
 * the maps are HashMap<String, String>, every value is sent as a string, numbers included.
 */
public interface ApiService {
    /**
     * 发送验证码接口
     */
    @POST("Dayu/sendCode")
    Observable<CodeBean> getCode(@Body HashMap<String, String> map);

    /**
     * 验证码验证接口
     */
    @POST("Dayu/checkCode")
    Observable<CodeTestBean> getCodeTest(@Body HashMap<String, String> map);

    /**
     * 注册接口
     */
    @POST("user/register")
    Observable<SetPassWordBean> getSetPassWord(@Body HashMap<String, String> map);

    /**
     * 登录接口
     */
    @POST("user/login")
    Observable<LoginBean> getlogin(@Body HashMap<String, String> map);

    /**
     * 绑定手机号接口
     */
    @POST("user/bindPhone")
    Observable<BindPhoneBean> getbindphone(@Body HashMap<String, String> map);

    /**
     * 忘记密码
     */
    @POST("user/forgetPassword")
    Observable<SetPassWordBean> getforget(@Body HashMap<String, String> map);

    /**
     * 完善个人信息
     */
    @POST("user/update")
    Observable<UserUpdataBean> getUserUpdata(@Body HashMap<String, String> map);

    /**
     * 支付宝支付
     */
    @POST("order/create")
    Observable<PayBean> getPay(@Body HashMap<String, String> map);

    /************************************微信登录**************************************************/
    @POST("thirdParty/wechat/login")
    Observable<WeChatLoginBean> getWeChatLogin(@Body HashMap<String, String> map);

    /**************
     * 微信支付
     *****************/
    @POST("order/create")
    Observable<WeChatBean> getWeChat(@Body HashMap<String, String> map);

    /**
     * 支付结果查询
     */
    @POST("order/success")
    Observable<PayResultBean> getPayResult(@Body HashMap<String, String> map);

    /**
     * 获取用户信息
     */
    @POST("user/info")
    Observable<UserInfoBean> getUserInfo(@Body HashMap<String, String> map);

    /**
     * 余额支付
     */
    @POST("order/create")
    Observable<BalancePayBean> getBalancePay(@Body HashMap<String, String> map);


    /*************************H5参数获取*****************************************/

    @POST("index/getModuleUrl")
    Observable<WebViewBean> getWebViewUrl(@Body HashMap<String, String> map);

    /*********************************首页*****************************************/
    /**
     * 服务协议
     */
    @POST("protocol/first")
    Observable<ServiceAgreementBean> getServiceAgreement(@Body HashMap<String, String> map);

    /**
     * 获取商铺列表
     */
    @POST("business/list")
    Observable<BusinessListBean> getBusinesssList(@Body HashMap<String, String> map);

    /**
     * 获取标签列表
     */
    @POST("tag/listTag")
    Observable<TagListBean> getTagList(@Body HashMap<String, String> map);

    /**
     * 获取商品list
     */
    @POST("product/list")
    Observable<ProductBean> getProductList(@Body HashMap<String, String> map);

    /**
     * 获取商品详情
     */
    @POST("product/info")
    Observable<ProductInfoBean> getProductInfo(@Body HashMap<String, String> map);


    /**
     * 获取七牛云token
     */
    @GET("QNtoken/getToken")
    Observable<QiNiuBean> getQiNiuToken(@QueryMap HashMap<String, String> map);

    /*****************************收货地址********************************/
    @POST("address/list")
    Observable<AddressListBean> getAddressList(@Body HashMap<String, String> map);

    /**
     * 添加地址
     */
    @POST("address/add")
    Observable<AddAddressBean> getAddAddress(@Body HashMap<String, String> map);

    /**
     * 地址回显
     */
    @POST("address/info")
    Observable<AddressInfoBean> getAddressInfo(@Body HashMap<String, String> map);

    /**
     * 更新地址
     */
    @POST("address/update")
    Observable<AddressInfoBean> getAddressUpdata(@Body HashMap<String, String> map);

    /**
     * 删除地址
     */
    @POST("address/delete")
    Observable<AddressDeleteBean> getDelete(@Body HashMap<String, String> map);

    /**
     * 获取默认地址
     */
    @POST("address/getDefaultAddr")
    Observable<DefaultBean> getDefault(@Body HashMap<String, String> map);


    /***************************红包系列*****************************************************/

    /**
     * 红包列表
     */
    @POST("user/redPacket/list")
    Observable<RedPacketListBean> getRedPackList(@Body HashMap<String, String> map);
    /**********************************版本更新***********************************/
    /**
     * 版本更新
     */
    @POST("version/update")
    Observable<VersionUpdateBean> getUpdata(@Body HashMap<String, String> map);

    /******************************************查询热门商品**********************************************/
    @POST("product/getHotProductList")
    Observable<HomeProuduct> getHoutProduct(@Body HashMap<String, String> map);
}
