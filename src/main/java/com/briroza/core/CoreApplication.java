package com.briroza.core;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's Application: keeps the context and screen width for the code that has no view at hand,
 * and hands OkHttpUtils its client.
 */
public class CoreApplication extends Application {

    public static Context appContext;
    public static CoreApplication instance;
    public static int screenWidth;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        OkHttpUtils.initClient(createHttpClient(System.getProperty("api.host")));
    }

    /**
     * With apiHost set (for example http://127.0.0.1:8090) every request goes to its scheme, host
     * and port, keeping its path; without it requests go where the code says.
     */
    public static OkHttpClient createHttpClient(String apiHost) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpUrl target = apiHost == null ? null : HttpUrl.parse(apiHost);
        if (target != null) {
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        return builder.build();
    }

    /** A new set of Glide options for each image, so changing one never touches another. */
    public static RequestOptions getImageOptions() {
        return new RequestOptions();
    }
}
