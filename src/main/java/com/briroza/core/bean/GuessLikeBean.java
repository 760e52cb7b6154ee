package com.briroza.core.bean;

/**
 * A guess-like item, in the names of its own API.
 */
public class GuessLikeBean {
    public String id;
    public String name;
    public String img;
    public String price;
    public String link;

    /** The same item as a WareBean, as the detail page takes it. */
    public static WareBean parse(GuessLikeBean bean) {
        WareBean ware = new WareBean();
        ware.sid = bean.id;
        ware.title = bean.name;
        ware.pic = bean.img;
        ware.price = bean.price;
        ware.link = bean.link;
        return ware;
    }
}
