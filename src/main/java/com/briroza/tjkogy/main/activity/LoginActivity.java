/*
 * Shows the phone and code inputs and refuses an empty phone, then posts both values to the user
 * login endpoint. On success the answer is parsed into a UserBean and saved through a UserService
 * subscription. The user, a true state and the caller's request code then go back as the result,
 * and the screen closes. A failure shows the server's message and leaves the form open.
 */
package com.briroza.tjkogy.main.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.briroza.core.bean.user.UserBean;
import com.briroza.core.http.HttpCallback;
import com.briroza.core.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import app.coupon.core.service.SaveUserConsumer;
import app.coupon.core.service.SaveUserErrorConsumer;
import app.coupon.core.service.UserService;
import app.shared.base.tools.helper.AppHelper;

/**
 * Logs in by phone number and code, stores the user and returns result 789 with "state", "bean"
 * (the user as JSON) and "requestCode".
 */
public class LoginActivity extends FormActivity {
    public static final int RESULT_LOGIN = 789;

    @Override
    public void setupForm() {
        show(mTitle, "登录/注册");
        show(mInput1, "手机号");
        show(mInput2, "验证码");
        show(mSubmit, "登录");
    }

    @Override
    public void onSubmit() {
        String phone = mInput1.getText().toString().trim();
        // Only the phone is checked; an empty code is still sent.
        if (TextUtils.isEmpty(phone)) {
            CommonUtils.showToast("请输入手机号");
            return;
        }
        OkHttpUtils.post().url(AppHelper.USER_API + "user/login").addParams("phone", phone)
                .addParams("code", mInput2.getText().toString().trim()).build().execute(new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                UserBean user = JSON.parseObject(data, UserBean.class);
                UserService service = new UserService();
                // The result below is set right after subscribing, not from the save consumers.
                service.disposable = service.executor.subscribe(emitter -> UserService.saveUser(user, emitter),
                        new SaveUserConsumer(null), new SaveUserErrorConsumer(null));
                Intent result = new Intent().putExtra("state", true).putExtra("bean", JSON.toJSONString(user))
                        .putExtra("requestCode", getIntent().getIntExtra("requestCode", 3001));
                setResult(RESULT_LOGIN, result);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                CommonUtils.showToast(message);
            }
        });
    }
}
