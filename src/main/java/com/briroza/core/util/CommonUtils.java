package com.briroza.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.briroza.core.CoreApplication;
import com.briroza.core.bean.user.UserBean;

import app.coupon.core.service.UserService;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sizes, device and request values, links and toasts.
 */
public class CommonUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The unit that item sizes derive from: a twelfth of the screen width, 90 on a 1080 screen. */
    public static int getBaseSize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / 12;
    }

    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Offers the text to the apps that share. */
    public static void shareText(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, "分享到"));
    }

    /** Opens a web page screen with its title and URL. */
    public static void startWebPage(Context context, Class<?> page, String title, String url, boolean newTask) {
        Intent intent = new Intent(context, page);
        intent.putExtra("title", title);
        intent.putExtra("link", url);
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getEarnMoneyGuideUrl() {
        return "https://api.shopping.example/h5/earn.html";
    }

    public static String getSaveMoneyGuideUrl() {
        return "https://api.shopping.example/h5/save.html";
    }

    public static String getRequestPara(Context context) {
        return "android_" + Build.VERSION.SDK_INT + "_" + getChannelId();
    }

    /** The stored user's utoken, or an empty string when logged out. */
    public static String getUserToken() {
        UserBean user = new UserService().getUser();
        return user == null || user.getUtoken() == null ? "" : user.getUtoken();
    }

    public static String getRid() {
        return getChannelId();
    }

    public static String getChannelId() {
        return "official";
    }

    public static String getImei(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The subscriber id needs a permission the app does not ask for, so none is sent. */
    public static String getImsi(Context context) {
        return "";
    }

    public static String formatDate(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Points in yuan, 100 points to the yuan: 1250 gives "12.5". */
    public static String formatMoney(long points) {
        return String.valueOf(points / 100d);
    }

    public static void showToast(String text) {
        Toast.makeText(CoreApplication.appContext, text, Toast.LENGTH_SHORT).show();
    }
}
