/*
 * Shows an order-number input. Submit trims the number, refuses it when empty, and posts it to
 * order/commit for the logged-in user. On success it shows a toast and closes the screen. On
 * failure it shows the server's message and keeps the input for another try.
 */
package com.briroza.tjkogy.main.activity;

import android.text.TextUtils;

import com.briroza.core.http.HttpCallback;
import com.briroza.core.util.CommonUtils;

import app.shared.base.tools.helper.AppHelper;

/**
 * Sends an order number for the user's rebate; an empty one is refused.
 */
public class OrderCommitActivity extends FormActivity {
    @Override
    public void setupForm() {
        show(mTitle, "提交订单");
        show(mText, "下单后把订单号粘贴到这里,即可获得返利");
        show(mInput1, "订单号");
        show(mSubmit, "提交");
    }

    @Override
    public void onSubmit() {
        String orderNo = mInput1.getText().toString().trim();
        if (TextUtils.isEmpty(orderNo)) {
            CommonUtils.showToast("请输入订单号");
            return;
        }
        AppHelper.userPost("order/commit").addParams("orderNo", orderNo).build().execute(new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                CommonUtils.showToast("提交成功");
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                CommonUtils.showToast(message);
            }
        });
    }
}
