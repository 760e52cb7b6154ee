package com.briroza.core.bean;

/**
 * A banner: name, action type (btype), link or section number (links), the ware as JSON (shops)
 * and its image.
 */
public class BannerBean {
    public String bname;
    public int btype;
    public String links;
    public String shops;
    public String bimg;

    public String getBname() {
        return bname;
    }

    public int getBtype() {
        return btype;
    }

    public String getLinks() {
        return links;
    }

    public String getShops() {
        return shops;
    }
}
