package com.briroza.core.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;

/**
 * Reads the API's answer {"code":0,"data":...}. Code 0 hands the data on as text to
 * onResponse(String), which calls onSuccess; another code goes to onError(code, msg), which calls
 * onFailure(code, msg); a failed request goes to onFailure(Exception), which calls onError(-1, ..).
 */
public class HttpCallback extends StringCallback {

    @Override
    public void onResponse(String body, int id) {
        JSONObject object;
        try {
            object = JSON.parseObject(body);
        } catch (Exception e) {
            object = null;
        }
        if (object == null) {
            onFailure(new IOException("not an API answer: " + body));
        } else if (object.getIntValue("code") == 0) {
            onResponse(object.getString("data"));
        } else {
            onError(object.getIntValue("code"), object.getString("msg"));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        onFailure(e);
    }

    public void onResponse(String data) {
        onSuccess(data);
    }

    public void onSuccess(String data) {
    }

    public void onFailure(Exception ex) {
        onError(-1, String.valueOf(ex.getMessage()));
    }

    public void onError(int code, String errorMsg) {
        onFailure(code, errorMsg);
    }

    public void onFailure(int code, String message) {
    }
}
