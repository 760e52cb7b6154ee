/* Stand-in for the unserved analytics SDK: page starts and ends are only logged, nothing is sent. */
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public static void onPageStart(String page) {
        Log.d("MobclickAgent", "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d("MobclickAgent", "page end " + page);
    }
}
