package com.briroza.core.bean.user;

/**
 * One exchange of points for a red envelope: time, amount, status (-1 refused, 0 checking, 1 paid)
 * and the code that redeems it.
 */
public class ExchargeBean {
    public String ctime;
    public String dmoney;
    public int dstatus;
    public String qcode;

    public String getCtime() {
        return ctime;
    }

    public String getDmoney() {
        return dmoney;
    }

    public int getDstatus() {
        return dstatus;
    }

    public String getQcode() {
        return qcode;
    }
}
