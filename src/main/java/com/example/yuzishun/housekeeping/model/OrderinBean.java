/*
 * Holds one order's details, filled by hand through its setters. Fields never set stay null, and
 * createtime stays 0.
 */
package com.example.yuzishun.housekeeping.model;

/**
 * 订单详情，由 OrderMessageActivity 从 order/info 的 JSON 手动填充。
 */
public class OrderinBean {

    private String phone;
    /**
     * 收货人姓名
     */
    private String addrename;
    /**
     * Delivery address text, separate from the recipient name held in addrename.
     */
    private String addressDetail;
    /**
     * Product image address as given by the server.
     */
    private String imageurl;
    private String name;
    private String _id;
    /**
     * Kept as a string and shown without numeric formatting.
     */
    private String price;
    /**
     * 下单时间，单位秒。
     */
    private int createtime;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddrename() {
        return addrename;
    }

    public void setAddrename(String addrename) {
        this.addrename = addrename;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Seconds; multiply by 1000L for a Date in milliseconds, as an int product overflows.
     */
    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }
}
