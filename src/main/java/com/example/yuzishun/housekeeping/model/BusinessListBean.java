/*
 * Lists businesses under data.list, each with id, name and logo address; code and msg give the
 * request status.
 */
package com.example.yuzishun.housekeeping.model;

import java.util.List;

/**
 * business/list 的返回：某一类型下的商家列表。
 */
public class BusinessListBean {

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
         * Null when the reply omits list; an empty JSON array gives an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String _id;
            private String name;
            /**
             * Image address taken as given from the reply.
             */
            private String logoUrl;

            public String get_id() {
                return _id;
            }

            public String getName() {
                return name;
            }

            public String getLogoUrl() {
                return logoUrl;
            }
        }
    }
}
