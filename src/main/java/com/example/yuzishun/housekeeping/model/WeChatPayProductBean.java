package com.example.yuzishun.housekeeping.model;

import com.google.gson.annotations.SerializedName;

/**
 * order/create（微信支付，order_type 1）的返回，由 OkHttp 取回后用 Gson 解析。
 */
public class WeChatPayProductBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Order_infoBean order_info;
        /**
         * 微信 PayReq 所需的参数。
         */
        private Pay_paramsBean pay_params;

        public Order_infoBean getOrder_info() {
            return order_info;
        }

        public Pay_paramsBean getPay_params() {
            return pay_params;
        }

        public static class Order_infoBean {
            private String _id;

            public String get_id() {
                return _id;
            }
        }

        public static class Pay_paramsBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
