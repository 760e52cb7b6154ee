package app.coupon.core.service;

import com.zhy.http.okhttp.OkHttpUtils;

import app.shared.base.tools.helper.AppHelper;
import lib.core.base.net.RequestCallback;

/**
 * Loads the stored user's unread message count; cancel() drops a load still running.
 */
public class DataLoader {
    private OkHttpUtils.RequestCall call;

    public void load(RequestCallback callback) {
        call = AppHelper.userPost("msg/unread").build();
        call.execute(callback);
    }

    public void cancel() {
        if (call != null) call.cancel();
    }
}
