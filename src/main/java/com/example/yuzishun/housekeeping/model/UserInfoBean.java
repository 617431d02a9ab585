/*
 * Holds the user's profile under data: token, balance, points, avatar, nickname, phone, sex and
 * the password flag. Code and msg give the request status.
 */
package com.example.yuzishun.housekeeping.model;

/**
 * user/info 的返回：当前用户的资料。
 */
public class UserInfoBean {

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
         * Null if the reply omits it; do not overwrite a stored token with it unchecked.
         */
        private String token;
        /**
         * 余额（数字，交给 NumberFormat.format）
         */
        private double balance;
        /**
         * 积分（数字，交给 NumberFormat.format）
         */
        private double point;
        private String profile_image_url;
        private String nickname;
        private String phone;
        private String sex;
        /**
         * 是否已有登录密码（微信登录的账号在设置之前没有）
         */
        private boolean hasPassword;

        public String getToken() {
            return token;
        }

        /**
         * A double; a missing field reads as 0.0, which shows as a zero balance.
         */
        public double getBalance() {
            return balance;
        }

        public double getPoint() {
            return point;
        }

        /**
         * Avatar address as given; null when absent.
         */
        public String getProfile_image_url() {
            return profile_image_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        /**
         * False when the field is missing, which treats the account as having no password.
         */
        public boolean isHasPassword() {
            return hasPassword;
        }
    }
}
