package com.briroza.core.bean;

/**
 * A ware as the API lists it: id, title, picture, price and coupon in yuan, rebate, sales, shop and
 * the link that buys it.
 */
public class WareBean {
    public String sid;
    public String title;
    public String pic;
    public String price;
    public String coupon;
    public String rebate;
    public int sales;
    public String shop;
    public String link;

    public String getSid() {
        return sid;
    }
}
