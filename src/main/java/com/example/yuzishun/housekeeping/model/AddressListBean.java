/*
 * Wraps a list of addresses under data.list, each entry giving id, contact, detail text and
 * default flag. Code and msg carry the request status.
 */
package com.example.yuzishun.housekeeping.model;

import java.util.List;

/**
 * address/list 的返回：用户的收货地址列表。
 */
public class AddressListBean {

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
         * Null, not empty, when the reply omits list, so callers must check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Server-side id of the address, used to refer to it in later requests.
             */
            private String _id;
            private String name;
            private String phone;
            private String addressDetail;
            /**
             * 1 普通地址，2 默认地址。
             */
            private int isDefault;

            public String get_id() {
                return _id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            /**
             * 0 when the field is absent, so only an exact 2 marks the default address.
             */
            public int getIsDefault() {
                return isDefault;
            }
        }
    }
}
