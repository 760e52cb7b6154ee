package com.briroza.tjkogy.main.activity;

import android.content.Intent;

import app.coupon.core.service.UserService;

/**
 * Logs out, clearing the stored user, and returns result 900 with "logout"; logged out, it offers
 * login and returns 900 with "login".
 */
public class SettingActivity extends FormActivity {
    public static final int RESULT_SETTING = 900;

    public boolean loggedIn;

    @Override
    public void setupForm() {
        loggedIn = new UserService().getUser() != null;
        show(mTitle, "设置");
        show(mSubmit, loggedIn ? "退出登录" : "登录");
    }

    @Override
    public void onSubmit() {
        if (loggedIn) UserService.clearUser();
        setResult(RESULT_SETTING, new Intent().putExtra(loggedIn ? "logout" : "login", true));
        finish();
    }
}
