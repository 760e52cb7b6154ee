package app.coupon.core.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.briroza.core.CoreApplication;
import com.briroza.core.bean.user.UserBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The user stored on the device, as JSON in the "user" preferences.
 */
public class UserService {

    public final Executor executor = new Executor();
    public Disposable disposable;

    private static SharedPreferences prefs() {
        return CoreApplication.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public UserBean getUser() {
        String json = prefs().getString("bean", null);
        return json == null ? null : JSON.parseObject(json, UserBean.class);
    }

    public static void saveUser(UserBean bean, ObservableEmitter<UserBean> emitter) {
        prefs().edit().putString("bean", JSON.toJSONString(bean)).apply();
        emitter.onNext(bean);
        emitter.onComplete();
    }

    public static void clearUser() {
        prefs().edit().remove("bean").apply();
    }

    public void dispose() {
        if (disposable != null) disposable.dispose();
    }

    /** Runs a save and hands its user, or its error, to the consumers. */
    public static class Executor {
        public Disposable subscribe(ObservableOnSubscribe<UserBean> source, Consumer<? super UserBean> onSaved,
                                    Consumer<? super Throwable> onError) {
            return Observable.create(source).subscribe(onSaved, onError);
        }
    }
}
