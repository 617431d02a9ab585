package com.example.yuzishun.housekeeping.model;

/**
 * order/create（支付宝，order_type 2）的返回，由 OkHttp 取回后用 Gson 解析。
 */
public class PayProductBean {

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
         * 支付宝签好名的订单串，原样交给 PayTask.payV2。
         */
        private String pay_params;

        public Order_infoBean getOrder_info() {
            return order_info;
        }

        public String getPay_params() {
            return pay_params;
        }

        public static class Order_infoBean {
            private String _id;

            public String get_id() {
                return _id;
            }
        }
    }
}
