/*
 * Lists the ids of usable red packets under data.list; code and msg give the request status.
 */
package com.example.yuzishun.housekeeping.model;

import java.util.List;

/**
 * user/redPacket/list 的返回：某产品可用的红包。
 */
public class RedPacketListBean {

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
         * Null when the reply omits list; an empty array means no usable red packet.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Only the id is parsed; other red packet fields in the reply are ignored.
             */
            private String _id;

            public String get_id() {
                return _id;
            }
        }
    }
}
