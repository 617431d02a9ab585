/*
 * Holds one order row, built by hand through its setters rather than by JSON parsing. The getters
 * return whatever was last set, and fields never set stay null or 0.
 */
package com.example.yuzishun.housekeeping.model;

/**
 * 订单列表的一项，由 MyOrderActivity 从 order/list 的 JSON 手动填充。
 */
public class OrderBean {

    /**
     * 1 未支付，2 已支付。
     */
    private int pay_type;
    /**
     * Kept as a string, so it is shown as received without numeric rounding.
     */
    private String money;
    /**
     * 下单时间，单位秒（取自 createTime）。
     */
    private int updateTime;
    private String _id;
    private String name;
    private String addressDetail;

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Seconds, not milliseconds: for a Date, multiply by 1000L, since 1500000000 × 1000 in int
     * arithmetic overflows, while with 1000L it gives 1500000000000 ms.
     */
    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }
}
