package com.briroza.core.bean.user;

/**
 * A red envelope that points buy: rcode is its price in points, 100 to the yuan.
 */
public class GiftBean {
    public String rid;
    public String rname;
    public String rcode;
    public String ricon;

    public String getRicon() {
        return ricon;
    }

    public String getRcode() {
        return rcode;
    }
}
