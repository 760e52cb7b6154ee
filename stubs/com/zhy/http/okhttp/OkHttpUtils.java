/*
 * Stand-in for the unserved okhttputils 2.x (com.zhy): only the members the app calls. It hands every
 * request on to OkHttp and delivers the answer on the main thread, as the library does.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpClient client = new OkHttpClient();

    public static void initClient(OkHttpClient okHttpClient) {
        // Each call here replaces the client used by later builds, whereas okhttputils ignores the
        // client once its single instance exists.
        client = okHttpClient;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static class PostFormBuilder {
        private String url;
        private final FormBody.Builder form = new FormBody.Builder();

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder addParams(String key, String value) {
            form.add(key, value == null ? "" : value);
            return this;
        }

        public RequestCall build() {
            return new RequestCall(client.newCall(new Request.Builder().url(url).post(form.build()).build()));
        }
    }

    public static class RequestCall {
        private final Call call;

        RequestCall(Call call) {
            this.call = call;
        }

        public <T> void execute(final Callback<T> callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    // A cancelled call reports nothing here, whereas okhttputils passes a
                    // cancellation to onError too.
                    if (!c.isCanceled()) main.post(() -> callback.onError(c, e, 0));
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                        T result = callback.parseNetworkResponse(r, 0);
                        main.post(() -> { if (!c.isCanceled()) callback.onResponse(result, 0); });
                    } catch (Exception e) {
                        onFailure(c, e instanceof IOException ? (IOException) e : new IOException(e));
                    }
                }
            });
        }

        public void cancel() {
            call.cancel();
        }
    }
}
