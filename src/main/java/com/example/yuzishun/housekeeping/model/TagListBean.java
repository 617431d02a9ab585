/*
 * Lists tag names under data.list, with status code and msg.
 */
package com.example.yuzishun.housekeeping.model;

import java.util.List;

/**
 * tag/listTag 的返回：商家下的服务标签，每个标签一页。
 */
public class TagListBean {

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
         * Null when the reply omits list; its size sets how many pages are built.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Only the name is parsed; it serves as the page title.
             */
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
