package com.briroza.core.bean.user;

/**
 * The logged-in user: pid and utoken identify it to the server.
 */
public class UserBean {
    public String pid;
    public String utoken;
    public String phone;
    public String wechat;
    public String zwechat;
    public long points;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setZwechat(String zwechat) {
        this.zwechat = zwechat;
    }

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }
}
