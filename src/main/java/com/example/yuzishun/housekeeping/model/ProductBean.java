/*
 * Lists products under data.list, each with id, name, image, price and a show-price flag held as a
 * string. Code and msg give the request status.
 */
package com.example.yuzishun.housekeeping.model;

import java.util.List;

/**
 * product/list 的返回：某商家某标签下的产品列表。
 */
public class ProductBean {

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
        /**
         * Null when the reply omits list; check it before binding to a list view.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String _id;
            private String name;
            private String productImgUrl;
            /**
             * A string, shown as received.
             */
            private String price;
            /**
             * "1" 显示价格，"-1" 隐藏价格。
             */
            private String buyStatus;

            public String get_id() {
                return _id;
            }

            public String getName() {
                return name;
            }

            public String getProductImgUrl() {
                return productImgUrl;
            }

            public String getPrice() {
                return price;
            }

            /**
             * A String, so compare with equals("1"), not ==; a missing field is null, and
             * "1".equals(value) handles that.
             */
            public String getBuyStatus() {
                return buyStatus;
            }
        }
    }
}
