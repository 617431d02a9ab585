/*
 * Carries four lists under data, one per home section. Three of them share HotProductBean, and the
 * fourth uses EducationHotBean, which has its own shape. Code and msg give the request status.
 */
package com.example.yuzishun.housekeeping.model;

import java.util.List;

/**
 * product/getHotProductList 的返回：首页四个热门分区的数据。
 */
public class HomeProuduct {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data object; check it before reading any section.
     */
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

    /**
     * Each list is null if its key is missing from the reply, independently of the others.
     */
    public static class DataBean {
        /**
         * 热门家政
         */
        private List<HotProductBean> communityHousekeeping;
        /**
         * 热门社区生活
         */
        private List<HotProductBean> communityLife;
        /**
         * 热门老开心活动
         */
        private List<HotProductBean> oldHappy;
        /**
         * 热门星期遛
         */
        private List<EducationHotBean> educationHot;

        /**
         * Null when communityHousekeeping is absent from the reply.
         */
        public List<HotProductBean> getCommunityHousekeeping() {
            return communityHousekeeping;
        }

        public List<HotProductBean> getCommunityLife() {
            return communityLife;
        }

        public List<HotProductBean> getOldHappy() {
            return oldHappy;
        }

        /**
         * Uses a different element type from the other three getters, so it cannot share their
         * adapter code unchanged.
         */
        public List<EducationHotBean> getEducationHot() {
            return educationHot;
        }

        /**
         * 热门家政、社区生活、老开心三个分区的商品，同形。
         */
        public static class HotProductBean {
            private String _id;
            private String name;
            /**
             * A string, not a number, so it is shown as given without numeric formatting.
             */
            private String price;
            private String productImgUrl;
            /**
             * 1 显示价格，-1 隐藏价格。
             */
            private int buyStatus;

            public String get_id() {
                return _id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getProductImgUrl() {
                return productImgUrl;
            }

            /**
             * An int here, while ProductBean keeps buyStatus as a String; compare with 1, and note
             * a missing field reads as 0.
             */
            public int getBuyStatus() {
                return buyStatus;
            }
        }

        /**
         * Has no id and carries a link instead, so its items are opened by address rather than by
         * product id.
         */
        public static class EducationHotBean {
            private String name;
            private String attrUrl;
            private String showPrice;
            /**
             * Address taken as given from the reply.
             */
            private String link;

            public String getName() {
                return name;
            }

            public String getAttrUrl() {
                return attrUrl;
            }

            public String getShowPrice() {
                return showPrice;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
