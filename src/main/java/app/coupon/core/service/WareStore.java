package app.coupon.core.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.briroza.core.CoreApplication;
import com.briroza.core.bean.WareBean;

import java.util.List;

/**
 * Lists of wares kept on the device, newest first: the collection and the history.
 */
public class WareStore {
    public static final String COLLECT = "collect";
    public static final String HISTORY = "history";

    private static SharedPreferences prefs() {
        return CoreApplication.appContext.getSharedPreferences("wares", Context.MODE_PRIVATE);
    }

    public static List<WareBean> list(String key) {
        return JSON.parseArray(prefs().getString(key, "[]"), WareBean.class);
    }

    public static boolean contains(String key, String sid) {
        for (WareBean ware : list(key)) {
            if (ware.sid.equals(sid)) return true;
        }
        return false;
    }

    /** Puts the ware first, taking out an earlier copy of it. */
    public static void add(String key, WareBean ware) {
        List<WareBean> wares = list(key);
        wares.removeIf(w -> w.sid.equals(ware.sid));
        wares.add(0, ware);
        prefs().edit().putString(key, JSON.toJSONString(wares)).apply();
    }

    public static void remove(String key, String sid) {
        List<WareBean> wares = list(key);
        wares.removeIf(w -> w.sid.equals(sid));
        prefs().edit().putString(key, JSON.toJSONString(wares)).apply();
    }

    public static void clear(String key) {
        prefs().edit().remove(key).apply();
    }
}
