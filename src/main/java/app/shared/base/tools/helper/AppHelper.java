package app.shared.base.tools.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.briroza.core.bean.user.UserBean;
import com.briroza.core.http.HttpCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;

import app.coupon.core.service.UserService;
import lib.core.base.net.RequestCallback;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The app's requests to its API, its reports, request signing, image loading and preferences.
 */
public class AppHelper {
    public static final String SHOP_API = "https://api.shopping.example/api/v1/";
    public static final String USER_API = "https://api.service.example/svc/api/v2/app/";

    /**
     * A page of wares: ptype is the platform, sltype the list (-1 any), materielId and section
     * narrow it when positive.
     */
    public static void requestWareList(int ptype, int sltype, int materielId, int section, int pageNum, int pageSize,
                                       RequestCallback callback) {
        OkHttpUtils.post().url(SHOP_API + "shops/list").addParams("ptype", "" + ptype).addParams("sltype", "" + sltype)
                .addParams("mid", "" + materielId).addParams("section", "" + section)
                .addParams("pageNum", "" + pageNum).addParams("pageSize", "" + pageSize).build().execute(callback);
    }

    /** The banners of the home tab's pager. */
    public static void requestBanners(RequestCallback callback) {
        OkHttpUtils.post().url(SHOP_API + "activitys/banners").build().execute(callback);
    }

    /** A request to the user API, carrying the stored user's pid and utoken. */
    public static OkHttpUtils.PostFormBuilder userPost(String path) {
        UserBean user = new UserService().getUser();
        return OkHttpUtils.post().url(USER_API + path).addParams("pid", user == null ? "" : user.getPid())
                .addParams("utoken", user == null ? "" : user.getUtoken());
    }

    public static void reportClick(int type, String sid) {
        OkHttpUtils.post().url(SHOP_API + "report/click").addParams("type", "" + type).addParams("sid", sid)
                .build().execute(new HttpCallback());
    }

    public static void reportTask(Context context, int task) {
        OkHttpUtils.post().url(SHOP_API + "report/task").addParams("type", "" + task).build().execute(new HttpCallback());
    }

    /** A click in the user centre, reported as click type 100 and up. */
    public static void trackClick(int statistic) {
        reportClick(100 + statistic, "center");
    }

    /** The MD5 of the values joined in order, in lower-case hex. */
    public static String sign(String[] values) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.join("", values).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /** A round avatar of the given size. */
    public static void loadImage(Context context, int resId, int size, ImageView view) {
        Glide.with(context).load(resId).apply(new RequestOptions().override(size).circleCrop()).into(view);
    }

    public static void savePreference(Context context, String key, String value) {
        context.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Runs the task on the main thread, after what is running now. */
    public static void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
